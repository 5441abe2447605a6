/*
 * Maintains permission groups together with their data-permission rows and sensitive-field rows,
 * and serves each user's combined rows of both kinds through a Redis cache. add, edit and copy
 * first write the group row, then stamp its id as groupId on every child row before batch-saving
 * those rows. edit also evicts the cache entries of every user linked to the group, so the next
 * lookup rebuilds them from the database. The lookup methods try Redis first; on a miss they
 * collect the user's group ids from the user-group link table, load the matching rows and store
 * them back, and the business-type variants filter that list.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.DictUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PermissionGroup;
import com.selbelor.modules.system.entity.PermissionSensitiveField;
import com.selbelor.modules.system.entity.UserPermissionGroup;
import com.selbelor.modules.system.mapper.PermissionGroupMapper;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionGroupService;
import com.selbelor.modules.system.service.PermissionSensitiveFieldService;
import com.selbelor.modules.system.service.UserPermissionGroupService;
import com.selbelor.modules.system.vo.PermissionGroupVO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PermissionGroupServiceImpl extends BaseServiceImpl<PermissionGroupMapper, PermissionGroup> implements PermissionGroupService {

	/**
	 * Prefixes for the per-user cache keys, with the user id appended; edit evicts the same keys
	 * that the getters fill.
	 */
	public static final String PERMISSION_GROUP_DATA_KEY = "sys:permissionData:group:";
	public static final String PERMISSION_SENSITIVE_FIELD_KEY = "sys:sensitiveField:group:";

	@Autowired
	private RedisUtil redisUtil;
	
	@Resource
	private UserPermissionGroupService userPermissionGroupService;
	
	@Resource
	private PermissionDataService permissionDataService;

	
	@Resource
	private PermissionSensitiveFieldService permissionSensitiveFieldService;

	/**
	 * Runs only when the admin flag is "0". Rows are grouped by business type, then by group code,
	 * and each group must hold a "company" row whose value is the placeholder or equals the
	 * group's company. Example: with company "A", a group holding company=A and dept=x passes,
	 * while a group holding company=B, or only dept=x, throws.
	 */
	private void check(PermissionGroupVO permissionGroupVO) {
		if("0".equals( AdminFlagUtil.getAdminFlag())) {
			//必须填写公司代码
			if(StrUtil.isBlank(permissionGroupVO.getCompany())) {
				throw new ELSBootException("公司代码不能为空！");
			}
			//必须包含 公司代码权限字段
			List<PermissionData> permissionDataList = permissionGroupVO.getPermissionDataList();
			// Collectors.groupingBy throws NullPointerException for a row whose business type is
			// null, and a null list fails here before any check.
			Map<String, List<PermissionData>> busMap = permissionDataList.stream().collect(Collectors.groupingBy(PermissionData::getBusinessType));
			for (String businessType : busMap.keySet()) {
				String businessTypeName = businessType;

				// The dictionary text is used only to make the error messages readable; when no
				// entry is found, the raw code is shown instead.
				DictItemDTO dictItem = DictUtil.getItemByCode(this.getElsAccount(),"permissionScope", businessType);
				if (dictItem != null) {
					businessTypeName = dictItem.getItemText();
				}

				List<PermissionData> busTypeList = busMap.get(businessType);
				Map<String, List<PermissionData>> groupMap = busTypeList.stream().collect(Collectors.groupingBy(PermissionData::getGroupCode));
				for (String groupCode : groupMap.keySet()) {
					List<PermissionData> groupList = groupMap.get(groupCode);
					long count = groupList.stream().filter(e -> "company".equals(e.getPermissionField())).count();
					if(count == 0){
						throw new ELSBootException("业务类型："+businessTypeName+" 分组编码："+groupCode+"  必须包含 “公司代码” 权限字段！");
					}
					//判断权限值正确性
					for (PermissionData permissionData : groupList) {
						if ("company".equals(permissionData.getPermissionField())) {
							// The literal placeholder is accepted as it stands; any other value
							// must equal the company given in the VO.
							if (!"${userOrg.company}".equals(permissionData.getPermissionValue())) {
								if (!permissionGroupVO.getCompany().equals(permissionData.getPermissionValue())) {
									throw new ELSBootException("业务类型："+businessTypeName+" 分组编码："+groupCode+" 公司代码配置错误（当前账号无此权限）！");
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void add(PermissionGroupVO permissionGroupVO) {
		// Validation comes before any write, so a rejected request inserts nothing.
		check(permissionGroupVO);
		PermissionGroup permissionGroup = new PermissionGroup();
		BeanUtils.copyProperties(permissionGroupVO, permissionGroup);
		
		// The id that MyBatis-Plus assigns on insert is read back here and becomes the foreign key
		// of every child row.
		baseMapper.insert(permissionGroup);
		// The generated id is copied into the caller's VO.
		permissionGroupVO.setId(permissionGroup.getId());
		
		List<PermissionData> permissionDataList = permissionGroupVO.getPermissionDataList();
		// A null list throws here; an empty list skips the batch save below.
		for(PermissionData permissionData : permissionDataList) {
			permissionData.setGroupId(permissionGroup.getId());
		}
		if(!permissionDataList.isEmpty()) {
			permissionDataService.saveBatch(permissionDataList);
		}

		//敏感字段权限
		List<PermissionSensitiveField> permissionSensitiveFieldList = permissionGroupVO.getPermissionSensitiveFieldList();
		if(!permissionSensitiveFieldList.isEmpty()) {
			for (PermissionSensitiveField field : permissionSensitiveFieldList) {
				field.setGroupId(permissionGroup.getId());
			}
			permissionSensitiveFieldService.saveBatch(permissionSensitiveFieldList);
		}
	}

	@Override
	@Transactional
	public void edit(PermissionGroupVO permissionGroupVO) {
		check(permissionGroupVO);
		PermissionGroup permissionGroup = new PermissionGroup();
		BeanUtils.copyProperties(permissionGroupVO, permissionGroup);
		// The update matches on the id carried in the VO, which must name an existing group.
		baseMapper.updateById(permissionGroup);
		
		List<PermissionData> permissionDataList = permissionGroupVO.getPermissionDataList();
		for(PermissionData permissionData : permissionDataList) {
			permissionData.setGroupId(permissionGroup.getId());
		}
		// The delete must run before the save, or the old rows and the new rows would both remain
		// under the group.
		permissionDataService.deleteByGroupId(permissionGroup.getId());
		if(!permissionDataList.isEmpty()) {
			permissionDataService.saveBatch(permissionDataList);
		}

		//敏感字段权限
		permissionSensitiveFieldService.deleteByMainId(permissionGroup.getId());
		List<PermissionSensitiveField> permissionSensitiveFieldList = permissionGroupVO.getPermissionSensitiveFieldList();
		if(!permissionSensitiveFieldList.isEmpty()) {
			for (PermissionSensitiveField field : permissionSensitiveFieldList) {
				field.setGroupId(permissionGroup.getId());
			}
			permissionSensitiveFieldService.saveBatch(permissionSensitiveFieldList);
		}
		// Users linked to this group have cached lists built from the old rows, so both of their
		// keys are deleted to force a reload.
		List<String> userIdList = userPermissionGroupService.list(new QueryWrapper<UserPermissionGroup>().eq("group_id", permissionGroup.getId()))
				.stream().map(UserPermissionGroup::getUserId).collect(Collectors.toList());
		for (String userId : userIdList) {
			redisUtil.del(PERMISSION_GROUP_DATA_KEY+userId);
			redisUtil.del(PERMISSION_SENSITIVE_FIELD_KEY+userId);
		}
	}

	@Override
	public void delete(String id) {
		// Refuses while any user link exists; only the group row itself is deleted here.
		long count = userPermissionGroupService.count(new QueryWrapper<UserPermissionGroup>().eq("group_id", id));
		if(count > 0) {
			throw new ELSBootException("当前权限组存在关联用户，不能删除！");
		}
		
		baseMapper.deleteById(id);
	}

	@Override
	public List<PermissionData> getPermissionDatasByUserId(String userId) {
		// CollUtil.isEmpty treats both null and an empty cached list as a miss, so a user with no
		// rows queries the database on every call and rewrites the empty list each time.
		List<PermissionData> dataList = (List<PermissionData>) redisUtil.get(PERMISSION_GROUP_DATA_KEY+userId);
		if(CollUtil.isEmpty(dataList)) {
			dataList = new ArrayList<>();
			List<String> groupIdList = userPermissionGroupService
					.list(new QueryWrapper<UserPermissionGroup>().eq("user_id", userId))
					.stream()
					.map(UserPermissionGroup::getGroupId)
					.collect(Collectors.toList());
			// With no groups the query is skipped, and an empty list is cached and returned.
			if (!groupIdList.isEmpty()) {
				dataList = permissionDataService.list(new QueryWrapper<PermissionData>().in("group_id", groupIdList));
			}
			redisUtil.set(PERMISSION_GROUP_DATA_KEY+userId, dataList);
		}
		return dataList;
	}
	
	@Override
	public List<PermissionData> getPermissionDatasByUserIdAndBusinessType(String userId, String businessType) {
		List<PermissionData> dataList = getPermissionDatasByUserId(userId);
		// Keeps rows whose business type equals the one requested or is "all". Example: types
		// [order, all, invoice] with "order" yields the order and all rows. A row with a null type
		// throws, because equals is called on the row's value.
		List<PermissionData> resultList = dataList.parallelStream().filter(data -> data.getBusinessType().equals(businessType) || "all".equals(data.getBusinessType())).collect(Collectors.toList());
		return resultList;
	}

	@Override
	public void copy(PermissionGroup permissionGroup) {
		// The original id is captured before it is overwritten, because both child queries look up
		// rows by the source group.
		String id = permissionGroup.getId();
		List<PermissionData> permissionDataList = permissionDataService.selectByGroupId(id);
		// The passed object is reused with a fresh id, so save inserts a new group and the
		// caller's object now carries the new id.
		permissionGroup.setId(IdWorker.getIdStr());
		save(permissionGroup);

		for(PermissionData permissionData : permissionDataList) {
			// Each copied row gets a new id, so the batch insert creates new rows instead of
			// clashing with the source rows.
			permissionData.setId(IdWorker.getIdStr());
			permissionData.setGroupId(permissionGroup.getId());
		}
		if(!permissionDataList.isEmpty()) {
			permissionDataService.saveBatch(permissionDataList);
		}

		//敏感字段权限
		List<PermissionSensitiveField> permissionSensitiveFieldList = permissionSensitiveFieldService.selectByMainId(id);
		if(!permissionSensitiveFieldList.isEmpty()) {
			for (PermissionSensitiveField field : permissionSensitiveFieldList) {
				field.setId(IdWorker.getIdStr());
				field.setGroupId(permissionGroup.getId());
			}
			permissionSensitiveFieldService.saveBatch(permissionSensitiveFieldList);
		}
	}
	@Override
	public List<PermissionSensitiveField> getSensitiveFieldByUserId(String userId) {
		List<PermissionSensitiveField> dataList = (List<PermissionSensitiveField>) redisUtil.get(PERMISSION_SENSITIVE_FIELD_KEY+userId);
		// Unlike the data-permission lookup, only null counts as a miss here, so a cached empty
		// list is returned without querying the database.
		if(dataList == null) {
			dataList = new ArrayList<>();
			List<String> groupIdList = userPermissionGroupService.list(new QueryWrapper<UserPermissionGroup>().eq("user_id", userId)).stream().map(UserPermissionGroup::getGroupId).collect(Collectors.toList());
			if(!groupIdList.isEmpty()) {
				dataList = permissionSensitiveFieldService.list(new QueryWrapper<PermissionSensitiveField>().in("group_id", groupIdList));
			}
			redisUtil.set(PERMISSION_SENSITIVE_FIELD_KEY+userId, dataList);
		}
		return dataList;
	}

	@Override
	public List<PermissionSensitiveField> getSensitiveFieldByUserIdAndBusinessType(String userId, String businessType) {
		// The same "all"-or-exact business-type filter as the data-permission variant, applied to
		// the cached sensitive-field list.
		List<PermissionSensitiveField> dataList = getSensitiveFieldByUserId(userId);
		List<PermissionSensitiveField> resultList = dataList.parallelStream()
				.filter(data -> data.getBusinessType().equals(businessType) || "all".equals(data.getBusinessType()))
				.collect(Collectors.toList());
		return resultList;
	}

}
