package com.selbelor.modules.companystore.service;

import cn.hutool.core.lang.tree.Tree;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.DyProductCategory;

import java.util.List;

/**
 * @Description: 抖店商品类目
 */
public interface DyProductCategoryService extends IService<DyProductCategory> {

    /**
     * Single-row operations; deleteBatch takes a list of ids.
     */
    void add(DyProductCategory dyProductCategory);

    void edit(DyProductCategory dyProductCategory);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * 类目树：一级类目只取租户商品所在的类目
     */
    List<Tree<Integer>> dyCategory();
}
