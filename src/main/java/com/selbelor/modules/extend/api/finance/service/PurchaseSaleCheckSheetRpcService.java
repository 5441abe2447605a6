/*
 * Declares one query that takes two account strings and returns a list of JSONObject rows whose
 * keys are left to implementations.
 */
package com.selbelor.modules.extend.api.finance.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface PurchaseSaleCheckSheetRpcService {

    List<JSONObject> getSaleCheckSheetCount(String elsAccount, String puchaseBusAcc);
}
