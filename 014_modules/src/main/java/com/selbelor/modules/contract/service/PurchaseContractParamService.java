/*
 * Maintains purchase contract parameter records through save, update, and single and batch delete,
 * plus a refresh of Excel i18n data and a copy to another account.
 */
package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractParam;

import java.util.List;

/**
 * @Description: 采购合同参数维护
 */
public interface PurchaseContractParamService extends IService<PurchaseContractParam> {


    void savePurchaseContractParam(PurchaseContractParam purchaseContractParam);

    void updatePurchaseContractParam(PurchaseContractParam purchaseContractParam);

    void delPurchaseContractParam(String id);

    void refreshExcelI18n();

    void delBatchPurchaseContractParam(List<String> idList);

    /**
     * Copies the rows passed in by the caller, not rows loaded by id, into the target elsAccount.
     */
    void copyToElsAccount(List<PurchaseContractParam> tableData, String elsAccount);
}
