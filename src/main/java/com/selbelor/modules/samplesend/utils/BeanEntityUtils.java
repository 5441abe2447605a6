/*
 * Fills the audit and tenant fields of any BaseEntity from the logged-in user before it is saved,
 * and clears its id unless told to keep it.
 */
package com.selbelor.modules.samplesend.utils;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;

import java.util.Date;

public class BeanEntityUtils {



    /**
     * 通用系统参数赋值方法
     * @param count 为 "0" 时保留原ID
     * @param baseEntity 基类实体信息
     */
    public static void initSysPram(String count, BaseEntity baseEntity) {
        // Both values come from the same login user, read once each, and are used only where the
        // entity lacks its own.
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = SysUtil.getLoginUser().getElsAccount();
        // Creator, creation time, deleted flag and account are set only when still null, so an
        // existing record keeps them; updater and update time are always overwritten.
        baseEntity.setCreateBy(baseEntity.getCreateBy()==null?subAccount:baseEntity.getCreateBy());
        baseEntity.setCreateTime(baseEntity.getCreateTime()==null?new Date():baseEntity.getCreateTime());
        baseEntity.setUpdateBy(subAccount);
        baseEntity.setUpdateTime(new Date());
        baseEntity.setDeleted(baseEntity.getDeleted()==null?0:baseEntity.getDeleted());
        baseEntity.setElsAccount(baseEntity.getElsAccount()==null?elsAccount:baseEntity.getElsAccount());
        // count 不为 "0" 时清空ID
        if(!"0".equals(count)){
            baseEntity.setId(null);
        }
    }



}
