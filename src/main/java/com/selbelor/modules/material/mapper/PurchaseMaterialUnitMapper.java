package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.vo.PurchaseMaterialUnitVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper of PurchaseMaterialUnit.
 */
public interface PurchaseMaterialUnitMapper extends ElsBaseMapper<PurchaseMaterialUnit> {

    /**
     * 计量单位行按物料头 id
     */
    List<PurchaseMaterialUnit> selectByMainId(@Param("mainId") String mainId);

    /**
     * 删除物料头的计量单位行
     */
    void deleteByMainId(@Param("mainId") String mainId);

    /**
     * 删除多个物料头的计量单位行
     */
    void deleteByMainIdList(@Param("mainIdList") List<String> mainIdList);

    /**
     * 物料编码的计量单位行
     */
    List<PurchaseMaterialUnit> selectByMaterialNumber(@Param("number") String number);

    /**
     * 物料编码的单位换算
     */
    List<PurchaseMaterialUnitVO> getByMaterialNumber(@Param("materialNumber") String materialNumber);
}
