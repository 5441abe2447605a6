package com.selbelor.modules.massProduction.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;

import java.util.List;

/**
 * @Description: 量产批准-样品检测
 */
public interface PurchaseMassProdSampleItemMapper extends ElsBaseMapper<PurchaseMassProdSampleItem> {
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
     * @return List<PurchaseMassProdSampleItem>
     */
    List<PurchaseMassProdSampleItem> selectByMainId(String mainId);

    /**
     * 根据关联id查询数据
     */
    List<PurchaseMassProdSampleItem> selectByRelationId(String relatinId);

}
