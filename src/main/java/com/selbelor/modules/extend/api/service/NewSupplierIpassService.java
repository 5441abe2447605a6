/*
 * Contract for querying capital-structure data for a company by name, as a JSON object or a JSON
 * array, and for turning results at a given index into strings.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * IPASS 相关
 */
public interface NewSupplierIpassService {

    /**
     * 查询企业系列资本结构信息（POST）
     *
     * @return
     */
    public JSONObject querySupplierInvestmentStructure(String comanyName);

    /**
     * 查询企业系列资本结构信息_参与(POST)
     *
     * @return
     */
    public JSONArray querySupplierInvestmentStructureParticipation(String comanyName);

    /**
     * 单位查询
     *
     * @return
     */
    public String InvestmentResultConvert(String comanyName, String index);

    /**
     * Counterpart of InvestmentResultConvert for the participation query, taking the same company
     * name and index strings.
     */
    public String InvestmentResultConvertParticipation(String comanyName, String index);
}
