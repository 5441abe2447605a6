/*
 * Declares permission operations on top of the MyBatis-Plus IService CRUD for Permission. They
 * save a list of PermissionDTOs for an account, look up permission codes or Permission rows by
 * account id, query for the current account, return the full and company resource trees, and
 * expose clearChache.
 */
package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.system.entity.Permission;

import java.util.List;

@SuppressWarnings("all")
public interface PermissionExtendService extends IService<Permission> {
	
	public void createOrUpdate(String elsAccount, List<PermissionDTO> permissionDTOList);

	public List<String> getPermissonCodeListByAccountId(String elsAccount,String accountId);

	public List<Permission> getByAccountId(String elsAccount,String accountId);

	public JSONObject queryByCurrentAccount();

	public List<Permission> getResourceTreeList();

	public List<Permission> getCompanyResourceTreeList();

	public void clearChache();
	


}
