/*
 * Declares cart entry writes: save, update, and deletion by one id or a list of ids.
 */
package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.extend.store.dto.PurchaseUserCartDTO;

import java.util.List;

public interface PurchaseUserCartLocalRpcService {

    /**
     * 添加购物车
     * @param productInventory : 购物车信息
     */
    void savePurchaseUserCart(PurchaseUserCartDTO productInventory);

    /**
     * 更新购物车
     * @param productInventory : 购物车信息
     */
    void updatePurchaseUserCart(PurchaseUserCartDTO productInventory);


    /**
     * Removes a single cart entry by its id.
     */
    void delPurchaseUserCart(String id);


    /**
     * Batch form of the delete above, taking the ids as strings.
     */
    void delBatchPurchaseUserCart(List<String> productInventories);

}
