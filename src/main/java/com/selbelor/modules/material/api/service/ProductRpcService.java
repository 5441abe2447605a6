/*
 * Declares remote calls for warehouse store products. They create a product from an abstract type,
 * push updates to the ES index, and look up the category name, product details and product name by
 * product id.
 */
package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.WarehouseStoresDTO;
import com.selbelor.modules.extend.api.mainData.vo.StoreProductVO;

import java.util.List;
import java.util.Map;

/**
 * This checkAreaLimit takes four area levels and no sku, unlike the JD versions, which also take a
 * skuId.
 */
public interface ProductRpcService {

    /**
     * 根据抽象类型创建实际类型商品
     */
    WarehouseStoresDTO createWarehouseStores(WarehouseStoresDTO warehouseStores);

    /**
     * 更新商品到ES索引库
     */
    void updateWarehouseStores(List<WarehouseStoresDTO> warehouseStoresList);

    /**
     * ES 更新索引库
     * @param id 商品Id
     */
    void updateStoreIndexById(String id);

    /**
     * 根据ID获取类型名称
     */
    String getCataLogNameById(String productId);
    /**
     * 根据商品Id获取商品信息
     */
    StoreProductVO findSimpleOne(String productId, String oracleSign);

    /**
     * 区域配送限制
     */
    Map<String, Boolean> checkAreaLimit(String province, String city, String county, String town);

    /**
     * 根据商品Id获取商品名称
     */
    String getProductName(String productId);
}
