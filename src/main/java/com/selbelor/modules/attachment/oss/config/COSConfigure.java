package com.selbelor.modules.attachment.oss.config;

import java.util.Properties;

import lombok.Getter;

/**
 * 腾讯云COS配置，读取类路径下 els-oss.properties 中的 cos.* 项，只在第一次使用时读取一次。
 */
@Getter
public class COSConfigure {

    /**
     * volatile is needed for the double-checked locking in getOOSconfigure, so other threads never
     * see a partly built instance.
     */
    private static volatile COSConfigure instance;

    private final String secretId;

    private final String secretKey;

    /**
     * 存储桶所在地域，如 ap-guangzhou
     */
    private final String regionId;

    private final String bucketName;

    /**
     * A missing key leaves its field null; nothing is checked here.
     */
    private COSConfigure(Properties props) {
        this.secretId = props.getProperty("cos.secretId");
        this.secretKey = props.getProperty("cos.secretKey");
        this.regionId = props.getProperty("cos.regionId");
        this.bucketName = props.getProperty("cos.bucketName");
    }

    /**
     * 取COS配置
     *
     * @return 配置
     */
    public static COSConfigure getOOSconfigure() {
        if (instance == null) {
            synchronized (COSConfigure.class) {
                if (instance == null) {
                    // Reads the properties file shared with OSSConfigure through
                    // OSSConfigure.load, once for this class.
                    instance = new COSConfigure(OSSConfigure.load());
                }
            }
        }
        return instance;
    }
}
