/*
 * Exposes HTTP endpoints under /account/permissionGroup for managing permission groups, their
 * member sub-accounts and the data and sensitive-field rules attached to a group. Most reads scope
 * their queries to the tenant returned by TenantContext.getTenant(), and each endpoint is guarded
 * by a Shiro permission string before it runs. Writes are delegated to PermissionGroupService or
 * UserPermissionGroupService; edit then reuses queryById so that its response is rebuilt from
 * stored data. Membership lookups first read user ids from the group link table, then page over
 * ElsSubAccount rows with those ids either included or excluded.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PermissionGroup;
import com.selbelor.modules.system.entity.PermissionSensitiveField;
import com.selbelor.modules.system.entity.UserPermissionGroup;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionGroupService;
import com.selbelor.modules.system.service.PermissionSensitiveFieldService;
import com.selbelor.modules.system.service.UserPermissionGroupService;
import com.selbelor.modules.system.vo.PermissionGroupVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "数据权限组")
@RestController
@RequestMapping("/account/permissionGroup")
public class PermissionGroupController extends BaseController<PermissionGroup, PermissionGroupService> {

	/**
	 * Services are injected by Spring; PermissionGroupService is also the type parameter of
	 * BaseController, while the others serve the related data, sensitive-field, membership and
	 * sub-account queries.
	 */
	@Autowired
	private PermissionGroupService permissionGroupService;
	@Autowired
	private UserPermissionGroupService userPermissionGroupService;
	@Autowired
    private PermissionDataService permissionDataService;
	@Resource
	private PermissionSensitiveFieldService permissionSensitiveFieldService;
	@Autowired
	private ElsSubAccountService subAccountService;

	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("system#permissionGroup:list")
	@PermissionDataView(businessType="permissionGroup")
	public Result<?> queryPageList(PermissionGroup permissionGroup,
		@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
		@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
		HttpServletRequest req) {
		// QueryGenerator turns the bound entity and the raw request parameters into filter
		// conditions, and the tenant condition is appended after them so pages hold the current
		// tenant's rows. Example: pageNo=2 and pageSize=10 ask MyBatis-Plus for rows 11 to 20 of
		// the filtered set.
		QueryWrapper<PermissionGroup> queryWrapper = QueryGenerator.initQueryWrapper(permissionGroup, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Page<PermissionGroup> page = new Page<PermissionGroup>(pageNo, pageSize);
		IPage<PermissionGroup> pageList = permissionGroupService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@AutoLog(value = "数据权限组-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("system#permissionGroup:add")
	@PermissionDataOpt(businessType="permissionGroup", beanClass = PermissionGroupService.class)
	public Result<?> add(@RequestBody PermissionGroupVO groupVO) {
		// The VO is returned as received after the service call, so any fields the service sets on
		// it in place appear in the response.
		permissionGroupService.add(groupVO);
		return Result.ok(groupVO);
	}

	@AutoLog(value = "数据权限组-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("system#permissionGroup:edit")
	@PermissionDataOpt(businessType="permissionGroup", beanClass = PermissionGroupService.class)
	public Result<?> edit(@RequestBody PermissionGroupVO groupVO) {
		// After saving, the group is re-read through queryById, which applies the tenant filter
		// and reloads the data and sensitive-field lists instead of echoing the request body.
		permissionGroupService.edit(groupVO);
		String id = groupVO.getId();
		return queryById(id);
	}

	@AutoLog(value = "数据权限组-复制")
	@Operation(summary = "复制", description = "复制")
	@PostMapping(value = "/copy")
	@RequiresPermissions("system#permissionGroup:copy")
	public Result<?> copy(@RequestBody PermissionGroup group) {
		// Copying is left entirely to the service; the endpoint only reports success through the
		// base-class helper.
		permissionGroupService.copy(group);
		return commonSuccessResult(3);
	}
	
	@AutoLog(value = "数据权限组-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#permissionGroup:delete")
	@PermissionDataOpt(businessType="permissionGroup", beanClass = PermissionGroupService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removal by id is delegated to the service; success is reported through the same
		// base-class helper as copy, with a different code.
		permissionGroupService.delete(id);
		return commonSuccessResult(4);
	}

	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("system#permissionGroup:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Both id and current tenant must match, so an id from another tenant yields an empty
		// group without its related data and sensitive-field lists.
		PermissionGroup permissionGroup = permissionGroupService.getOne(new QueryWrapper<PermissionGroup>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		// An absent id or one from another tenant gives a successful result holding an empty VO
		// rather than an error, so callers have to check for missing fields.
		if (permissionGroup == null) {
			return Result.ok(new PermissionGroupVO());
		}
		// The related lists are loaded only after the tenant-checked lookup has found the group,
		// keyed by the same id.
		List<PermissionData> permissionDataList = permissionDataService.selectByGroupId(id);
		PermissionGroupVO groupVO = new PermissionGroupVO();
		// Spring's BeanUtils copies the group's fields into the VO by matching property names; the
		// two lists are attached separately afterwards.
		BeanUtils.copyProperties(permissionGroup, groupVO);
		groupVO.setPermissionDataList(permissionDataList);

		List<PermissionSensitiveField> permissionSensitiveFieldList = permissionSensitiveFieldService.selectByMainId(id);
		groupVO.setPermissionSensitiveFieldList(permissionSensitiveFieldList);
		return Result.ok(groupVO);
	}

	@Operation(summary = "查询所有的权限组", description = "查询所有的权限组")
	@GetMapping(value = "/queryAll")
	@RequiresPermissions("system#permissionGroup:queryAll")
	public Result<?> queryAll() {
		// Returns every group of the current tenant in a single unpaged list.
		List<PermissionGroup> groupList = permissionGroupService.list(new QueryWrapper<PermissionGroup>().eq("els_account", TenantContext.getTenant()));
		return Result.ok(groupList);
	}

	@AutoLog(value = "数据权限组-授权用户")
	@Operation(summary = "授权用户", description = "授权用户")
	@PostMapping(value = "/addAuthUser")
	@RequiresPermissions("system#permissionGroup:authUser")
	public Result<?> addAuthUser(@RequestBody UserPermissionGroup group) {
		// Linking a user to a group is handled by the membership service; the request body carries
		// the link fields.
		userPermissionGroupService.add(group);
		return commonSuccessResult(3);
	}

	@AutoLog(value = "数据权限组-移除授权用户")
	@Operation(summary = "移除授权用户", description = "移除授权用户")
	@PostMapping(value = "/removeAuthUser")
	@RequiresPermissions("system#permissionGroup:authUser")
	public Result<?> removeAuthUser(@RequestBody UserPermissionGroup group) {
		// Takes the same body shape as addAuthUser; the membership service finds the matching link
		// row and removes it.
		userPermissionGroupService.remove(group);
		return commonSuccessResult(3);
	}

	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/userInGroupList")
	@RequiresPermissions("system#permissionGroup:list")
	public Result<?> queryInUserPageList(PermissionGroup permissionGroup,
		@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
		@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
		HttpServletRequest req) {
		// Membership rows are read by group id only; the tenant filter is applied afterwards, on
		// the sub-account query.
		List<UserPermissionGroup> userPermissionGroupList = userPermissionGroupService.list(new QueryWrapper<UserPermissionGroup>().eq("group_id",permissionGroup.getId()));
		List<String> userIdList = userPermissionGroupList.stream().map(UserPermissionGroup::getUserId).collect(Collectors.toList());
		QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// The IN condition is added only for a non-empty list, which avoids producing an empty IN
		// clause. Example: members u1 and u2 give id IN (u1, u2) combined with the tenant
		// condition.
		queryWrapper.in(!userIdList.isEmpty(),"id",userIdList);
		// no users in the group: match nothing
		queryWrapper.eq(userIdList.isEmpty(),"id", "1");
		// MyBatis-Plus like wraps the value as %value%, so a sub-account filter of "ab" matches
		// any account containing it; a blank filter adds no condition.
		queryWrapper.like(StrUtil.isNotBlank(permissionGroup.getSubAccount()),"sub_account",permissionGroup.getSubAccount());
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		IPage<ElsSubAccount> pageList = subAccountService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/userNotInGroupList")
	@RequiresPermissions("system#permissionGroup:list")
	public Result<?> queryNotInUserPageList(PermissionGroup permissionGroup,
		@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
		@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
		HttpServletRequest req) {
		List<UserPermissionGroup> userPermissionGroupList = userPermissionGroupService.list(new QueryWrapper<UserPermissionGroup>().eq("group_id",permissionGroup.getId()));
		List<String> userIdList = userPermissionGroupList.stream().map(UserPermissionGroup::getUserId).collect(Collectors.toList());
		QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
		// With no members the NOT IN condition is skipped, so every sub-account of the tenant is
		// listed; otherwise the group's members are excluded.
		queryWrapper.notIn(!userIdList.isEmpty(),"id",userIdList);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.like(StrUtil.isNotBlank(permissionGroup.getSubAccount()),"sub_account",permissionGroup.getSubAccount());
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		IPage<ElsSubAccount> pageList = subAccountService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


}
