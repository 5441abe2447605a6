/*
 * Links a user-permission-group record to the sub-accounts it covers. The list starts empty, so an
 * object from the no-argument constructor can be added to directly. The other constructor and the
 * setter replace the list with the given reference, which may be null.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.UserPermissionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 用户和权限关联关系VO
 */
public class UserPermissionGroupVO extends UserPermissionGroup {
    private static final long serialVersionUID = 1L;

    private List<ElsSubAccount> subAccountList = new ArrayList<>();

    public void setSubAccountList(List<ElsSubAccount> subAccountList) {
        this.subAccountList = subAccountList;
    }

    public List<ElsSubAccount> getSubAccountList() {
        return subAccountList;
    }

    public UserPermissionGroupVO() {
    }

    public UserPermissionGroupVO(List<ElsSubAccount> subAccountList) {
        this.subAccountList = subAccountList;
    }

    @Override
    public String toString() {
        return "UserPermissionGroupVO(super=" + super.toString() + ", subAccountList=" + this.getSubAccountList() + ")";
    }

}
