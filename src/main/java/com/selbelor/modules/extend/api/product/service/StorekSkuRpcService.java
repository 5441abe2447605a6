/*
 * Declares remote queries for store-level SKU data. Each method takes a list of keys: SKU IDs,
 * product detail query DTOs, or store product IDs whose package details come back.
 */
package com.selbelor.modules.extend.api.product.service;

import com.selbelor.modules.extend.api.product.dto.QueryProductDetailDTO;
import com.selbelor.modules.extend.api.product.dto.StoreProductPackageDetailDTO;
import com.selbelor.modules.extend.api.product.dto.StoreSkuDTO;

import java.util.List;

public interface StorekSkuRpcService {
    List<StoreSkuDTO> findStoreSkuBySkuIds(List<String> skuIds);

    /**
     * Takes many query DTOs in one call, so several product and store lookups are batched into a
     * single request.
     */
    List<StoreSkuDTO> findStoreSkuByProductCodeAndStoreCode(List<QueryProductDetailDTO> queryProductDetailDTOList);

    List<StoreProductPackageDetailDTO> findSealStoreSkuDetailByStoreProductId(List<String> storeProductIds);
}
