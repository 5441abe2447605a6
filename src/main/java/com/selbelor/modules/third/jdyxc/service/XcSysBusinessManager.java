package com.selbelor.modules.third.jdyxc.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;
import com.selbelor.modules.third.jdyxc.util.XcUtil;

import java.util.Map;

/**
 * 金蝶云星辰基础资料同步的公共处理：组装签名请求、解析列表返回、按页续拉。
 */
public class XcSysBusinessManager {

    /**
     * 请求带上 URL 参数（没有时取默认分页参数）与签名请求头；URL 参数和接口编码记在 custom 中供续拉下一页
     */
    protected JSONObject getSendJSON(JSONObject obj, Object custom, String path) {
        JSONObject customObj = (JSONObject) custom;
        String elsAccount = customObj.getString("bus_account");
        JSONObject urlParam = obj.getJSONObject("url_param");
        if (urlParam == null) {
            urlParam = customObj.getJSONObject("url_param");
        }
        if (urlParam == null) {
            urlParam = XcUtil.getUrlParam(custom);
        }
        obj.put("url_param", urlParam);
        customObj.put("url_param", urlParam);
        if (obj.getString("srm_interface_code") != null) {
            customObj.put("srm_interface_code", obj.getString("srm_interface_code"));
        }
        ConnectorConfigDTO config = XcUtil.getConnectorConfigDto(elsAccount);
        obj.put("header_param", XcUtil.buildHeader(path, "GET", JSON.parseObject(urlParam.toJSONString(), Map.class), config));
        return obj;
    }

    /**
     * 列表返回的数据：data 为数组时即为行，否则取其 rows
     */
    protected JSONArray handlerHeadResultListInfo(JSONObject obj) {
        JSONObject body = getBody(obj);
        Object data = body.get("data");
        if (data instanceof JSONArray) {
            return (JSONArray) data;
        }
        if (data instanceof JSONObject && ((JSONObject) data).getJSONArray("rows") != null) {
            return ((JSONObject) data).getJSONArray("rows");
        }
        return new JSONArray();
    }

    /**
     * 分页列表（v2）返回的行：data.rows
     */
    protected JSONArray handlerHeadResultListInfoV2(JSONObject obj) {
        JSONArray rows = XcUtil.getResultV2(obj).getJSONArray("rows");
        return rows == null ? new JSONArray() : rows;
    }

    /**
     * 还有下一页（page 小于 total_page）时，以下一页的 URL 参数再次调用同一接口
     */
    protected void getPageInfo(JSONObject obj, Object custom) {
        JSONObject customObj = (JSONObject) custom;
        JSONObject data = XcUtil.getResultV2(obj);
        Integer page = data.getInteger("page");
        Integer totalPage = data.getInteger("total_page");
        JSONObject urlParam = customObj.getJSONObject("url_param");
        if (page == null || totalPage == null || urlParam == null || page >= totalPage) {
            return;
        }
        JSONObject nextParam = new JSONObject();
        nextParam.putAll(urlParam);
        nextParam.put("page", page + 1);
        customObj.put("url_param", nextParam);
        JSONObject param = new JSONObject();
        param.put("bus_account", customObj.getString("bus_account"));
        param.put("srm_interface_code", customObj.getString("srm_interface_code"));
        param.put("url_param", nextParam);
        SpringContextUtils.getBean(InterfaceUtil.class).callInterface(customObj.getString("bus_account"), null, param, custom);
    }

    private JSONObject getBody(JSONObject obj) {
        Object data = obj.get("data");
        JSONObject body = data instanceof JSONObject ? (JSONObject) data : JSON.parseObject(String.valueOf(data));
        if (body == null) {
            throw new ELSBootException("金蝶云星辰接口无返回数据");
        }
        Integer errcode = body.getInteger("errcode");
        if (errcode != null && errcode != 0) {
            throw new ELSBootException("金蝶云星辰接口返回错误：" + body.getString("description"));
        }
        return body;
    }
}
