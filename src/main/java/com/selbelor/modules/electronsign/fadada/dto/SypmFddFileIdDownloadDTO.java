package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）按文件id下载的请求
 */
@Data
public class SypmFddFileIdDownloadDTO {
    /**
     * Only the file id is sent, and nothing else identifies the file.
     */
    private String fileId;
}
