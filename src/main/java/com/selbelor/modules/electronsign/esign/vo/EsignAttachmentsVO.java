/*
 * Holds an attachment's file id and name, copied from a PurchaseEsignAttachment; Lombok @Data
 * generates the accessors.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;

import lombok.Data;

@Data
public class EsignAttachmentsVO {

    /**
     * 附件fileId
     */
    private String fileId;

    /**
     * 附件名称
     */
    private String attachmentName;

    /**
     * The name is taken from the source's upload file name; a null source throws
     * NullPointerException.
     */
    public EsignAttachmentsVO(PurchaseEsignAttachment byId) {
        this.fileId = byId.getFileId();
        this.attachmentName = byId.getUploadFileName();

    }
}
