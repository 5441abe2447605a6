/*
 * Data-access mapper for operation-log rows; it adds nothing beyond what ElsBaseMapper provides.
 */
package com.selbelor.modules.advice.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.advice.entity.ComplaintAdviceOperateRecord;

public interface ComplaintAdviceOperateRecordMapper extends ElsBaseMapper<ComplaintAdviceOperateRecord> {

}
