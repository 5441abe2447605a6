/*
 * Declares queries for seller-side PPAP rows, by head id or by relation id, beside the generic
 * MyBatis-Plus CRUD.
 */
package com.selbelor.modules.massProduction.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.massProduction.entity.SaleMassProdPpapItem;

import java.util.List;

public interface SaleMassProdPpapItemService extends IService<SaleMassProdPpapItem> {
    /**
     * 通过主表id查询子表数据
     *
     * @param headId 主表id
     * @return List<SaleMassProdPpapItem>
     */
    public List<SaleMassProdPpapItem> selectByMainId(String headId);

    /**
     * Named headId here, but the implementation passes it to the mapper's selectRelationId as a
     * relation id.
     */
    List<SaleMassProdPpapItem> selectRelationId(String headId);
}
