package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * e签宝 签署流程的文档
 */
@Data
@NoArgsConstructor
public class EsignDocsVO {
    private String fileId;
    private String fileName;

    /**
     * Copies the id and upload file name from the attachment. A null attachment throws
     * NullPointerException.
     */
    public EsignDocsVO(PurchaseEsignAttachment attachment) {
        this.fileId = attachment.getFileId();
        this.fileName = attachment.getUploadFileName();
    }
}
