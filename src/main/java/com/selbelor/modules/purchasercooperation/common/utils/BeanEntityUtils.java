/*
 * Fills the audit and tenant fields of an entity before it is saved. It reads the login user's
 * sub-account and els account from SysUtil, and keeps any create, delete-flag or tenant value
 * already set.
 */
package com.selbelor.modules.purchasercooperation.common.utils;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;

import java.util.Date;

/**
 * @Description: 实体类相关处理
 */
public class BeanEntityUtils {
    /**
     *功能描述:补充系统自定义字段
     * @params: [baseEntity]
     */
    public static void initSysPram(BaseEntity baseEntity) {
        String account = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = SysUtil.getLoginUser().getElsAccount();

        // Create fields and the tenant are filled only when null, so calling this on a loaded
        // record changes just the update fields.
        baseEntity.setCreateBy(baseEntity.getCreateBy() == null ? account : baseEntity.getCreateBy());
        baseEntity.setCreateTime(baseEntity.getCreateTime() == null ? new Date() : baseEntity.getCreateTime());
        baseEntity.setUpdateBy(account);
        baseEntity.setUpdateTime(new Date());
        // Deleted defaults to 0 for a new entity.
        baseEntity.setDeleted(baseEntity.getDeleted() ==null? 0 : baseEntity.getDeleted() );
        baseEntity.setElsAccount(baseEntity.getElsAccount()==null ? elsAccount : baseEntity.getElsAccount());
    }
}
