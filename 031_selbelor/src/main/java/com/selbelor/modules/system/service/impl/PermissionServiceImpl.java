/*
 * Maintains the menu permission tree and the per-company grants built from it, and keeps the
 * sale-side menu grants of related accounts in step with purchase-side grant changes. Tree edits
 * keep each node's leaf flag matched to its children and evict the
 * "sys:cache:permission:datarules" cache that queryPermissionUrlWithStar fills. The bulk grant
 * methods rewrite an account's company permission rows, make sure an admin role exists and gets
 * matching role-permission rows, then link the account's "_1001" sub-account. Grant changes end by
 * publishing report or workbench init messages and a sale-menu rebuild message, whose body
 * rebuildSaleMenuByMsg understands. Many steps switch TenantContext, so the tenant after a call
 * can differ from the tenant before it.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MD5Util;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.enumerate.MenuAttributeEnum;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.CompanyPermissionMapper;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.mapper.RolePermissionMapper;
import com.selbelor.modules.system.model.TreeModel;
import com.selbelor.modules.system.rocketMq.util.InitReportDataMqUtil;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.rpc.service.InvokeSupplierRpcService;
import com.selbelor.modules.system.service.CompanyPermissionService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.AccountRoleVO;
import com.selbelor.modules.system.vo.PermissionVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * The inherited baseMapper and the injected permissionMapper both reach PermissionMapper, and the
 * code uses them interchangeably; this.list, this.count and getById come from MyBatis-Plus
 * ServiceImpl.
 */
@Service
public class PermissionServiceImpl extends ServiceImpl<PermissionMapper, Permission> implements PermissionService {

	private static final Logger log = LoggerFactory.getLogger(PermissionServiceImpl.class);

	@Resource
	private PermissionMapper permissionMapper;

	@Resource
	private RolePermissionService rolePermissionService;
	@Resource
	private ElsSubAccountMapper elsSubAccountMapper;
	@Resource
	private RoleService roleService;
	@Resource
	private UserRoleService userRoleService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private CompanyPermissionService companyPermissionService;
	@Resource
	private InvokeSupplierRpcService invokeSupplierRpcService;
	@Resource
	private CompanyPermissionMapper companyPermissionMapper;
	@Resource
	private RolePermissionMapper rolePermissionMapper;
	/**
	 * Used only in addSalePermission, to drop the per-user authorization cache entries of users
	 * whose admin role just gained permissions.
	 */
	@Autowired
	private RedisUtil redisUtil;

	@Override
	public List<TreeModel> queryListByParentId(String parentId) {
		return permissionMapper.queryListByParentId(parentId);
	}

