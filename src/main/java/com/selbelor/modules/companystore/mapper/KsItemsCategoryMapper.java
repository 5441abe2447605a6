package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.KsItemsCategory;

/**
 * @Description: 快手商品类目
 */
public interface KsItemsCategoryMapper extends ElsBaseMapper<KsItemsCategory> {
}
