package com.selbelor.modules.confirm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationBookBalance;
import java.util.List;

/**
 * Service of PurchaseReconciliationConfirmationBookBalance
 */
public interface PurchaseReconciliationConfirmationBookBalanceService extends IService<PurchaseReconciliationConfirmationBookBalance> {

    void add(PurchaseReconciliationConfirmationBookBalance purchaseReconciliationConfirmationBookBalance);

    void edit(PurchaseReconciliationConfirmationBookBalance purchaseReconciliationConfirmationBookBalance);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<PurchaseReconciliationConfirmationBookBalance> selectByMainId(String id);
}