	/**
	 * 删除菜单及其子节点
	 *
	 * @param id
	 * @throws ELSBootException
	 */
	@Override
	@Transactional
	@CacheEvict(value = {"sys:cache:permission:datarules"}, allEntries = true)
	public void deletePermission(String id) throws ELSBootException {
		Permission sysPermission = this.getById(id);
		if (sysPermission == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuntVH_24eb9383", "未找到菜单信息"));
		}

		// The parent's leaf flag is fixed before the delete, because the count below still sees
		// this node.
		String pid = sysPermission.getParentId();
		if (ConvertUtils.isNotEmpty(pid)) {
			//查询此节点上一级是否还有其他子节点
			int count = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, pid));
			// The node is still stored here, so a count of 1 means it is the parent's only child.
			// Example: parent P with children A and B gives 2 when deleting A, and P stays a
			// non-leaf; deleting B afterwards gives 1 and P becomes a leaf.
			if (count == 1) {
				//若无则更新它的上级菜单为叶子节点
				permissionMapper.setMenuLeaf(pid, 1);
			}
		}
		//删除当前节点
		permissionMapper.deleteById(id);
		//2.删除此节点下所有子节点
		removeChildrenBy(sysPermission.getId());
	}

	/**
	 * Deletes the whole subtree under pid one level at a time: all direct children go in a single
	 * delete, then the method recurses into each removed child that still has rows pointing at it.
	 * Recursion depth equals the depth of the subtree.
	 */
	public void removeChildrenBy(String pid) {
		LambdaQueryWrapper<Permission> query = new LambdaQueryWrapper<>();
		query.eq(Permission::getParentId, pid);
		List<Permission> permissionList = this.list(query);
		if (permissionList != null && permissionList.size() > 0) {
			String id = "";
			int num = 0;
			// Removing the children first is fine because their own children still hold the
			// removed ids as parent ids, so the counts in the loop still find them.
			this.remove(query);
			for (int i = 0, len = permissionList.size(); i < len; i++) {
				id = permissionList.get(i).getId();
				//算出是否还有子节点没
				num = this.count(new LambdaQueryWrapper<Permission>().eq(Permission::getParentId, id));
				if (num > 0) {
					removeChildrenBy(id);
				}
			}
		}
	}

	/**
	 * 添加菜单
	 *
	 * @param sysPermission
	 * @throws ELSBootException
	 */
	@Override
	@CacheEvict(value = {"sys:cache:permission:datarules"}, allEntries = true)
	public void addPermission(Permission sysPermission) throws ELSBootException {
		// A menu of type 0 is a top-level entry, so any parent sent with it is dropped before the
		// parent handling below.
		if (CommonConstant.MENU_TYPE_0.equals(sysPermission.getMenuType())) {
			sysPermission.setParentId(null);
		}
		// Only menus with the SALE attribute keep a linked purchase permission id;
		// loadSalePermissionByPurchase later uses this link to find the sale menus that match a
		// purchase menu.
		if (!MenuAttributeEnum.SALE.getCode().equals(sysPermission.getMenuAttribute())) {
			sysPermission.setPurchasePermissionId("");
		}
		String pid = sysPermission.getParentId();
		// Adding a child turns its parent into a non-leaf, where 0 is the non-leaf value and 1 the
		// leaf value given to setMenuLeaf.
		if (ConvertUtils.isNotEmpty(pid)) {
			//如果当前节点父ID不为空 则设置父节点的叶子节点为0 pid为空则为一级菜单
			permissionMapper.setMenuLeaf(pid, 0);
		}
		sysPermission.setCreateTime(new Date());
		sysPermission.setDeleted(CommonConstant.DEL_FLAG_0);
		// A new node has no children yet, so it always starts as a leaf.
		sysPermission.setLeaf(true);
		this.save(sysPermission);
	}

	/**
	 * 编辑菜单
	 *
	 * @param sysPermission
	 * @throws ELSBootException
	 */
	@Override
	@CacheEvict(value = {"sys:cache:permission:datarules"}, allEntries = true)
	public void editPermission(Permission sysPermission) throws ELSBootException {
		// Loads the stored row first so the old name and old parent can be compared with the
		// submitted values.
		Permission p = this.getById(sysPermission.getId());
		// A new i18n key is only registered when the trimmed new name differs from the stored
		// name; the key comes from the base RPC service under the "menu" group.
		if (!p.getName().equals(sysPermission.getName().trim())) {
			sysPermission.setNameI18nKey(invokeBaseRpcService.checkAndAdd(sysPermission.getName(), "menu"));
		}
		sysPermission.setUpdateTime(new Date());
		//Step.1 先判断该节点是否拥有子节点
		if (CommonConstant.MENU_TYPE_0.equals(sysPermission.getMenuType())) {
			sysPermission.setParentId("");
		}
		// The leaf flag is only forced to true when the node has no children; with children, the
		// flag from the request is kept as sent.
		int count = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, sysPermission.getId()));
		if (count == 0) {
			sysPermission.setLeaf(true);
		}
		if (!MenuAttributeEnum.SALE.getCode().equals(sysPermission.getMenuAttribute())) {
			sysPermission.setPurchasePermissionId("");
		}
		//更新当前菜单信息
		this.updateById(sysPermission);

		//如果当前菜单的父菜单变了 则需要修改新旧父菜单的，叶子节点状态
		String pid = sysPermission.getParentId();
		// True when the node gets a new non-empty parent different from the old one, or when it
		// moves from a parent to the top level.
		if ((ConvertUtils.isNotEmpty(pid) && !pid.equals(p.getParentId())) || (ConvertUtils.isEmpty(pid) && ConvertUtils.isNotEmpty(p.getParentId()))) {
			//1.设置新的父菜单不为叶子节点
			permissionMapper.setMenuLeaf(pid, 0);
			//2.判断老得菜单下是否还有其他子菜单
			int cc = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, p.getParentId()));
			//3.如果老得菜单下已经没有子菜单了，那么就需要把老的菜单设置为叶子节点
			if (cc == 0 && ConvertUtils.isNotEmpty(p.getParentId())) {
				permissionMapper.setMenuLeaf(p.getParentId(), 1);
			}
		}
	}

	@Override
	public List<PermissionVO> queryByAccount(String elsAccount, String subAccount, Integer mobile) {
		// The menu list depends on two switches: the deploy mode from SysUtil and whether the
		// caller is flagged as admin ("1"). Admins get the company-wide menu; others get only what
		// their sub-account roles grant.
		String adminFlag = AdminFlagUtil.getAdminFlag();
		//此处根据部署模式区分对待
		String deployWay = SysUtil.getDeployWay();
		if("cloud".equals(deployWay)){
			//云模式
			if ("1".equals(adminFlag)) {
				return baseMapper.getCompanyMenuList(elsAccount);
			}else{
				return permissionMapper.queryByAccount(elsAccount, subAccount, mobile);
			}
		}else{
			// In local mode the admin's result depends on whether the company is the configured
			// purchase account.
			if ("1".equals(adminFlag)) {
				String purchaseAccount = SysUtil.getPurchaseAccount();
				List<PermissionVO> list = baseMapper.getLocalCompanyMenuList(elsAccount);
				// The purchase account itself sees every company menu except those with attribute
				// "2".
				if (elsAccount.equals(purchaseAccount)) {
					return list.stream().filter(o -> !"2".equals(o.getMenuAttribute())).collect(Collectors.toList());
				}
				// Any other company first uses the menus granted to it through the group lookup;
				// only when that is empty does it fall back to menus with attribute "2" or "3".
				List<PermissionVO> authList = baseMapper.queryLocalByGroup(purchaseAccount, elsAccount);
				if (!authList.isEmpty()) {
					return authList;
				}
				return list.stream().filter(o -> "2".equals(o.getMenuAttribute()) || "3".equals(o.getMenuAttribute())).collect(Collectors.toList());
			} else {
				return permissionMapper.queryLocalByAccount(elsAccount, subAccount);
			}
		}
	}

	public List<PermissionVO> queryPermissionI18ByAccount(){
		baseMapper.selectWithoutElsAccountToLoadPermissionI18();
		return null;
	}

	@Override
	public List<String> getCompanyMenuIdList(String elsAccount){
		//此处根据部署模式区分对待
		String deployWay = SysUtil.getDeployWay();
		// Cloud mode asks the mapper for ids directly; local mode takes the ids of the unfiltered
		// local company menu list, without the attribute filtering that getCompanyMenuList
		// applies.
		if("cloud".equals(deployWay)){
			//云模式
			return permissionMapper.getCompanyMenuIdList(elsAccount);
		}else{
			List<PermissionVO> list = baseMapper.getLocalCompanyMenuList(elsAccount);
			return list.stream().map(Permission::getId).collect(Collectors.toList());
		}
	}

	@Override
	public AccountRoleVO checkAccountRole(String elsAccount, String subAccount, Integer mobile) {
		// The mapper returns the menu attribute codes reachable by this account, and the result
		// flags whether SALE and PURCHASE codes are each present.
		List<String> permissionVOList = permissionMapper.selectWithoutElsAccountToCheckAccountRole(elsAccount,subAccount, mobile);
		return new AccountRoleVO(permissionVOList.contains(MenuAttributeEnum.SALE.getCode()),permissionVOList.contains(MenuAttributeEnum.PURCHASE.getCode()));
	}

	@Override
	public List<PermissionVO> queryByUser(String username) {
		return permissionMapper.queryAllByUser(username);
	}

	/**
	 * The cached result lives under the same cache name that addPermission, editPermission and
	 * deletePermission evict with allEntries, so any tree change forces a reload on the next call.
	 */
	@Override
	@Cacheable(value = {"sys:cache:permission:datarules"})
	public List<String> queryPermissionUrlWithStar() {
		return baseMapper.queryPermissionUrlWithStar();
	}

	@Override
	public List<PermissionVO> getCompanyMenuList(String elsAccount) {
		//此处根据部署模式区分对待
		String deployWay = SysUtil.getDeployWay();
		// Same branching as the admin path of queryByAccount, but without the admin check.
		if("cloud".equals(deployWay)){
			//云模式
			return baseMapper.getCompanyMenuList(elsAccount);
		}else{
			String purchaseAccount = SysUtil.getPurchaseAccount();
			List<PermissionVO> list = baseMapper.getLocalCompanyMenuList(elsAccount);
			if (elsAccount.equals(purchaseAccount)) {
				return list.stream().filter(o -> !"2".equals(o.getMenuAttribute())).collect(Collectors.toList());
			}
			List<PermissionVO> authList = baseMapper.queryLocalByGroup(purchaseAccount, elsAccount);
			if (!authList.isEmpty()) {
				return authList;
			}
			return list.stream().filter(o -> "2".equals(o.getMenuAttribute()) || "3".equals(o.getMenuAttribute())).collect(Collectors.toList());
		}
	}

	@Override
	public void editCompanyPermission(Permission permission) {
		// The updater is the sub-account of the logged-in user, so this needs a login user in
		// context.
		LoginUser sysUser = SysUtil.getLoginUser();
		permission.setUpdateBy(sysUser.getSubAccount());
		permission.setUpdateTime(new Date());
		baseMapper.updateCompanyMeun(permission);
	}

	@Override
	public void saveCompanyPermission(String elsAccount, String permissionIds, String lastPermissionIds) {
		//取出本次操作增加的菜单项菜单ID
		List<String> add = this.getDiff(lastPermissionIds, permissionIds);

		//获取当前时间
		Date currentDate = new Date();
		//获取当前用户
		LoginUser sysUser = SysUtil.getLoginUser();
		String currentUser = sysUser.getSubAccount();

		// Grants are added only for ids present now but absent in the last submission; getDiff
		// returns null when the current list is empty.
		if (add != null && add.size() > 0) {
			List<CompanyPermission> list = new ArrayList<>();
			List<RolePermission> rolePermissionList = new ArrayList<>();

			// The role lookup and the role-permission rows below belong to the target company, so
			// the tenant is switched to it first and is left set after this method.
			TenantContext.setTenant(elsAccount);
			// Only the "companyAdmin" role of the company receives the new permissions; if it does
			// not exist, only company permission rows are written.
			Role role = roleService.getOne(new QueryWrapper<Role>().eq("els_account", elsAccount).eq("role_code", "companyAdmin"));
			//控制，权限有则直接新增
			for (String p : add) {
				// Blank tokens, for example from a trailing comma, are skipped so no empty
				// permission id is stored.
				if (ConvertUtils.isNotEmpty(p)) {
					CompanyPermission permission = new CompanyPermission();
					permission.setId(IdWorker.getIdStr());
					permission.setPermissionId(p);
					permission.setElsAccount(elsAccount);
					permission.setCreateTime(currentDate);
					permission.setUpdateTime(currentDate);
					permission.setCreateBy(currentUser);
					permission.setUpdateBy(currentUser);
					list.add(permission);
					//同时配置角色权限
					if (role != null) {
						RolePermission rolePermission = new RolePermission();
						rolePermission.setId(IdWorker.getIdStr());
						rolePermission.setPermissionId(p);
						rolePermission.setRoleId(role.getId());
						rolePermissionList.add(rolePermission);
					}
				}
			}
			// Both batch inserts are skipped when every token was blank, so no empty batch reaches
			// the mapper.
			if (!list.isEmpty()) {
				permissionMapper.insertCompanyMeunBatch(list);
			}
			if (!rolePermissionList.isEmpty()) {
				rolePermissionService.saveBatch(rolePermissionList);
			}
		}
		//取出本次操作移除的菜单ID
		List<String> delete = this.getDiff(permissionIds, lastPermissionIds);
		// Ids present last time but missing now lose both their company grant and every role grant
		// of this company.
		if (CollUtil.isNotEmpty(delete)) {
			//控制，仅当权限取消删除授权数据
			permissionMapper.deleteCompanyMeunByAccountAndPermissionIds(delete, elsAccount);
			//删除角色表对应的数据
			rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda()
					.eq(RolePermission::getElsAccount, elsAccount)
					.in(RolePermission::getPermissionId, delete));
		}

		// add and delete may be null; empty lists are substituted so the addAll and removeAll
		// below and the published message never see null.
		List<String> addList = add;
		if(CollectionUtils.isEmpty(addList)){
			addList = Lists.newArrayList();
		}
		List<String> deleteList = delete;
		if(CollectionUtils.isEmpty(deleteList)){
			deleteList = Lists.newArrayList();
		}

		// The rebuild list also includes ids the mapper returns for the fixed account "100000"
		// together with this account, then drops anything just deleted and duplicates. Example:
		// add [a], loaded [a, b, c], delete [c] gives [a, b].
		List<String> elsAccountAddList = permissionMapper.selectWithoutElsAccountToLoadExistCommAndPurchasePermissionId("100000", elsAccount);
		addList.addAll(elsAccountAddList);
		//remove add
		addList.removeAll(deleteList);
		addList = addList.stream().distinct().collect(Collectors.toList());

		//通知重新构建对应的销售菜单
		rebuildSaleMenu(Collections.singletonList(elsAccount), addList, deleteList, "modify", null, null);
		// Report and workbench data sharing is decided from the company's role permissions as they
		// stand after the changes above.
		shareReportMenuData(elsAccount);
	}

	@Override
	public void saveCompanyPermissionList(List<String> elsAccountList, String permissionIds, String lastPermissionIds) {
		List<CompanyPermission> companyPermissionListInit = companyPermissionService.lambdaQuery().in(CompanyPermission::getElsAccount, elsAccountList).list();
		Map<String, List<String>> oldMenuMap = null;
		// Old grants are captured per account before they are deleted below, so the later "init"
		// rebuild can compare old and new menus.
		oldMenuMap = companyPermissionListInit.stream().collect(Collectors.groupingBy(CompanyPermission::getElsAccount,
						Collectors.mapping(CompanyPermission::getPermissionId, Collectors.toList())));
		// Ids are split on commas and trimmed, so "a, b" and "a,b" give the same list.
		List<String> permissionIdList = Arrays.asList(permissionIds.split(",")).stream().map(block->block.trim()).collect(Collectors.toList());
		// Only ids that exist as permissions are kept; the check below fails when none of them
		// exists.
		List<Permission> itemList = this.lambdaQuery().in(Permission::getId, permissionIdList).list();

		//检查菜单
		if (itemList.isEmpty()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LEiFPzEntWtkKm_c8db08d1", "未配选择要分配菜单，操作失败！"));
		}

		List<CompanyPermission> companyPermissionList = new ArrayList<>();
		Date currentTime = new Date();
		// The same reusable list is cleared and refilled for each account, so every account gets
		// exactly the chosen permissions.
		for (String elsAccount : elsAccountList) {
			companyPermissionList.clear();
			for (Permission permission : itemList) {
				CompanyPermission companyPermission = new CompanyPermission();
				companyPermission.setId(IdWorker.getIdStr());
				companyPermission.setElsAccount(elsAccount);
				companyPermission.setPermissionId(permission.getId());
				companyPermission.setCreateTime(currentTime);
				companyPermissionList.add(companyPermission);
			}

			// 先根据账户进行删除
			permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);

			// 再进行授权
			permissionMapper.insertCompanyMeunBatch(companyPermissionList);

			// Role lookups and writes are scoped to the account being processed; the tenant is
			// left on the last account when the loop ends.
			TenantContext.setTenant(elsAccount);
			// Looks up the two roles by code; only when neither exists are both created, so an
			// account holding just one of them does not get the other here.
			List<Role> roleList = roleService.list(new QueryWrapper<Role>().eq("els_account", elsAccount)
					.and(i -> i.eq("role_code", "companyAdmin").or().eq("role_code", "tuanduijuese")));
			if (roleList.isEmpty()) {
				Role saveRole = new Role();
				saveRole.setId(IdWorker.getIdStr());
				saveRole.setElsAccount(elsAccount);
				saveRole.setRoleCode("companyAdmin");
				saveRole.setRoleName("企业管理员");
				roleService.save(saveRole);
				roleList.add(saveRole);

				//创建团队角色 特殊需求
				Role saveRoleTuanDui = new Role();
				saveRoleTuanDui.setId(IdWorker.getIdStr());
				saveRoleTuanDui.setElsAccount(elsAccount);
				saveRoleTuanDui.setRoleCode("tuanduijuese");
				saveRoleTuanDui.setRoleName("团队角色");
				roleService.save(saveRoleTuanDui);
				roleList.add(saveRoleTuanDui);
			} else {
				// Existing roles lose all their permission rows, which are then rebuilt from
				// itemList below, so the roles end up with exactly the chosen set.
				for (Role ro : roleList) {
					// 删除当前公司对应的角色权限
					rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda()
							.eq(RolePermission::getElsAccount, elsAccount)
							.eq(RolePermission::getRoleId, ro.getId()));

				}
			}
			List<RolePermission> rolePermissionList = new ArrayList<>();
			for (Permission permission : itemList) {
				for (Role ro : roleList) {
					//团队角色 特殊需求
					if(ro.getRoleCode().equals("tuanduijuese") && "1369892937609248769,e8af452d8948ea49d37c934f5100ae6a".contains(permission.getId())){
						continue;
					}
					RolePermission rolePermission = new RolePermission();
					rolePermission.setId(IdWorker.getIdStr());
					rolePermission.setElsAccount(elsAccount);
					rolePermission.setRoleId(ro.getId());
					rolePermission.setPermissionId(permission.getId());
					rolePermissionList.add(rolePermission);
				}
			}
			rolePermissionService.saveBatch(rolePermissionList);

			// The sub-account whose account string is the company account followed by "_1001" is
			// given the companyAdmin role when it exists and does not already hold it.
			ElsSubAccount subAccount = elsSubAccountMapper.getUserByAccount(elsAccount + "_1001");
			if (subAccount != null) {
				String userId = subAccount.getId();
                // roleList may hold only the team role, in which case no companyAdmin role is
                // found and no user link is made.
                Optional<Role> oRole = roleList.stream().filter(item -> "companyAdmin".equals(item.getRoleCode())).findFirst();
                Role role;
                if (oRole.isPresent()) {
                    role = oRole.get();
                    List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id", userId).eq("role_id", role.getId()));
                    if (list.isEmpty()) {
                        UserRole userRole = new UserRole();
                        userRole.setId(IdWorker.getIdStr());
                        userRole.setUserId(userId);
                        userRole.setRoleId(role.getId());
                        userRoleService.save(userRole);
                    }
                }
			}
		}
		//通知公司菜单授权下发账号分配的数据看板
		shareReportMenuDataByRole(elsAccountList, itemList);
		//默认勾选菜单和当前提交菜单比较,重新构建销售菜单
		if (CollUtil.isNotEmpty(oldMenuMap)) {
			// A rebuild is only published when at least one account had earlier grants; accounts
			// with none are still covered because reBuildInitSaleMenu adds them with an empty old
			// list.
			rebuildSaleMenu(elsAccountList, null, null, "init", oldMenuMap, (itemList.stream().map(Permission::getId).distinct().collect(Collectors.toList())));
			return;
		}
	}

	/**
	 * Publishes the sale-menu rebuild request as a JSON string. "modify" requests carry add and
	 * delete lists; "init" requests carry the old menus per account and the new menu list.
	 * rebuildSaleMenuByMsg reads the same keys.
	 */
	private void rebuildSaleMenu(List<String> elsAccountList, List<String> add, List<String> delete, String type, Map<String, List<String>> oldMenuMap, List<String> newMenuList) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("elsAccount", elsAccountList);
		jsonObject.put("add", add);
		jsonObject.put("delete", delete);
		jsonObject.put("type", type);
		jsonObject.put("oldMenuMap", oldMenuMap);
		jsonObject.put("newMenuList", newMenuList);
		// The trace id is prefixed so the rebuild and every message persisted from it in
		// buildSaleMenu can be traced back to this grant.
		jsonObject.put("traceId", "JOBAUTHORIZE" + TraceIdHolder.get());

		StreamBridge streamBridge = SpringContextUtils.getBean(StreamBridge.class);
		// StreamBridge sends to the named output binding; each message gets a fresh id in its
		// "KEYS" header.
		streamBridge.send("inputReBuildSaleMenu-out-0", MessageBuilder.withPayload(JSON.toJSONString(jsonObject))
				.setHeader("KEYS", IdWorker.getIdStr()).build());
	}

	/**
	 * Returns the ids in the new list that are not in the old one. Example: new [a, b, c], old [b]
	 * gives [a, c]; an empty old list returns the new list object itself, and an empty new list
	 * returns an empty list.
	 */
	private List<String> getDiffPermissionId(List<String> newPermissionList, List<String> oldPermissionList) {
		if (CollUtil.isEmpty(oldPermissionList)) {
			return newPermissionList;
		}
		if (CollUtil.isEmpty(newPermissionList)) {
			return Collections.emptyList();
		}
		List<String> list = Lists.newArrayList(newPermissionList);
		list.removeAll(oldPermissionList);
		return list;
	}

	/**
	 * Turns an "init" request into per-account add and delete lists by comparing each account's
	 * old menus with the one new menu list.
	 */
	private List<MqMessagePersistenceDTO> reBuildInitSaleMenu(JSONObject body) {
		List<String> elsAccountList = body.getJSONArray("elsAccount").toJavaList(String.class);

		log.info(":::初始化采购菜单,更改对应销售菜单:{}", elsAccountList);
		List<String> newMenuListId = body.getJSONArray("newMenuList").toJavaList(String.class);
		JSONObject oldMenuMap = body.getJSONObject("oldMenuMap");
		String traceId = body.getString("traceId");

		// Accounts with no earlier grants get an empty old list, so all of their new menus count
		// as additions and none as deletions.
		elsAccountList.forEach(x -> oldMenuMap.putIfAbsent(x, Collections.emptyList()));

		List<MqMessagePersistenceDTO> all = new ArrayList<>();
		// Iterates the map keys, so an account present only in oldMenuMap is processed too.
		for (String elsAccount : oldMenuMap.keySet()) {
			List<String> oldMenuList = oldMenuMap.getJSONArray(elsAccount).toJavaList(String.class);
			// Additions are new minus old, deletions old minus new. Example: old [a, b], new [b,
			// c] gives add [c] and delete [a].
			List<MqMessagePersistenceDTO> messagePersistenceDTOList = buildSaleMenu(elsAccount, getDiffPermissionId(newMenuListId, oldMenuList),
					getDiffPermissionId(oldMenuList, newMenuListId), traceId);
			all.addAll(messagePersistenceDTOList);
		}
		return all;
	}

	private List<MqMessagePersistenceDTO> reBuildModifySaleMenu(JSONObject body) {
		List<String> elsAccountList = body.getJSONArray("elsAccount").toJavaList(String.class);
		log.info(":::更改单个采购菜单,更改对应销售菜单:{}", elsAccountList);
		JSONArray add = body.getJSONArray("add");
		JSONArray delete = body.getJSONArray("delete");
		String traceId = body.getString("traceId");
		// Missing add or delete arrays become empty lists, so buildSaleMenu always gets non-null
		// lists.
		List<String> addList = null == add ? Lists.newArrayList() : add.toJavaList(String.class);
		List<String> deleteList = null == delete ? Lists.newArrayList() : delete.toJavaList(String.class);

		// A "modify" request carries one account, the one saveCompanyPermission sent; only the
		// first element is used.
		String elsAccount = elsAccountList.get(0);
		return buildSaleMenu(elsAccount, addList, deleteList, traceId);
	}

	/**
	 * Does not change grants itself: it finds the accounts linked to elsAccount through the
	 * supplier RPC and persists change messages for them through the base RPC service.
	 */
	private List<MqMessagePersistenceDTO> buildSaleMenu(String elsAccount, List<String> addList, List<String> deleteList, String traceId) {
		List<String> toElsAccountList = invokeSupplierRpcService.listSupplierMasterData(elsAccount);
		// The account itself is removed from the returned list so it never receives its own
		// sale-menu change.
		toElsAccountList.remove(elsAccount);
		if (toElsAccountList.isEmpty()) {
			return Lists.newArrayList();
		}
		// Target accounts are split into chunks of 100, one persisted message per chunk. Example:
		// 250 accounts give three messages with 100, 100 and 50 accounts, each carrying the full
		// add and delete lists.
		List<List<String>> list = Lists.partition(toElsAccountList, 100);
		List<MqMessagePersistenceDTO> messagePersistenceDTOList = new ArrayList<>(list.size());
		for (List<String> temList : list) {
			MqMessagePersistenceDTO dto = new MqMessagePersistenceDTO();
			JSONObject data = new JSONObject();
			data.put("toElsAccountList", temList);
			data.put("addList", addList);
			data.put("deleteList", deleteList);
			data.put("elsAccount", elsAccount);
			data.put("traceId", traceId);

			dto.setBusinessType("permission");
			dto.setOptType("changePermission");
			dto.setErrorTimes(0);
			dto.setSuccessFlag("-1");
			dto.setMessageData(data.toJSONString());
			dto.setId(IdWorker.getIdStr());

			messagePersistenceDTOList.add(dto);
		}
		invokeBaseRpcService.batchSave(messagePersistenceDTOList);
		log.info(":::销售:{}重新构建落库成功...", elsAccount);
		return messagePersistenceDTOList;
	}

	/**
	 * Applies one change message to a set of sale accounts: first removes sale menus tied to
	 * deleted purchase menus, keeping those another purchaser still grants, then adds sale menus
	 * tied to added purchase menus.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void buildSaleMenu(List<String> toElsAccountList, String elsAccount, List<String> addList, List<String> deleteList) {
		Map<String, Object> map;
		// Step.1 删除
		if (CollUtil.isNotEmpty(deleteList)) {
			//第一步：查询每个销售账号对应的采购账号
			Map<String, Set<String>> salePurchaseMap = invokeSupplierRpcService.loadAllPurchaseBySale(toElsAccountList);
			//第二步：找出采购菜单对应的销售菜单及其按钮
			List<String> deleteSaleMenuList = loadSalePermissionByPurchase(deleteList);
			// The ids include the matched sale menus, matched common menus and the button children
			// of the sale menus.
			log.info("第二步:获取到需要清除的采购菜单，数量:{}", deleteSaleMenuList.size());
			if (!deleteSaleMenuList.isEmpty()) {
				List<Map<String, Object>> deleteMap = new ArrayList<>(toElsAccountList.size());
				for (String saleAccount : toElsAccountList) {
					Set<String> purchaseAccountList = salePurchaseMap.get(saleAccount);
					// With no known purchaser, or with this purchaser as the only one, nothing
					// else can still grant the menus, so the whole list is removed for this
					// account.
					if(CollUtil.isEmpty(purchaseAccountList) || (purchaseAccountList.size() == 1 && purchaseAccountList.contains(elsAccount))){
						map = new HashMap<>(2);
						map.put("elsAccount", saleAccount);
						map.put("permissionIds", deleteSaleMenuList);
						deleteMap.add(map);
						continue;
					}
					// This purchaser is taken out of the set so the queries below only count
					// grants from the other purchasers.
					purchaseAccountList.remove(elsAccount);
					//第三步：排除其他采购方仍然授权的菜单
					List<String> existSaleIds = permissionMapper.selectWithoutElsAccountToLoadExistSalePermissionId(purchaseAccountList);
					List<String> existCommIds = permissionMapper.selectWithoutElsAccountToLoadExistCommPermissionId(purchaseAccountList);
					existSaleIds.addAll(existCommIds);
					List<String> buttonIds = loadPermissionByParentIds(existSaleIds);
					existSaleIds.addAll(buttonIds);
					// A copy is used because deleteSaleMenuList is shared by every account in the
					// loop.
					List<String> temDeleteList = Lists.newArrayList(deleteSaleMenuList);
					temDeleteList.removeAll(existSaleIds);
					log.info("第三步: 账号{}需要删除的菜单权限，大小:{},数据:{}", saleAccount, deleteSaleMenuList.size(), JSON.toJSONString(deleteSaleMenuList));
					if (!temDeleteList.isEmpty()) {
						map = new HashMap<>(2);
						map.put("elsAccount", saleAccount);
						map.put("permissionIds", temDeleteList);
						deleteMap.add(map);
					}
				}
				// Each map holds "elsAccount" and "permissionIds", the shape
				// batchRemoveSalePermission hands to the mapper and the role-permission service.
				batchRemoveSalePermission(deleteMap);
			}
		}
		if (CollUtil.isNotEmpty(addList)) {
			// Step.2 添加
			List<String> addSaleMenuList = loadSalePermissionByPurchase(addList);
			log.info("第四步: 销售需要新增的菜单，大小:{},数据:{}", addSaleMenuList.size(), JSON.toJSONString(addSaleMenuList));
			// addSalePermission first deletes any existing rows for the same pairs, so replaying
			// the same message does not duplicate grants.
			if (!addSaleMenuList.isEmpty()) {
				addSalePermission(toElsAccountList, addSaleMenuList);
			}
		}
		log.info(":::销售:{}重新构建菜单完毕...", toElsAccountList);
	}

	/**
	 * The "type" field decides the path: "init" compares old and new menus per account; any other
	 * value, including a missing one, is read as a single-account "modify".
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<MqMessagePersistenceDTO> rebuildSaleMenuByMsg(JSONObject body) {
		log.info("::: 准备开始重新构建销售菜单...");
		String type = body.getString("type");
		if ("init".equals(type)) {
			return reBuildInitSaleMenu(body);
		}
		return reBuildModifySaleMenu(body);
	}

	/**
	 * Maps purchase menu ids to the ids of tenant "100000" menus that sale accounts should get:
	 * sale menus and directories whose linked purchase id is in the list, common menus whose own
	 * id is in the list, and the button children of the non-button, non-purchase results.
	 */
	private List<String> loadSalePermissionByPurchase(List<String> permissionId) {
		TenantContext.setTenant("100000");

		try {
			LambdaQueryWrapper<Permission> wrapper = Wrappers.lambdaQuery();
			// Only id, menu type and attribute are selected; the filter below needs exactly these
			// fields, so they must stay in the select list.
			wrapper.select(Permission::getId, Permission::getMenuType, Permission::getMenuAttribute);
			// The two groups are OR-ed: menus of type 0 or 1 linked through purchasePermissionId,
			// or common-attribute menus matched by their own id, both limited to account "100000".
			wrapper.and(i -> i.eq(Permission::getElsAccount, "100000")
							.in(Permission::getPurchasePermissionId, permissionId)
							.in(Permission::getMenuType, Lists.newArrayList(0, 1)))
					.or(i -> i.eq(Permission::getMenuAttribute, MenuAttributeEnum.COMMON.getCode())
									.eq(Permission::getElsAccount, "100000")
									.in(Permission::getId, permissionId)
					);

			List<Permission> saleMenu = baseMapper.selectList(wrapper);

			// Buttons (type 2) and purchase-attribute rows are excluded as parents, so only button
			// children of sale-side menus are added.
			List<String> notButtonIds = saleMenu.stream().filter(
					x -> !ObjectUtil.equals(2, x.getMenuType()) && !MenuAttributeEnum.PURCHASE.getCode().equals(x.getMenuAttribute())
			).map(Permission::getId).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(notButtonIds)) {
				LambdaQueryWrapper<Permission> wrapper2 = Wrappers.lambdaQuery();
				wrapper2.in(Permission::getParentId, notButtonIds).eq(Permission::getMenuType, 2);
				List<Permission> permissions = baseMapper.selectList(wrapper2);
				saleMenu.addAll(permissions);
			}
			return saleMenu.stream().map(Permission::getId).distinct().collect(Collectors.toList());
		} finally {
			// The tenant is cleared rather than restored, so a caller's earlier tenant is no
			// longer set after this returns.
			TenantContext.clear();
		}
	}

	/**
	 * Returns the ids of type-2 button rows under the given parents in tenant "100000"; empty
	 * input returns an empty list without touching the tenant.
	 */
	private List<String> loadPermissionByParentIds(List<String> parentIds) {
		if (CollUtil.isEmpty(parentIds)) {
			return Lists.newArrayList();
		}
		// The caller's tenant is saved and put back in the finally block, so the caller's later
		// queries keep their scope.
		String tenant = TenantContext.getTenant();
		TenantContext.setTenant("100000");
		try {
			LambdaQueryWrapper<Permission> wrapper2 = Wrappers.lambdaQuery();
			wrapper2.in(Permission::getParentId, parentIds).eq(Permission::getMenuType, 2);
			List<Permission> permissions = baseMapper.selectList(wrapper2);
			return permissions.stream().map(Permission::getId).distinct().collect(Collectors.toList());
		} finally {
			TenantContext.clear();
			if (CharSequenceUtil.isNotEmpty(tenant)) {
				TenantContext.setTenant(tenant);
			}
		}
	}

	/**
	 * Returns the ids from addList that the account already holds as company permissions; the
	 * tenant is cleared afterwards, not restored.
	 */
	private List<String> loadExistCompanyPermission(String account, List<String> addList) {
		TenantContext.setTenant(account);
		try {
			LambdaQueryWrapper<CompanyPermission> wrapper = Wrappers.lambdaQuery();
			wrapper.select(CompanyPermission::getPermissionId);
			wrapper.eq(CompanyPermission::getElsAccount, account).in(CompanyPermission::getPermissionId, addList);

			List<CompanyPermission> permissions = companyPermissionMapper.selectList(wrapper);
			return permissions.stream().map(CompanyPermission::getPermissionId).distinct().collect(Collectors.toList());
		} finally {
			TenantContext.clear();
		}
	}

	private void batchRemoveSalePermission(List<Map<String, Object>> deleteMap) {
		// The delete maps are sent to the mapper and the role-permission service in chunks of 30
		// accounts, each chunk removing both company and role grants.
		List<List<Map<String, Object>>> partition = Lists.partition(deleteMap, 30);
		for (List<Map<String, Object>> list : partition) {
			permissionMapper.batchDeleteCompanyMeunByAccountAndPermissionIds(list);
			rolePermissionService.batchRemoveByMap(list);
		}
	}

	/**
	 * Two-phase removal: row ids are first gathered in chunks of 50 delete maps, then deleted in
	 * chunks of 500 ids on parallel streams, company permission rows and role permission rows
	 * separately.
	 */
	private void batchRemoveSalePermissionByIds(List<Map<String, Object>> deleteMap) {
		log.info(":::删除销售菜单权限:{}", JSON.toJSON(deleteMap));
		List<List<Map<String, Object>>> partition = Lists.partition(deleteMap, 50);
		List<String> comIds = Lists.newArrayList();
		List<String> roleIds = Lists.newArrayList();
		for (List<Map<String, Object>> list : partition) {
			List<String> ids = permissionMapper.selectWithoutElsAccountToSelectCpId(list);
			comIds.addAll(ids);

			List<String> rIds = rolePermissionMapper.selectWithoutElsAccountToBatchSelectByMap(list);
			roleIds.addAll(rIds);
		}
		Lists.partition(comIds, 500).parallelStream().forEach(
				ids -> companyPermissionMapper.selectWithoutElsAccountDeleteBatchIds(ids)
		);

		Lists.partition(roleIds, 500).parallelStream().forEach(
				ids -> rolePermissionMapper.selectWithoutElsAccountDeleteBatchIds(ids)
		);
	}

	/**
	 * Removes one account's company grants and every role grant of that account for the same
	 * permission ids.
	 */
	private void removeSalePermission(String account, List<String> deleteSaleMenuList) {
		permissionMapper.deleteCompanyMeunByAccountAndPermissionIds(deleteSaleMenuList, account);

		LambdaQueryWrapper<RolePermission> deleteWrapper = Wrappers.lambdaQuery();
		deleteWrapper.eq(RolePermission::getElsAccount, account).in(RolePermission::getPermissionId, deleteSaleMenuList);
		rolePermissionService.remove(deleteWrapper);
	}

	/**
	 * Builds a company grant for every account and permission pair, plus a role grant where the
	 * account has an admin role in the map from loadAdminRole. Example: 2 accounts and 3 ids give
	 * 6 company rows, and 3 role rows if only one account has an admin role.
	 */
	private void addSalePermission(List<String> toElsAccountList, List<String> addList) {
		Map<String, String> adminRoleMap = roleService.loadAdminRole(toElsAccountList);
		Date currentDate = new Date();
		List<CompanyPermission> temCpList = new ArrayList<>();
		List<RolePermission> temRpList = new ArrayList<>();
		for (String account : toElsAccountList) {
			if (CollUtil.isEmpty(addList)) {
				continue;
			}
			for (String permissionId : addList) {
				CompanyPermission permission = new CompanyPermission();
				permission.setId(IdWorker.getIdStr());
				permission.setPermissionId(permissionId);
				permission.setElsAccount(account);
				permission.setCreateTime(currentDate);
				permission.setUpdateTime(currentDate);
				permission.setCreateBy("admin");
				permission.setUpdateBy("admin");
				temCpList.add(permission);
				if (adminRoleMap.containsKey(account)) {
					RolePermission rolePermission = new RolePermission();
					rolePermission.setId(IdWorker.getIdStr());
					rolePermission.setElsAccount(account);
					rolePermission.setPermissionId(permissionId);
					rolePermission.setRoleId(adminRoleMap.get(account));
					temRpList.add(rolePermission);
				}
			}
		}
		//保证幂等性，先清除一次数据
		Map<String, List<String>> deleteMap = temCpList.stream().collect(
				Collectors.groupingBy(CompanyPermission::getElsAccount, Collectors.mapping(CompanyPermission::getPermissionId, Collectors.toList()))
		);
		// Deleting the same account and permission pairs right before inserting keeps the step
		// repeatable without duplicate rows.
		deleteMap.forEach((elsAccount, list) -> {
			log.info("第五步: 再一次清除公司菜单，账号:{},大小:{}", elsAccount, list.size());
			permissionMapper.deleteCompanyMeunByAccountAndPermissionIds(list, elsAccount);
		});
		if (!temCpList.isEmpty()) {
			log.info("第六步: 保存所有销售数据,大小:{}", temCpList.size());
			permissionMapper.insertCompanyMeunBatch(temCpList);
		}
		if (!temRpList.isEmpty()) {
			//先清除账号下已有的对应数据
			rolePermissionService.removeIfExist(temRpList);
			rolePermissionService.insertBatch(temRpList);
		}
		//更新缓存
		if (CollUtil.isNotEmpty(adminRoleMap)) {
			// Only user ids are selected; they are used to build the Redis keys of the
			// authorization cache, so users holding an admin role get their new permissions on the
			// next lookup.
			LambdaQueryWrapper<UserRole> wrapper = Wrappers.lambdaQuery();
			wrapper.select(UserRole::getUserId);
			wrapper.in(UserRole::getRoleId, adminRoleMap.values());
			List<UserRole> userRoleList = userRoleService.list(wrapper);
			userRoleList.forEach(r ->
					redisUtil.del("shiro:cache:com.selbelor.shiro.authc.ShiroRealm.authorizationCache:" + r.getUserId())
			);
		}
	}

	/**
	 * Dictionary item text is matched against permission ids and the value is taken as the report
	 * or workbench id. Example: if the company's roles hold the permission named in a
	 * "srmReportDataMenu" item, that item's value goes into reportId.
	 */
	void shareReportMenuData(String elsAccount) {
		//获取所有报表的字典表里面的数据id
		List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("srmReportDataMenu", "100000");
		List<DictDTO> dictDTOWorkList = invokeBaseRpcService.queryDictItemsByCode("srmWorkDataMenu", "100000");
		// Both dictionaries feed one id list so that a single role-permission query finds grants
		// for either kind.
		List<String> collect = Stream.concat(dictDTOList.stream(), dictDTOWorkList.stream()).map(DictDTO::getText).distinct().collect(Collectors.toList());
		//获取目前已经授权的id
		List<RolePermission> permissions = rolePermissionService.lambdaQuery().eq(RolePermission::getElsAccount, elsAccount).in(RolePermission::getPermissionId, collect).list();
		List<String> shareReportId = permissions.stream().map(RolePermission::getPermissionId).distinct().collect(Collectors.toList());

		List<String> reportIdList = dictDTOList.stream().filter(item -> shareReportId.contains(item.getText())).map(DictDTO::getValue).collect(Collectors.toList());
		List<String> workIdList = dictDTOWorkList.stream().filter(item -> shareReportId.contains(item.getText())).map(DictDTO::getValue).collect(Collectors.toList());
		//发消息到供应商 维护每个供应商的数据菜单梳理
		if (!CollectionUtils.isEmpty(reportIdList)) {
			// A report message is sent when any report matches; the workbench message is only sent
			// when no report matched, so both are never sent in one call.
			JSONObject jsonObject = new JSONObject();
			List<String> elsAccountList = new ArrayList<>();
			elsAccountList.add(elsAccount);
			jsonObject.put("elsAccount", elsAccountList);
			jsonObject.put("reportId", reportIdList);
			jsonObject.put("shareType", "report");
			InitReportDataMqUtil.sendInitMsg(jsonObject.toJSONString());
			log.info("发送report消息,消息内容:" + jsonObject.toJSONString());
		} else {
			//执行工作台的初始化
			if (!CollectionUtils.isEmpty(workIdList)) {
				JSONObject jsonObject = new JSONObject();
				List<String> elsAccountList = new ArrayList<>();
				elsAccountList.add(elsAccount);
				jsonObject.put("elsAccount", elsAccountList);
				jsonObject.put("shareType", "work");
				InitReportDataMqUtil.sendInitMsg(jsonObject.toJSONString());
				log.info("发送work消息,消息内容:" + jsonObject.toJSONString());
			}
		}

	}

	private List<String> getDiff(String main, String diff) {
		// Returns the items of diff that are not in main; an empty diff returns null, which
		// callers must handle.
		if (ConvertUtils.isEmpty(diff)) {
			return null;
		}
		// With an empty main, every token of diff is returned, including empty tokens from doubled
		// or trailing commas, unlike the filtered branch below.
		if (ConvertUtils.isEmpty(main)) {
			return new ArrayList<>(Arrays.asList(diff.split(",")));
		}
		String[] mainArr = main.split(",");
		String[] diffArr = diff.split(",");
		Map<String, Integer> map = new HashMap<>();
		for (String string : mainArr) {
			map.put(string, 1);
		}
		List<String> res = new ArrayList<>();
		for (String key : diffArr) {
			// Blank tokens are dropped and duplicates in diff are kept. Example: main "a,b", diff
			// "b,c,,c" gives [c, c].
			if (ConvertUtils.isNotEmpty(key) && !map.containsKey(key)) {
				res.add(key);
			}
		}
		return res;
	}

	@Override
	@SrmTransaction
	public void initAccountPermission(String elsAccount, String role) {
		// Only callers whose current tenant is "100000" may run this; the menus copied below are
		// read from that tenant.
		String currentElsAccount = TenantContext.getTenant();
		if (!"100000".equals(currentElsAccount)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2", "当前账号没有权限操作！"));
		}

		//采购权限:1 销售权限：2 all:3
		List<Permission> itemList = null;
		// "purchase" selects attributes "1" and "3"; any other role value selects "2" and "3".
		if ("purchase".equals(role)) {
			itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "1", "3"));
		} else {
			itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "2", "3"));
		}

		//检查菜单
		if (itemList.isEmpty()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LERdRAcntWtkKmW_fb0e9fa1", "未配置相关类型菜单，操作失败！"));
		}

		List<CompanyPermission> companyPermissionList = new ArrayList<>();
		Date currentTime = new Date();
		for (Permission permission : itemList) {
			CompanyPermission companyPermission = new CompanyPermission();
			companyPermission.setId(IdWorker.getIdStr());
			companyPermission.setElsAccount(elsAccount);
			companyPermission.setPermissionId(permission.getId());
			companyPermission.setCreateTime(currentTime);
			companyPermissionList.add(companyPermission);
		}
		// 先根据账户进行删除
		permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
		// 再进行授权
		permissionMapper.insertCompanyMeunBatch(companyPermissionList);

		// Role rows belong to the target account, so the tenant switches to it here and stays
		// switched when the method returns.
		TenantContext.setTenant(elsAccount);
		// Only the "companyAdmin" role is looked up; if missing it is created, otherwise its
		// permission rows are wiped and rebuilt from itemList.
		List<Role> roleList = roleService.list(new QueryWrapper<Role>().eq("els_account", elsAccount).eq("role_code", "companyAdmin"));
		if (roleList.isEmpty()) {
			Role saveRole = new Role();
			saveRole.setId(IdWorker.getIdStr());
			saveRole.setElsAccount(elsAccount);
			saveRole.setRoleCode("companyAdmin");
			saveRole.setRoleName("企业管理员");
			roleService.save(saveRole);

			roleList.add(saveRole);
		} else {
			for (Role ro : roleList) {
				// 删除当前公司对应的角色权限
				rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda()
						.eq(RolePermission::getElsAccount, elsAccount)
						.eq(RolePermission::getRoleId, ro.getId()));

			}
		}
		// Unlike initAccountPermissionList, itemList here is not extended with button children, so
		// only rows that match the attribute filter are granted.
		List<RolePermission> rolePermissionList = new ArrayList<>();
		for (Permission permission : itemList) {
			for (Role ro : roleList) {
				RolePermission rolePermission = new RolePermission();
				rolePermission.setId(IdWorker.getIdStr());
				rolePermission.setElsAccount(elsAccount);
				rolePermission.setRoleId(ro.getId());
				rolePermission.setPermissionId(permission.getId());
				rolePermissionList.add(rolePermission);
			}
		}
		rolePermissionService.saveBatch(rolePermissionList);

		ElsSubAccount subAccount = elsSubAccountMapper.getUserByAccount(elsAccount + "_1001");
		if (subAccount != null) {
			String userId = subAccount.getId();
			// roleList is never empty here, since an empty result was filled with the new role
			// above, so index 0 is safe.
			List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id", userId).eq("role_id", roleList.get(0).getId()));
			if (list.isEmpty()) {
				UserRole userRole = new UserRole();
				userRole.setId(IdWorker.getIdStr());
				userRole.setUserId(userId);
				userRole.setRoleId(roleList.get(0).getId());
				userRoleService.save(userRole);
			}
		}

	}

	/**
	 * Same query and tenant handling as loadPermissionByParentIds, but returns whole Permission
	 * rows so they can be merged into itemList.
	 */
	private List<Permission> loadPermissionsByParentIds(List<String> parentIds) {
		if (CollUtil.isEmpty(parentIds)) {
			return Lists.newArrayList();
		}
		String tenant = TenantContext.getTenant();
		TenantContext.setTenant("100000");
		try {
			LambdaQueryWrapper<Permission> wrapper2 = Wrappers.lambdaQuery();
			wrapper2.in(Permission::getParentId, parentIds).eq(Permission::getMenuType, 2);
			return permissionMapper.selectList(wrapper2);
		} finally {
			TenantContext.clear();
			if (CharSequenceUtil.isNotEmpty(tenant)) {
				TenantContext.setTenant(tenant);
			}
		}
	}

	/**
	 * Batch version of initAccountPermission that also grants button children and, for "purchase",
	 * publishes report sharing and a sale-menu rebuild.
	 */
	@Override
	public void initAccountPermissionList(List<String> elsAccountList, String role) {

		String currentElsAccount = TenantContext.getTenant();
		if (!"100000".equals(currentElsAccount)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2", "当前账号没有权限操作！"));
		}
		Map<String, List<String>> oldMenuMap = null;
		//采购权限:1 销售权限：2 all:3
		List<Permission> itemList = null;
		if ("purchase".equals(role)) {
			itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "1", "3"));
			// For "purchase" the accounts' current menus are read before they are overwritten, so
			// the later "init" rebuild can find what changed.
			List<CompanyPermission> permissionList = companyPermissionMapper.selectWithoutElsAccountToListAccountOldMenu(elsAccountList);
			oldMenuMap = permissionList.stream().collect(Collectors.groupingBy(CompanyPermission::getElsAccount,
					Collectors.mapping(CompanyPermission::getPermissionId, Collectors.toList())));

		} else {
			itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "2", "3"));
		}


		//检查菜单
		if (itemList.isEmpty()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LERdRAcntWtkKmW_fb0e9fa1", "未配置相关类型菜单，操作失败！"));
		}

		// Button children of each chosen non-button menu are loaded, so buttons are granted
		// whatever their own attribute.
		List<String> menuIds = itemList.stream().filter(x -> !ObjectUtil.equals(2, x.getMenuType())).map(Permission::getId).collect(Collectors.toList());
		List<Permission> buttonList = loadPermissionsByParentIds(menuIds);
		itemList.addAll(buttonList);
		// A TreeSet keyed by id keeps one Permission per id and sorts the result by id; buttons
		// found both by the attribute filter and as children end up once.
		itemList = itemList.stream()
				.collect(Collectors.collectingAndThen(Collectors.toCollection(() ->
						new TreeSet<>(Comparator.comparing(Permission::getId))), ArrayList::new));

		List<CompanyPermission> companyPermissionList = new ArrayList<>();
		Date currentTime = new Date();
		// The tenant check ran once before the loop, which switches the tenant to each account in
		// turn.
		for (String elsAccount : elsAccountList) {
			companyPermissionList.clear();
			for (Permission permission : itemList) {
				CompanyPermission companyPermission = new CompanyPermission();
				companyPermission.setId(IdWorker.getIdStr());
				companyPermission.setElsAccount(elsAccount);
				companyPermission.setPermissionId(permission.getId());
				companyPermission.setCreateTime(currentTime);
				companyPermissionList.add(companyPermission);
			}
			// 先根据账户进行删除
			permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
			// 再进行授权
			permissionMapper.insertCompanyMeunBatch(companyPermissionList);

			// Tenant now points at this account, so the role and role-permission writes below land
			// in its scope.
			TenantContext.setTenant(elsAccount);
			List<Role> roleList = roleService.list(new QueryWrapper<Role>().eq("els_account", elsAccount).eq("role_code", "companyAdmin"));
			if (roleList.isEmpty()) {
				Role saveRole = new Role();
				saveRole.setId(IdWorker.getIdStr());
				saveRole.setElsAccount(elsAccount);
				saveRole.setRoleCode("companyAdmin");
				saveRole.setRoleName("企业管理员");
				roleService.save(saveRole);

				roleList.add(saveRole);
			} else {
				for (Role ro : roleList) {
					// 删除当前公司对应的角色权限
					rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda()
							.eq(RolePermission::getElsAccount, elsAccount)
							.eq(RolePermission::getRoleId, ro.getId()));

				}
			}
			List<RolePermission> rolePermissionList = new ArrayList<>();
			for (Permission permission : itemList) {
				for (Role ro : roleList) {
					RolePermission rolePermission = new RolePermission();
					rolePermission.setId(IdWorker.getIdStr());
					rolePermission.setElsAccount(elsAccount);
					rolePermission.setRoleId(ro.getId());
					rolePermission.setPermissionId(permission.getId());
					rolePermissionList.add(rolePermission);
				}
			}
			rolePermissionService.saveBatch(rolePermissionList);

			ElsSubAccount subAccount = elsSubAccountMapper.getUserByAccount(elsAccount + "_1001");
			if (subAccount != null) {
				String userId = subAccount.getId();
				List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id", userId).eq("role_id", roleList.get(0).getId()));
				if (list.isEmpty()) {
					UserRole userRole = new UserRole();
					userRole.setId(IdWorker.getIdStr());
					userRole.setUserId(userId);
					userRole.setRoleId(roleList.get(0).getId());
					userRoleService.save(userRole);
				}
			}

		}
		// Report sharing and the rebuild only follow "purchase" grants; sale grants stop after the
		// role setup.
		if("purchase".equals(role)){
			shareReportMenuDataByRole(elsAccountList, itemList);
			//默认勾选菜单和当前提交菜单比较,重新构建销售菜单
			if (CollUtil.isNotEmpty(oldMenuMap)) {
				rebuildSaleMenu(elsAccountList, null, null, "init", oldMenuMap, (itemList.stream().map(Permission::getId).distinct().collect(Collectors.toList())));
				return;
			}
		}
	}

	/**
	 * Like shareReportMenuData, but matches dictionary text against the permissions just assigned
	 * instead of querying role grants, and sends the whole account list in one message.
	 */
	void shareReportMenuDataByRole(List<String> elsAccountList, List<Permission> permissions) {
		String elsAccount = elsAccountList.get(0);
		//获取所有报表/工作台的字典表里面的数据id
		List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("srmReportDataMenu", "100000");
		List<DictDTO> dictDTOWorkList = invokeBaseRpcService.queryDictItemsByCode("srmWorkDataMenu", "100000");
		List<String> collect = dictDTOList.stream().map(DictDTO::getText).distinct().collect(Collectors.toList());
		//本次分配的菜单id
		List<String> shareReportId = permissions.stream().map(Permission::getId).distinct().collect(Collectors.toList());
		List<String> reportIdList = dictDTOList.stream().filter(item -> shareReportId.contains(item.getText())).map(DictDTO::getValue).collect(Collectors.toList());
		List<String> workIdList = dictDTOWorkList.stream().filter(item -> shareReportId.contains(item.getText())).map(DictDTO::getValue).collect(Collectors.toList());
		//发消息到供应商 维护每个供应商的数据菜单梳理
		if (!CollectionUtils.isEmpty(reportIdList)) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("elsAccount", elsAccountList);
			jsonObject.put("reportId", reportIdList);
			jsonObject.put("shareType", "report");
			InitReportDataMqUtil.sendInitMsg(jsonObject.toJSONString());
			log.info("发送report消息,消息内容:" + jsonObject.toJSONString());
		} else {
			//执行工作台的初始化
			if (!CollectionUtils.isEmpty(workIdList)) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("elsAccount", elsAccountList);
				jsonObject.put("shareType", "work");
				InitReportDataMqUtil.sendInitMsg(jsonObject.toJSONString());
				log.info("发送work消息,消息内容:" + jsonObject.toJSONString());
			}
		}

	}

	/**
	 * Collects the permission codes the current tenant may use, split on ";" and deduplicated.
	 */
	@Override
	public Set<String> getAllOptPermission() {
		List<String> list = null;
		//此处根据部署模式区分对待
		String deployWay = SysUtil.getDeployWay();
		if("cloud".equals(deployWay)){
			//云模式
			List<PermissionVO> permissionList = baseMapper.getCompanyMenuList(TenantContext.getTenant());
			list = permissionList.stream().filter(per -> StrUtil.isNotBlank(per.getPerms())).map(Permission::getPerms).collect(Collectors.toList());
		}else{
			List<Permission> dbList = null;
			// In local mode a company other than the purchase account uses its group grants,
			// falling back to every non-deleted permission with attribute "2" or "3"; the purchase
			// account gets every non-deleted permission.
			if (!TenantContext.getTenant().equals(SysUtil.getPurchaseAccount())) {
				List<PermissionVO> permissionList = baseMapper.queryLocalByGroup(SysUtil.getPurchaseAccount(), TenantContext.getTenant());
				if (permissionList.isEmpty()) {
					dbList = baseMapper.selectList(new QueryWrapper<Permission>().in("menu_attribute", "2", "3")
							.eq("is_deleted", CommonConstant.DEL_FLAG_0));
				} else {
					dbList = new ArrayList<>(permissionList);
				}
			} else {
				dbList = baseMapper.selectList(new QueryWrapper<Permission>().eq("is_deleted", CommonConstant.DEL_FLAG_0));
			}
			list = dbList.stream().filter(per -> StrUtil.isNotBlank(per.getPerms())).map(Permission::getPerms).collect(Collectors.toList());
		}

		List<String> resultList = new ArrayList<>();
		for (String str : list) {
			if (StringUtils.isBlank(str)) {
				continue;
			}
			// One perms field may hold several codes joined by ";". Example:
			// "order:add;order:edit" adds two codes.
			if (str.contains(";")) {
				List<String> itemList = Arrays.asList(str.split(";"));
				resultList.addAll(itemList);
			} else {
				resultList.add(str);
			}
		}
		// The HashSet drops codes that appear on several menus.
		return new HashSet<>(resultList);
	}

	@Override
	public void insertCompanyMeunBatch(List<CompanyPermission> companyPermissions) {
		permissionMapper.insertCompanyMeunBatch(companyPermissions);
	}

	@Override
	public void addPermissionI18nKey() {

		// Only tenant "100000" permissions with a null or empty i18n key are fixed up.
		List<Permission> list = this.lambdaQuery().and(p -> p.isNull(Permission::getNameI18nKey).or().eq(Permission::getNameI18nKey, "")).eq(Permission::getElsAccount, "100000").list();
		if(CollectionUtils.isEmpty(list)){
			return;
		}
		List<String> collect = new ArrayList<>();
		if (!CollectionUtils.isEmpty(list))
			collect = list.parallelStream().map(o -> o.getName()).distinct().collect(Collectors.toList());
		if ((!CollectionUtils.isEmpty(collect))) {
			// The base RPC returns a name to key map; rows whose name is missing from it get a
			// null key in the batch update.
			Map<String, String> stringStringMap = invokeBaseRpcService.checkAndAdd(collect, "menu");
			list.forEach(item -> item.setNameI18nKey(stringStringMap.get(item.getName())));
			this.updateBatchById(list);
		}
	}

	/**
	 * Builds the nested front-end menu tree from the account's permission rows: roots at the top
	 * level, children under "children".
	 */
	@Override
	public JSONArray getMenuJsonArray(String elsAccount, String subAccount, Integer mobile) {
		List<PermissionVO> permissionVOList = permissionMapper.queryByAccount(elsAccount, subAccount, mobile);
		JSONArray menujsonArray = new JSONArray();
		getPermissionJsonArray(menujsonArray, permissionVOList, null);
		return menujsonArray;
	}

	/**
	 * Each call scans the whole list, adding roots when parentJson is null and otherwise children
	 * of parentJson; it recurses into non-leaf nodes, so the cost grows with list size times
	 * non-leaf count.
	 */
	private void getPermissionJsonArray(JSONArray jsonArray, List<PermissionVO> metaList, JSONObject parentJson) {
		for (Permission permission : metaList) {
			if (permission.getMenuType() == null) {
				continue;
			}
			String tempPid = permission.getParentId();
			permission.setName(I18nUtil.translate(permission.getNameI18nKey(),permission.getName()));
			JSONObject json = getPermissionJsonObject(permission);
			if (json == null) {
				continue;
			}
			// Only rows without a parent become roots; a row whose parent is not in the list is
			// never placed.
			if (parentJson == null && ConvertUtils.isEmpty(tempPid)) {
				jsonArray.add(json);
				if (!permission.isLeaf()) {
					getPermissionJsonArray(jsonArray, metaList, json);
				}
			} else if (parentJson != null && ConvertUtils.isNotEmpty(tempPid) && tempPid.equals(parentJson.getString("id"))) {
				if (permission.getMenuType().equals(CommonConstant.MENU_TYPE_2)) {
					JSONObject metaJson = parentJson.getJSONObject("meta");
					if (metaJson.containsKey("permissionList")) {
						metaJson.getJSONArray("permissionList").add(json);
					} else {
						JSONArray permissionList = new JSONArray();
						permissionList.add(json);
						metaJson.put("permissionList", permissionList);
					}
				} else if (permission.getMenuType().equals(CommonConstant.MENU_TYPE_1) || permission.getMenuType().equals(CommonConstant.MENU_TYPE_0)) {
					if (parentJson.containsKey("children")) {
						parentJson.getJSONArray("children").add(json);
					} else {
						JSONArray children = new JSONArray();
						children.add(json);
						parentJson.put("children", children);
					}
					// Leaf rows are not searched for children, so a child under a row wrongly
					// flagged as a leaf does not appear.
					if (!permission.isLeaf()) {
						getPermissionJsonArray(jsonArray, metaList, json);
					}
				}
			}
		}
	}

	/**
	 * Returns null for buttons (type 2), a route object for types 0 and 1, and an empty object for
	 * any other type.
	 */
	private JSONObject getPermissionJsonObject(Permission permission) {
		JSONObject json = new JSONObject();
		if (permission.getMenuType().equals(CommonConstant.MENU_TYPE_2)) {
			return null;
		} else if (permission.getMenuType().equals(CommonConstant.MENU_TYPE_0) || permission.getMenuType().equals(CommonConstant.MENU_TYPE_1)) {
			json.put("id", permission.getId());
			if (permission.isRoute()) {
				json.put("route", "1");
			} else {
				json.put("route", "0");
			}
			// External addresses cannot serve as a route path, so the path is the MD5 of the URL
			// and the raw URL goes into meta.url below.
			if (isWWWHttpUrl(permission.getUrl())) {
				json.put("path", MD5Util.md5Encode(permission.getUrl(), "utf-8"));
			} else {
				json.put("path", permission.getUrl());
			}
			json.put("mobile", permission.isMobile());
			if (ConvertUtils.isNotEmpty(permission.getComponentName())) {
				json.put("name", permission.getComponentName());
			} else {
				// Without a component name, the route name comes from the URL, as urlToRouteName
				// shows.
				json.put("name", urlToRouteName(permission.getUrl()));
			}
			if (permission.isHidden()) {
				json.put("hidden", true);
			}
			if (permission.isAlwaysShow()) {
				json.put("alwaysShow", true);
			}
			json.put("component", permission.getComponent());
			JSONObject meta = new JSONObject();
			if (permission.isKeepAlive()) {
				meta.put("keepAlive", true);
			} else {
				meta.put("keepAlive", false);
			}
			if (permission.isInternalOrExternal()) {
				meta.put("internalOrExternal", true);
			} else {
				meta.put("internalOrExternal", false);
			}
			meta.put("title", permission.getName());
			// Only top-level rows get a redirect.
			if (ConvertUtils.isEmpty(permission.getParentId())) {
				json.put("redirect", permission.getRedirect());
				if (ConvertUtils.isNotEmpty(permission.getIcon())) {
					meta.put("icon", permission.getIcon());
				}
				if (ConvertUtils.isNotEmpty(permission.getIconColor())) {
					meta.put("iconColor", permission.getIconColor());
				}
			} else {
				if (ConvertUtils.isNotEmpty(permission.getIcon())) {
					meta.put("icon", permission.getIcon());
				}
				if (ConvertUtils.isNotEmpty(permission.getIconColor())) {
					meta.put("iconColor", permission.getIconColor());
				}
			}
			if (isWWWHttpUrl(permission.getUrl())) {
				meta.put("url", permission.getUrl());
			}
			if (StrUtil.isNotBlank(permission.getHelpDocUrl())) {
				meta.put("helpDocUrl", permission.getHelpDocUrl());
			}
			json.put("meta", meta);
		}
		return json;
	}

	private boolean isWWWHttpUrl(String url) {
		return url != null && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("{{"));
	}

	private String urlToRouteName(String url) {
		if (ConvertUtils.isNotEmpty(url)) {
			if (url.startsWith("/")) {
				url = url.substring(1);
			}
			url = url.replace("/", "-");
			// 特殊标记隐藏参数
			url = url.replace(":", "@");
			return url;
		}
		return null;
	}

}
