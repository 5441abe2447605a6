/*
 * Extends the sample detection record with its child item rows and its attachment records, so both
 * lists travel with the header as one object. Lombok generates the accessors, and the two
 * constructors either fill both lists or leave them null.
 */
package com.selbelor.modules.sample.dto;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleDetection;
import com.selbelor.modules.sample.entity.PurchaseSampleDetectionItem;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class PurchaseSampleDetectionVO extends PurchaseSampleDetection {

    private static final long serialVersionUID = 1L;

    /**
     * 委托单表子表
     */
    private List<PurchaseSampleDetectionItem> purchaseSampleDetectionItemList;

    /******
     * 附件信息
     */
    private List<PurchaseAttachmentDTO> attachments;

    /**
     * Prints the inherited fields through super.toString(), then both lists read through their
     * getters.
     */
    @Override
    public String toString() {
        return "PurchaseSampleDetectionVO(super=" + super.toString() + ", purchaseSampleDetectionItemList=" + this.getPurchaseSampleDetectionItemList() + ", attachments=" + this.getAttachments() + ")";
    }

    public PurchaseSampleDetectionVO(List<PurchaseSampleDetectionItem> purchaseSampleDetectionItemList, List<PurchaseAttachmentDTO> attachments) {
        this.purchaseSampleDetectionItemList = purchaseSampleDetectionItemList;
        this.attachments = attachments;
    }
    public PurchaseSampleDetectionVO() {
    }
}
