/*
 * Declares remote stock operations: checking quantity for one SKU or for a batch of JSON entries,
 * returning quantities, and refreshing stock for a set of SKU codes.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.mainData.dto.StockDTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public interface StockRpcService {
    void checkQuantity(BigDecimal quantity, String skuCode);

    void checkQuantitys(List<JSONObject> json);

    void returnQuantity(List<JSONObject> json);

    List<StockDTO> refreshSelfOperatedStockWithWmsBySkuCode(Set<String> skuCodes);
}
