package com.selbelor.modules.massProduction.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.massProduction.entity.SaleMassProdPpapItem;

import java.util.List;

/**
 * @Description: 量产批准-PPAP行
 */
public interface SaleMassProdPpapItemMapper extends ElsBaseMapper<SaleMassProdPpapItem> {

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
     * @return List<SaleMassProdPpapItem>
     */
    List<SaleMassProdPpapItem> selectByMainId(String mainId);


    /**
     * Returns PPAP rows by relation id rather than by head id; the result may be empty.
     */
    List<SaleMassProdPpapItem> selectRelationId(String relationId);
}
