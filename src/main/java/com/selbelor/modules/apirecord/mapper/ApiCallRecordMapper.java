/*
 * MyBatis-Plus mapper for ApiCallRecord rows, inheriting all its statements from ElsBaseMapper.
 */
package com.selbelor.modules.apirecord.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.apirecord.entity.ApiCallRecord;

public interface ApiCallRecordMapper extends ElsBaseMapper<ApiCallRecord> {

}
