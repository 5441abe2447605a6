/*
 * Returns the callback address for the current environment: under the "dev" profile a fixed
 * address, otherwise the configured service address plus the callback path with the given type as
 * a query parameter.
 */
package com.selbelor.modules.electronsign.fadada.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class EnvTMPUtil {
    private static final Logger log = LoggerFactory.getLogger(EnvTMPUtil.class);

    @Value("${spring.profiles.active}")
    private String active;

    @Value("${els.config.service.address}")
    private String address;


    /**
     * 根据环境返回不同的回调地址
     */
    public String getCallBackUrl(String type){
        // Only the exact profile value "dev" picks the fixed address; any other value, including a
        // list of several profiles, uses the configured address.
        if ("dev".equals(active)){
            return "http://callback-dev.example/161/ff61";
        }else {
            return address+"/els/electronsign/fadada/fadadaCallBack/noToken/callback?type="+type;
        }
    }

}
