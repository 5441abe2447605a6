/*
 * Defines operations on purchase contract heads together with their children: two lists of
 * purchase detail rows (main and extra), payment plans and attachment DTOs. Save and update take
 * the head with all of its child collections, while delete, cancel and batch delete take only ids.
 */
package com.selbelor.modules.purchaseContract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractBaseInfo;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPaymentPlan;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPurchaseDetail;
import com.selbelor.modules.purchaseContract.vo.ElsBpPurchaseContractBaseInfoVO;

import java.util.List;

/**
 * @Description: 采购合同头信息
 */
public interface ElsBpPurchaseContractBaseInfoService extends IService<ElsBpPurchaseContractBaseInfo> {

    /**
     * Both detail lists share one entity type, but the extra list is passed separately from the
     * main one.
     */
    public void saveMain(ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo,
                         List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailList, List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailExtraList, List<ElsBpPurchaseContractPaymentPlan> elsBpPurchaseContractPaymentPlanList, List<PurchaseAttachmentDTO> files);

    /**
     * Takes the same arguments as saveMain, for an existing head.
     */
    public void updateMain(ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo, List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailList,
                           List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailExtraList, List<ElsBpPurchaseContractPaymentPlan>
                                   elsBpPurchaseContractPaymentPlanList, List<PurchaseAttachmentDTO> files);

    public void deleteMain(String id);

    void cancel(String id);

    /**
     * 复制
     *
     * @param elsBpPurchaseContractBaseInfoVO
     */
    void copy(ElsBpPurchaseContractBaseInfoVO elsBpPurchaseContractBaseInfoVO);

    /**
     * 询价、RFx生成手工合同
     * @param elsBpPurchaseContractBaseInfoVO
     * @return
     */
    List<String> inquiryGenerateContract(ElsBpPurchaseContractBaseInfoVO elsBpPurchaseContractBaseInfoVO);

    /**
     * Batch counterpart of deleteMain, taking a list of head ids.
     */
    void deleteBatchMain(List<String> ids);
}
