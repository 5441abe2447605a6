package com.selbelor.config.mybatis;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;

import java.util.Date;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

/**
 * @Description: 公共字段自动填充
 *
 * Fills the columns that BaseEntity marks for filling when the caller left them empty: on insert
 * the tenant (current tenant, else the login user's account), creator, updater, their times and
 * the delete flag 0; on update the updater and the update time, which is always the time of this
 * update. Values a caller has set are kept.
 */
@Component
public class ElsMetaObjectHandler implements MetaObjectHandler {

    @Override
    public void insertFill(MetaObject metaObject) {
        Date now = new Date();
        LoginUser user = SysUtil.getLoginUser();
        // A tenant set on the thread wins over the login user's account, so background work writes
        // rows under the tenant it set.
        String tenant = TenantContext.getTenant();
        if (tenant == null && user != null) {
            tenant = user.getElsAccount();
        }
        // With no tenant and no login user a null is passed, and the field stays empty.
        strictInsertFill(metaObject, "elsAccount", String.class, tenant);
        if (user != null) {
            strictInsertFill(metaObject, "createBy", String.class, user.getSubAccount());
            strictInsertFill(metaObject, "createById", String.class, user.getId());
            strictInsertFill(metaObject, "updateBy", String.class, user.getSubAccount());
            strictInsertFill(metaObject, "updateById", String.class, user.getId());
        }
        // Both times take the same Date, so a new row's create and update times are equal.
        strictInsertFill(metaObject, "createTime", Date.class, now);
        strictInsertFill(metaObject, "updateTime", Date.class, now);
        strictInsertFill(metaObject, "deleted", Integer.class, 0);
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        LoginUser user = SysUtil.getLoginUser();
        if (user != null) {
            strictUpdateFill(metaObject, "updateBy", String.class, user.getSubAccount());
            strictUpdateFill(metaObject, "updateById", String.class, user.getId());
        }
        // setFieldValByName overwrites a value already on the entity, which strictUpdateFill would
        // keep; hasSetter skips entities that have no such field.
        if (metaObject.hasSetter("updateTime")) {
            setFieldValByName("updateTime", new Date(), metaObject);
        }
    }
}
