package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsAlertRecord;

/**
 * @Description: 预警记录
 */
public interface ElsAlertRecordMapper extends ElsBaseMapper<ElsAlertRecord> {
}
