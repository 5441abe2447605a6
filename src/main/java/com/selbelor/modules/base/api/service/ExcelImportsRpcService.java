/*
 * Contract that takes rows as column-keyed maps plus a parameter JSONObject and returns rows as
 * maps.
 */
package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public interface ExcelImportsRpcService {

	public List<Map<String, Object>> importExcel(List<Map<String, Object>> dataList, JSONObject paramObjects);
	


}
