package com.selbelor.modules.record.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.record.entity.InterfaceRecord;

/**
 * @Description: els_log_interface_record
 */
public interface InterfaceRecordMapper extends ElsBaseMapper<InterfaceRecord> {

}
