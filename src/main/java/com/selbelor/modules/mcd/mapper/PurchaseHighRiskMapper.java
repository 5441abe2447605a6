/*
 * Mapper for PurchaseHighRisk rows that adds one list query filtered by supplier code and material
 * number to the inherited base operations.
 */
package com.selbelor.modules.mcd.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mcd.entity.PurchaseHighRisk;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseHighRiskMapper extends ElsBaseMapper<PurchaseHighRisk> {
    List<PurchaseHighRisk> selectListByParams(@Param("supplierCode")String supplierCode,
                         @Param("materialNumber") String materialNumber);
}
