package com.selbelor.modules.third.jdyxc.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.third.jdyxc.util.XcUtil;

/**
 * 金蝶云星辰列表接口的公共处理：按页拉取（page、page_size），请求头带连接器签名；
 * 一页处理完后，还有下一页时经同一接口继续拉取。
 */
public class XcSysBusinessManager {

    /**
     * Every list request asks for 100 rows per page.
     */
    protected static final int PAGE_SIZE = 100;

    /**
     * 列表接口（GET）的请求：页码取自上一页留下的 url_param，首次为第 1 页
     *
     * @param obj    接口平台的调用参数（bus_account、srm_interface_code）
     * @param custom 自定义参数，记下接口编码与页码供下一页使用
     * @param path   金蝶云星辰接口路径
     */
    protected JSONObject getSendJSON(JSONObject obj, Object custom, String path) {
        // Paging state lives in custom. With a custom that is not a JSONObject, a fresh object is
        // used, nothing is kept for the next page, and getPageInfo's cast would fail on it.
        JSONObject customObj = custom instanceof JSONObject ? (JSONObject) custom : new JSONObject();
        String elsAccount = obj.getString("bus_account");
        // The same url_param object is shared by obj and custom, so the page that getPageInfo sets
        // is the one sent next.
        JSONObject urlParam = customObj.getJSONObject("url_param");
        if (urlParam == null) {
            urlParam = new JSONObject();
            urlParam.put("page", 1);
            urlParam.put("page_size", PAGE_SIZE);
        }
        obj.put("url_param", urlParam);
        // The signed header is built from the url_param actually sent, so it must come after the
        // page is settled.
        obj.put("header_param", XcUtil.buildHeader(path, "GET", urlParam, XcUtil.getConnectorConfigDto(elsAccount)));
        // Recorded so that getPageInfo can call the same interface for the next page.
        customObj.put("bus_account", elsAccount);
        customObj.put("srm_interface_code", obj.getString("srm_interface_code"));
        customObj.put("url_param", urlParam);
        return obj;
    }

    /**
     * 按请求方式的请求：GET 同列表接口（分页），其他方式（如 POST 保存）不带分页参数
     *
     * @param method 请求方式
     * @param path   金蝶云星辰接口路径
     */
    protected JSONObject getSendJSON(JSONObject obj, Object custom, String method, String path) {
        if ("GET".equalsIgnoreCase(method)) {
            return getSendJSON(obj, custom, path);
        }
        String elsAccount = obj.getString("bus_account");
        // Non-GET requests sign empty parameters and leave custom untouched, so they never page.
        obj.put("header_param", XcUtil.buildHeader(path, method, new JSONObject(), XcUtil.getConnectorConfigDto(elsAccount)));
        return obj;
    }

    /**
     * 当前页（应答 data 的 page）小于总页数（total_page）时拉取下一页
     *
     * @param obj    本页的接口应答
     * @param custom 自定义参数（由 {@link #getSendJSON} 记下接口编码与页码）
     */
    protected void getPageInfo(JSONObject obj, Object custom) {
        JSONObject customObj = (JSONObject) custom;
        String elsAccount = customObj.getString("bus_account");
        JSONObject data = XcUtil.getResult(obj, elsAccount);
        Integer page = data.getInteger("page");
        Integer totalPage = data.getInteger("total_page");
        // On the last page, or with paging fields missing, url_param is removed so a later run
        // with the same custom starts again at page 1.
        if (page == null || totalPage == null || page >= totalPage) {
            customObj.remove("url_param");
            return;
        }
        JSONObject urlParam = customObj.getJSONObject("url_param");
        // For example, page 3 of 5 requests page 4, and page_size stays 100.
        urlParam.put("page", page + 1);
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", customObj.getString("srm_interface_code"));
        // company is read from custom as the caller set it; getSendJSON does not write it.
        SpringContextUtils.getBean(InterfaceUtil.class).callInterface(elsAccount, customObj.getString("company"), param, custom);
    }

    /**
     * 列表返回的数据：data 为数组时即为行，否则取其 rows
     */
    protected JSONArray handlerHeadResultListInfo(JSONObject obj) {
        Object raw = obj.get("data");
        // The data node may arrive either as an object or as JSON text.
        JSONObject body = raw instanceof JSONObject ? (JSONObject) raw : JSON.parseObject(String.valueOf(raw));
        if (body == null) {
            throw new ELSBootException("金蝶云星辰接口无返回数据");
        }
        Integer errcode = body.getInteger("errcode");
        // A missing errcode counts as success, and the error text is taken from description.
        if (errcode != null && errcode != 0) {
            throw new ELSBootException("金蝶云星辰接口返回错误：" + body.getString("description"));
        }
        Object data = body.get("data");
        // Three shapes are accepted: a plain array, an object with rows, or anything else, which
        // gives an empty array.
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
        // Missing rows give an empty array, so callers can loop without a null check.
        return rows == null ? new JSONArray() : rows;
    }
}
