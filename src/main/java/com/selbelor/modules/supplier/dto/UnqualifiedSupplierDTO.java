/*
 * Bundles an unqualified supplier record with its list of purchase attachments.
 */
package com.selbelor.modules.supplier.dto;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.supplier.entity.UnqualifiedSupplier;
import lombok.Data;

import java.util.List;

@Data
public class UnqualifiedSupplierDTO extends UnqualifiedSupplier {

    /** 文件列表 */
    private List<PurchaseAttachment> purchaseAttachmentList;
}
