/*
 * Chainable holder that pairs a list of purchase attachments with a list of suppliers.
 */
package com.selbelor.modules.attachment.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Equality ignores superclass state, and both lists start empty, so the getters return a non-null
 * list unless a caller sets null.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class AttachmentVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<PurchaseAttachment> attachmentList=new ArrayList<>();
    private List<SupplierVO> supplierList=new ArrayList<>();
}
