/*
 * Supplies a U8 access token from one Redis key shared by every caller. On a miss it requests a
 * token through SrmInterfaceUtilSupplier with U8_GETTOKEN and caches it.
 */
package com.selbelor.modules.supplier.util;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * U8系统工具类
 */
@Component
public class U8UtilitySupplier {

    private static final Logger log = LoggerFactory.getLogger(U8UtilitySupplier.class);

    /**
     * The key has no account part, so one cached token serves the whole application.
     */
    private static String U8_TOKEN = "U8Utility_U8_Token";

    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private SrmInterfaceUtilSupplier srmInterfaceUtilSupplier;

    public String getU8Token(){
        //开始执行时间
        Long start = System.currentTimeMillis();
        try {
            //尝试从缓存取token
            String token = (String) redisUtil.get(U8_TOKEN);
            if (StringUtils.isNotBlank(token)) {
                return token;
            }
            //缓存没有就去调接口获取
            String result = srmInterfaceUtilSupplier.call(InterfaceCodeEnum.U8_GETTOKEN, new JSONObject(), null, null, "GET");
            JSONObject resultObj = JSONObject.parseObject(result);
            String errcode = resultObj.getString("errcode");
            // errcode is compared as a string: only "0" passes, and a missing errcode fails.
            if (!StringUtils.equals(errcode, "0")) {
                throw new ELSBootException("获取U8Token失败:U8返回" + result);
            }
            JSONObject jsonObject = resultObj.getJSONObject("token");
            String accessToken = jsonObject.getString("id");

            //设置token过期时间(1小时)
            redisUtil.set(U8_TOKEN, accessToken, 3600);

            return accessToken;
        } catch (Exception e) {
            log.error("接口平台调用失败 接口编码【" + InterfaceCodeEnum.U8_GETTOKEN.getValue() + InterfaceCodeEnum.U8_GETTOKEN.getDesc() + "】，耗时：" + (System.currentTimeMillis() - start) + "ms");
            throw new ELSBootException("调用获取U8Token接口失败:" + e.getMessage());
        }
    }
}
