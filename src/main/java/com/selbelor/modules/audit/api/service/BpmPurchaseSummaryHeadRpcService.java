package com.selbelor.modules.audit.api.service;

import com.selbelor.modules.audit.vo.PurchaseBpmAuditHeadDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseSummaryHeadDTO;

/**
 * 询价汇总业务自定义逻辑
 */
public interface BpmPurchaseSummaryHeadRpcService {

    /**
     * 回调业务系统
     * @param purchaseBpmAuditHeadDTO
     */
    void callBack(PurchaseBpmAuditHeadDTO purchaseBpmAuditHeadDTO);

    /**
     * 根据主键获取业务明细
     * @param id
     */
    PurchaseSummaryHeadDTO getById(String id);


    /**
     * 如果整个流程已通过，然后再反审核，需要做的操作
     * @param id
     */
    void stopAudit(String id,String way);
}
