package com.selbelor.modules.companystore.utils;

import com.doudian.open.core.AccessToken;
import com.doudian.open.core.AccessTokenBuilder;
import com.doudian.open.core.DoudianOpConfig;
import com.selbelor.modules.companystore.config.DouDianProperties;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 抖店开放平台调用：应用配置与店铺的访问令牌
 */
@Component
public class DouDianApiUtil {

    private static final Logger log = LoggerFactory.getLogger(DouDianApiUtil.class);

    @Autowired
    private DoudianOpConfig doudianOpConfig;

    @Autowired
    private DouDianProperties douDianProperties;

    /**
     * 配置了网关地址时，调用发往该地址
     */
    @PostConstruct
    public void init() {
        if (douDianProperties.getUrl() != null && !douDianProperties.getUrl().isEmpty()) {
            doudianOpConfig.setOpenRequestUrl(douDianProperties.getUrl());
        }
    }

    public DoudianOpConfig getDoudianOpConfig() {
        return doudianOpConfig;
    }

    /**
     * 店铺的访问令牌；店铺未授权或授权失效时为 null
     */
    public AccessToken getToken(String shopId) {
        AccessToken accessToken = AccessTokenBuilder.build(doudianOpConfig, shopId);
        if (!accessToken.isSuccess()) {
            log.warn("抖店店铺[{}]获取令牌失败：{}", shopId, accessToken.getMsg());
            return null;
        }
        return accessToken;
    }
}
