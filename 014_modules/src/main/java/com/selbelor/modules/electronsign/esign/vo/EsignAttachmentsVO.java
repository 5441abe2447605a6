/*
 * Copies the file ID and upload file name of a purchase e-sign attachment into a flat object whose
 * accessors Lombok generates.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;

import lombok.Data;

@Data
public  class EsignAttachmentsVO {

    /**
     * 附件文件 ID
     */
    private String fileId;
    private String attachmentName;

    public EsignAttachmentsVO(PurchaseEsignAttachment attachment) {
        this.fileId = attachment.getFileId();
        this.attachmentName = attachment.getUploadFileName();
    }
}
