package com.selbelor.modules.account.password.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.account.password.entity.PasswordUpdateRecord;

/**
 * @Description: els_password_update_record
 */
public interface PasswordUpdateRecordMapper extends ElsBaseMapper<PasswordUpdateRecord> {
}
