package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.vo.PermissionDataVO;

import java.util.List;

/**
 * Data-permission rules are scoped by elsAccount and subAccount.
 */
public interface PermissionDataService extends IService<PermissionData> {

	/**
	 * 添加一对多
	 * @param permissionData
	 */
	public void savePermissionData(PermissionData permissionData);
	
	/**
	 * 修改一对多
	 *
	 * @param permissionData
	 */
	public void updatePermissionData(PermissionDataVO permissionData);

	/**
	 * 批量
	 * @param permissionDataList
	 */
	public void batchSave(List<PermissionData> permissionDataList);

	/**
	 * 删除一对多
	 * @param id
	 */
	public void delPermissionData(String id);

	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchPermissionData(List<String> idList);


	/**
	 * 查询
	 *
	 * @param elsAccount
	 * @return
	 */
    List<PermissionData> getPermissionDataList(String elsAccount, String subAccount);
	/**
	 * 查询
	 *
	 * @param elsAccount
	 * @return
	 */
    List<PermissionData> getPermissionDataList(String elsAccount, String subAccount, String permissionType);

	/**
	 *
	 * 复制数据权限
	 */
	void copyPermission(PermissionDataVO permissionDataVO);

}
