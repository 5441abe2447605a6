/*
 * Binds settings from els-oss.properties into nested beans for the cos and oss storage services,
 * read from top-level cos and oss keys since no prefix is set, and lets callers ask whether a
 * named service supports signing.
 */
package com.selbelor.modules.attachment.storage.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

@PropertySource("classpath:els-oss.properties")
@Component
@ConfigurationProperties
@Data
public class StorageProperties {

    private CosProperties cos;

    private OssProperties oss;


    /**
     * Matches only the exact lowercase names "oss" and "cos" and returns that section's
     * supportSign flag; any other name gives false, and a null name throws NullPointerException
     * from the string switch.
     */
    public boolean supportSign(String serviceType){
        switch (serviceType){
            case "oss":
                return oss.isSupportSign();
            case "cos":
                return cos.isSupportSign();
        }
        return false;
    }

    @Data
    public static class CosProperties {
        private String secretId;
        private String secretKey;
        private String regionId;
        private String bucketName;
        private boolean signCheck = false;
        /**
         * Defaults to off for cos but on for oss, so leaving it unset makes supportSign("cos")
         * false.
         */
        private boolean supportSign = false;
    }

    @Data
    public static class OssProperties {
        private String endpointNet;
        private String accessKeyId;
        private String accessKeySecret;
        private String bucketName;
        private Integer maxConnections;
        private Integer connectionTimeout;
        private Integer socketTimeout;
        private Integer expireTime;
        private Integer maxErrorRetry;
        private String privateHost;
        private String publicHost;
        private String accessUrl;
        private String dir;
        private String stsRegion;
        private String stsServion;
        private String stsAccessKeyId;
        private String stsAccessKeySecret;
        private String stsRoleArn;
        /**
         * Bound from keys nested under the oss section's callBackConfig entry.
         */
        private StoreCallBackConfig callBackConfig;
        private boolean signCheck = false;
        private boolean supportSign = true;
    }


    @Data
    public static class StoreCallBackConfig {
        private String callbackUrl;
        private String callbackHost;
        private String callbackBody;
        private String callbackBodyType;
    }
}
