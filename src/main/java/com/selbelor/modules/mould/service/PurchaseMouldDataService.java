/*
 * MyBatis-Plus service for purchase-side mould data, adding save, update, publish, transfer and
 * copy-by-id operations to the inherited CRUD methods.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.entity.SaleMouldTransferHead;
import com.selbelor.modules.mould.entity.SaleMouldTransferItem;

import java.util.List;

/**
 * @Description: 资产管理
 */
public interface PurchaseMouldDataService extends IService<PurchaseMouldData> {

    void savePurchaseMouldData(PurchaseMouldData purchaseMouldData);

    void updatePurchaseMouldData(PurchaseMouldData purchaseMouldData);

    void publish(PurchaseMouldData purchaseMouldData);

    /**
     * This method takes the sale-side transfer head and its items instead of a PurchaseMouldData,
     * which ties this service to the sale transfer types.
     */
    void transfer(SaleMouldTransferHead head, List<SaleMouldTransferItem> itemList);

    void copyById(String id);

}
