/*
 * Registers a DoudianOpConfig as a Spring bean, filled with the app key and secret read from the
 * injected douDianProperties.
 */
package com.selbelor.modules.companystore.config;

import com.doudian.open.core.DoudianOpConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class DouDianParamConfig {

    @Autowired
    private DouDianProperties douDianProperties;



    /**
     * Spring invokes this bean method only after field injection, so douDianProperties is already
     * set when its key and secret are copied.
     */
    @Bean
    public DoudianOpConfig doudianOpConfig(){
        DoudianOpConfig doudianOpConfig = new DoudianOpConfig();
        doudianOpConfig.setAppKey(douDianProperties.getAppKey());
        doudianOpConfig.setAppSecret(douDianProperties.getAppSecret());
        return doudianOpConfig;
    }
}
