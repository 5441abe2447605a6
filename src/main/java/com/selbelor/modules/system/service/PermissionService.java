/*
 * Declares Permission management on top of the MyBatis-Plus IService CRUD. It covers tree queries
 * by parent id, add, edit and delete of permissions (which may throw ELSBootException),
 * per-account and per-company menu queries, and the writing of company permissions. It also
 * initialises account permissions, collects operation permissions, adds i18n keys, builds JSON
 * menu arrays, and rebuilds sale menus from a message or from explicit menu, role and user id
 * lists.
 */
package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.model.TreeModel;
import com.selbelor.modules.system.vo.AccountRoleVO;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.List;
import java.util.Set;

@SuppressWarnings("all")
public interface PermissionService extends IService<Permission> {

	List<TreeModel> queryListByParentId(String parentId);

	void deletePermission(String id) throws ELSBootException;

	void addPermission(Permission permission) throws ELSBootException;

	void editPermission(Permission permission) throws ELSBootException;
	
	void editCompanyPermission(Permission permission);

	/**
	 * The type argument narrows which PermissionVO entries are returned for the given account and
	 * account id.
	 */
	List<PermissionVO> queryByAccount(String elsAccount, String accountId,Integer type);

	AccountRoleVO checkAccountRole(String elsAccount, String accountId, Integer tenantId);

	List<String> queryPermissionUrlWithStar();
	
	List<PermissionVO>	getCompanyMenuList(String elsAccount);
	
	/**
	 * Single-id form of saveCompanyPermissionList; both take the same elsAccount and accountType
	 * pair.
	 */
	void saveCompanyPermission(String permissionId, String elsAccount,String accountType);
	
	void saveCompanyPermissionList(List<String> permissionIds, String elsAccount,String accountType);

	void initAccountPermission(String elsAccount, String accountId);
	
	/**
	 * List form of initAccountPermission: many els accounts share the single accountId argument.
	 */
	void initAccountPermissionList(List<String> elsAccount, String accountId);

	Set<String> getAllOptPermission();

	void insertCompanyMeunBatch(List<CompanyPermission> list2);

	void addPermissionI18nKey();

	List<String> getCompanyMenuIdList(String elsAccount);

	JSONArray getMenuJsonArray(String elsAccount, String userId, Integer menuType);

	/**
	 * Takes the raw JSON message and returns MqMessagePersistenceDTO entries, as the signature
	 * states.
	 */
	List<MqMessagePersistenceDTO> rebuildSaleMenuByMsg(JSONObject jsonObject);
	
	/**
	 * 构建销售菜单
	 * @param elsAccountList
	 */
	void buildSaleMenu(List<String> menuIds,String elsAccountList,List<String> allRoleIdList,List<String> userIdList);

}
