/*
 * Implements both InterfaceCustomExtendRpcService hooks under a fixed bean name, and each ignores
 * its arguments and returns null.
 */
package com.selbelor.modules.supplier.callBack;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.springframework.stereotype.Service;

@Service("supplierMasterPushERPCallBackImpl")
public class SupplierMasterPushERPCallBackImpl implements InterfaceCustomExtendRpcService {

    @Override
    public JSONObject before(JSONObject jsonObject, Object jsonObject1) {
        return null;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object jsonObject2) {
        return null;
    }
}
