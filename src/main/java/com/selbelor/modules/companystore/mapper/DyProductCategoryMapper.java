package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyProductCategory;

/**
 * @Description: 抖店商品类目
 */
public interface DyProductCategoryMapper extends ElsBaseMapper<DyProductCategory> {
}
