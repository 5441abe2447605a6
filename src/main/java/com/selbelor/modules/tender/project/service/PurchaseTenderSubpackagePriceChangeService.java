package com.selbelor.modules.tender.project.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderSubpackagePriceChange;

import java.util.List;

/**
 * Price changes of tender subpackages: saved one by one or in batches, with the audit check and the
 * write-back of the changed values to the subpackages once approved.
 */
public interface PurchaseTenderSubpackagePriceChangeService extends BaseService<PurchaseTenderSubpackagePriceChange> {

    List<PurchaseTenderSubpackagePriceChange> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * Whether an approval is configured before price changes are written back.
     */
    boolean checkAuditConfig();

    void saveSubpackagePriceChange(PurchaseTenderSubpackagePriceChange priceChange);

    void batchSubpackagePriceChange(List<PurchaseTenderSubpackagePriceChange> priceChanges);

    /**
     * Applies approved changes to the subpackages and updates the change records of the same list.
     */
    void updateSubpackageInfoAndChangeInfo(List<PurchaseTenderSubpackagePriceChange> priceChanges);
}
