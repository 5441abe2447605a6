package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.PurchaseYhBank;
import java.util.List;

/**
 * @Description: 总行表
 */
public interface PurchaseYhBankService extends BaseService<PurchaseYhBank> {

    /**
     * Persists a new head-office bank row; the boolean result of save is ignored, so a failed
     * insert is not reported to the caller.
     */
    void add(PurchaseYhBank purchaseYhBank);

    /**
     * edit, delete and deleteBatch return nothing, so callers learn of a failure only through an
     * exception.
     */
    void edit(PurchaseYhBank purchaseYhBank);

    void delete(String id);

    void deleteBatch(List<String> idList);

}
