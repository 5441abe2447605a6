package com.selbelor.modules.confirm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationDifferenceDescription;
import java.util.List;

/**
 * Service of SaleReconciliationConfirmationDifferenceDescription
 */
public interface SaleReconciliationConfirmationDifferenceDescriptionService extends IService<SaleReconciliationConfirmationDifferenceDescription> {

    /**
     * These single-entity operations exist alongside the IService save, update and remove methods;
     * both paths write the same table.
     */
    void add(SaleReconciliationConfirmationDifferenceDescription saleReconciliationConfirmationDifferenceDescription);

    void edit(SaleReconciliationConfirmationDifferenceDescription saleReconciliationConfirmationDifferenceDescription);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Returns the difference-description rows for the given id; the interface fixes no ordering.
     */
    List<SaleReconciliationConfirmationDifferenceDescription> selectByMainId(String id);
}
