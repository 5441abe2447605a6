/*
 * Exposes account, role, permission, tenant and personal-setting operations to remote callers
 * through the @RpcService-registered AccountRpcService. Most methods forward to one service or
 * build one MyBatis-Plus query, then copy entities to and from the account API's DTO types. The
 * two default-menu builders gather a seed set of Permission rows and widen it with ancestors and
 * descendants through findParent and findChild. They then add menu-type-2 children through
 * loadPermissionByParentIds and remove duplicate ids. initSupplierAccountInfo creates a role, a
 * user, settings, a tenant and menu bindings in a fixed order. Tenant scoping is shared state in
 * TenantContext, which two methods switch for one query and restore in a finally block.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.api.CommonAPI;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PermissionSensitiveFieldDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.enumerate.MenuAttributeEnum;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PermissionSensitiveField;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.CompanyPermissionService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionGroupService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.PermissionVO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;

/**
 * dubbo接口实现类
 */
@Slf4j
@RpcService
public class AccountBeanServiceImpl implements AccountRpcService {


	/**
	 * Each service field is injected as a lazy proxy, so Spring resolves the real bean only when a
	 * method is first called on it.
	 */
	@Lazy
	@Resource
	private ElsSubAccountService elsSubAccountService;

	@Lazy
	@Resource
	private RoleService roleService;

	@Lazy
	@Resource
	private UserRoleService userRoleService;

	@Lazy
	@Resource
	private PermissionService permissionService;

	@Lazy
	@Resource
	private CommonAPI sysBaseAPI;

	@Lazy
	@Resource
	private PermissionDataService permissionDataService;

	@Lazy
	@Resource
	private PersonalSettingService personalSettingService;

	@Lazy
	@Resource
	private RolePermissionService rolePermissionService;

	@Lazy
	@Resource
	private ElsTenantService elsTenantService;
	
	@Lazy
	@Resource
	private CompanyPermissionService companyPermissionService;

	@Lazy
	@Resource
	private SubaccountOrgService subaccountOrgService;

	@Lazy
	@Resource
	private PermissionGroupService permissionGroupService;

