package com.selbelor.modules.bpmn.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bpmn.entity.BpParamsRecord;

/**
 * @Title: 流程参数记录Mapper
 * @Description: 流程参数记录Mapper
 *
 */
public interface BpParamsRecordMapper extends ElsBaseMapper<BpParamsRecord> {

}
