/*
 * Declares the write operations for ProductcategorySubaccountDTO records. Save and update pass
 * lists of DTOs, but the deletes take only string ids, so a caller needs each record's id before
 * removing it.
 */
package com.selbelor.modules.productcategory.api;

import com.selbelor.modules.productcategory.api.dto.ProductcategorySubaccountDTO;

import java.util.List;

public interface ProductcategorySubaccountApiService {

    /**
     * 新增
     */
    public void saveProductcategorySubaccount(List<ProductcategorySubaccountDTO> productcategorySubaccounts);

    /**
     * 修改
     */
    public void updateProductcategorySubaccount(List<ProductcategorySubaccountDTO> productcategorySubaccounts);

    /**
     * 根据id删除
     */
    public void delProductcategorySubaccount(String id);

    /**
     * 根据id批量删除
     */
    public void delBatchProductcategorySubaccount(List<String> idList);

}
