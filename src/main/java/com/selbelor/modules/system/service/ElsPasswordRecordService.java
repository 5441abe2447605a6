/*
 * Password-record service over ElsPasswordRecord, adding a check whether an account has a change
 * record.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsPasswordRecord;

public interface ElsPasswordRecordService extends IService<ElsPasswordRecord> {
    //是否存在修改记录
    boolean existChangeRecord(String elsaccount, String account);
}
