package com.selbelor.modules.system.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.system.entity.ElsSubAccountLoginLockRecord;
import com.selbelor.modules.system.mapper.ElsSubAccountLoginLockRecordMapper;
import com.selbelor.modules.system.service.ElsSubAccountLoginLockRecordService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 子账号登录锁定记录信息表 服务实现类
 * </p>
 *
 */
@Service
public class ElsSubAccountLoginLockRecordServiceImpl extends BaseServiceImpl<ElsSubAccountLoginLockRecordMapper, ElsSubAccountLoginLockRecord> implements ElsSubAccountLoginLockRecordService {

}
