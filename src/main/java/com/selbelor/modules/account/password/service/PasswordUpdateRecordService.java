package com.selbelor.modules.account.password.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.account.password.entity.PasswordUpdateRecord;

/**
 * @Description: 密码修改记录
 */
public interface PasswordUpdateRecordService extends BaseService<PasswordUpdateRecord> {

    /**
     * Each record keeps one past password. checkPassword compares against the latest hisCount of
     * these.
     */
    void add(PasswordUpdateRecord passwordUpdateRecord);

    void edit(PasswordUpdateRecord passwordUpdateRecord);

    void delete(String id);

    /**
     * 新密码与该账号最近 hisCount 次的密码相同时抛出异常
     *
     * @param accountId 子账号id
     * @param password  新密码（与记录中同样加密）
     * @param hisCount  比较的次数
     */
    void checkPassword(String accountId, String password, Integer hisCount);
}
