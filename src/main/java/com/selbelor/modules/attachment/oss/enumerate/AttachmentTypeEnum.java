/*
 * Maps a configured storage type string to the Spring bean name of its IAttachmnetService
 * implementation. Each implClass matches a @Service name used by the storage classes.
 */
package com.selbelor.modules.attachment.oss.enumerate;

import com.selbelor.common.util.ConvertUtils;

/**
 * @Description: oss存储类型
 */
public enum AttachmentTypeEnum {

    /**
     * 本地
     */
    LOCAL_FILE("local", "localFileServiceImpl"),
    /**
     * 阿里云
     */
    ALI_OSS("aliOss", "aliCloudOssFileServiceImpl"),
    /**
     * 腾讯云
     */
    TENCENT_COS("cos", "tCloudCOSFileServiceImpl");

    private String type;

    private String implClass;

    AttachmentTypeEnum(String type, String implClass) {
        this.type = type;
        this.implClass = implClass;
    }

    public String getType() {
        return type;
    }

    public String getImplClass() {
        return implClass;
    }

    /**
     * Uses an exact, case-sensitive match: "aliOss" yields ALI_OSS, while "AliOss", an empty value
     * or an unknown one yields null.
     */
    public static AttachmentTypeEnum getByType(String type) {
        if (ConvertUtils.isEmpty(type)) {
            return null;
        }
        for (AttachmentTypeEnum val : values()) {
            if (val.getType().equals(type)) {
                return val;
            }
        }
        return null;
    }

}
