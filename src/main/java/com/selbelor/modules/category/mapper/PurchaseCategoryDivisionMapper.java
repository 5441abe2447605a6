package com.selbelor.modules.category.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.category.entity.PurchaseCategoryDivision;

/**
 * @Description: 品类分工
 */
public interface PurchaseCategoryDivisionMapper extends ElsBaseMapper<PurchaseCategoryDivision> {
}
