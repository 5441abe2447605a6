package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.AuthSensitive;
import com.selbelor.modules.system.vo.UserRoleAspectVO;

import java.util.List;

/**
 * @Description: 敏感数据权限
 */
public interface AuthSensitiveService extends IService<AuthSensitive> {

	/**
	 * Inserts the record and then runs the follow-up write in the same transaction; a
	 * RuntimeException from either step rolls both back.
	 */
	public void saveMain(AuthSensitive authSensitive) ;
	
	public void updateMain(AuthSensitive authSensitive);
	
	/**
	 * Deletes only the row with this id; dependent data is not touched here.
	 */
	public void delMain (String id);
	
	public void delBatchMain (List<String> idList);
	
	/**
	 * @Description 保存敏感字段权限
	 * @param roleId
	 * @param permissionIds
	 * @param lastPermissionIds
	 * @return void
	 */
	public void saveAuthSensitive(String roleId, String permissionIds, String lastPermissionIds);
	
	/**
	 * @Description 根据用户权限查询敏感字段权限
	 * @param list
	 * @return List<AuthSensitive>
	 */
	public List<AuthSensitive> listByRoleId(List<UserRoleAspectVO> list);
	
}
