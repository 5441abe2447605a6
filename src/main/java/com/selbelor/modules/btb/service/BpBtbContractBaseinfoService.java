package com.selbelor.modules.btb.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.btb.entity.BpBtbContractBaseinfo;
import com.selbelor.modules.btb.entity.BpBtbContractCollectionPlan;
import com.selbelor.modules.btb.entity.BpBtbServiceContent;

import java.util.List;

/**
 * @Description: B2B合同
 */
public interface BpBtbContractBaseinfoService extends IService<BpBtbContractBaseinfo> {

    /**
     * Creates a contract with its collection plans, service contents and attachments in one call.
     */
    void saveMain(BpBtbContractBaseinfo bpBtbContractBaseinfo, List<BpBtbContractCollectionPlan> bpBtbContractCollectionPlanList,
                  List<BpBtbServiceContent> bpBtbServiceContentList, List<PurchaseAttachmentDTO> attachmentDTOS);

    /**
     * Takes the same lists as saveMain, for an existing contract.
     */
    void updateMain(BpBtbContractBaseinfo bpBtbContractBaseinfo, List<BpBtbContractCollectionPlan> bpBtbContractCollectionPlanList,
                    List<BpBtbServiceContent> bpBtbServiceContentList, List<PurchaseAttachmentDTO> attachmentDTOS);

    /**
     * Deletes one contract by id.
     */
    void deleteMain(String id);

    /**
     * Deletes every id in the list.
     */
    void deleteBatchMain(List<String> idList);
}
