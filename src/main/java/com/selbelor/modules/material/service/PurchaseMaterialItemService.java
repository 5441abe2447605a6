/*
 * Declares access to the factory lines under a purchase material head. It covers reading, counting
 * and deleting them by head id, plus lookups by material number with or without the current tenant
 * condition, on top of MyBatis-Plus IService CRUD.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;

import java.util.List;
import java.util.Map;

/**
 * @Description: 采购物料附表
 */
public interface PurchaseMaterialItemService extends IService<PurchaseMaterialItem> {

    /**
     * 通过主表id查询子表数据
     *
     * @param id
     * @return
     */
    List<PurchaseMaterialItem> selectByMainId(String id);

    /**
     * Batch form of per-head counting: one call for many head ids, with the results returned as a
     * String-to-Integer map.
     */
    Map<String, Integer> countByHeadIds(List<String> headIds);

    /**
     * 通过主表id删除子表数据
     *
     * @param id
     * @return
     */
    boolean deleteByMainId(String id);

    /**
     * 按物料编码和工厂查询当前租户的物料工厂行，没有时为 null
     */
    PurchaseMaterialItemDTO getMaterialItemByNumberAndFactory(String materialNumber, String factory);

    /**
     * 按物料编码查询所有租户的物料工厂行（不带租户条件）
     */
    List<PurchaseMaterialItem> selectWithoutElsAccountByAccount(List<String> materialNumberList);
}
