package com.selbelor.modules.confirm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationUnpaidAccount;
import java.util.List;

/**
 * Service of SaleReconciliationConfirmationUnpaidAccount
 */
public interface SaleReconciliationConfirmationUnpaidAccountService extends IService<SaleReconciliationConfirmationUnpaidAccount> {

    /**
     * Beside these methods the inherited IService operations also write this table, so callers may
     * use either.
     */
    void add(SaleReconciliationConfirmationUnpaidAccount saleReconciliationConfirmationUnpaidAccount);

    void edit(SaleReconciliationConfirmationUnpaidAccount saleReconciliationConfirmationUnpaidAccount);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Looks up unpaid-account rows by the id given; no order is promised here.
     */
    List<SaleReconciliationConfirmationUnpaidAccount> selectByMainId(String id);
}
