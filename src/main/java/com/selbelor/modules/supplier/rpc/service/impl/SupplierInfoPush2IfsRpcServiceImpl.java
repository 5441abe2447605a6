/*
 * Implements the before and after hooks of InterfaceCustomExtendRpcService for the
 * supplier-information push by forwarding both hooks to another implementation chosen by
 * qualifier. Neither hook changes the data it passes on or keeps anything between calls.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierInfoPush2IfsRpcServiceImpl implements InterfaceCustomExtendRpcService {

    /**
     * The qualifier is needed because this class also implements InterfaceCustomExtendRpcService.
     * Both hooks forward to the named implementation.
     */
    @Lazy
    @Qualifier("supplierInfoPush2IfsServiceImpl")
    @Autowired
    private InterfaceCustomExtendRpcService interfaceCustomExtendRpcService;

    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        // The JSON payload and the extra argument reach the target as given, and its returned
        // JSONObject is returned directly.
        return interfaceCustomExtendRpcService.before(jsonObject, o);
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        // Both JSON objects and the extra argument keep their order, so swapping them here would
        // change which one the target treats as first.
        return interfaceCustomExtendRpcService.after(jsonObject, jsonObject1, o);
    }
}
