/*
 * Extends the purchase attachment entity with a list of its attachment records, so one object
 * carries an attachment together with its record rows.
 */
package com.selbelor.modules.attachment.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 附件
 */
@Getter
@Setter
public class PurchaseAttachmentVO extends PurchaseAttachment {
    private static final long serialVersionUID = 1L;

    /**附件列表*/
    private List<PurchaseAttachmentRecord> purchaseAttachmentRecordList;
}
