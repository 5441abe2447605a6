/*
 * Bundles a permission group with its permission lines and its sensitive-field lines, so the group
 * and both child lists travel as one object. Both lists start as empty ArrayLists, so an object
 * made with the no-argument constructor never returns null from the getters. The two-argument
 * constructor and the setters store whatever reference they receive, null included.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PermissionGroup;
import com.selbelor.modules.system.entity.PermissionSensitiveField;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * @Description: 用户权限组VO
 */
public class PermissionGroupVO extends PermissionGroup {
    private static final long serialVersionUID = 1L;

    /**
     * 权限组配置行
     */
    @SrmObjGroupMsg(templateGroupName = "权限配置行", templateGroupI18Key = "")
    @Valid
    private List<PermissionData> permissionDataList = new ArrayList<>();

    /**
     * 权限组-敏感字段配置行
     */
    private List<PermissionSensitiveField> permissionSensitiveFieldList = new ArrayList<>();

    public PermissionGroupVO() {
    }

    public PermissionGroupVO(List<PermissionData> permissionDataList, List<PermissionSensitiveField> permissionSensitiveFieldList) {
        this.permissionDataList = permissionDataList;
        this.permissionSensitiveFieldList = permissionSensitiveFieldList;
    }

    public void setPermissionDataList(List<PermissionData> permissionDataList) {
        this.permissionDataList = permissionDataList;
    }

    public void setPermissionSensitiveFieldList(List<PermissionSensitiveField> permissionSensitiveFieldList) {
        this.permissionSensitiveFieldList = permissionSensitiveFieldList;
    }

    public List<PermissionData> getPermissionDataList() {
        return permissionDataList;
    }

    public List<PermissionSensitiveField> getPermissionSensitiveFieldList() {
        return permissionSensitiveFieldList;
    }

    @Override
    public String toString() {
        // The parent's fields print first, then both child lists.
        return "PermissionGroupVO(super=" + super.toString() + ", permissionDataList=" + this.getPermissionDataList() + ", permissionSensitiveFieldList=" + this.getPermissionSensitiveFieldList() + ")";
    }

}
