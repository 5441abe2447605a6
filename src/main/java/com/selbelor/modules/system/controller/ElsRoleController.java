/*
 * REST endpoints under /account/role that list, create, copy, edit, delete and export roles,
 * assign users to roles, attach data rules to role-menu links and build a menu permission tree.
 * Each handler hands the work to RoleService, UserRoleService or RolePermissionService and wraps
 * the outcome in a Result. The list and lookup handlers filter by the tenant held in
 * TenantContext. queryAllByAccount switches that tenant to a permitted account for its query and
 * sets it back to the caller's afterwards. queryTreeList turns the flat permission list from
 * PermissionExtendService into a tree using getMenuTreeList.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.model.TreeModel;
import com.selbelor.modules.system.service.PermissionExtendService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/account/role")
public class ElsRoleController {
	/**
	 * Handles role persistence and the role operations used below: paging, copy, deletion, user
	 * assignment and export.
	 */
	@Autowired
    private RoleService roleService;
	/**
	 * Holds the role-menu link rows; only saveDatarule uses it, to update their dataRuleIds.
	 */
	@Autowired
	private RolePermissionService rolePermissionService;
	/**
	 * Used only by delete, to check whether any user is still linked to the role.
	 */
	@Autowired
	private UserRoleService userRoleService;
	
	/**
	  * 分页列表查询
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	@RequiresPermissions("role#Role:list")
	@PermissionDataView(businessType = "role")
	public Result<IPage<Role>> queryPageList(Role role,
			@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			HttpServletRequest req) {
		Result<IPage<Role>> result = new Result<IPage<Role>>();
		// QueryGenerator builds filters from the bound Role fields and the request parameters; the
		// eq that follows adds the tenant condition, so only the current tenant's roles are paged.
		QueryWrapper<Role> queryWrapper = QueryGenerator.initQueryWrapper(role, req.getParameterMap());
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		// Page defaults to pageNo 1 and pageSize 10; for example pageNo=3 with pageSize=10 skips
		// 20 rows and returns rows 21 to 30 of the filtered set.
		Page<Role> page = new Page<Role>(pageNo, pageSize);
		IPage<Role> pageList = roleService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}
	
	/**
	 * 添加
	 *
	 * @param role
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "角色管理-添加",operateType =  2)
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@RequiresPermissions("role#Role:add")
	@PermissionDataOpt(businessType = "role", beanClass = RoleService.class)
	public Result<Role> add(@RequestBody Role role) {
		Result<Role> result = new Result<Role>();
		try {
			// 判读角色编码是否可用
			if("admin".equals(role.getRoleCode()) || "companyAdmin".equals(role.getRoleCode())){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_rAoxqjW_f0f8782b", "该编码不可用！"));
			}
			// The creation time is set on the server, whatever the request body carried.
			role.setCreateTime(new Date());
			roleService.save(role);
			result.success(I18nUtil.translate("i18n_alert_SuLRW_34dd402d", "添加成功！"));
		} catch (Exception e) {
			// Any failure, including the reserved-code check, becomes an error500 with a generic
			// message.
			log.error(e.getMessage(), e);
			result.error500(I18nUtil.translate("i18n_alert_tkKm_2f078e83", "操作失败"));
		}
		return result;
	}

	/**
	 * 添加角色用户
	 */
	@SrmValidated
	@AutoLog(value = "角色管理-添加角色用户",operateType =  2)
	@PostMapping("/addRoleUser")
	@RequiresPermissions("role#Role:userSetting")
	public Result<?> addRoleUser(@RequestParam("userId") String userId,
								 @RequestParam("roleId") String roleId) {
		// There is no try block, so an exception from the service leaves this handler unconverted.
		roleService.addRoleUser(userId, roleId);
		return Result.ok();
	}

	/**
	 * 移除角色用户
	 */
	@SrmValidated
	@AutoLog(value = "角色管理-移除角色用户",operateType =  4)
	@PostMapping("/removeRoleUser")
	@RequiresPermissions("role#Role:userSetting")
	public Result<?> removeRoleUser(@RequestParam("userId") String userId,
									@RequestParam("roleId") String roleId) {
		// Mirrors addRoleUser with the same userId and roleId pair, removing the link instead.
		roleService.removeRoleUser(userId, roleId);
		return Result.ok();
	}

	/**
	 * 复制
	 *
	 * @param role
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "角色管理-复制",operateType =  2)
	@RequestMapping(value = "/copy", method = RequestMethod.POST)
	@RequiresPermissions("role#Role:copy")
	public Result<Role> copy(@RequestBody Role role) {
		Result<Role> result = new Result<Role>();
		try {
			// 判读角色编码是否可用
			if("admin".equals(role.getRoleCode())){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_rAoxqjW_f0f8782b", "该编码不可用！"));
			}
			role.setCreateTime(new Date());
			roleService.copy(role);
			result.success(I18nUtil.translate("i18n_title_operationSuccess", "操作成功！"));
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500(I18nUtil.translate("i18n_alert_tkKm_2f078e83", "操作失败"));
		}
		return result;
	}

	/**
	 * 编辑
	 *
	 * @param role
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "角色管理-编辑",operateType =  3)
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	@RequiresPermissions("role#Role:edit")
	@PermissionDataOpt(businessType = "role", beanClass = RoleService.class)
	public Result<Role> edit(@RequestBody Role role) {
		Result<Role> result = new Result<Role>();
		// The lookup only confirms that the role exists; when it is missing nothing is updated and
		// a 500 is returned.
		Role sysrole = roleService.getById(role.getId());
		if(sysrole==null) {
			result.error500(I18nUtil.translate("i18n_alert_LYuIdKD_12f57c8c", "未找到对应实体"));
		}else {
			// The update time is set on the server before the incoming role is written by id.
			role.setUpdateTime(new Date());
			boolean ok = roleService.updateById(role);
			if (ok) {
				result.success("修改成功!");
			}
		}

		return result;
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "角色管理-通过id删除",operateType =  4)
	@RequestMapping(value = "/delete", method = RequestMethod.GET)
	@RequiresPermissions("role#Role:delete")
	@PermissionDataOpt(businessType = "role", beanClass = RoleService.class)
	public Result<?> delete(@RequestParam(name="id") String id) {
		Result<Role> result = new Result<Role>();
		// The lookup is restricted to the current tenant's els_account, so an unknown id or
		// another tenant's id returns ok without deleting anything.
		Role sysrole = roleService.getOne(new QueryWrapper<Role>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (sysrole == null) {
            return Result.ok();

        }
        // The reserved admin and companyAdmin roles cannot be deleted; the refusal is returned as
        // a 500 Result rather than thrown.
        if ("companyAdmin".equals(sysrole.getRoleCode()) || "admin".equals(sysrole.getRoleCode())) {
            //判断该角色是否为系统管理员角色，如果为系统管理员角色，则不允许删除
            result.error500("admin/companyAdmin " + I18nUtil.translate("i18n_alert_KyxOQG_81e65bb4", "角色不能删除！"));
            return result;
        }
        // 查询UserRole是否有对应的用户
        LambdaQueryWrapper<UserRole> wrapper = Wrappers.lambdaQuery();
        // Only the id column is selected, because the query only needs to know whether a link
        // exists.
        wrapper.select(UserRole::getId);
        wrapper.eq(UserRole::getRoleId, id);
        UserRole one = userRoleService.getOne(wrapper);
        if (null != one) {
            // A linked user blocks deletion; unlike in add, this exception is thrown out of the
            // handler rather than caught.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APKyIRKjDShQG_4a37fa44", "当前角色已关联用户，无法删除!"));
        }
        // Reached only when the role belongs to the tenant, is not reserved and has no linked
        // users.
        roleService.deleteRole(id);
		return Result.ok();
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@RequiresPermissions("role#Role:view")
	@RequestMapping(value = "/queryById", method = RequestMethod.GET)
	public Result<Role> queryById(@RequestParam(name="id") String id) {
		Result<Role> result = new Result<Role>();
		// Uses the same tenant-scoped lookup as delete, so another tenant's id reads as not found.
		Role sysrole = roleService.getOne(new QueryWrapper<Role>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (sysrole == null) {
			result.error500("未找到对应实体");
		} else {
            result.setResult(sysrole);
			result.setSuccess(true);
		}
		return result;
	}

	@RequestMapping(value = "/queryall", method = RequestMethod.GET)
	@RequiresPermissions("role#Role:queryAll")
	@PermissionDataView(businessType = "role")
	public Result<List<Role>> queryall() {
		Result<List<Role>> result = new Result<List<Role>>();
		// The handler takes no request argument, so the parameters are read from the current
		// request through SpringContextUtils; the tenant filter is appended next.
		QueryWrapper<Role> query = QueryGenerator.initQueryWrapper(new Role(), SpringContextUtils.getHttpServletRequest().getParameterMap());
		query.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		List<Role> list = roleService.list(query);
        // An empty list is reported as an error500 rather than as an empty success.
        if (list == null || list.size() <= 0) {
        	result.error500("未找到角色信息");
        } else {
            result.setResult(list);
            result.setSuccess(true);
        }

		return result;
	}

	@RequestMapping(value = "/queryAllByAccount/{elsAccount}", method = RequestMethod.GET)
	@RequiresPermissions("role#Role:queryAll")
	public Result<List<Role>> queryAllByAccount(@PathVariable("elsAccount") String elsAccount) {
		// 临时切换账号：仅限本账号或本账号的供应商
		String currentAccount = TenantContext.getTenant();
		// Access is allowed when the target is the caller's own account, or when the supplier
		// master data lookup returns a record linking the caller's account to the target.
		if (!currentAccount.equals(elsAccount)
				&& null == SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).getByAccount(currentAccount, elsAccount)) {
			throw new ELSBootException("账号不匹配");
		}
        // The tenant is switched to the target account before listing, and the query also filters
        // explicitly on elsAccount.
        TenantContext.setTenant(elsAccount);
		Result<List<Role>> result = new Result<List<Role>>();
		List<Role> list = roleService.list(new LambdaQueryWrapper<Role>()
				.eq(ParentEntity::getElsAccount, elsAccount));
		if (list == null || list.size() <= 0) {
			result.error500("未找到角色信息");
		} else {
			result.setResult(list);
			result.setSuccess(true);
		}
		// 切换账号重置
        TenantContext.setTenant(currentAccount);
		return result;
	}

	/**
	 * 菜单数据权限配置
	 * @param jsonObject
	 * @return
	 */
	@AutoLog(value = "角色管理-保存数据规则至角色菜单关联",operateType =  2)
	@PostMapping(value = "/datarule")
	@RequiresPermissions("role#Role:datarule")
	public Result<?> saveDatarule(@RequestBody JSONObject jsonObject) {
		try {
			String permissionId = jsonObject.getString("permissionId");
			String roleId = jsonObject.getString("roleId");
			// dataRuleIds is stored as the raw string from the body and is not parsed here.
			String dataRuleIds = jsonObject.getString("dataRuleIds");
			log.info("保存数据规则>>菜单ID:" + permissionId + "角色ID:" + roleId + "数据权限ID:" + dataRuleIds);
			LambdaQueryWrapper<RolePermission> query = new LambdaQueryWrapper<>();
			query.eq(RolePermission::getPermissionId, permissionId).eq(RolePermission::getRoleId, roleId);
			// The role-menu link must already exist; otherwise the client is told to save the
			// role's menu permissions first.
			RolePermission sysRolePermission = rolePermissionService.getOne(query);
			if (sysRolePermission == null) {
				return Result.error(I18nUtil.translate("i18n_alert_VWsMKyntbWW_4190cc2f", "请先保存角色菜单权限!"));
			} else {
				// Only dataRuleIds is changed on the existing link row.
				sysRolePermission.setDataRuleIds(dataRuleIds);
				rolePermissionService.updateById(sysRolePermission);
			}
		} catch (Exception e) {
			// Failures are logged and answered with a generic save-failure message.
			log.error("SysRoleController.saveDatarule()发生异常：" + e.getMessage(), e);
			return Result.error(I18nUtil.translate("i18n_alert_sMKm_25b0066f", "保存失败"));
		}
		return Result.ok(I18nUtil.translate("i18n_alert_savaSuccess", "保存成功!"));
	}

	/**
	 * 查询菜单权限树
	 *
	 * @return
	 */
	@AutoLog(value = "角色管理-询菜单权限树", operateType = 1)
	@RequestMapping(value = "/queryTreeList", method = RequestMethod.GET)
	@RequiresPermissions("role#Role:list")
	public Result<?> queryTreeList() {
		//string类型ids
		List<String> ids = new ArrayList<>();
		String elsAccount = TenantContext.getTenant();
		PermissionExtendService permissionExtendService = SpringContextUtils.getBean(PermissionExtendService.class);
		// Fetches the permissions for the current tenant and the logged-in user's id.
		List<Permission> list = permissionExtendService.getByAccountId(elsAccount,SysUtil.getLoginUser().getId());
		for (Permission permission : list) {
			// ids keeps every returned id, including blank ones, which the tree skips.
			ids.add(permission.getId());
		}
		List<TreeModel> treeList = new ArrayList<>();
		// Fills treeList in place; the map returns both the tree and the flat list of ids.
		getMenuTreeList(treeList, list);
		Map<String, Object> resMap = new HashMap<>();
		resMap.put("treeList", treeList); // 全部树节点数据
		resMap.put("ids", ids);// 拥有的菜单ID
		return Result.ok(resMap);

	}

	/**
	 * Builds the forest in two passes: first it maps each id to a node, then it links each node to
	 * its parent, so input order does not matter. For example, given A with no parent, B with
	 * parent A, and C with parent X where X is absent, A becomes a root, B becomes A's child and C
	 * is left out.
	 */
	private void getMenuTreeList(List<TreeModel> treeList, List<Permission> permissionList) {
		Map<String, TreeModel> map = new HashMap<>();
		for (Permission permission : permissionList) {
			if (StrUtil.isBlank(permission.getId())) {
				continue;
			}
			TreeModel tree = new TreeModel(permission.getId(), permission.getParentId(), permission.getName(), permission.getRuleFlag(),permission.isLeaf());
			tree.setMenuType(permission.getMenuType());
			tree.setPerms(permission.getPerms());
			// With duplicate ids, the later permission's node replaces the earlier one in the map.
			map.put(permission.getId(), tree);
		}
		for (Permission resource : permissionList) {
			TreeModel tree = map.get(resource.getId());
			if (tree == null) {
				continue;
			}
			// 根据父ID查询
			if (StrUtil.isBlank(resource.getParentId())) {
				treeList.add(tree);
			} else {
				// A node whose parent is not in the list is neither attached nor made a root, so
				// it is left out of the tree.
				if (map.containsKey(resource.getParentId())) {
					TreeModel parentResource = map.get(resource.getParentId());
					parentResource.getChildren().add(tree);
				}
			}
		}
	}

	@GetMapping("/exportXlsx")
	@RequiresPermissions("role#Role:exportXlsx")
	public void roleExport(HttpServletRequest request, HttpServletResponse res) {
		// The service writes the export directly to the response; this handler returns nothing.
		roleService.roleExport(request,res);
	}
}
