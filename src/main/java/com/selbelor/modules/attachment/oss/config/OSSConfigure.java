package com.selbelor.modules.attachment.oss.config;

import com.aliyun.oss.ClientConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 阿里云OSS配置，读取类路径下 els-oss.properties 中的 oss.* 项（与存储配置共用一个文件），
 * 只在第一次使用时读取一次。
 */
@Getter
public class OSSConfigure {

    private static final Logger log = LoggerFactory.getLogger(OSSConfigure.class);

    /**
     * 配置文件
     */
    public static final String CONFIG_FILE = "els-oss.properties";

    /**
     * volatile is needed for the double-checked locking in getOOSconfigure, so other threads never
     * see a partly built instance.
     */
    private static volatile OSSConfigure instance;

    /**
     * 访问域名（oss.endpointNet）
     */
    private final String endpoint;

    private final String accessKeyId;

    private final String accessKeySecret;

    private final String bucketName;

    /**
     * 签名下载地址的有效期（秒），默认一小时
     */
    private final int expireTime;

    /**
     * 客户端连接参数
     */
    private final ClientConfiguration configuration;

    private OSSConfigure(Properties props) {
        this.endpoint = props.getProperty("oss.endpointNet");
        this.accessKeyId = props.getProperty("oss.accessKeyId");
        this.accessKeySecret = props.getProperty("oss.accessKeySecret");
        this.bucketName = props.getProperty("oss.bucketName");
        // A missing or blank value gives 3600 seconds. A non-numeric value throws
        // NumberFormatException, instance stays null, and the next call tries again.
        this.expireTime = intValue(props, "oss.expireTime", 3600);
        this.configuration = new ClientConfiguration();
        // Each client setting is applied only when its key is present; otherwise
        // ClientConfiguration keeps its own default. Unlike expireTime, a blank value here is not
        // treated as absent and fails to parse.
        String maxConnections = props.getProperty("oss.maxConnections");
        if (maxConnections != null) {
            configuration.setMaxConnections(Integer.parseInt(maxConnections.trim()));
        }
        String connectionTimeout = props.getProperty("oss.connectionTimeout");
        if (connectionTimeout != null) {
            configuration.setConnectionTimeout(Integer.parseInt(connectionTimeout.trim()));
        }
        String socketTimeout = props.getProperty("oss.socketTimeout");
        if (socketTimeout != null) {
            configuration.setSocketTimeout(Integer.parseInt(socketTimeout.trim()));
        }
        String maxErrorRetry = props.getProperty("oss.maxErrorRetry");
        if (maxErrorRetry != null) {
            configuration.setMaxErrorRetry(Integer.parseInt(maxErrorRetry.trim()));
        }
    }

    /**
     * 取OSS配置
     *
     * @return 配置
     */
    public static OSSConfigure getOOSconfigure() {
        if (instance == null) {
            synchronized (OSSConfigure.class) {
                if (instance == null) {
                    instance = new OSSConfigure(load());
                }
            }
        }
        return instance;
    }

    /**
     * 读取配置文件，没有该文件时各项为空
     */
    static Properties load() {
        Properties props = new Properties();
        // A missing file is not an error: every string getter then returns null and expireTime is
        // 3600.
        try (InputStream in = OSSConfigure.class.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
            if (in != null) {
                props.load(in);
            } else {
                log.warn("类路径下没有 {}，对象存储未配置", CONFIG_FILE);
            }
        } catch (IOException e) {
            // Read errors are logged, not thrown, so the caller gets whatever properties were
            // loaded, possibly none.
            log.error("读取 {} 失败", CONFIG_FILE, e);
        }
        return props;
    }

    private static int intValue(Properties props, String key, int defaultValue) {
        String value = props.getProperty(key);
        return value == null || value.trim().isEmpty() ? defaultValue : Integer.parseInt(value.trim());
    }
}
