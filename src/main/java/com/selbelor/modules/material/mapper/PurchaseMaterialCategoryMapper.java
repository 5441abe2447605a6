package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialCategory;

/**
 * 采购品类表
 */
public interface PurchaseMaterialCategoryMapper extends ElsBaseMapper<PurchaseMaterialCategory> {

}
