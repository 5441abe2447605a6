/*
 * Remote contract that reads a request's trace data as JSON arrays keyed by name and creates a
 * trace DTO for a client.
 */
package com.selbelor.modules.demand.api.service;

import com.alibaba.fastjson2.JSONArray;
import com.selbelor.modules.demand.api.dto.PurchaseRequestTraceDTO;

import java.util.Map;

public interface RequestTraceRpcService {

    Map<String, JSONArray> getTraceDataById(String fid);

    PurchaseRequestTraceDTO initRequestTrace(String client);
}
