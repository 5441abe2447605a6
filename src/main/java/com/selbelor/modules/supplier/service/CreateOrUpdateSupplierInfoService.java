/*
 * Declares one call from an entity id and account to a JSONObject.
 */
package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;

public interface CreateOrUpdateSupplierInfoService {

    JSONObject invoke(String entityId, String elsAccount);
}
