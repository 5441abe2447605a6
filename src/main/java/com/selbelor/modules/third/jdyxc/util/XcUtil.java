package com.selbelor.modules.third.jdyxc.util;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 金蝶云星辰接口的公共处理：连接器配置（fbk1 为 ClientID，fbk2 为应用密钥）、签名请求头与返回值解析。
 */
public class XcUtil {

    private XcUtil() {
    }

    /**
     * 企业的金蝶云星辰连接器配置，未配置时为 null
     */
    public static ConnectorConfigDTO getConnectorConfigDto(String elsAccount) {
        InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
        return invokeBaseRpcService.loadConnectorConfig(elsAccount, ThirdTypeEnum.THIRD_JD_XC.getValue(), null);
    }

    /**
     * 接口请求头：ClientID、签名版本、时间戳、随机串与签名
     */
    public static JSONObject buildHeader(String path, String method, Map<String, Object> urlParam, ConnectorConfigDTO config) {
        if (config == null) {
            throw new ELSBootException("金蝶云星辰连接器尚未配置");
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Api-ClientID", config.getFbk1());
        headers.put("X-Api-Auth-Version", "2.0");
        headers.put("X-Api-TimeStamp", String.valueOf(System.currentTimeMillis()));
        headers.put("X-Api-Nonce", IdUtil.fastSimpleUUID());
        headers.put("X-Api-SignHeaders", "X-Api-TimeStamp,X-Api-Nonce");
        try {
            String sign = XcMarketUtil.getSign(headers, config.getFbk2(), path, method,
                    KingdeeCloudApiUtil.processParam2(urlParam));
            headers.put("X-Api-Signature", sign);
        } catch (UnsupportedEncodingException e) {
            throw new ELSBootException("cannot sign request: " + e.getMessage());
        }
        return new JSONObject(new HashMap<>(headers));
    }

    /**
     * 解析接口返回：取 data 节点中的金蝶应答，errcode 为 0 时返回其 data，否则抛出异常
     */
    public static JSONObject getResultV2(JSONObject result) {
        Object data = result.get("data");
        JSONObject body = data instanceof JSONObject ? (JSONObject) data : JSON.parseObject(String.valueOf(data));
        if (body == null) {
            throw new ELSBootException("金蝶云星辰接口无返回数据");
        }
        Integer errcode = body.getInteger("errcode");
        if (errcode != null && errcode != 0) {
            throw new ELSBootException("金蝶云星辰接口返回错误：" + body.getString("description"));
        }
        JSONObject inner = body.getJSONObject("data");
        return inner == null ? body : inner;
    }

    /**
     * 解析接口平台的返回：平台调用失败（code 不为 200）时抛出异常，否则按 {@link #getResultV2} 取金蝶应答的 data
     */
    public static JSONObject getResult(JSONObject result, String elsAccount) {
        if (result == null) {
            throw new ELSBootException("金蝶云星辰接口无返回数据，账号：" + elsAccount);
        }
        Integer code = result.getInteger("code");
        if (code != null && code != 200) {
            throw new ELSBootException("调用金蝶云星辰接口失败，账号：" + elsAccount + "，" + result.getString("message"));
        }
        return getResultV2(result);
    }
}
