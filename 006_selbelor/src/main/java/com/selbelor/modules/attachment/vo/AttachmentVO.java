/*
 * Groups purchase attachments with supplier summaries in one serializable object; both lists begin
 * empty rather than null, so callers can add to them at once.
 */
package com.selbelor.modules.attachment.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class AttachmentVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<PurchaseAttachment> attachmentList = new ArrayList<>();
    private List<SupplierVO> supplierList = new ArrayList<>();

}
