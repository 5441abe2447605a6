/*
 * Declares how callers obtain the table RPC service for a given table name.
 */
package com.selbelor.modules.barcode.rpc.service;

import com.selbelor.modules.barcode.api.ElsTableRpcService;

public interface ElsTableSelectService {
    ElsTableRpcService getTableService(String tableName);
}
