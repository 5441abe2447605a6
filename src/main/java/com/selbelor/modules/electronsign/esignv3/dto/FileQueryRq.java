package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

/**
 * 查询文件上传状态请求类
 */
@Data
public class FileQueryRq {

    /**
     * 文件id
     */
    private String fileId;
}
