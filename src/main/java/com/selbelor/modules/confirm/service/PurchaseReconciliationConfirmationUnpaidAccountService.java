package com.selbelor.modules.confirm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import java.util.List;

/**
 * Service of PurchaseReconciliationConfirmationUnpaidAccount
 */
public interface PurchaseReconciliationConfirmationUnpaidAccountService extends IService<PurchaseReconciliationConfirmationUnpaidAccount> {

    void add(PurchaseReconciliationConfirmationUnpaidAccount purchaseReconciliationConfirmationUnpaidAccount);

    void edit(PurchaseReconciliationConfirmationUnpaidAccount purchaseReconciliationConfirmationUnpaidAccount);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<PurchaseReconciliationConfirmationUnpaidAccount> selectByMainId(String id);
}
