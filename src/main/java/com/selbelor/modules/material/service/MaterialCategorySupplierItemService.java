package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItem;

import java.util.List;

/**
 * 物料品类分配供应商行
 */
public interface MaterialCategorySupplierItemService extends IService<MaterialCategorySupplierItem> {

    /**
     * 根据主表ID查询对应的子表数据
     */
    List<MaterialCategorySupplierItem> selectByMainId(String mainId);
}
