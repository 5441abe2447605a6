/*
 * Extends the sub-account entity with two lists, permission data entries and further sub-accounts.
 * One object therefore carries an account's own fields together with related permissions and
 * accounts.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;

import java.util.List;

/**
 * 角色权限新增page对象
 */
public class PermissionDataVO extends ElsSubAccount {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Both lists start null until their setter is called, so the getters return null rather than
	 * an empty list.
	 */
	private List<PermissionData> permissionDataList;
	private List<ElsSubAccount> subAccountList;
	public List<PermissionData> getPermissionDataList() {
		return permissionDataList;
	}
	public List<ElsSubAccount> getSubAccountList() {
		return subAccountList;
	}
	/**
	 * Stores the reference it is given without copying.
	 */
	public void setPermissionDataList(List<PermissionData> permissionDataList) {
		this.permissionDataList = permissionDataList;
	}
	public void setSubAccountList(List<ElsSubAccount> subAccountList) {
		this.subAccountList = subAccountList;
	}
	
}
