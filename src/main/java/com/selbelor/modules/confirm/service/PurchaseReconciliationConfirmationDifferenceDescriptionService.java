package com.selbelor.modules.confirm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationDifferenceDescription;
import java.util.List;

/**
 * Service of PurchaseReconciliationConfirmationDifferenceDescription
 */
public interface PurchaseReconciliationConfirmationDifferenceDescriptionService extends IService<PurchaseReconciliationConfirmationDifferenceDescription> {

    void add(PurchaseReconciliationConfirmationDifferenceDescription purchaseReconciliationConfirmationDifferenceDescription);

    void edit(PurchaseReconciliationConfirmationDifferenceDescription purchaseReconciliationConfirmationDifferenceDescription);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<PurchaseReconciliationConfirmationDifferenceDescription> selectByMainId(String id);
}
