/*
 * Builds Tencent COS clients from the settings in COSConfigure, using its secret id and key as
 * credentials and its region id for the client configuration.
 */
package com.selbelor.modules.attachment.oss.factory;

import com.selbelor.modules.attachment.oss.config.COSConfigure;
import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.auth.COSCredentials;
import com.qcloud.cos.region.Region;

public class COSClientFactory {

    /**
     * Captured once when the class loads and reused for every client.
     */
    private static COSConfigure configure = COSConfigure.getOOSconfigure();

    private COSClientFactory() {
    }

    /**
     * Each call returns a new client, which the caller owns.
     */
    public static COSClient create() {
        COSCredentials cred = new BasicCOSCredentials(configure.getSecretId(), configure.getSecretKey());
        // 设置bucket的区域
        ClientConfig clientConfig = new ClientConfig(new Region(configure.getRegionId()));
        // 生成cos客户端
        COSClient cosClient = new COSClient(cred, clientConfig);

        return cosClient;
    }
}
