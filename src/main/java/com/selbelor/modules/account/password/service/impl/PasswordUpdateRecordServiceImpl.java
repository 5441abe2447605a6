/*
 * Keeps the password-change history for accounts. Records are inserted as given, while edit and
 * delete only touch rows whose elsAccount equals the current tenant from TenantContext.
 * checkPassword rejects a new password that matches any of an account's latest hisCount stored
 * passwords by throwing ELSBootException.
 */
package com.selbelor.modules.account.password.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.password.entity.PasswordUpdateRecord;
import com.selbelor.modules.account.password.mapper.PasswordUpdateRecordMapper;
import com.selbelor.modules.account.password.service.PasswordUpdateRecordService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 修改密码历史表
 */
@Service
public class PasswordUpdateRecordServiceImpl extends BaseServiceImpl<PasswordUpdateRecordMapper, PasswordUpdateRecord> implements PasswordUpdateRecordService {

    @Override
    public void add(PasswordUpdateRecord passwordUpdateRecord) {
        // The insert adds no tenant condition, so the record must already carry its account
        // fields.
        baseMapper.insert(passwordUpdateRecord);
    }

    @Override
    public void edit(PasswordUpdateRecord passwordUpdateRecord) {
        // The id and the current tenant must both match, so a row belonging to another tenant
        // counts as not found.
        int count = baseMapper.update(passwordUpdateRecord, new LambdaUpdateWrapper<PasswordUpdateRecord>()
                .eq(PasswordUpdateRecord::getId, passwordUpdateRecord.getId())
                .eq(PasswordUpdateRecord::getElsAccount, TenantContext.getTenant()));
        // A count of 0 means the row is gone or belongs to another tenant. Spring's Assert then
        // throws IllegalArgumentException with the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // The row must match both id and tenant. Unlike edit, zero deleted rows passes silently.
        baseMapper.delete(new LambdaUpdateWrapper<PasswordUpdateRecord>()
                .eq(PasswordUpdateRecord::getId, id)
                .eq(PasswordUpdateRecord::getElsAccount, TenantContext.getTenant()));
    }

    @Override
    public void checkPassword(String accountId, String password, Integer hisCount) {
        // Only the password column is read, newest recordTime first, and the row count is capped
        // by appending " limit hisCount". For example, hisCount=3 compares against the three most
        // recent changes.
        List<PasswordUpdateRecord> updateRecordList = this.list(new LambdaQueryWrapper<PasswordUpdateRecord>()
                .select(PasswordUpdateRecord::getPassword)
                .eq(PasswordUpdateRecord::getAccountId, accountId)
                .orderByDesc(PasswordUpdateRecord::getRecordTime).last(" limit " + hisCount));

        List<String> passwordList = updateRecordList.stream().map(PasswordUpdateRecord::getPassword).toList();
        // contains uses String.equals, so the argument must be in the same form as the stored
        // values for a repeat to be caught.
        if(passwordList.contains(password)){
            throw new ELSBootException("当前输入密码跟前几次密码存在相同情况请更换！");
        }
    }
}
