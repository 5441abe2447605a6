package com.selbelor.modules.electronsign.esign.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * e签宝 上传文件的信息：文件的 MD5（Base64）、名称、大小与类型
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EsignAttachmentVO {
    private String contentMd5;
    private String fileName;
    /**
     * An Integer cannot hold sizes above 2,147,483,647 bytes.
     */
    private Integer fileSize;
    private String contentType;
}
