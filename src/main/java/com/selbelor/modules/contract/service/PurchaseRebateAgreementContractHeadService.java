package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractHead;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractItem;

import java.util.List;

/**
 * 返利协议合同头
 */
public interface PurchaseRebateAgreementContractHeadService extends IService<PurchaseRebateAgreementContractHead> {

    /**
     * 添加明细
     */
    void saveMain(PurchaseRebateAgreementContractHead purchaseRebateAgreementContractHead,
                  List<PurchaseRebateAgreementContractItem> purchaseRebateAgreementContractItemList,
                  List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 修改明细
     */
    void updateMain(PurchaseRebateAgreementContractHead purchaseRebateAgreementContractHead,
                    List<PurchaseRebateAgreementContractItem> purchaseRebateAgreementContractItemList,
                    List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 删除明细
     */
    void deleteMain(String id);

    /**
     * 批量删除
     */
    void deleteBatchMain(List<String> idList);

}
