/*
 * Extends the nonconformity head entity with its item rows and attachment records, so a head and
 * its details travel together as one object.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierNonconformityHead;
import com.selbelor.modules.supplier.entity.SupplierNonconformityItem;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class SupplierNonconformityHeadVO extends SupplierNonconformityHead {
    private static final long serialVersionUID = 1L;

    private List<SupplierNonconformityItem> supplierNonconformityItemList;

    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    public SupplierNonconformityHeadVO() {
    }

    /**
     * Only the two lists are set here. Inherited head fields stay at their defaults until they are
     * filled through the generated setters.
     */
    public SupplierNonconformityHeadVO(List<SupplierNonconformityItem> supplierNonconformityItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.supplierNonconformityItemList = supplierNonconformityItemList;
        this.purchaseAttachmentList = purchaseAttachmentList;
    }
}
