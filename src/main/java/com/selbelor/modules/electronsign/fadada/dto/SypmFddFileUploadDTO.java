package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）上传文件的请求
 */
@Data
public class SypmFddFileUploadDTO {
    /**
     * Carries no file content, only a name and the URL to fetch it from.
     */
    private String fileName;
    private String fileUrl;
}
