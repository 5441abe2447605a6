package com.selbelor.modules.category.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.category.entity.PurchaseCategoryPersonConfig;

/**
 * @Description: 品类分工人员组织配置
 */
public interface PurchaseCategoryPersonConfigMapper extends ElsBaseMapper<PurchaseCategoryPersonConfig> {
}
