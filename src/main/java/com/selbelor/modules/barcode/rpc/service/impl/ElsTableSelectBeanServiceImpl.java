/*
 * Obtains the table RPC service for a table name from SrmRpcUtil and returns it directly, keeping
 * no state between calls.
 */
package com.selbelor.modules.barcode.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.barcode.api.ElsTableRpcService;
import com.selbelor.modules.barcode.rpc.service.ElsTableSelectService;

@RpcService
public class ElsTableSelectBeanServiceImpl implements ElsTableSelectService {
    @Override
    public ElsTableRpcService getTableService(String tableName) {
        // Unlike the account lookup, this call also passes the table name to SrmRpcUtil along with
        // the interface type.
        ElsTableRpcService tableRpcService = SrmRpcUtil.getExecuteServiceImpl(tableName, ElsTableRpcService.class);
        return tableRpcService;
    }
}
