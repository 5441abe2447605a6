package com.selbelor.modules.history.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.history.entity.ElsBusinessTransferHis;

/**
 * @Description: 业务流转历史记录
 */
public interface ElsBusinessTransferHisMapper extends ElsBaseMapper<ElsBusinessTransferHis> {
}
