/*
 * Declares one RPC call taking an account and a fastjson JSONObject, returning a wildcard Result.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;

public interface SupplierCallInterfaceRpcService {

    Result<?> callInterfacePost(String elsAccount, JSONObject param);
}
