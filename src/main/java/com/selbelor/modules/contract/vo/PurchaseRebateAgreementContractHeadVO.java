/*
 * Bundles a rebate agreement contract head, inherited from its entity, with its line items and
 * attachments so they travel together. Neither list carries @Valid, so bean validation of this
 * object does not reach into the elements.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractHead;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractItem;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc   合同主表vo
 *
 **/
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseRebateAgreementContractHeadVO extends PurchaseRebateAgreementContractHead {

    private static final long serialVersionUID = 1L;

    /**合同行信息*/
    private List<PurchaseRebateAgreementContractItem> purchaseContractItemList;


    /**附件信息*/
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    public PurchaseRebateAgreementContractHeadVO() {
    }

    /**
     * Sets only the two lists, keeping the caller's references; inherited head fields stay at
     * their defaults.
     */
    public PurchaseRebateAgreementContractHeadVO(List<PurchaseRebateAgreementContractItem> purchaseContractItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchaseContractItemList = purchaseContractItemList;
        this.purchaseAttachmentList = purchaseAttachmentList;
    }
}
