/*
 * Fills the audit and ownership fields of an entity from the logged-in user before it is saved.
 */
package com.selbelor.modules.suppliercooperation.utils;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;

import java.util.Date;

public class BeanEntityUtils {


    public static void initSysPram(BaseEntity entity){
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = SysUtil.getLoginUser().getElsAccount();
        // Creator, create time, deleted (default 0) and elsAccount are set only when still null,
        // so values already on a re-saved entity are kept.
        entity.setCreateBy(entity.getCreateBy() == null? subAccount : entity.getCreateBy());
        entity.setCreateTime(entity.getCreateTime() == null? new Date() : entity.getCreateTime());
        // Update user and time are always overwritten.
        entity.setUpdateBy(subAccount);
        entity.setUpdateTime( new Date());
        entity.setDeleted(entity.getDeleted() == null? 0 : entity.getDeleted());
        entity.setElsAccount(entity.getElsAccount() == null? elsAccount : entity.getElsAccount());
    }
}
