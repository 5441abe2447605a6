/*
 * Service contract for item rows: lookup by head ID, finding the sub-account recorded for a
 * material class and department, and a paged supplier query passed through to the mapper.
 */
package com.selbelor.modules.materialSupplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierItem;

import java.util.List;

/**
 * @Description: 物料推荐供应商维护
 */
public interface MaterialSupplierItemService extends IService<MaterialSupplierItem> {

    /**
     * 根据主表ID查询子表数据
     *
     * @param mainId
     * @return List<MaterialSupplierItem>
     */
    public List<MaterialSupplierItem> selectByMainId(String mainId);

    /**
     * 根据物料分类和部门获取采购员
     * @param materialClass
     * @param department
     * @return
     */
    String selectScorer(String materialClass, String department);

    /**
     * Pages through items using the caller's wrapper conditions and returns the page the mapper
     * fills.
     */
    IPage<MaterialSupplierItem> querySupplier(Page<MaterialSupplierItem> pageList, QueryWrapper<MaterialSupplierItem> queryWrapper);
}
