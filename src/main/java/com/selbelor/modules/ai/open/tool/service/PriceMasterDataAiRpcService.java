/*
 * Declares a material price lookup contract with two overloads, each returning its result as a
 * String.
 */
package com.selbelor.modules.ai.open.tool.service;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public interface PriceMasterDataAiRpcService {
	
	String materialPriceQuery(JSONArray queryParams, Integer pageNo, Integer pageSize);
	
	String materialPriceQuery(List<String> materialCodes);
}
