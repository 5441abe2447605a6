package com.selbelor.modules.material.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;

import java.util.List;

/**
 * @Description: 采购物料货源
 */
public interface PurchaseMaterialSourceService extends BaseOpenService<PurchaseMaterialSource> {

    /**
     * Save and update are separate entry points; status changes go through the publish, freeze,
     * thaw and cancel methods below.
     */
    void savePurchaseMaterialSource(PurchaseMaterialSource purchaseMaterialSource);

    void updatePurchaseMaterialSource(PurchaseMaterialSource purchaseMaterialSource);

    void publishPurchaseMaterialSource(PurchaseMaterialSource purchaseMaterialSource);

    /**
     * Publishes by id, unlike the entity overload above, so callers need not load the record
     * first.
     */
    void publishPurchaseMaterialSourceById(String id);

    void frozenPurchaseMaterialSource(String purchaseMaterialSourceId);

    void thawPurchaseMaterialSource(String purchaseMaterialSourceId);

    void cancelPurchaseMaterialSource(String purchaseMaterialSourceId);

    void delPurchaseMaterialSource(String id);

    void delBatchPurchaseMaterialSource(List<String> idList);

    /**
     * 批量导入
     *
     * @param list
     */
    void addBatch(List<PurchaseMaterialSource> list);

    /**
     * Validates the status of a source record before an operation goes ahead.
     */
    void checkStatus(PurchaseMaterialSource purchaseMaterialSource);

    /**
     * Intended for a scheduled job; takes no arguments and works on whatever records the
     * implementation selects.
     */
    void changeSourceStatusForJob();

    /**
     * Pulls sources from ERP with no filter argument; pushDataToErp sends a single record by id.
     */
    void getDataByErp();

    void pushDataToErp(String id);

    /** sends one source-list line, under its head, to SAP through the interface platform */
    void pushItemDataToSap(String itemId);

    /** sends a source list to the master data center through the interface platform */
    void pushDataToDataCenter(String headId);

    /** sends the sources to SAP through the interface platform, each with the freeze flag ("1" freeze, "0" release) */
    void pushMatrialSourceToSap(List<PurchaseMaterialSource> list, String isFreeze);
}
