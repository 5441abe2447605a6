/*
 * Remote lookup returning a business data record, found by id, as a JSONObject.
 */
package com.selbelor.ebidding.api.service.impl;

import com.alibaba.fastjson.JSONObject;

public interface MDTKMsgBusinessDataRpcService {

    JSONObject getBusinessDataById(String businessDataId);
}
