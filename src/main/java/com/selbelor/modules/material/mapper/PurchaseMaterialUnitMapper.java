package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;

/**
 * Mapper of PurchaseMaterialUnit.
 */
public interface PurchaseMaterialUnitMapper extends ElsBaseMapper<PurchaseMaterialUnit> {
}
