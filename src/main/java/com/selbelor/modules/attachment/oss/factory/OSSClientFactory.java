/*
 * Builds Alibaba Cloud OSS clients from the endpoint, access key pair and client configuration in
 * OSSConfigure, read once when the class loads.
 */
package com.selbelor.modules.attachment.oss.factory;

import com.aliyun.oss.OSSClient;
import com.selbelor.modules.attachment.oss.config.OSSConfigure;

/**
 * 静态工厂类 OSSClientFactory
 */
public class OSSClientFactory {

    private static OSSConfigure configure = OSSConfigure.getOOSconfigure();

    private OSSClientFactory() {
    }

    /**
     * 创建OSSClient实例。
     *
     * @return OSSClient
     */
    public static OSSClient create() {
        // Each call returns a new OSSClient, which the caller owns.
        return new OSSClient(configure.getEndpoint(), configure.getAccessKeyId(), configure.getAccessKeySecret(), configure.getConfiguration());
    }

}
