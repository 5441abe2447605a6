/*
 * Extends the PurchaseAttachment entity with its list of PurchaseAttachmentRecord entries, using
 * Lombok getters and setters rather than Data.
 */
package com.selbelor.modules.attachment.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PurchaseAttachmentVO extends PurchaseAttachment {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as null, unlike the lists in AttachmentVO, so it must be set before iterating.
     */
    private List<PurchaseAttachmentRecord> purchaseAttachmentRecordList;


}
