/*
 * Declares queries for buyer-side sample rows, by head id or by relation id, beside the generic
 * MyBatis-Plus CRUD.
 */
package com.selbelor.modules.massProduction.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;

import java.util.List;

public interface PurchaseMassProdSampleItemService extends IService<PurchaseMassProdSampleItem> {

    /**
     * 通过主表id查询子表数据
     *
     * @param headId 主表id
     * @return List<PurchaseMassProdSampleItem>
     */
    public List<PurchaseMassProdSampleItem> selectByMainId(String headId);

    /**
     * Matches rows by a relation id rather than by their head.
     */
    List<PurchaseMassProdSampleItem> selectByRelationId(String relationId);
}
