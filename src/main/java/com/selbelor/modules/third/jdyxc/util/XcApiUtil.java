package com.selbelor.modules.third.jdyxc.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;

import java.util.Map;

/**
 * 金蝶云星辰详情查询：按 id 调用接口平台上企业配置的详情接口。
 */
public class XcApiUtil {

    private XcApiUtil() {
    }

    /**
     * 查询一条资料的详情（GET path?id=...），返回金蝶应答的 data
     */
    public static JSONObject findInterfaceById(String elsAccount, String srmInterfaceCode, String id, String path) {
        // A null config reaches buildHeader, which throws before any interface call is made.
        ConnectorConfigDTO config = XcUtil.getConnectorConfigDto(elsAccount);
        JSONObject urlParam = new JSONObject();
        urlParam.put("id", id);
        JSONObject params = new JSONObject();
        params.put("bus_account", elsAccount);
        params.put("srm_interface_code", srmInterfaceCode);
        params.put("url_param", urlParam);
        // The signed parameters must be exactly the url_param that is sent, so both are built from
        // the same id object. A Map copy is passed to match buildHeader's parameter type.
        params.put("header_param", XcUtil.buildHeader(path, "GET", JSON.parseObject(urlParam.toJSONString(), Map.class), config));
        JSONObject result = SpringContextUtils.getBean(InterfaceUtil.class).callInterface(elsAccount, "", params, new JSONObject());
        // A missing or non-true success flag counts as failure, and the whole platform response
        // goes into the message.
        if (result == null || !Boolean.TRUE.equals(result.getBoolean("success"))) {
            throw new ELSBootException("接口请求出错：" + (result == null ? "" : result.toJSONString()));
        }
        return XcUtil.getResultV2(result);
    }
}
