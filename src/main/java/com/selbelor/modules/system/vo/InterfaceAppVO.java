/*
 * Carries an InterfaceApp record together with an extra iid string and the OpenInterfaceInfo
 * entries tied to it, so one object holds an app and its interface permissions. Values are stored
 * as given by the setters or the two-argument constructor, with no checks.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.InterfaceApp;
import com.selbelor.modules.system.entity.OpenInterfaceInfo;

import java.util.List;

/**
 * @Description: 接口应用权限VO
 */
public class InterfaceAppVO extends InterfaceApp {
    private static final long serialVersionUID = 1L;

    String iid;
    private List<OpenInterfaceInfo> interfacePermissionList;

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setInterfacePermissionList(List<OpenInterfaceInfo> interfacePermissionList) {
        this.interfacePermissionList = interfacePermissionList;
    }

    public String getIid() {
        return this.iid;
    }

    public List<OpenInterfaceInfo> getInterfacePermissionList() {
        return this.interfacePermissionList;
    }

    public InterfaceAppVO() {
    }

    public InterfaceAppVO(String iid, List<OpenInterfaceInfo> interfacePermissionList) {
        this.iid = iid;
        this.interfacePermissionList = interfacePermissionList;
    }

    @Override
    public String toString() {
        // The parent's toString comes first, so inherited InterfaceApp fields print before iid and
        // the list.
        return "InterfaceAppVO(super=" + super.toString() + ", iid=" + this.getIid() + ", interfacePermissionList=" + this.getInterfacePermissionList() + ")";
    }

}
