package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

/**
 * 下载已签署文件及附属材料的返回类
 */
@Data
public class FileDownloadRp {

    /**
     * 签署文件
     */
    private List<FileInfo> files;

    /**
     * 附属材料
     */
    private List<FileInfo> attachments;

    /**
     * 出证报告下载地址
     */
    private String certificateDownloadUrl;

    /**
     * Used for both the signed files and the attachments. Fetch downloadUrl promptly, since it
     * expires.
     */
    @Data
    public static class FileInfo {
        /** 文件id */
        private String fileId;
        /** 文件名称 */
        private String fileName;
        /** 下载地址，生成后有效期有限 */
        private String downloadUrl;
    }
}
