package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 已存储文件的信息。
 */
@Data
public class StorageFileInfoDTO implements Serializable {

    /**
     * Identifies a file by record id, path and storage type.
     */
    private static final long serialVersionUID = 1L;

    /** 文件记录id */
    private String id;

    /** 存储路径 */
    private String path;

    /** 存储类型 */
    private String saveType;
}
