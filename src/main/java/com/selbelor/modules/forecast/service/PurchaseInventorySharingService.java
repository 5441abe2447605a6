/*
 * Service contract for PurchaseInventorySharing: single-record add, edit and delete, a delete over
 * a list of ids, and a syncDataByWms that takes no input from the caller.
 */
package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseInventorySharing;

import java.util.List;

public interface PurchaseInventorySharingService extends IService<PurchaseInventorySharing> {

    public void add(PurchaseInventorySharing purchaseInventorySharing);

    public void edit(PurchaseInventorySharing purchaseInventorySharing);

    public void delete(String id);

    public void deleteBatch(List<String> idList);

    void syncDataByWms();
}
