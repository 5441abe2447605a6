/*
 * Plain MyBatis-Plus service for ElsSubAccountLoginLockRecord, adding no methods of its own.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsSubAccountLoginLockRecord;

public interface ElsSubAccountLoginLockRecordService extends IService<ElsSubAccountLoginLockRecord> {


}
