package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchaseDeliveryWater;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import java.util.List;

/**
 * Service of PurchaseDeliveryWater
 */
public interface PurchaseDeliveryWaterService extends IService<PurchaseDeliveryWater> {

    /**
     * Single-row changes on the entity.
     */
    void add(PurchaseDeliveryWater purchaseDeliveryWater);

    void edit(PurchaseDeliveryWater purchaseDeliveryWater);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Unlike add, this takes the DTO from the reconciliation api package.
     */
    void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO);

    /**
     * Works on a list of purchase invoices together with the reconciliation VO.
     */
    void handleWaterData(List<PurchaseInvoice> invoices, ReconciliationVO reconciliationVO);
}
