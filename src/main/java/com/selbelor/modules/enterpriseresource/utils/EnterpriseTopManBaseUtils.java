package com.selbelor.modules.enterpriseresource.utils;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;

import java.util.Date;

/**
 * Fills the system fields of an enterprise talent record from the logged-in user.
 */
public final class EnterpriseTopManBaseUtils {

    /**
     * Static helpers only.
     */
    private EnterpriseTopManBaseUtils() {
    }

    /**
     * Create fields and deleted are filled only when null, so they survive repeated calls; update
     * fields are always overwritten. With no logged-in user, createBy and updateBy become null and
     * elsAccount stays as it was.
     */
    public static void initSysPram(BaseEntity baseEntity) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String account = loginUser == null ? null : loginUser.getSubAccount();
        baseEntity.setCreateBy(baseEntity.getCreateBy() == null ? account : baseEntity.getCreateBy());
        baseEntity.setCreateTime(baseEntity.getCreateTime() == null ? new Date() : baseEntity.getCreateTime());
        baseEntity.setUpdateBy(account);
        baseEntity.setUpdateTime(new Date());
        baseEntity.setDeleted(baseEntity.getDeleted() == null ? 0 : baseEntity.getDeleted());
        if (baseEntity.getElsAccount() == null && loginUser != null) {
            baseEntity.setElsAccount(loginUser.getElsAccount());
        }
    }
}
