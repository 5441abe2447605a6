package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.vo.PurchaseMaterialUnitVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseMaterialUnitMapper extends ElsBaseMapper<PurchaseMaterialUnit> {

    List<PurchaseMaterialUnit> selectByMainId(@Param("mainId") String mainId);

    /**
     * Returns entities; getByMaterialNumber returns VOs for the same material number.
     */
    List<PurchaseMaterialUnit> selectByMaterialNumber(@Param("materialNumber") String materialNumber);

    List<PurchaseMaterialUnitVO> getByMaterialNumber(@Param("materialNumber") String materialNumber);

    void deleteByMainId(@Param("mainId") String mainId);

    /**
     * Deletes the rows of several heads in one statement.
     */
    void deleteByMainIdList(@Param("mainIdList") List<String> mainIdList);
}
