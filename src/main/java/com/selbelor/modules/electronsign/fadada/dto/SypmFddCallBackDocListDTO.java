package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * @Description: 法大大回调文件对象
 */
@Data
public class SypmFddCallBackDocListDTO {

    /**
     * 原始文件 id
     */
    private String fileId;
    /**
     * 原始文件名称
     */
    private String fileName;
    /**
     * 已签署的文件 id
     */
    private String signedFileId;
    /**
     * 已签署的文件名称
     */
    private String signedFileName;
    /**
     * 已签署的文件下载地址
     */
    private String signedFileUrl;
}