	public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
		// Only rows whose isReceive column equals "0" are kept; when nothing matches, the result
		// is an empty list, not null.
		LambdaQueryWrapper<PersonalSetting> query = new LambdaQueryWrapper<>();
		query.eq(PersonalSetting::getElsAccount, elsAccount);
		query.eq(PersonalSetting::getSubAccount, subAccount);
		query.eq(PersonalSetting::getIsReceive, "0");
		List<PersonalSetting> personalSettings = personalSettingService.list(query);
		List<PersonalSettingDTO> resultList = new ArrayList<>();
		for (PersonalSetting setting : personalSettings) {
			PersonalSettingDTO settingDTO = new PersonalSettingDTO();
			BeanUtils.copyProperties(setting, settingDTO);
			resultList.add(settingDTO);
		}
		return resultList;
	}


	@Override
	public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
		// Matches on the pair of company account and sub account; callers get null when no row
		// exists, whereas getUserBySubAccount returns an empty DTO.
		ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
		if (elsSubAccount != null) {
			ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
			BeanUtils.copyProperties(elsSubAccount, accountDTO);
			return accountDTO;
		}
		return null;
	}

	@Override
	public ElsSubAccountDTO getAccountById(String id) {
		// Returns null for an unknown id; otherwise returns a property-by-property copy of the
		// entity.
		ElsSubAccount elsSubAccount = elsSubAccountService.getSubAccountById(id);
		if (elsSubAccount == null) {
			return null;
		}
		ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
		BeanUtils.copyProperties(elsSubAccount, accountDTO);
		return accountDTO;
	}
	@Override
	public List<ElsSubAccountDTO> getAccountById(List<String> ids) {
		// Ids with no row are simply absent, so the result can be shorter than ids, and its order
		// is not tied to the input order.
		List<ElsSubAccount> elsSubAccounts = elsSubAccountService.listByIds(ids);
		return SysUtil.copyProperties(elsSubAccounts, ElsSubAccountDTO.class);
	}

	public Set<String> getUserRolesSet(String elsAccount, String subAccount) {
		// Pass-through: the set is returned exactly as ElsSubAccountService builds it.
		Set<String> roleSet = elsSubAccountService.getUserRolesSet(elsAccount, subAccount);
		return roleSet;
	}

	public Set<String> getUserPermissionsSet(String elsAccount, String subAccount) {
		Set<String> permissionSet = elsSubAccountService.getUserPermissionsSet(elsAccount, subAccount);
		return permissionSet;
	}

    public List<SubAccountOrgDTO> getByUserId(String userId) {
		// Loads the org bindings whose main id is userId and copies them to DTOs.
		return SysUtil.copyProperties(subaccountOrgService.selectByMainId(userId),SubAccountOrgDTO.class);
    }

    public List<SubAccountOrgDTO> getByUserIdAndOrgCategoryCode(String userId, String orgCategoryCode) {
        List<SubAccountOrgDTO> byUserId = getByUserId(userId);
		// Returns null, not an empty list, when the user has no bindings. When bindings exist,
		// orgCategoryCode must be non-null because it is the receiver of equals, and the filter
		// may still leave an empty list.
		if(CollUtil.isNotEmpty(byUserId)){
			return byUserId.stream().filter(item -> orgCategoryCode.equals(item.getOrgCode())).collect(Collectors.toList());
		}
        return null;
    }

	public Set<String> getAllOptPermission() {
		Set<String> permissionSet = permissionService.getAllOptPermission();
		return permissionSet;
	}

	public List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount, String businessType) {
		// An empty service result gives an empty list; each row is copied field by field into a
		// new DTO.
		List<PermissionData> dataList = permissionDataService.getPermissionDataList(elsAccount, subAccount, businessType);
		List<PermissionDataDTO> resultList = new ArrayList<PermissionDataDTO>();
		for (PermissionData data : dataList) {
			PermissionDataDTO dataDTO = new PermissionDataDTO();
			BeanUtils.copyProperties(data, dataDTO);
			resultList.add(dataDTO);
		}
		return resultList;
	}

	public List<PermissionDataDTO> getPermissionDataList(String userId, String businessType) {
		// Overload keyed by user id; it reads data permissions through the permission-group
		// service rather than through the account pair.
		List<PermissionData> dataList = permissionGroupService.getPermissionDatasByUserIdAndBusinessType(userId,businessType);
		return SysUtil.copyProperties(dataList,PermissionDataDTO.class);
	}

	public List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts) {
		// Filters by column names written as strings: one company, any sub account in subAccounts.
		List<ElsSubAccount> subAccountList = elsSubAccountService.list(new QueryWrapper<ElsSubAccount>()
				.eq("els_account", elsAccount).in("sub_account", subAccounts));
		return SysUtil.copyProperties(subAccountList, ElsSubAccountDTO.class);
	}

	public List<ElsSubAccountDTO> getAccountByRoles(String elsAccount, List<String> roles) {
		List<ElsSubAccount> accountByRoles = elsSubAccountService.getAccountByRoles(elsAccount, roles);
		return SysUtil.copyProperties(accountByRoles,ElsSubAccountDTO.class);
	}

    public List<ElsSubAccountDTO> getAccountByGroups(String elsAccount, List<String> orgs, String orgCategoryCode) {
        // First step: the org bindings of one company in the given category whose org code is in
        // orgs.
        List<SubaccountOrg> list = subaccountOrgService.lambdaQuery()
                .eq(ParentEntity::getElsAccount, elsAccount)
                .eq(SubaccountOrg::getOrgCategoryCode, orgCategoryCode)
                .in(SubaccountOrg::getOrgCode, orgs)
                .list();
        // No matching binding returns null. Otherwise the distinct user ids are loaded as sub
        // accounts, so bindings for users A, A and B give two accounts.
        if (CollUtil.isNotEmpty(list)) {
            List<String> collect = list.stream().map(SubaccountOrg::getUserId).distinct().collect(Collectors.toList());
            List<ElsSubAccount> elsSubAccounts = elsSubAccountService.listByIds(collect);
            return SysUtil.copyProperties(elsSubAccounts, ElsSubAccountDTO.class);
        }
        return null;
    }

	public List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> elsSubAccountList) {
		List<ElsSubAccount> subAccountList = elsSubAccountService.getAccountListByElsSubAccountWithoutUser(elsSubAccountList);
		// Uses Hutool conversion rather than SysUtil copying to map each entity to a DTO.
		return Convert.toList(ElsSubAccountDTO.class, subAccountList);
	}


	@Override
	public List<ElsSubAccountDTO> getAllByAccount(String elsAccount) {
		// Every sub account of one company, with no status filter.
		List<ElsSubAccount> subAccountList = elsSubAccountService.list(new QueryWrapper<ElsSubAccount>().eq("els_account", elsAccount));
		return SysUtil.copyProperties(subAccountList, ElsSubAccountDTO.class);
	}

	public ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO user, String roles) {
		// The entity, not the DTO, is handed to the service. Copying it back afterwards means
		// values the service sets on it reach the returned DTO, while the argument DTO is left
		// unchanged.
		ElsSubAccount account = SysUtil.copyProperties(user, ElsSubAccount.class);
		elsSubAccountService.addUserWithRole(account,roles);
		return SysUtil.copyProperties(account,ElsSubAccountDTO.class);
	}

	public ElsSubAccountDTO save(ElsSubAccountDTO accountDTO) {
		// Values the save writes into the entity, such as an assigned id, appear only in the
		// returned copy.
		ElsSubAccount account = SysUtil.copyProperties(accountDTO, ElsSubAccount.class);
		elsSubAccountService.save(account);
		return SysUtil.copyProperties(account,ElsSubAccountDTO.class);
	}

	/**
	 * 保存角色
	 */
	public RoleDTO saveRole(RoleDTO roleDTO) {
		// Same copy, save and copy-back pattern as save, so the returned DTO carries the stored
		// role's id.
		Role role = SysUtil.copyProperties(roleDTO, Role.class);
		roleService.save(role);
		return SysUtil.copyProperties(role,RoleDTO.class);
	}

	public List<PermissionDTO> selectDefault() {
		// Permission rows of account 100000 whose is_default_menu is "1"; initSupplierAccountInfo
		// runs the same query.
		QueryWrapper<Permission> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("is_default_menu","1");
		queryWrapper.eq("els_account","100000");
		List<Permission> list = permissionService.list(queryWrapper);
		if (list!=null){
			return SysUtil.copyProperties(list, PermissionDTO.class);
		}
		return null;
	}

	public List<PermissionDTO> selectDefaultMenuAndButton() {
		LambdaQueryWrapper<Permission> queryWrapper = Wrappers.lambdaQuery();
		// The seed set is (default menu AND attribute not PURCHASE AND account 100000 AND menu
		// type 0 or 1) OR (attribute COMMON AND account 100000 AND menu type 0 or 1).
		queryWrapper.and(wrapper -> wrapper
				.eq(Permission::isDefaultMenu,"1")
				.ne(Permission::getMenuAttribute, MenuAttributeEnum.PURCHASE.getCode())
				.eq(Permission::getElsAccount,"100000")
				.in(Permission::getMenuType, Lists.newArrayList(0, 1)))
				.or(wrapper -> wrapper
						.eq(Permission::getMenuAttribute, MenuAttributeEnum.COMMON.getCode())
						.eq(Permission::getElsAccount, "100000")
						.in(Permission::getMenuType, Lists.newArrayList(0, 1)));
		List<Permission> list = permissionService.list(queryWrapper);
		log.info("selectDefaultMenuAndButton 执行sql:{}",queryWrapper.getSqlSelect());

		// 获取父节点、当前节点
		List<String> parentIds = list.stream().map(Permission::getParentId).filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());
		List<String> ids = list.stream().map(Permission::getId).filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
		// 去掉本次查询中已包含的父节点
		parentIds.removeAll(ids);
		// The ancestor and descendant walks both run only when some parent lies outside the seed.
		// A seed whose parents are all inside it, or blank, skips both walks.
		if(CollUtil.isNotEmpty(parentIds)) {
			List<Permission> result = new ArrayList<>();
			findParent(parentIds, 1, result);
			// Ancestors are filtered against seed ids only; duplicates among the ancestors
			// themselves survive until the id de-duplication below.
			List<Permission> collect = result.stream().filter(x -> !ids.contains(x.getId())).collect(Collectors.toList());
			list.addAll(collect);
			List<Permission> resultChild = new ArrayList<>();
			// Descendants are searched from the seed ids, not from the ancestors just found.
			findChild(ids, 1, resultChild);
			log.info("# selectDefaultWithPurchase 代注册、邀请注册查询到销售菜单,子菜单和按钮数量:{}", JSONObject.toJSONString(resultChild));
			List<Permission> collectChild = resultChild.stream().filter(x -> !ids.contains(x.getId())).collect(Collectors.toList());
			list.addAll(collectChild);
		}

		// Every row whose menu type is not 2, added ancestors and descendants included, becomes a
		// parent whose type-2 children are loaded. A null menu type counts as not 2.
		List<String> menuIds = list.stream().filter(x -> !ObjectUtil.equals(2,x.getMenuType())).map(Permission::getId).collect(Collectors.toList());
		List<Permission> buttonList = this.loadPermissionByParentIds(menuIds);
		list.addAll(buttonList);
		// Duplicates collapse through a TreeSet keyed on getId. The list comes out sorted by id
		// and keeps the first row seen for each id, so every id must be non-null for the
		// comparator.
		list = list.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Permission::getId))), ArrayList::new));
		log.info("# selectDefaultMenuAndButton 公开注册查询默认菜单数量:{}",list.size());
		return Convert.toList(PermissionDTO.class, list);
	}

	public List<PermissionDTO> selectDefaultWithPurchase(String account) {
		// Builds the sale-side menu set for a company from the Permission rows of account 100000
		// whose purchasePermissionId points at one of the company's menu ids.
		log.info("# selectDefaultWithPurchase 代注册、邀请注册查询采购菜单:{}",account);
		List<String> purchaseIds = permissionService.getCompanyMenuIdList(account);
		List<Permission> saleMenus = new ArrayList<>();
		if(!CollUtil.isEmpty(purchaseIds)){
			log.info("# selectDefaultWithPurchase 代注册、邀请注册根据采购菜单查询销售，采购菜单:{}",purchaseIds.size());
			// 分批查询
			final List<List<String>> purchaseIdBatches = Lists.partition(purchaseIds, 2000);
			for (List<String> batch : purchaseIdBatches) {
				LambdaQueryWrapper<Permission> queryWrapper2 = Wrappers.lambdaQuery();
				queryWrapper2.and(wrapper -> wrapper
						.in(CollUtil.isNotEmpty(batch), Permission::getPurchasePermissionId, batch)
						.eq(CollUtil.isNotEmpty(batch), Permission::getElsAccount, "100000")
				).or(wrapper -> wrapper
						.eq(Permission::getMenuAttribute, MenuAttributeEnum.COMMON.getCode())
						.eq(Permission::getElsAccount, "100000")
						.in(Permission::getMenuType, Lists.newArrayList(0, 1))
				);
				List<Permission> batchResult = permissionService.list(queryWrapper2);
				saleMenus.addAll(batchResult);
			}
		}else{
			// With no company menu ids, the seed is only the common menus of account 100000 with
			// menu type 0 or 1.
			LambdaQueryWrapper<Permission> queryWrapper2 = Wrappers.lambdaQuery();
			log.info("# selectDefaultWithPurchase 代注册、邀请注册根据采购公共菜单");
			queryWrapper2
					.eq(Permission::getMenuAttribute, MenuAttributeEnum.COMMON.getCode())
					.eq(Permission::getElsAccount,"100000")
					.in(Permission::getMenuType, Lists.newArrayList(0, 1));
			saleMenus = permissionService.list(queryWrapper2);
			log.info("selectDefaultWithPurchase 执行sql:{}",queryWrapper2.getSqlSelect());
		}

		// The parent and descendant widening repeats selectDefaultMenuAndButton step for step.
		List<String> parentIds = saleMenus.stream().map(Permission::getParentId).filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());

		List<String> ids = saleMenus.stream().map(Permission::getId).filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
		// 去掉本次查询中已包含的父节点
		parentIds.removeAll(ids);
		if(CollUtil.isNotEmpty(parentIds)) {
			List<Permission> result = new ArrayList<>();
			findParent(parentIds, 1, result);
			List<Permission> collect = result.stream().filter(x -> !ids.contains(x.getId())).collect(Collectors.toList());
			saleMenus.addAll(collect);
			List<Permission> resultChild = new ArrayList<>();
			findChild(ids, 1, resultChild);
			log.info("# selectDefaultWithPurchase 代注册、邀请注册查询到销售菜单11,子菜单和按钮数量:{}", JSONObject.toJSONString(resultChild));
			List<Permission> collectChild = resultChild.stream().filter(x -> !ids.contains(x.getId())).collect(Collectors.toList());
			saleMenus.addAll(collectChild);
		}
		// Runs after widening, so ancestors or descendants with the PURCHASE or PLATFORM attribute
		// pulled in by the walks are dropped as well. Rows with a null attribute are kept.
		saleMenus = saleMenus.stream().filter(x -> !MenuAttributeEnum.PURCHASE.getCode().equals(x.getMenuAttribute()) && !MenuAttributeEnum.PLATFORM.getCode().equals(x.getMenuAttribute())).collect(Collectors.toList());

		List<String> menuIds = saleMenus.stream().filter(x -> !ObjectUtil.equals(2,x.getMenuType())).map(Permission::getId).collect(Collectors.toList());
		// The type-2 rows loaded here are added after the attribute filter, so they are not
		// filtered by attribute.
		List<Permission> buttonList = this.loadPermissionByParentIds(menuIds);
		saleMenus.addAll(buttonList);
		// Same id-keyed TreeSet de-duplication and sorting as in selectDefaultMenuAndButton.
		saleMenus = saleMenus.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Permission::getId))), ArrayList::new));

		log.info("# selectDefaultWithPurchase 代注册、邀请注册查询到销售菜单和按钮数量:{}",saleMenus.size());
		return Convert.toList(PermissionDTO.class, saleMenus);
	}

	private List<Permission> loadPermissionByParentIds(List<String> parentIds) {
		// An empty id list returns a new empty list without querying.
		if (CollUtil.isEmpty(parentIds)) {
			return Lists.newArrayList();
		}

		// Saves the caller's tenant and switches TenantContext to 100000, so the tenant-scoped
		// query reads rows of that tenant.
		final String tenant = TenantContext.getTenant();
		TenantContext.setTenant("100000");
		try {
			LambdaQueryWrapper<Permission> wrapper2 = Wrappers.lambdaQuery();
			wrapper2
					.in(Permission::getParentId, parentIds)
					.eq(Permission::getMenuType,2);
			return permissionService.list(wrapper2);
		} finally {
			// Runs even when the query throws. It clears the context and restores the saved tenant
			// only if that tenant was non-empty, so a caller that had no tenant still has none
			// afterwards.
			TenantContext.clear();
			if (CharSequenceUtil.isNotEmpty(tenant)) {
				TenantContext.setTenant(tenant);
			}
		}
	}

	private void findParent(List<String> parentIds, Integer level, List<Permission> result) {
		// Walks upward one level per call and appends each level's rows to result. It stops on an
		// empty id list or once level passes 6, so a call starting at 1 makes at most six queries,
		// which also bounds any cycle in the parent links.
		if(level > 6) {
			return;
		}
		if (CollUtil.isNotEmpty(parentIds)) {
			List<Permission> permissions = permissionService.listByIds(parentIds);
			result.addAll(permissions);
			// The next level is the distinct non-blank parent ids of the rows just loaded; rows
			// shared by several paths can be appended more than once.
			List<String> temParentIds = permissions.stream().map(Permission::getParentId).filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());
			findParent(temParentIds, ++level, result);
		}
	}

	private void findChild(List<String> childs, Integer level, List<Permission> result) {
		// Walks downward with the same limit of six levels: each call loads the rows whose parent
		// id is in childs, then recurses on their ids.
		if(level > 6) {
			return;
		}
		if (CollUtil.isNotEmpty(childs)) {
			List<Permission> permissions = permissionService.lambdaQuery().in(Permission::getParentId, childs).list();
			result.addAll(permissions);
			List<String> temParentIds = permissions.stream().map(Permission::getId).filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());
			findChild(temParentIds, ++level, result);
		}
	}

	public List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> companyPermissionDTOs) {
		// Copies the DTOs to entities, inserts them in one batch and returns copies of the
		// entities after the insert.
		List<CompanyPermission> companyPermissions = SysUtil.copyProperties(companyPermissionDTOs,CompanyPermission.class);
		permissionService.insertCompanyMeunBatch(companyPermissions);
		return SysUtil.copyProperties(companyPermissions,CompanyPermissionDTO.class);
	}

	public RolePermissionDTO saveRolePermission(RolePermissionDTO permissionDTO) {
		// Returns a copy of the entity after saving, so values set during the save are included.
		RolePermission entity = SysUtil.copyProperties(permissionDTO, RolePermission.class);
		rolePermissionService.save(entity);
		return SysUtil.copyProperties(entity,RolePermissionDTO.class);
	}

	public List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> personalSettings) {
		// Saves all settings in one batch and returns copies of the entities after saving.
		List<PersonalSetting> entityList = SysUtil.copyProperties(personalSettings, PersonalSetting.class);
		personalSettingService.saveBatch(entityList);
		return SysUtil.copyProperties(entityList,PersonalSettingDTO.class);
	}

	public SrmPageDTO<ElsSubAccountDTO> getSubAccountPage(int pageIndex, int pageSize, String elsAccount) {
		// pageIndex becomes the MyBatis-Plus current page, which counts from 1; the result carries
		// the total row count and this page's records.
		Page<ElsSubAccount> page = new Page<>(pageIndex, pageSize);
		LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(ParentEntity::getElsAccount,elsAccount);
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, wrapper);
		List<ElsSubAccountDTO> recordList = SysUtil.copyProperties(pageList.getRecords(), ElsSubAccountDTO.class);
		return new SrmPageDTO<>(pageList.getTotal(),recordList);
	}

	public ElsSubAccountDTO getAccountByPhone(String phone) {
		// Looks up one sub account by phone and converts it with Hutool.
		ElsSubAccount userByPhone = elsSubAccountService.getUserByPhone(phone);
		return Convert.convert(ElsSubAccountDTO.class, userByPhone);
	}

	/**
	 * Reads the sub accounts of the companies in accountList, limited to id, account, sub account
	 * and real name.
	 */
	public List<ElsSubAccountDTO> queryByElsAccountList(List<String> accountList) {
		LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
		wrapper.select(ParentEntity::getId,
				ParentEntity::getElsAccount,
				ElsSubAccount::getSubAccount,
				ElsSubAccount::getRealname);
		// Columns left out of the select list arrive as null in each DTO.
		wrapper.in(ParentEntity::getElsAccount, accountList);
		List<ElsSubAccount> list = elsSubAccountService.list(wrapper);
		return Convert.toList(ElsSubAccountDTO.class, list);
	}

	public List<RoleDTO> getAllRole() {
		// Returns null, not an empty list, when there are no roles.
		List<Role> roles = roleService.list();
		if (!roles.isEmpty()){
			return SysUtil.copyProperties(roles,RoleDTO.class);
		}
		return null;
	}

	public ElsSubAccountDTO getUserBySubAccount(String subAccount) {
		ElsSubAccount elsSubAccount = elsSubAccountService.getUserBySubAccount(subAccount);
		// An unknown sub account yields an empty DTO rather than null.
		return elsSubAccount == null ? new ElsSubAccountDTO() : Convert.convert(ElsSubAccountDTO.class, elsSubAccount);
	}

    public void batchSaveRolePermission(List<RolePermissionDTO> companyPermissionList) {
		// Converts each DTO with Hutool and saves all rows in one batch; nothing is returned.
		List<RolePermission> rolePermissionList = Convert.toList(RolePermission.class, companyPermissionList);
		rolePermissionService.saveBatch(rolePermissionList);
    }


    public List<PersonalSettingDTO> buildPersonalSetting(String elsAccount, String subaccount) {
        // Fixed receive types in a fixed order, so each call builds exactly six unsaved settings.
        final List<String> list = Arrays.asList("EMAIL", "NEWS", "VOICE", "MSG", "WECHAT", "DINGTALK");
        List<PersonalSettingDTO> personalSettings = new ArrayList<>();
        for (String receiveType : list) {
            PersonalSettingDTO personalSetting = new PersonalSettingDTO();
            // Each setting gets a fresh IdWorker id, creator and updater "1001", the current time
            // and isReceive 0. One call yields rows EMAIL through DINGTALK for the same account
            // pair.
            personalSetting.setId(IdWorker.getIdStr());
            personalSetting.setElsAccount(elsAccount);
            personalSetting.setSubAccount(subaccount);
            personalSetting.setCreateBy("1001");
            personalSetting.setCreateTime(new Date());
            personalSetting.setUpdateBy("1001");
            personalSetting.setUpdateTime(new Date());
            personalSetting.setReceiveType(receiveType);
            personalSetting.setIsReceive(0);
            personalSettings.add(personalSetting);
        }
        return personalSettings;
    }

    public List<String> getConContractLockNoticeSubAccount() {
        // 获取通知接收人员
        Role role = roleService.getOne(Wrappers.<Role>lambdaQuery().eq(Role::getRoleCode, "contractLockOpt"));
        if (ObjectUtil.isNotEmpty(role)) {
            // Chains role, user-role links and then users, and returns the distinct sub account
            // names. A role with no linked users also yields an empty list.
            List<UserRole> userRole = userRoleService.list(Wrappers.<UserRole>lambdaQuery().in(UserRole::getRoleId, role.getId()));
            List<String> userIds = userRole.stream().map(x -> x.getUserId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(userIds)) {
                List<ElsSubAccount> elsSubAccounts = elsSubAccountService.listByIds(userIds);
                List<String> subAccounts = elsSubAccounts.stream().map(x -> x.getSubAccount()).distinct().collect(Collectors.toList());
                return subAccounts;
            }
        }
        return Lists.newArrayList();
    }

    /**
     * 初始化供应商账号信息
     */
    public ElsSubAccountDTO initSupplierAccountInfo(String elsAccount,ElsSubAccountDTO user,String companyName,String sourceType) {
		log.info("::: AccountDubboServiceImpl#initSupplierAccountInfo start initSupplierAccountInfo...{}", companyName);
        // Saves the role first, because saving assigns the id that addUserWithRole and every later
        // role-permission row read.
        Role role = new Role();
        role.setElsAccount(elsAccount);
        role.setRoleName("企业管理员");
        role.setRoleCode("companyAdmin");
        roleService.save(role);

        // The entity, not user, is what the service fills in; the sub account and id used below
        // are read from it.
        final ElsSubAccount account = SysUtil.copyProperties(user, ElsSubAccount.class);
        elsSubAccountService.addUserWithRole(account, role.getId());

        // Saves the six default notification settings for the new user in one batch.
        List<PersonalSetting> personalSettingList = SysUtil.copyProperties(buildPersonalSetting(elsAccount, account.getSubAccount()), PersonalSetting.class);
        personalSettingService.saveBatch(personalSettingList);

        // Creates the company's tenant row with status "1" and an expiry date parsed from a
        // literal.
        ElsTenant elsTenant = new ElsTenant();
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(companyName);
        elsTenant.setSourceType(sourceType);
        try {
            elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {
            // 日期转换错误忽略处理
        }
        elsTenantService.save(elsTenant);

        QueryWrapper<Permission> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_default_menu","1");
        queryWrapper.eq("els_account","100000");
        // Same default-menu query as selectDefault.
        List<Permission> list = permissionService.list(queryWrapper);
        List<CompanyPermission> companyPermissions = new ArrayList<>();
        for (Permission permission : list) {
            // Each default permission becomes one company binding with a fresh id. It copies the
            // permission's name, order, icon, icon colour, rule flag and status.
            CompanyPermission companyPermission = new CompanyPermission();
            companyPermission.setId(IdWorker.getIdStr());
            companyPermission.setElsAccount(elsAccount);
            companyPermission.setPermissionId(permission.getId());
            companyPermission.setName(permission.getName());
            companyPermission.setSortNo(permission.getSortNo());
            companyPermission.setIcon(permission.getIcon());
            companyPermission.setIconColor(permission.getIconColor());
            companyPermission.setRuleFlag(permission.getRuleFlag());
            companyPermission.setStatus(permission.getStatus());
            companyPermission.setUpdateTime(new Date());
            companyPermissions.add(companyPermission);
        }
        // With no default menus, neither the company bindings nor the role-permission rows are
        // created.
        if(!companyPermissions.isEmpty()){
			// 保存基础平台公司绑定默认菜单
            permissionService.insertCompanyMeunBatch(companyPermissions);

			//初始化基础默认角色绑定基础默认菜单
			List<RolePermission> companyPermissionList = Lists.newArrayList();
			// One role-permission row per binding links the new admin role to the same permission
			// id.
			for (CompanyPermission companyPermission : companyPermissions) {
				RolePermission rolePermission = new RolePermission();
				rolePermission.setElsAccount(elsAccount);
				rolePermission.setRoleId(role.getId());
				rolePermission.setPermissionId(companyPermission.getPermissionId());
				companyPermissionList.add(rolePermission);
			}
			if (CollUtil.isNotEmpty(companyPermissionList)) {
				rolePermissionService.saveBatch(companyPermissionList);
			}
		}
        // Only the generated id is written back onto the caller's DTO, which is also the return
        // value; other values set on the entity are not copied.
        user.setId(account.getId());
		log.info("::: AccountDubboServiceImpl#initSupplierAccountInfo end initSupplierAccountInfo...{}", companyName);
        return user;
    }

    public List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> accountList) {
        // Pass-through; the service returns DTOs directly.
        return roleService.selectWithoutElsAccountOfAllRole(accountList);
    }

    public List<ElsSubAccountDTO> getAccountListByUserIds(String userIds) {
        // Splits on commas without trimming, so "a, b" looks up "a" and " b".
        String[] userIdArray = userIds.split(",");
        List<ElsSubAccount> accountList = elsSubAccountService.listByIds(Arrays.asList(userIdArray));
        return SysUtil.copyProperties(accountList, ElsSubAccountDTO.class);
    }

	public SrmPageDTO<ElsSubAccountDTO> getSubAccountPageByCondition(
			int currentPage,
			int pageSize,
			String elsAccount,
			String fullName,
			String account,
			String photo,
			String userNo,
			boolean admin) {
		// currentPage counts from 1, as in MyBatis-Plus Page.
		Page<ElsSubAccount> page = new Page<>(currentPage, pageSize);
		LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<>();
		// With admin set, results are limited to users holding any role coded companyAdmin. If the
		// role exists but no user holds it, an empty page with total 0 returns at once. If no such
		// role exists, this limit is not added.
		if(admin){
			LambdaQueryWrapper<Role> roleLambdaQueryWrapper = new LambdaQueryWrapper<>();
			roleLambdaQueryWrapper.eq(Role::getRoleCode, "companyAdmin");
			List<Role> roleList = roleService.list(roleLambdaQueryWrapper);
			if(!roleList.isEmpty()){
				List<String> roleIds = roleList.stream().map(ParentEntity::getId).collect(Collectors.toList());
				QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
				queryWrapper.in("role_id", roleIds);
				List<UserRole> roleUserList = userRoleService.list(queryWrapper);
				List<String> idList = roleUserList.stream().map(UserRole::getUserId).distinct().collect(Collectors.toList());
				if(idList.isEmpty()){
					return new SrmPageDTO<>(0L, new ArrayList<ElsSubAccountDTO>());
				}
				wrapper.in(ParentEntity::getId,idList);
			}
		}

		wrapper.eq(ParentEntity::getElsAccount,elsAccount);
		//查询有效用户
		wrapper.eq(ElsSubAccount::getStatus,1);

		// fullName and account match anywhere in the value. photo and userNo match as prefixes of
		// phone and work number. Blank values add no condition.
		if(StrUtil.isNotBlank(fullName)){
			wrapper.like(ElsSubAccount::getRealname,fullName);
		}
		if(StrUtil.isNotBlank(account)){
			wrapper.like(ElsSubAccount::getSubAccount,account);
		}
		if(StrUtil.isNotBlank(photo)){
			wrapper.likeRight(ElsSubAccount::getPhone,photo);
		}
		if(StrUtil.isNotBlank(userNo)){
			wrapper.likeRight(ElsSubAccount::getWorkNo,userNo);
		}
		// Newest ids first; the result also carries the page count, unlike getSubAccountPage.
		wrapper.orderByDesc(ParentEntity::getId);
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, wrapper);
		List<ElsSubAccountDTO> recordList = SysUtil.copyProperties(pageList.getRecords(), ElsSubAccountDTO.class);
		return new SrmPageDTO<>(pageList.getTotal(), pageList.getPages(), recordList);
	}

	public List<ElsSubAccountDTO> getSubAccountByOrgCodeIds(String orgIds) {
		// Splits on commas without trimming and matches each piece against deptId, so "d1,d2"
		// finds active users of either department.
		String[] orgIdArray = orgIds.split(",");
		LambdaQueryWrapper<ElsSubAccount> queryWrapper = new LambdaQueryWrapper<>();
		// The cast makes each array element a separate IN value.
		queryWrapper.in(ElsSubAccount::getDeptId, (Object[]) orgIdArray);
		// An IN with the single value 1 acts as an equality filter on status.
		queryWrapper.in(ElsSubAccount::getStatus, 1);
		List<ElsSubAccount> subAccounts = elsSubAccountService.list(queryWrapper);
		if(subAccounts != null){
			return SysUtil.copyProperties(subAccounts, ElsSubAccountDTO.class);
		}
		return Collections.emptyList();
	}

	public JSONArray getMenuJsonArray(String elsAccount, String subAccount, Integer mobile) {
		// Pass-through; the service builds the menu JSON for the account pair and the mobile flag.
		return permissionService.getMenuJsonArray(elsAccount, subAccount, mobile);
	}

	@Override
	public List<ElsSubAccountDTO> searchSubAccountInfoByIds(List<String> subAccountIdList) {
		// Returns an empty list, never null, when no ids match.
		List<ElsSubAccount> subAccounts = elsSubAccountService.listByIds(subAccountIdList);
		List<ElsSubAccountDTO> subAccountDTOList = new ArrayList<>();
		if(subAccounts!=null && subAccounts.size()>0){
			for (ElsSubAccount subAccount :subAccounts) {
				ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
				BeanUtils.copyProperties(subAccount, accountDTO);
				subAccountDTOList.add(accountDTO);
			}
		}
		return subAccountDTOList;
	}

	public List<String> listCompanyPermission(String toElsAccount) {
		// Pass-through returning the service's list of strings for the given company.
		return companyPermissionService.selectWithoutElsAccountToListCompanyPermission(toElsAccount);
	}

	public RoleDTO getElsAccountAdminRole(String elsAccount) {
		// Saves the caller's tenant and runs the lookup under elsAccount's tenant. The finally
		// block clears the context and restores the saved tenant only when it was non-empty.
		final String tenant = TenantContext.getTenant();
		try {
			TenantContext.setTenant(elsAccount);
			final LambdaQueryWrapper<Role> wrapper = Wrappers.lambdaQuery();
			wrapper.eq(ParentEntity::getElsAccount, elsAccount).eq(Role::getRoleCode, "companyAdmin");
			// getOne throws when the company has more than one companyAdmin role.
			final Role role = roleService.getOne(wrapper);
			return Convert.convert(RoleDTO.class, role);
		}finally {
			TenantContext.clear();
			if (StrUtil.isNotEmpty(tenant)) {
				TenantContext.setTenant(tenant);
			}
		}
	}

	public List<ElsTenantDTO> getTenantList(List<String> elsAccounts) {
		return elsTenantService.getTenantList(elsAccounts);
	}

	@Override
	public List<String> getAccountListByLeader(String elsAccount, String subAccount) {
		return elsSubAccountService.getAccountListByLeader(elsAccount, subAccount);
	}

	public boolean updateBatchByIds(List<ElsSubAccountDTO> list) {
		// Rows are matched by the id carried in each DTO; the service's boolean result is returned
		// as is.
		List<ElsSubAccount> elsSubAccounts = SysUtil.copyProperties(list, ElsSubAccount.class);
		return elsSubAccountService.updateBatchById(elsSubAccounts);
	}

	public List<PermissionDTO> getPermissionByAccount(String elsAccount, String subAccount) {
		// Passes 0 as the third argument and copies the view objects to DTOs by matching property
		// names.
		List<PermissionVO> metaList = permissionService.queryByAccount(elsAccount, subAccount,0);
		return SysUtil.copyProperties(metaList, PermissionDTO.class);
	}

	@Override
	public List<PermissionSensitiveFieldDTO> getPermissionSensitiveFieldList(String userId,
			String businessType) {
		// Reads the sensitive-field rules for one user and business type through the
		// permission-group service and copies them to DTOs.
		List<PermissionSensitiveField> fieldList = permissionGroupService.getSensitiveFieldByUserIdAndBusinessType(userId,businessType);
		return SysUtil.copyProperties(fieldList,PermissionSensitiveFieldDTO.class);
	}

}
