package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.BusinessOperationHis;

/**
 * @Description: 业务操作记录
 */
public interface BusinessOperationHisMapper extends ElsBaseMapper<BusinessOperationHis> {
}
