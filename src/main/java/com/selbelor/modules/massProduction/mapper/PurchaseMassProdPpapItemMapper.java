package com.selbelor.modules.massProduction.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.massProduction.entity.PurMassProdPpapItemVo;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;

import java.util.List;

/**
 * @Description: 量产批准-ppap行
 */
public interface PurchaseMassProdPpapItemMapper extends ElsBaseMapper<PurchaseMassProdPpapItem> {

    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 主表id
     * @return boolean
     */
    boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<PurchaseMassProdPpapItem>
     */
    List<PurchaseMassProdPpapItem> selectByMainId(String mainId);

    /**
     * 根据关联id查询数据
     */
    List<PurchaseMassProdPpapItem> selectRelationId(String relationId);

    /**
     * 通过主表id查询子表数据
     *
     * @param headId 主表id
     * @return List<PurMassProdPpapItemVo>
     */
    List<PurMassProdPpapItemVo> getDetailByHeadId(String headId);
}
