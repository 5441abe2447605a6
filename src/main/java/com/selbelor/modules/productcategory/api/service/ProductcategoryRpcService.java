package com.selbelor.modules.productcategory.api.service;

import com.selbelor.modules.productcategory.api.dto.ProductcategoryMaterialCateDTO;
import com.selbelor.modules.productcategory.api.dto.ProductcategoryMaterialDTO;
import com.selbelor.modules.productcategory.api.dto.ProductcategorySubaccountDTO;

import java.util.List;

/**
 * Material classification lookups keyed either by material number or by material type; the
 * single-item lookups are scoped to a supplier account, while the two batch lookups take no
 * account at all.
 */
public interface ProductcategoryRpcService {

    /**
     * 根据物料号查询物料分类对象
     *
     * @param materialNumber  物料号
     * @param currentElsAccount 当前相应商账户
     * @return
     */
    ProductcategoryMaterialDTO queryCategoryByMaterialNumer(String materialNumber, String currentElsAccount);

    /**
     * 根据物料类型查询物料分类对象
     *
     * @param materialCate  物料类型
     * @param currentElsAccount 当前相应商账户
     * @return
     */
    ProductcategoryMaterialCateDTO queryCategoryByMaterialCate(String materialCate, String currentElsAccount);

    /**
     * 根据相应商账户、物料号和物料类型查询物料分类子账号对象
     *
     * @param toElsAccount 当前相应商账户
     * @param materialNumber  物料号
     * @param materialCate  物料类型
     * @return
     */
    ProductcategorySubaccountDTO queryCategoryBySubAccount(String toElsAccount,String materialNumber, String materialCate);


    /**
     * 根据物料号List，批量查询物料分类对象List
     *
     * @param materialNumbers
     * @return
     */
    List<ProductcategoryMaterialDTO> getCategoryList(List<String> materialNumbers);

    /**
     * 根据物料类型List，批量查询物料分类对象List
     *
     * @param materialCates
     * @return
     */
    List<ProductcategoryMaterialCateDTO> getCategoryListByCateCodes(List<String> materialCates);
}
