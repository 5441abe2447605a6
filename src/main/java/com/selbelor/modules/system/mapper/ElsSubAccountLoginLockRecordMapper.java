package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsSubAccountLoginLockRecord;

/**
 * @Description: 子账号登录锁定记录
 */
public interface ElsSubAccountLoginLockRecordMapper extends ElsBaseMapper<ElsSubAccountLoginLockRecord> {
}
