/*
 * Two lookups by id, one for supplier data and one for registration data, each returned as an
 * untyped fastjson JSONObject.
 */
package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;

public interface SupplierMasterDataMsgBusinessService {
    // 根据id获取供应商信息
    JSONObject getSupplierMasterDataById(String id);

    // 根据id获取供应商注册信息
    JSONObject getRegisterDataById(String id);
}
