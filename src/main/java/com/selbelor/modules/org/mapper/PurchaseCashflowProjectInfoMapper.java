package com.selbelor.modules.org.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.org.entity.PurchaseCashflowProjectInfo;

/**
 * @description: 现金流项目Mapper
 */
public interface PurchaseCashflowProjectInfoMapper extends ElsBaseMapper<PurchaseCashflowProjectInfo> {
}
