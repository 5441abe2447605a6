/*
 * Declares remote-call operations on supplier inventory items: listing and updating by DTO, a
 * warehouse-id lookup returning an int, and a supplier-name update keyed by account.
 */
package com.selbelor.modules.demand.rpc.service;

import com.selbelor.modules.demand.rpc.dto.SupplierInventoryItemDTO;

import java.util.List;

public interface SupplierInventoryItemRpcService {

    List<SupplierInventoryItemDTO> selectList(SupplierInventoryItemDTO supplierInventoryItem);

    void updateMain(SupplierInventoryItemDTO supplierInventoryItem);

    int selectbyWarehouseId(String warehouseId);

    void updateSupplierName(String elsAccount, String elsAccountNameCN);
}
