package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyOrder;

/**
 * @Description: DyOrder
 */
public interface DyOrderMapper extends ElsBaseMapper<DyOrder> {

}
