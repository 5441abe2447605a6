/*
 * Declares supplier master-data queries that return strings: a paged supply-category search by
 * category and supplier name, and a paged certification search from JSON conditions.
 */
package com.selbelor.modules.ai.open.tool.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 供应商主数据RPC接口
 */
public interface SupplierMasterDataAiRpcService {


    String materialCategoryQuery(String materialCategory, String supplierName, Integer pageNo, Integer pageSize);


    String supplierCertificationQuery(JSONArray queryCondition, Integer pageNo, Integer pageSize);
}
