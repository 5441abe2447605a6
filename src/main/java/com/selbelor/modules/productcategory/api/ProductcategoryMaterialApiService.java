/*
 * Declares the write operations for ProductcategoryMaterialDTO records. Save and update take a
 * whole list of DTOs in one call, while deletion goes by one string id or by a list of ids.
 */
package com.selbelor.modules.productcategory.api;

import com.selbelor.modules.productcategory.api.dto.ProductcategoryMaterialDTO;

import java.util.List;

public interface ProductcategoryMaterialApiService {

    /**
     * 新增
     */
    public void saveProductcategoryMaterial(List<ProductcategoryMaterialDTO> productcategoryMaterials);

    /**
     * 修改
     */
    public void updateProductcategoryMaterial(List<ProductcategoryMaterialDTO> productcategoryMaterials);

    /**
     * 根据id删除
     */
    public void delProductcategoryMaterial(String id);

    /**
     * 根据id批量删除
     */
    public void delBatchProductcategoryMaterial(List<String> idList);

}
