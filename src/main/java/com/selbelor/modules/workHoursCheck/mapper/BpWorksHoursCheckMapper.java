/*
 * Mapper for BpWorksHoursCheck entities; every data-access method comes from the inherited
 * ElsBaseMapper.
 */
package com.selbelor.modules.workHoursCheck.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.workHoursCheck.entity.BpWorksHoursCheck;

public interface BpWorksHoursCheckMapper extends ElsBaseMapper<BpWorksHoursCheck> {
}
