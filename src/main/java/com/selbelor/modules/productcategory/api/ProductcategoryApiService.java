/*
 * Declares the write operations for product categories. Save and update each take a single
 * ProductcategoryDTO, while deletion takes either one string id or a list of ids. No read
 * operation is declared.
 */
package com.selbelor.modules.productcategory.api;

import com.selbelor.modules.productcategory.api.dto.ProductcategoryDTO;

import java.util.List;

public interface ProductcategoryApiService {

    /**
     * 新增
     */
    public void saveProductcategory(ProductcategoryDTO productcategoryDTO);

    /**
     * 修改
     */
    public void updateProductcategory(ProductcategoryDTO productcategoryDTO);

    /**
     * 根据id删除
     */
    public void delProductcategory(String id);

    /**
     * 根据id批量删除
     */
    public void delBatchProductcategory(List<String> idList);

}
