/*
 * Declares one lookup from an accountIds string to fastjson JSONObject data.
 */
package com.selbelor.modules.supplier;

import com.alibaba.fastjson.JSONObject;

import org.springframework.stereotype.Service;

@Service
public interface SupplierInfoChangeRpcCustomService {

    JSONObject getChangeAfterDate(String accountIds);
}
