/*
 * Declares data-permission storage on MyBatis-Plus IService<PermissionData>. It covers saving,
 * updating, batch saving and deleting rules, lookups by elsAccount and subAccount with an optional
 * permission type, copying, and group-scoped save, update, delete and select. Its one default
 * method, listByUserIds, expands summary rows into one row per rule with a single IN query over
 * user_id.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PermissionSummary;
import com.selbelor.modules.system.vo.PermissionDataVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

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

	/**
	 * 保存数据权限（业务数据权限组）
	 * @param permissionData
	 */
	public void savePermissionDataBus(PermissionDataVO permissionData);

	/**
	 * 修改数据权限（业务数据权限组）
	 * @param permissionData
	 */
	public void updatePermissionDataBus(PermissionDataVO permissionData);

	/**
	 * 删除权限组下的数据权限
	 * @param groupId
	 */
	public void deleteByGroupId(String groupId);

	/**
	 * 权限组下的数据权限
	 * @param groupId
	 * @return
	 */
	public List<PermissionData> selectByGroupId(String groupId);

	/**
	 * 用户数据权限汇总：每个用户的每条数据权限一行（业务类型、权限字段、权限值），没有数据权限的用户不在其中
	 * @param users 用户汇总行
	 * @return 展开后的汇总行
	 */
	public default List<PermissionSummary> listByUserIds(List<PermissionSummary> users) {
		List<PermissionSummary> result = new ArrayList<>();
		// Duplicate user ids are dropped, so the IN list holds each id once even when a user
		// appears in several summary rows.
		List<String> userIds = users.stream().map(PermissionSummary::getUserId).distinct().collect(Collectors.toList());
		// Returns before querying when there are no users, so no IN clause is built from an empty
		// list.
		if (userIds.isEmpty()) {
			return result;
		}
		// Groups every fetched rule by its user, so the loop below reads each user's rules from
		// memory instead of running one query per user.
		Map<String, List<PermissionData>> dataMap = this.list(new QueryWrapper<PermissionData>().in("user_id", userIds))
				.stream().collect(Collectors.groupingBy(PermissionData::getUserId));
		for (PermissionSummary user : users) {
			// The loop runs over the input rows, not the distinct ids. For example, input A, A, B,
			// where A has two rules and B has none, gives four rows: two for each copy of A and
			// none for B.
			for (PermissionData data : dataMap.getOrDefault(user.getUserId(), new ArrayList<>())) {
				PermissionSummary row = new PermissionSummary();
				// Copies every summary property first, then overwrites the three permission
				// fields, so the rule's values win over any already on the summary row.
				BeanUtils.copyProperties(user, row);
				row.setBusinessTypes(data.getBusinessType());
				row.setPermissionField(data.getPermissionField());
				row.setPermissionValue(data.getPermissionValue());
				result.add(row);
			}
		}
		return result;
	}
}
