/*
 * Declares inventory record operations: save and update, delete by id, by a list or by product,
 * read by id, and building pool orders from a JSON payload.
 */
package com.selbelor.modules.demand.rpc;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.pool.api.dto.PoolOrderHeadDTO;
import com.selbelor.modules.product.api.dto.PurchaseProductInventoryDTO;

import java.util.List;

public interface PurchaseProductInventoryLocalRpcService {

    /**
     * 添加库存
     * @param productInventory : 库存信息
     */
    void savePurchaseProductInventory(PurchaseProductInventoryDTO productInventory);

    /**
     * 更新库存
     * @param productInventory : 库存信息
     */
    void updatePurchaseProductInventory(PurchaseProductInventoryDTO productInventory);


    /**
     * Deletes one inventory record by its id.
     */
    void delPurchaseProductInventory(String id);


    /**
     * Batch form of the delete above; the list carries the records' ids as strings.
     */
    void delBatchPurchaseProductInventory(List<String> productInventories);

    /**
     * 根据产品id删除下架库存表
     *
     * @param productId 产品id
     */
    void deleteInventoryByProduct(String productId);

    /**
     * 查询库存
     * @param productInventory: 查询条件
     * @return
     */
    PurchaseProductInventoryDTO getById(String productInventory);

    /**
     * Builds pool order head DTOs from a fastjson JSONObject; this signature does not fix which
     * keys the object must hold.
     */
    List<PoolOrderHeadDTO> generatePoolOrder(JSONObject orderData);

}
