/*
 * Binds the bos.* settings (endpoints, access keys, bucket, callback template and signing flags)
 * into one Spring bean. supportSign(String) gates the signing flag by storage type code.
 */
package com.selbelor.modules.attachment.storage.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

/**
 * @desc 百度云对象存储属性
 **/
@Configuration
@Component
@ConfigurationProperties(prefix = "bos")
@Data
public class BosStorageProperties {
    private String endpointNet;
    private String stsEndpointNet;
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private StoreCallBackConfig callBackConfig;
    /**
     * Both flags default to false when the property is absent.
     */
    private boolean signCheck = false;
    private boolean supportSign = false;

    @Data
    public static class StoreCallBackConfig{
         private String callbackUrl;
         private String callbackHost;
         private String callbackBody;
         private String callbackBodyType;
    }

    /**
     * 是否支持签名
     */
    public boolean supportSign(String type){
        // The flag is returned only for the type code "obs"; any other code gives false, and a
        // null type throws from the String switch.
        switch (type) {
            case "obs":
                return isSupportSign();
            default:
                return false;
        }
    }

}
