/*
 * Declares the write operations for ProductcategoryMaterialCateDTO records. Save and update each
 * accept a list, so several records go through one call. Removal works by a single string id or by
 * a list of ids.
 */
package com.selbelor.modules.productcategory.api;

import com.selbelor.modules.productcategory.api.dto.ProductcategoryMaterialCateDTO;

import java.util.List;

public interface ProductcategoryMaterialCateApiService {

    /**
     * 新增
     */
    public void saveProductcategoryMaterialCate(List<ProductcategoryMaterialCateDTO> productcategoryMaterialCates);

    /**
     * 修改
     */
    public void updateProductcategoryMaterialCate(List<ProductcategoryMaterialCateDTO> productcategoryMaterialCates);

    /**
     * 根据id删除
     */
    public void delProductcategoryMaterialCate(String id);

    /**
     * 根据id批量删除
     */
    public void delBatchProductcategoryMaterialCate(List<String> idList);

}
