package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseBomHead;

/**
 * Mapper of PurchaseBomHead.
 */
public interface PurchaseBomHeadMapper extends ElsBaseMapper<PurchaseBomHead> {
}
