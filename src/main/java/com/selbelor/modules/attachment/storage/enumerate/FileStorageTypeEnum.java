package com.selbelor.modules.attachment.storage.enumerate;

/**
 * 文件存储方式；存储服务以 “编码 + StorageSpi” 为 Bean 名（如 localStorageSpi）
 */
public enum FileStorageTypeEnum {

    /** 本地磁盘 */
    LOCAL("local"),

    /** 阿里云 OSS */
    OSS("oss"),

    /** 腾讯云 COS */
    COS("cos"),

    /** 百度云 BOS */
    BOS("bos"),

    /** 招标文件加密存储服务 */
    DECRYPT("decrypt");

    private final String code;

    FileStorageTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * 按编码取存储方式
     *
     * @param code 编码
     * @return 存储方式，未知编码时为 null
     */
    public static FileStorageTypeEnum getType(String code) {
        // Matching is case-sensitive. A null or unknown code returns null, and callers must handle
        // that.
        for (FileStorageTypeEnum type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
