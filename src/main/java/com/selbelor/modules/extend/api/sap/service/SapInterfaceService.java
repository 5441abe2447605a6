/*
 * Contract for pushing a JSON array with control data to SAP under an interface code, returning
 * the JSON reply.
 */
package com.selbelor.modules.extend.api.sap.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.sap.dto.ExCtrlDTO;

public interface SapInterfaceService {

    JSONObject useSapInterface(String interfaceCode, JSONArray data, ExCtrlDTO exCtrlDTO);


}
