package com.selbelor.modules.org.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.org.entity.PurchaseBudgetOrgInfo;

/**
 * @description: 预算单位
 */
public interface PurchaseBudgetOrgInfoMapper extends ElsBaseMapper<PurchaseBudgetOrgInfo> {
}
