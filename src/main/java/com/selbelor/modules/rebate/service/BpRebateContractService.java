/*
 * Declares the rebate contract service. It adds methods that save, update and delete a contract
 * head together with its collection plans, module progress rows, unit prices and attachments to
 * the MyBatis-Plus IService operations.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.rebate.entity.BpRebateContract;
import com.selbelor.modules.rebate.entity.BpRebateContractCollectionPlan;
import com.selbelor.modules.rebate.entity.BpRebateContractModuleProgress;
import com.selbelor.modules.rebate.entity.BpRebateContractUnitPrice;

import java.util.List;

/**
 * @Description: bp_rebate_contract
 */
public interface BpRebateContractService extends IService<BpRebateContract> {

    /**
     * Creates a new head and inserts the given child rows and attachments under it.
     */
    void saveMain(BpRebateContract bpRebateContract,
                  List<BpRebateContractCollectionPlan> bpRebateContractCollectionPlanList,
                  List<BpRebateContractModuleProgress> bpRebateContractModuleProgressList,
                  List<BpRebateContractUnitPrice> bpRebateContractUnitPriceList, List<PurchaseAttachmentDTO> attachmentDTOS);

    /**
     * Overwrites the head by id and replaces its child rows and attachments with the given lists.
     */
    void updateMain(BpRebateContract bpRebateContract,
                    List<BpRebateContractCollectionPlan> bpRebateContractCollectionPlanList,
                    List<BpRebateContractModuleProgress> bpRebateContractModuleProgressList,
                    List<BpRebateContractUnitPrice> bpRebateContractUnitPriceList, List<PurchaseAttachmentDTO> attachmentDTOS);

    /**
     * Removes one head by id together with its three child tables.
     */
    void deleteMain(String id);

    /**
     * Does the same as deleteMain for each id in the list.
     */
    void deleteBatchMain(List<String> idList);
}
