/*
 * Declares remote product operations grouped around warehouse store records, product lookups by ID
 * or SKU code, and checks of whether sales are allowed in an area. Create and update work on
 * WarehouseStoresDTO objects, and the two area checks return maps of Boolean results.
 */
package com.selbelor.modules.extend.api.mainData.service;

import com.selbelor.modules.extend.api.mainData.dto.WarehouseStoresDTO;
import com.selbelor.modules.extend.api.mainData.vo.StoreProductVO;

import java.util.List;
import java.util.Map;

/**
 * 商品获取Service
 */
public interface ProductRpcService {

    WarehouseStoresDTO createWarehouseStores(WarehouseStoresDTO warehouseStores);

    void updateWarehouseStores(List<WarehouseStoresDTO> warehouseStoresList);

    void updateStoreIndexById(String spuId);

    String getCataLogNameById(String cataLogId);

    StoreProductVO findSimpleOne(String storeId, String skuCode);

    /**
     * 校验地址可销售区域
     * @param provinceAreaCode
     * @param cityAreaCode
     * @param countyAreaCode
     * @param townAreaCode
     * @return
     */
    Map<String, Boolean> checkAreaLimit(String provinceAreaCode, String cityAreaCode,
                                        String countyAreaCode, String townAreaCode);

    /**
     * Unlike checkAreaLimit, this variant takes all SKU codes as one string. It also has no town
     * code and stops at county level.
     */
    Map<String, Boolean> checkAreaLimitBySkuCodes(String skuCodes, String provinceAreaCode,
                                                  String cityAreaCode, String countyAreaCode);

    String getProductName(String skuCode);

}
