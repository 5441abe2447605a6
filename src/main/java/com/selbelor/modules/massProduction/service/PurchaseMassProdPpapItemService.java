/*
 * Declares lookups for buyer-side PPAP rows of a mass-production document, beside the generic
 * MyBatis-Plus service: by head id, by relation id, and as detail views by head id.
 */
package com.selbelor.modules.massProduction.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.massProduction.entity.PurMassProdPpapItemVo;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;

import java.util.List;

/**
 * @Description: PurchaseMassProdPpapItem
 */
public interface PurchaseMassProdPpapItemService extends IService<PurchaseMassProdPpapItem> {

    /**
     * 通过主表id查询子表数据
     *
     * @param headId 主表id
     * @return List<PurchaseMassProdPpapItem>
     */
    public List<PurchaseMassProdPpapItem> selectByMainId(String headId);

    /**
     * The implementation forwards this argument to the mapper's selectRelationId, so it is treated
     * as a relation id despite being named headId.
     */
    List<PurchaseMassProdPpapItem> selectRelationId(String headId);

    /**
     * 通过headId查询
     *
     * @param headId
     * @return
     */
    List<PurMassProdPpapItemVo> getDetailByHeadId(String headId);
}
