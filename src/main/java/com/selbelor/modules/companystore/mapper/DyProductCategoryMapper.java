package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyProductCategory;

/**
 * @Description: DyProductCategory
 */
public interface DyProductCategoryMapper extends ElsBaseMapper<DyProductCategory> {

}
