/*
 * Declares remote lookups of product category DTOs by a set of IDs or a list of codes, one
 * category by code, and the full list.
 */
package com.selbelor.modules.extend.api.product.service;

import com.selbelor.modules.extend.api.product.dto.ProductCategoryDTO;

import java.util.List;
import java.util.Set;

public interface ProductCategoryRpcService {
    List<ProductCategoryDTO> getProductCategoryByIds(Set<String> categoryIds);

    List<ProductCategoryDTO> selectProductCateListByCodeList(List<String> cateCodeList);

    ProductCategoryDTO getFromRedis(String productCateCode);

    List<ProductCategoryDTO> allList();
}
