package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyOrder;

/**
 * @Description: 抖店订单
 */
public interface DyOrderMapper extends ElsBaseMapper<DyOrder> {
}
