package com.selbelor.modules.confirm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationBookBalance;
import java.util.List;

/**
 * Service of SaleReconciliationConfirmationBookBalance
 */
public interface SaleReconciliationConfirmationBookBalanceService extends IService<SaleReconciliationConfirmationBookBalance> {

    /**
     * add, edit and the deletes sit beside the generic save, update and remove methods inherited
     * from IService, so callers can reach a row either way.
     */
    void add(SaleReconciliationConfirmationBookBalance saleReconciliationConfirmationBookBalance);

    void edit(SaleReconciliationConfirmationBookBalance saleReconciliationConfirmationBookBalance);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Looks rows up by the id passed in; the interface sets no order or empty-result rule.
     */
    List<SaleReconciliationConfirmationBookBalance> selectByMainId(String id);
}
