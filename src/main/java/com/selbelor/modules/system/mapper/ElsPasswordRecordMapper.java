package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsPasswordRecord;

/**
 * @Description: 密码修改记录
 */
public interface ElsPasswordRecordMapper extends ElsBaseMapper<ElsPasswordRecord> {
}
