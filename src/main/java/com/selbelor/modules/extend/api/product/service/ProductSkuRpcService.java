/*
 * Declares remote lookups of SKU data: SKU DTOs and attribute DTOs for lists of SKU IDs, one SKU
 * by code, and a store product view for one SKU code and store code pair.
 */
package com.selbelor.modules.extend.api.product.service;

import com.selbelor.modules.extend.api.mainData.vo.StoreProductVO;
import com.selbelor.modules.extend.api.product.dto.ProductAttrDTO;
import com.selbelor.modules.extend.api.mainData.dto.ProductSkuDTO;

import java.util.List;

public interface ProductSkuRpcService {
    List<ProductSkuDTO> findProductSkuBySkuIds(List<String> skuIds);

    List<ProductAttrDTO> findProductAttrByIds(List<String> skuIds);

    /**
     * 根据Code查询
     */
    ProductSkuDTO findByCode(String skuCode);

    StoreProductVO findBySkuCodeAndStoreCode(String skuCode, String storeCode);
}
