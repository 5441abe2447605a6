package com.selbelor.modules.attachment.storage;

import java.io.InputStream;
import java.io.Serializable;

import lombok.Data;

/**
 * 一个待存或已存的文件：存储路径、文件名、大小、存储类型，以及存入时读取的内容流。
 */
@Data
public class StorageFileInfo implements Serializable {

    /**
     * inputStream is transient, so it is not serialized and is null after deserialization.
     */
    private static final long serialVersionUID = 1L;

    /** 文件记录id */
    private String id;

    /** 存储路径（对象键） */
    private String path;

    /** 存储文件名 */
    private String filename;

    /** 上传时的原始文件名 */
    private String originalFilename;

    /** 文件大小（字节） */
    private Long size;

    /** 存储类型，如 local、oss */
    private String saveType;

    /** 加密类型 */
    private String caType;

    /** 文件内容，仅存入时使用，不序列化 */
    private transient InputStream inputStream;
}
