/*
 * Mapper for ElsInterfaceLog rows; it declares nothing and takes every database operation from
 * ElsBaseMapper.
 */
package com.selbelor.modules.third.zyoa.single.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.third.zyoa.single.dto.ElsInterfaceLog;

public interface ElsInterfaceLogMapper extends ElsBaseMapper<ElsInterfaceLog> {

}
