/*
 * Builds the request headers for SAP calls, reusing a Bearer token cached in Redis per purchase
 * account. If no token is cached, it fetches one through the interface platform's getSapToken call
 * and caches it. The result holds an Authorization entry, or is empty when the token call does not
 * return code 200.
 */
package com.selbelor.modules.extend.api;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 对接SAP公共方法
 **/
@Component
public class InterfaceToSAPUtil {

    private static final Logger log = LoggerFactory.getLogger(InterfaceToSAPUtil.class);

    @Autowired
    private RedisUtil redisUtil;
    @Resource
    private InterfaceUtil interfaceUtil;

    // sap token redis 缓存key值
    private static final String SAP_TOKEN_KEY = "sap:token:key:";

    // bear鉴权
    private static final String TOKEN_BEARER = "Bearer ";

    /**
     * 访问SAP接口的请求头公共参数
     */
    public JSONObject getSapHeaders() {
        JSONObject headParam = new JSONObject();
        try {
            // The key ends with the current purchase account, so each account keeps its own token;
            // a blank or missing value falls through to a fresh fetch.
            String token = (String) redisUtil.get(SAP_TOKEN_KEY + SysUtil.getPurchaseAccount());
            if (StringUtils.isNotBlank(token)) {
                headParam.put("Authorization", TOKEN_BEARER + token);
            } else {
                //获取tokenBear信息
                JSONObject jsonObject = interfaceUtil.callInterface(SysUtil.getPurchaseAccount(), "", "getSapToken",
                        headParam, null, null, new JSONObject());
                if (CommonConstant.SC_OK_200.equals(jsonObject.getIntValue("code"))) {
                    JSONObject result = jsonObject.getJSONObject("result");
                    String accessToken = result.getString("access_token");
                    // The token is then cached for 3598 seconds, so calls within that window skip
                    // the platform.
                    headParam.put("Authorization", TOKEN_BEARER + accessToken);
                    // 设置token 3598秒过期
                    redisUtil.set(SAP_TOKEN_KEY + SysUtil.getPurchaseAccount(), accessToken, 3598L);
                }
            }
        } catch (Exception e) {
            // Redis errors, a null response or a missing access_token all surface here as an
            // ELSBootException carrying the cause message.
            throw new ELSBootException("调用接口平台获取SAP -TOKEN信息接口失败," + e.getMessage());
        }
        return headParam;
    }

}
