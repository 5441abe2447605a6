/*
 * Builds a file URL by prefixing the stored path with a base chosen by storage type: the OSS
 * client's public host for ALI_OSS, or the caller's context URL for LOCAL_FILE.
 */
package com.selbelor.modules.attachment.utils;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.attachment.storage.config.StorageProperties;
import com.selbelor.modules.attachment.storage.enumerate.AttachmentTypeEnum;
import com.selbelor.modules.attachment.storage.spi.impl.OssStorageClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignatureFilePath {
    private static final Logger logger = LoggerFactory.getLogger(SignatureFilePath.class);

    @Autowired
    private OssStorageClient ossStorageClient;

    public String getSignature(String saveType, String filePath, String uploadpath,String tempContextUrl){
        // Stays empty, and is returned empty, for TENCENT_COS, any unmatched type, or OSS without
        // a configured public host.
        String url = "";
        logger.info("获取链接");
        if(AttachmentTypeEnum.ALI_OSS.getType().equals(saveType)){
            StorageProperties storeProperties = ossStorageClient.getStoreProperties();
            // Each level of the OSS configuration may be null, so a missing one just leaves the
            // URL empty instead of throwing.
            if(storeProperties != null){
                if(storeProperties.getOss() != null){
                   StorageProperties.OssProperties oss = storeProperties.getOss();
                   String publicHost = oss.getPublicHost();
                    if (!StrUtil.isBlank(publicHost)) {
                        // Plain concatenation with no separator added: a host ending in host/ and
                        // a path a.png give host/a.png.
                        url = publicHost + filePath;
                    }
                }
            }
        }else if(AttachmentTypeEnum.LOCAL_FILE.getType().equals(saveType)){
            /**
             * @Description: 拼接URL路径
             */
            url = tempContextUrl +filePath;
        }else if(AttachmentTypeEnum.TENCENT_COS.getType().equals(saveType)){
        }
        logger.info("获取链接"+ url);
        return url;
    }


}
