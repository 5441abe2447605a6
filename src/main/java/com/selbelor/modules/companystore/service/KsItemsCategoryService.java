/*
 * Service contract for KsItemsCategory records over MyBatis-Plus IService: add, edit, delete by
 * one or many string ids, and a list of hutool Tree nodes with Integer ids.
 */
package com.selbelor.modules.companystore.service;

import cn.hutool.core.lang.tree.Tree;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.KsItemsCategory;

import java.util.List;

public interface KsItemsCategoryService extends IService<KsItemsCategory> {


    void add(KsItemsCategory ksItemsCategory);

    void edit(KsItemsCategory ksItemsCategory);

    void delete(String id);

    void deleteBatch(List<String> ids);

    List<Tree<Integer>> ksCategory();
}
