/*
 * Declares the two invitation operations that the invitation handlers delegate to. Each takes raw
 * JSON parameters and returns nothing.
 */
package com.selbelor.modules.partnership.rpc.service;

import com.alibaba.fastjson2.JSONObject;

public interface PartnershipInvokeSupplierRpcService {

    void createInvitation(JSONObject param);

    void replyInvitation(JSONObject param);
}
