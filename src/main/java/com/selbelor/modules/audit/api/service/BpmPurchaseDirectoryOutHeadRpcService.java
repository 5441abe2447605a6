/*
 * Declares the operations an audit workflow uses on purchase directory out records: sending an
 * audit result back, loading a record by id, and undoing an approved flow.
 */
package com.selbelor.modules.audit.api.service;

import com.selbelor.modules.audit.vo.PurchaseBpmAuditHeadDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseDirectoryOutHeadDTO;

/**
 * Only the contract appears here, so each caller depends on its implementation.
 */
public interface BpmPurchaseDirectoryOutHeadRpcService {
    /**
     * 回调业务系统
     * @param purchaseBpmAuditHeadDTO
     */
    void callBack(PurchaseBpmAuditHeadDTO purchaseBpmAuditHeadDTO);

    /**
     * 根据主键获取业务明细
     * @param id
     */
    PurchaseDirectoryOutHeadDTO getById(String id);


    /**
     * 如果整个流程已通过，然后再反审核，需要做的操作
     * @param id
     */
    void stopAudit(String id,String way);
}
