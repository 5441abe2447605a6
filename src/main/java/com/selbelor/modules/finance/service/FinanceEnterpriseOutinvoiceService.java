package com.selbelor.modules.finance.service;

import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;

/**
 * Service of FinanceEnterpriseOutinvoice
 */
public interface FinanceEnterpriseOutinvoiceService extends IService<FinanceEnterpriseOutinvoice> {

    /**
     * Saves a new record.
     */
    default void add(FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice) {
        // The boolean that save returns is dropped, so a caller cannot tell whether a row was
        // written.
        save(financeEnterpriseOutinvoice);
    }

    /**
     * Updates a record by its id.
     */
    default void edit(FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice) {
        // updateById gives false when no row has this id, and that result is ignored here.
        updateById(financeEnterpriseOutinvoice);
    }

    /**
     * Deletes a record by its id.
     */
    default void delete(String id) {
        // Removing an id that has no row is not reported.
        removeById(id);
    }

    /**
     * Deletes records by their ids.
     */
    default void deleteBatch(List<String> idList) {
        removeByIds(idList);
    }
}
