/*
 * Bundles a rebate contract's own fields, inherited from the entity, with its child lists
 * (collection plans, module progress and unit prices) and its explanatory attachments, so one
 * object can carry a contract and its detail rows together. Lombok generates the getters and
 * setters, and a toString that includes the parent's fields.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.rebate.entity.BpRebateContract;
import com.selbelor.modules.rebate.entity.BpRebateContractCollectionPlan;
import com.selbelor.modules.rebate.entity.BpRebateContractModuleProgress;
import com.selbelor.modules.rebate.entity.BpRebateContractUnitPrice;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class BpRebateContractVO extends BpRebateContract {

    private static final long serialVersionUID = 1L;
    /**
     * 合同返利 -收款计划表
     */
    private List<BpRebateContractCollectionPlan> bpRebateContractCollectionPlanList;
    /**
     * 合同返利 -模块进度表
     */
    private List<BpRebateContractModuleProgress> bpRebateContractModuleProgressList;
    /**
     * 合同返利 -单价信息
     */
    private List<BpRebateContractUnitPrice> bpRebateContractUnitPriceList;

    /**
     * 解释附件
     */
    private List<PurchaseAttachmentDTO> attachmentDTOS;

    /**
     * Leaves every list null, so callers must set them or check for null before iterating.
     */
    public BpRebateContractVO() {
    }

    /**
     * Stores the given lists by reference without copying them, so later changes to a caller's
     * list show through here; the inherited contract fields stay unset.
     */
    public BpRebateContractVO(List<BpRebateContractCollectionPlan> bpRebateContractCollectionPlanList,
                              List<BpRebateContractModuleProgress> bpRebateContractModuleProgressList,
                              List<BpRebateContractUnitPrice> bpRebateContractUnitPriceList,
                              List<PurchaseAttachmentDTO> attachmentDTOS) {
        this.bpRebateContractCollectionPlanList = bpRebateContractCollectionPlanList;
        this.bpRebateContractModuleProgressList = bpRebateContractModuleProgressList;
        this.bpRebateContractUnitPriceList = bpRebateContractUnitPriceList;
        this.attachmentDTOS = attachmentDTOS;
    }
}
