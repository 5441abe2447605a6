/*
 * Fills the audit fields of a BaseEntity from the current login user before it is saved. Creator,
 * create time, deleted flag and account are set only when they are null, while updater and update
 * time are always overwritten.
 */
package com.selbelor.modules.enterpriseorgan.utils;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;

import java.util.Date;

/**
 * @Description: 基类参数初始化工具类
 */
public class BeanEntityUtils {

    public static void initSysPram(BaseEntity baseEntity){
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = SysUtil.getLoginUser().getElsAccount();
        baseEntity.setCreateBy(baseEntity.getCreateBy()==null?subAccount:baseEntity.getCreateBy());
        baseEntity.setCreateTime(baseEntity.getCreateTime()==null?new Date():baseEntity.getCreateTime());
        baseEntity.setUpdateBy(subAccount);
        baseEntity.setUpdateTime(new Date());
        baseEntity.setDeleted(baseEntity.getDeleted()==null?0:baseEntity.getDeleted());
        baseEntity.setElsAccount(baseEntity.getElsAccount()==null?elsAccount:baseEntity.getElsAccount());
        // The id is set to null on every call, so any id already on the passed entity is lost.
        baseEntity.setId(null);
    }
}
