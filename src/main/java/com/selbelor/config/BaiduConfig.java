/*
 * Supplies settings under the baiduConfig.* keys, read from the Spring Environment. Each string
 * getter loads its property on its first call and caches it in its field. StringUtils.isEmpty
 * treats null and empty alike, so an unset or blank key is looked up again on every call. The
 * translate check is never cached.
 */
package com.selbelor.config;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class BaiduConfig {

    @Autowired
    private Environment env;

    /**
     * The cache fields start null and are filled only by their getters, after env has been
     * injected.
     */
    private String appId;
    private String pas;

    private String appIdTao;
    private String passwdTao;
    private String requestUrl;

    public String getAppId(){
        if(StringUtils.isEmpty(appId)){
            appId = env.getProperty("baiduConfig.APP_ID");
        }
        return appId;
    }


    public String getPas(){
        if(StringUtils.isEmpty(pas)){
            pas = env.getProperty("baiduConfig.PASSWD");
        }
        return pas;
    }

    public String getAppIdTao(){
        if(StringUtils.isEmpty(appIdTao)){
            appIdTao = env.getProperty("baiduConfig.APP_ID_TAO");
        }
        return appIdTao;
    }

    public String getPasswdTao(){
        if(StringUtils.isEmpty(passwdTao)){
            passwdTao = env.getProperty("baiduConfig.PASSWD_TAO");
        }
        return passwdTao;
    }

    public String getRequestUrl(){
        if(StringUtils.isEmpty(requestUrl)){
            requestUrl = env.getProperty("baiduConfig.REQUEST_URL");
        }
        return requestUrl;
    }

    /**
     * Whether the i18n texts are machine-translated (baiduConfig.TRANSLATE_CHECK); off when unset.
     */
    public boolean getTranlateCheck(){
        return env.getProperty("baiduConfig.TRANSLATE_CHECK", Boolean.class, Boolean.FALSE);
    }

}
