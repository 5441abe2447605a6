/*
 * Extends the contract base-info entity with three child lists (collection plans, service contents
 * and attachment DTOs) so that a contract travels together with its detail rows. Lombok generates
 * the getters and setters for the added lists.
 */
package com.selbelor.modules.btb.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.btb.entity.BpBtbContractBaseinfo;
import com.selbelor.modules.btb.entity.BpBtbContractCollectionPlan;
import com.selbelor.modules.btb.entity.BpBtbServiceContent;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description: BtB合同
 */
public class BpBtbContractBaseinfoVO extends BpBtbContractBaseinfo{

	private static final long serialVersionUID = 1L;
	

	@Getter
	@Setter
	private List<BpBtbContractCollectionPlan> bpBtbContractCollectionPlanList;


	@Getter
	@Setter
	private List<BpBtbServiceContent> bpBtbServiceContentList;


	@Getter
    @Setter
    private List<PurchaseAttachmentDTO> attachmentDTOS;

    public BpBtbContractBaseinfoVO() {
    }

    /**
     * Sets only the three lists; inherited base-info fields stay at their defaults until they are
     * set through the parent's setters.
     */
    public BpBtbContractBaseinfoVO(List<BpBtbContractCollectionPlan> bpBtbContractCollectionPlanList, List<BpBtbServiceContent> bpBtbServiceContentList, List<PurchaseAttachmentDTO> attachmentDTOS) {
        this.bpBtbContractCollectionPlanList = bpBtbContractCollectionPlanList;
        this.bpBtbServiceContentList = bpBtbServiceContentList;
        this.attachmentDTOS = attachmentDTOS;
    }

    @Override
    public String toString() {
        // Prints the inherited fields through super.toString(), then each list through its getter,
        // so long lists give long strings.
        return "BpBtbContractBaseinfoVO(super=" + super.toString() + ", bpBtbContractCollectionPlanList=" + this.getBpBtbContractCollectionPlanList() + ", bpBtbServiceContentList=" + this.getBpBtbServiceContentList() + ", attachmentDTOS=" + this.getAttachmentDTOS() + ")";
    }
}
