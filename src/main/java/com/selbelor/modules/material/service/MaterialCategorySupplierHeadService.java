package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.MaterialCategorySupplierHead;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItem;

import java.util.List;

/**
 * 物料品类分配供应商
 *
 */
public interface MaterialCategorySupplierHeadService extends IService<MaterialCategorySupplierHead> {

    /**
     * 新增
     *
     * @param materialCategorySupplierHead 实体信息
     * @param materialCategorySupplierItemList 行信息
     */
    void saveMain(MaterialCategorySupplierHead materialCategorySupplierHead, List<MaterialCategorySupplierItem> materialCategorySupplierItemList);

    /**
     * 修改
     *
     * @param materialCategorySupplierHead 实体信息
     * @param materialCategorySupplierItemList 行信息
     */
    void updateMain(MaterialCategorySupplierHead materialCategorySupplierHead,List<MaterialCategorySupplierItem> materialCategorySupplierItemList);

    /**
     * 单个删除
     *
     * @param id 主键ID
     */
    void delMain(String id);

    /**
     * 批量删除
     *
     * @param ids 主键ID
     */
    void delBatchMain(List<String> ids);
}
