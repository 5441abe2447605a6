/*
 * Stamps audit fields on an entity from the logged-in user's sub-account and the current time.
 */
package com.selbelor.modules.base.utils;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;

import java.util.Date;

public class BaseEntityUtils {

    /**
     * 初始化通用信息 createBy createTime updateBy updateTime
     * @param baseEntity
     */
    public static void initSysPram(BaseEntity baseEntity){
        String username = SysUtil.getLoginUser().getSubAccount();
        // Creator and creation time are kept if already set, so running this on an existing entity
        // only refreshes the update fields.
        baseEntity.setCreateBy(baseEntity.getCreateBy() == null ? username : baseEntity.getCreateBy());
        baseEntity.setCreateTime(baseEntity.getCreateTime() == null ? new Date() : baseEntity.getCreateTime());
        baseEntity.setUpdateBy(username);
        baseEntity.setUpdateTime(new Date());
    }
}
