/*
 * Bundles a purchase surcharge header, inherited from the entity, with its cost lines and
 * attachments so all three move as one object. Lombok adds accessors and a toString that includes
 * the header's own output.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购附加费
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseAddCostVO extends PurchaseAddCost {
    private static final long serialVersionUID = 1L;
    @Valid
    @SrmObjGroupMsg(templateGroupName = "附加费用行信息", templateGroupI18Key = "i18n_field_BuujcVH_efaab92f")
    List<PurchaseAddCostItem> addCostItemList = new ArrayList<PurchaseAddCostItem>();
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    public PurchaseAddCostVO() {
    }

    public PurchaseAddCostVO(List<PurchaseAddCostItem> addCostItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.addCostItemList = addCostItemList;
        this.purchaseAttachmentList = purchaseAttachmentList;
    }
}
