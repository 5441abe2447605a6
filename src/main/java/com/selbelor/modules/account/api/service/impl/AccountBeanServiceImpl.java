/*
 * Exposes account, role, permission, tenant and third-party-auth data to remote callers of
 * AccountRpcService. It does so by delegating to the system module's MyBatis-Plus services and
 * converting entities to DTOs with BeanUtils, SysUtil.copyProperties or Hutool Convert. Most
 * methods are one query plus a conversion. The heavier paths are the two default-menu builders:
 * each runs a base permission query, completes the tree with findParent and findChild, attaches
 * button rows through loadPermissionByParentIds and deduplicates by id. loadPermissionByParentIds
 * and getElsAccountAdminRole temporarily replace the thread's TenantContext and restore it in a
 * finally block, while initSupplierAccountInfo chains several writes in an order where later rows
 * reference ids produced by earlier ones.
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
import com.selbelor.common.system.api.CommonAPI;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsPwComplexityAndMinLenDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PermissionSensitiveFieldDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
import com.selbelor.modules.account.api.enumerate.MenuAttributeEnum;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsPasswordSecurity;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PermissionSensitiveField;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.entity.ThirdAuth;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.CompanyPermissionService;
import com.selbelor.modules.system.service.ElsPasswordPolicyService;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionGroupService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.modules.system.service.ThirdAuthService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.ElsPwComplexityAndMinLenVo;
import com.selbelor.modules.system.vo.PermissionVO;
import com.google.common.collect.Lists;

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
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Spring bean implementing AccountRpcService; its only fields are the logger and injected
 * services, so concurrent calls share nothing but those services and the thread-bound
 * TenantContext.
 */
@Service
public class AccountBeanServiceImpl implements AccountRpcService {

    private static final Logger log = LoggerFactory.getLogger(AccountBeanServiceImpl.class);
    /**
     * Injected lazily, so Spring supplies a proxy and resolves the real ElsSubAccountService on
     * first use rather than when this bean is created.
     */
    @Lazy
    @Resource
    private ElsSubAccountService elsSubAccountService;
    @Resource
    private RoleService roleService;
    @Resource
    private ElsPasswordSecurityService elsPasswordSecurityService;
    @Resource
    private UserRoleService userRoleService;
    @Resource
    private PermissionService permissionService;
    @Resource
    private CommonAPI sysBaseAPI;
    @Resource
    private PermissionDataService permissionDataService;
    @Resource
    private ThirdAccountService thirdAccountService;
    @Resource
    private PersonalSettingService personalSettingService;
    @Resource
    private RolePermissionService rolePermissionService;
    @Resource
    private ElsTenantService elsTenantService;
    @Resource
    private ThirdAuthService thirdAuthService;
    @Resource
    private CompanyPermissionService companyPermissionService;
    @Resource
    private ElsPasswordPolicyService elsPasswordPolicyService;
    @Resource
    private SubaccountOrgService subaccountOrgService;
    @Resource
    private PermissionGroupService permissionGroupService;


    @Override
    public List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType) {
        // Matches on the user_id and third_type columns, then copies each row into a DTO before
        // filtering.
        List<ThirdAccount> list = this.thirdAccountService.list(new QueryWrapper<ThirdAccount>().eq("user_id", accountId).eq("third_type", thirdType));
        List<ThirdAccountDTO> resultList = new ArrayList<ThirdAccountDTO>();
        for (ThirdAccount account : list) {
            ThirdAccountDTO accountDTO = new ThirdAccountDTO();
            BeanUtils.copyProperties(account, accountDTO);
            resultList.add(accountDTO);
        }
        // Drops DTOs whose busAccount is null or empty; a value made only of spaces passes,
        // because isNotEmpty does not trim.
        resultList = resultList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getBusAccount())).collect(Collectors.toList());
        return resultList;
    }

    @Override
    public List<ThirdAccountDTO> getThirdAccount(String busAccount, String accountId, String thirdType) {
        return SysUtil.copyProperties(this.thirdAccountService.getThirdAccount(busAccount, accountId, thirdType), ThirdAccountDTO.class);
    }

    @Override
    public List<ThirdAccountDTO> getThirdAccount(List<String> busAccountList, String accountId, String thirdType) {
        return SysUtil.copyProperties(this.thirdAccountService.getThirdAccount(busAccountList, accountId, thirdType), ThirdAccountDTO.class);
    }

    @Override
    public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
        LambdaQueryWrapper<PersonalSetting> query = new LambdaQueryWrapper<>();
        query.eq(PersonalSetting::getElsAccount, elsAccount);
        query.eq(PersonalSetting::getSubAccount, subAccount);
        // Only settings with isReceive "0" are returned, the same value buildPersonalSetting puts
        // on each default row, so the defaults saved by initSupplierAccountInfo all match this
        // filter.
        query.eq(PersonalSetting::getIsReceive, "0");
        List<PersonalSetting> personalSettings = this.personalSettingService.list(query);
        List<PersonalSettingDTO> resultList = new ArrayList<PersonalSettingDTO>();
        for (PersonalSetting setting : personalSettings) {
            PersonalSettingDTO settingDTO = new PersonalSettingDTO();
            BeanUtils.copyProperties(setting, settingDTO);
            resultList.add(settingDTO);
        }
        return resultList;
    }

    @Override
    public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
        // Returns null when no sub-account matches the elsAccount/subAccount pair, otherwise a
        // property copy of the entity.
        ElsSubAccount elsSubAccount = this.elsSubAccountService.getByAccount(elsAccount, subAccount);
        if (elsSubAccount != null) {
            ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
            BeanUtils.copyProperties(elsSubAccount, accountDTO);
            return accountDTO;
        }
        return null;
    }

    @Override
    public ElsSubAccountDTO getAccountById(String id) {
        // A missing id returns null, like the other lookups.
        ElsSubAccount elsSubAccount = this.elsSubAccountService.getSubAccountById(id);
        if (elsSubAccount == null) {
            return null;
        }
        ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
        BeanUtils.copyProperties(elsSubAccount, accountDTO);
        return accountDTO;
    }

    @Override
    public List<ElsSubAccountDTO> getAccountById(List<String> ids) {
        List<ElsSubAccount> elsSubAccounts = this.elsSubAccountService.listByIds(ids);
        return SysUtil.copyProperties(elsSubAccounts, ElsSubAccountDTO.class);
    }

    @Override
    public LoginUserDTO getLoginUser(String account) {
        // Expects account in "elsAccount_subAccount" form: for "A1_admin" the service is asked for
        // elsAccount "A1" and subAccount "admin". A string with no underscore makes index 1 out of
        // range and throws ArrayIndexOutOfBoundsException, and for "a_b_c" only "a" and "b" are
        // used.
        LoginUserDTO loginUser = this.elsSubAccountService.getLoginUserByAccount(account.split("_")[0], account.split("_")[1]);
        if (loginUser == null) {
            return null;
        }
        LoginUserDTO loginUserDTO = new LoginUserDTO();
        BeanUtils.copyProperties(loginUser, loginUserDTO);
        return loginUserDTO;
    }

    @Override
    public Set<String> getUserRolesSet(String elsAccount, String subAccount) {
        Set<String> roleSet = this.elsSubAccountService.getUserRolesSet(elsAccount, subAccount);
        return roleSet;
    }

    @Override
    public Set<String> getUserPermissionsSet(String elsAccount, String subAccount) {
        Set<String> permissionSet = this.elsSubAccountService.getUserPermissionsSet(elsAccount, subAccount);
        return permissionSet;
    }

    @Override
    public List<SubAccountOrgDTO> getByUserId(String userId) {
        // Returns the user's sub-account organisation rows, found by using the user id as the main
        // id.
        return SysUtil.copyProperties(subaccountOrgService.selectByMainId(userId), SubAccountOrgDTO.class);
    }

    /**
     * 根据用户Id和组织分类code查询单个用户的组织列表
     *
     * @param userId          用户Id
     * @param orgCategoryCode 组织分类code
     * @return
     */
    @Override
    public List<SubAccountOrgDTO> getByUserIdAndOrgCategoryCode(String userId, String orgCategoryCode) {
        List<SubAccountOrgDTO> byUserId = getByUserId(userId);
        if (CollUtil.isNotEmpty(byUserId)) {
            // Keeps rows whose getOrgCode equals the second argument; returns null, not an empty
            // list, when the user has no organisation rows at all, and an empty list when rows
            // exist but none match.
            return byUserId.stream().filter(item -> orgCategoryCode.equals(item.getOrgCode())).collect(Collectors.toList());
        }
        return null;
    }

    @Override
    public Set<String> getAllOptPermission() {
        Set<String> permissionSet = this.permissionService.getAllOptPermission();
        return permissionSet;
    }

    @Override
    public List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount, String businessType) {
        // Copies each row into its own DTO; an empty query result gives an empty list.
        List<PermissionData> dataList = this.permissionDataService.getPermissionDataList(elsAccount, subAccount, businessType);
        List<PermissionDataDTO> resultList = new ArrayList<PermissionDataDTO>();
        for (PermissionData data : dataList) {
            PermissionDataDTO dataDTO = new PermissionDataDTO();
            BeanUtils.copyProperties(data, dataDTO);
            resultList.add(dataDTO);
        }
        return resultList;
    }

    @Override
    public List<PermissionDataDTO> getPermissionDataList(String userId, String businessType) {
        // Resolves data permissions through the user's permission groups, instead of by elsAccount
        // and subAccount as the three-argument overload does.
        List<PermissionData> dataList = permissionGroupService.getPermissionDatasByUserIdAndBusinessType(userId, businessType);
        return SysUtil.copyProperties(dataList, PermissionDataDTO.class);
    }

    @Override
    public List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts) {
        // Restricted to one elsAccount and to the listed subAccount values.
        List<ElsSubAccount> subAccountList = this.elsSubAccountService.list(new QueryWrapper<ElsSubAccount>()
                .eq("els_account", elsAccount)
                .in("sub_account", subAccounts));
        return SysUtil.copyProperties(subAccountList, ElsSubAccountDTO.class);
    }

    @Override
    public List<ElsSubAccountDTO> getAccountByRoles(String elsAccount, List<String> roles) {
        List<ElsSubAccount> accountByRoles = this.elsSubAccountService.getAccountByRoles(elsAccount, roles);
        return SysUtil.copyProperties(accountByRoles, ElsSubAccountDTO.class);
    }

    @Override
    public List<ElsSubAccountDTO> getAccountByGroups(String elsAccount, List<String> orgs, String orgCategoryCode) {
        // Matches organisation rows of one elsAccount and category whose org code is in orgs.
        // Several rows for one user collapse to a single id through distinct, so each account is
        // loaded once, and null is returned when no organisation row matches.
        List<SubaccountOrg> list = subaccountOrgService.lambdaQuery().eq(BaseEntity::getElsAccount, elsAccount).eq(SubaccountOrg::getOrgCategoryCode, orgCategoryCode).in(SubaccountOrg::getOrgCode, orgs).list();
        if (CollUtil.isNotEmpty(list)) {
            List<String> collect = list.stream().map(SubaccountOrg::getUserId).distinct().collect(Collectors.toList());
            List<ElsSubAccount> elsSubAccounts = elsSubAccountService.listByIds(collect);
            return SysUtil.copyProperties(elsSubAccounts, ElsSubAccountDTO.class);
        }
        return null;

    }

    @Override
    public List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> elsSubAccountList) {
        List<ElsSubAccount> subAccountList = this.elsSubAccountService.getAccountListByElsSubAccountWithoutUser(elsSubAccountList);
        // Hutool Convert maps each entity to a DTO by property name.
        return Convert.toList(ElsSubAccountDTO.class, subAccountList);
    }

    @Override
    public List<ElsSubAccountDTO> getAllByAccount(String account) {
        // Returns every sub-account of the tenant, whatever its status.
        List<ElsSubAccount> subAccountList = this.elsSubAccountService.list(new QueryWrapper<ElsSubAccount>()
                .eq("els_account", account));
        return SysUtil.copyProperties(subAccountList, ElsSubAccountDTO.class);
    }

    @Override
    public ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO user, String roles) {
        // The service receives the entity, not the DTO, so anything it writes onto the entity,
        // such as an id, is only visible in the copy made afterwards; the input DTO is not
        // updated.
        ElsSubAccount account = SysUtil.copyProperties(user, ElsSubAccount.class);
        this.elsSubAccountService.addUserWithRole(account, roles);
        return SysUtil.copyProperties(account, ElsSubAccountDTO.class);
    }

    @Override
    public ElsSubAccountDTO save(ElsSubAccountDTO accountDTO) {
        ElsSubAccount account = SysUtil.copyProperties(accountDTO, ElsSubAccount.class);
        // Copying back after save lets whatever save wrote onto the entity, such as a generated
        // id, reach the caller.
        this.elsSubAccountService.save(account);
        return SysUtil.copyProperties(account, ElsSubAccountDTO.class);
    }

    @Override
    public RoleDTO saveRole(RoleDTO roleDTO) {
        Role role = SysUtil.copyProperties(roleDTO, Role.class);
        // Same copy, save, copy-back pattern as save.
        this.roleService.save(role);
        return SysUtil.copyProperties(role, RoleDTO.class);
    }

    @Override
    public List<PermissionDTO> selectDefault() {
        QueryWrapper<Permission> queryWrapper = new QueryWrapper<>();
        // Default menus of account "100000" are the rows flagged is_default_menu = "1";
        // initSupplierAccountInfo uses the same filter when seeding a new tenant.
        queryWrapper.eq("is_default_menu", "1");
        queryWrapper.eq("els_account", "100000");
        List<Permission> list = permissionService.list(queryWrapper);
        if (list != null) {
            return SysUtil.copyProperties(list, PermissionDTO.class);
        }

        return null;
    }

    @Override
    public List<PermissionDTO> selectDefaultMenuAndButton() {
        LambdaQueryWrapper<Permission> queryWrapper = Wrappers.lambdaQuery();
        //? 公开注册默认查询到销售菜单
        queryWrapper.and(i -> i.eq(Permission::isDefaultMenu, "1")
                        .ne(Permission::getMenuAttribute, MenuAttributeEnum.PURCHASE.getCode())
                        .eq(BaseEntity::getElsAccount, "100000")
                        .in(Permission::getMenuType, Lists.newArrayList(0, 1))
                )
                .or(i -> i.eq(Permission::getMenuAttribute, MenuAttributeEnum.COMMON.getCode())
                        .eq(BaseEntity::getElsAccount, "100000")
                        .in(Permission::getMenuType, Lists.newArrayList(0, 1))
                );
        List<Permission> list = this.permissionService.list(queryWrapper);
        log.info("selectDefaultMenuAndButton 执行sql:{}", queryWrapper.getSqlSelect());
        //list不为空 那么list中parentId可能不存在
        //比如 parentId = '' 虚拟节点
        //比如 在parentId a1  下查找的叶子节点都不是 是否启用默认
        // a1 下的 b1节点存在,a1 的子节点有在该菜单中返回

        List<String> parentIds = list.stream().map(Permission::getParentId).filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());
        List<String> ids = list.stream().map(BaseEntity::getId).filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
        parentIds.removeAll(ids);
        if (CollUtil.isNotEmpty(parentIds)) {
            //说明parentIds下有子节点在
            List<Permission> result = new ArrayList<>();
            // findParent starts at level 1 and climbs at most six levels, then findChild walks
            // down from every original id. Both results skip ids already in the list but may
            // repeat each other, which the TreeSet pass at the end removes. Descendants are
            // fetched only inside this branch, that is, only when some parent was missing.
            findParent(parentIds, 1, result);
            List<Permission> collect = result.stream().filter(x -> !ids.contains(x.getId())).collect(Collectors.toList());
            list.addAll(collect);

            List<Permission> resultChild = new ArrayList<>();
            findChild(ids, 1, resultChild);
            log.info("# selectDefaultWithPurchase 代注册、邀请注册查询到销售菜单,子菜单和按钮数量:{}", JSONObject.toJSONString(resultChild));
            List<Permission> collectChild = resultChild.stream().filter(x -> !ids.contains(x.getId())).collect(Collectors.toList());
            list.addAll(collectChild);

        }
        //根据菜单组装下面的button数据
        List<String> menuIds = list.stream().filter(x -> !ObjectUtil.equals(Integer.valueOf(2), x.getMenuType())).map(BaseEntity::getId).collect(Collectors.toList());
        List<Permission> buttonList = loadPermissionByParentIds(menuIds);
        list.addAll(buttonList);

        // Deduplicates through a TreeSet keyed on id. On a duplicate the first occurrence stays,
        // and the returned list is sorted by id ascending rather than kept in query order.
        list = list.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(BaseEntity::getId))), ArrayList::new));
        log.info("# selectDefaultMenuAndButton 公开注册查询默认菜单数量:{}", list.size());
        return Convert.toList(PermissionDTO.class, list);
    }

    @Override
    public List<PermissionDTO> selectDefaultWithPurchase(String account) {
        log.info("# selectDefaultWithPurchase 代注册、邀请注册查询采购菜单:{}", account);
        //分批处理采购菜单
        List<String> purchaseIds = this.permissionService.getCompanyMenuIdList(account);
        List<Permission> saleMenus = new ArrayList<>();
        if (!CollUtil.isEmpty(purchaseIds)) {
            log.info("# selectDefaultWithPurchase 代注册、邀请注册根据采购菜单查询销售，采购菜单:{}", purchaseIds.size());
            // Splits the ids into chunks of at most 2000 so each IN clause stays bounded; for
            // example, 4500 ids give batches of 2000, 2000 and 500, so three queries run.
            List<List<String>> purchaseIdBatches = Lists.partition(purchaseIds, 2000);
            for (List<String> batch : purchaseIdBatches) {
                LambdaQueryWrapper<Permission> queryWrapper2 = Wrappers.lambdaQuery();
                // Each batch query also ORs in the common menus, so those rows come back once per
                // batch, and the id deduplication further down removes the repeats. The isNotEmpty
                // conditions always hold, because partition never yields an empty chunk.
                queryWrapper2.and(i -> i.in(CollUtil.isNotEmpty(batch), Permission::getPurchasePermissionId, batch)
                                .eq(CollUtil.isNotEmpty(batch), BaseEntity::getElsAccount, "100000")
                        )
                        .or(i -> i.eq(Permission::getMenuAttribute, MenuAttributeEnum.COMMON.getCode())
                                .eq(BaseEntity::getElsAccount, "100000")
                                .in(Permission::getMenuType, Lists.newArrayList(0, 1))
                        );

                List<Permission> batchResult = this.permissionService.list(queryWrapper2);
                saleMenus.addAll(batchResult);
            }
        } else {
            // With no company menus, only the common menus of account 100000 with menu type 0 or 1
            // seed the tree.
            LambdaQueryWrapper<Permission> queryWrapper2 = Wrappers.lambdaQuery();
            log.info("# selectDefaultWithPurchase 代注册、邀请注册根据采购公共菜单");
            queryWrapper2.eq(Permission::getMenuAttribute, MenuAttributeEnum.COMMON.getCode())
                    .eq(BaseEntity::getElsAccount, "100000")
                    .in(Permission::getMenuType, Lists.newArrayList(0, 1));
            saleMenus = this.permissionService.list(queryWrapper2);
            log.info("selectDefaultWithPurchase 执行sql:{}", queryWrapper2.getSqlSelect());
        }
        // Same ancestor and descendant completion as in selectDefaultMenuAndButton.
        List<String> parentIds = saleMenus.stream().map(Permission::getParentId).filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());
        List<String> ids = saleMenus.stream().map(BaseEntity::getId).filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
        parentIds.removeAll(ids);
        if (CollUtil.isNotEmpty(parentIds)) {
            //说明parentIds下有子节点在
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
        // PURCHASE and PLATFORM menus are dropped after tree completion, so ancestors or
        // descendants carrying those attributes are removed too; the buttons loaded afterwards are
        // not filtered by attribute.
        saleMenus = saleMenus.stream().filter(x -> !MenuAttributeEnum.PURCHASE.getCode().equals(x.getMenuAttribute()) && !MenuAttributeEnum.PLATFORM.getCode().equals(x.getMenuAttribute())).collect(Collectors.toList());

        // Computed after the attribute filter, so buttons whose parent menu was removed are not
        // loaded.
        List<String> menuIds = saleMenus.stream().filter(x -> !ObjectUtil.equals(Integer.valueOf(2), x.getMenuType())).map(BaseEntity::getId).collect(Collectors.toList());
        //根据id查询按钮
        List<Permission> buttonList = loadPermissionByParentIds(menuIds);
        saleMenus.addAll(buttonList);
        //按id去重
        saleMenus = saleMenus.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(BaseEntity::getId))), ArrayList::new));

        log.info("# selectDefaultWithPurchase 代注册、邀请注册查询到销售菜单和按钮数量:{}", saleMenus.size());
        return Convert.toList(PermissionDTO.class, saleMenus);
    }

    /**
     * 在平台租户下按父级id加载按钮权限
     */
    private List<Permission> loadPermissionByParentIds(List<String> parentIds) {
        // A null or empty id list returns a new empty list without querying, so no IN clause
        // without values is built.
        if (CollUtil.isEmpty(parentIds)) {
            return Lists.newArrayList();
        }
        // The current tenant is captured before switching to "100000", so the finally block can
        // put it back.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant("100000");
        try {
            LambdaQueryWrapper<Permission> wrapper2 = Wrappers.lambdaQuery();
            // Selects only button rows (menu type 2) whose parent is one of the given ids.
            wrapper2.in(Permission::getParentId, parentIds).eq(Permission::getMenuType, 2);
            return this.permissionService.list(wrapper2);
        } finally {
            // Clears first and restores only a non-empty previous tenant, so a caller that had no
            // tenant set leaves with none instead of keeping "100000".
            TenantContext.clear();
            if (CharSequenceUtil.isNotEmpty(tenant)) {
                TenantContext.setTenant(tenant);
            }
        }
    }

    private void findParent(List<String> parentIds, Integer level, List<Permission> result) {
        // Recursion ends after level 6, so one call chain runs at most six listByIds queries; an
        // empty id list also ends it.
        if (level > 6) {
            return;
        }
        if (CollUtil.isNotEmpty(parentIds)) {
            // Adds the parent rows themselves, then recurses on their own parents; rows repeated
            // across levels accumulate in result and are left for the caller to deduplicate.
            List<Permission> permissions = permissionService.listByIds(parentIds);
            result.addAll(permissions);
            List<String> temParentIds = permissions.stream().map(Permission::getParentId).filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());
            findParent(temParentIds, level + 1, result);
        }
    }

    private void findChild(List<String> childs, Integer level, List<Permission> result) {
        if (level > 6) {
            return;
        }
        if (CollUtil.isNotEmpty(childs)) {
            // Loads rows whose parent is in childs, then recurses with their ids. Like findParent,
            // it stops after level 6 or when a level returns nothing, so deeper descendants are
            // not fetched.
            List<Permission> permissions = permissionService.lambdaQuery().in(Permission::getParentId, childs).list();
            result.addAll(permissions);
            List<String> temParentIds = permissions.stream().map(BaseEntity::getId).filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());
            findChild(temParentIds, level + 1, result);
        }
    }

    @Override
    public List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> companyPermissionDTOs) {
        // Converts the DTOs to entities, inserts them in one batch through insertCompanyMeunBatch,
        // and returns copies made from the entities after insertion.
        List<CompanyPermission> companyPermissions = SysUtil.copyProperties(companyPermissionDTOs, CompanyPermission.class);
        this.permissionService.insertCompanyMeunBatch(companyPermissions);
        return SysUtil.copyProperties(companyPermissions, CompanyPermissionDTO.class);
    }

    @Override
    public RolePermissionDTO saveRolePermission(RolePermissionDTO permissionDTO) {
        RolePermission entity = SysUtil.copyProperties(permissionDTO, RolePermission.class);
        this.rolePermissionService.save(entity);
        return SysUtil.copyProperties(entity, RolePermissionDTO.class);
    }

    @Override
    public List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> personalSettings) {
        List<PersonalSetting> entityList = SysUtil.copyProperties(personalSettings, PersonalSetting.class);
        // Batch-saves the converted entities; the returned DTOs are copied from the entities after
        // saveBatch.
        this.personalSettingService.saveBatch(entityList);
        return SysUtil.copyProperties(entityList, PersonalSettingDTO.class);
    }

    @Override
    public SrmPageDTO<ElsSubAccountDTO> getSubAccountPage(int pageIndex, int pageSize, String elsAccount) {
        // pageIndex is MyBatis-Plus's current page, which starts at 1; the total comes from the
        // page result, not from the record count.
        Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageIndex, pageSize);
        LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<ElsSubAccount>();
        wrapper.eq(BaseEntity::getElsAccount, elsAccount);
        IPage<ElsSubAccount> pageList = this.elsSubAccountService.page(page, wrapper);
        List<ElsSubAccountDTO> recordList = SysUtil.copyProperties(pageList.getRecords(), ElsSubAccountDTO.class);
        return new SrmPageDTO<>(pageList.getTotal(), recordList);
    }

    @Override
    public ElsSubAccountDTO getAccountByPhone(String phone) {
        ElsSubAccount userByPhone = this.elsSubAccountService.getUserByPhone(phone);
        return Convert.convert(ElsSubAccountDTO.class, userByPhone);
    }

    @Override
    public List<ElsSubAccountDTO> queryByElsAccountList(List<String> accountList) {
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        // Only id, elsAccount, subAccount and realname are selected, so every other DTO field
        // stays unset.
        wrapper.select(BaseEntity::getId, BaseEntity::getElsAccount, ElsSubAccount::getSubAccount, ElsSubAccount::getRealname);
        wrapper.in(BaseEntity::getElsAccount, accountList);
        List<ElsSubAccount> list = elsSubAccountService.list(wrapper);
        return Convert.toList(ElsSubAccountDTO.class, list);
    }

    @Override
    public List<RoleDTO> getAllRole() {
        // Returns null, not an empty list, when no role rows are found.
        List<Role> roles = roleService.list();
        if (!roles.isEmpty()) {
            return SysUtil.copyProperties(roles, RoleDTO.class);
        }
        return null;
    }

    @Override
    public ElsSubAccountDTO getUserBySubAccount(String subAccount) {
        ElsSubAccount elsSubAccount = elsSubAccountService.getUserBySubAccount(subAccount);
        // A missing user yields an empty DTO rather than null, so callers have to inspect fields
        // such as id to detect absence.
        return elsSubAccount == null ? new ElsSubAccountDTO() : Convert.convert(ElsSubAccountDTO.class, elsSubAccount);
    }

    @Override
    public void batchSaveRolePermission(List<RolePermissionDTO> companyPermissionList) {
        // Converted with Convert.toList and saved in one batch; nothing is returned to the caller.
        List<RolePermission> rolePermissionList = Convert.toList(RolePermission.class, companyPermissionList);
        rolePermissionService.saveBatch(rolePermissionList);
    }

    @Override
    public List<PersonalSettingDTO> buildPersonalSetting(String elsAccount, String subaccount) {
        // One setting per channel in this fixed order, six in total; the DTOs are only built here
        // and are saved by the caller, as initSupplierAccountInfo does.
        List<String> list = Arrays.asList("EMAIL", "NEWS", "VOICE", "MSG", "WECHAT", "DINGTALK");
        List<PersonalSettingDTO> personalSettings = new ArrayList<>();
        for (String receiveType : list) {
            PersonalSettingDTO personalSetting = new PersonalSettingDTO();
            // A random UUID with its dashes removed gives a 32-character hex id.
            personalSetting.setId(UUID.randomUUID().toString().replace("-", ""));
            personalSetting.setElsAccount(elsAccount);
            personalSetting.setSubAccount(subaccount);
            personalSetting.setCreateBy("1001");
            personalSetting.setCreateTime(new Date());
            personalSetting.setUpdateBy("1001");
            personalSetting.setUpdateTime(new Date());
            personalSetting.setReceiveType(receiveType);
            // Integer 0 here corresponds to the "0" that getPersonalSetting filters on.
            personalSetting.setIsReceive(0);
            personalSettings.add(personalSetting);
        }
        return personalSettings;
    }

    /**
     * 获取所有合同锁操作权限人员的账号
     *
     * @return
     */
    @Override
    public List<String> getConContractLockNoticeSubAccount() {
        // Finds the role with code contractLockOpt; when none exists, the method returns an empty
        // list without further queries.
        Role role = roleService.getOne(Wrappers.<Role>lambdaQuery().eq(Role::getRoleCode, "contractLockOpt"));
        if (ObjectUtil.isNotEmpty(role)) {
            List<UserRole> userRole = userRoleService.list(Wrappers.<UserRole>lambdaQuery().in(UserRole::getRoleId, role.getId()));
            // Users linked to the role are deduplicated, and their sub-account names are
            // deduplicated again; with no linked users an empty list is returned.
            List<String> userIds = userRole.stream().map(x -> x.getUserId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(userIds)) {
                List<ElsSubAccount> elsSubAccounts = this.elsSubAccountService.listByIds(userIds);
                List<String> subAccounts = elsSubAccounts.stream().map(x -> x.getSubAccount()).distinct().collect(Collectors.toList());
                return subAccounts;
            }
        }
        return Lists.newArrayList();
    }

    @Override
    public ElsSubAccountDTO initSupplierAccountInfo(String elsAccount, ElsSubAccountDTO user, String companyName, String sourceType) {
        log.info("::: AccountDubboServiceImpl#initSupplierAccountInfo start initSupplierAccountInfo...{}", companyName);

        //1.创建角色
        Role role = new Role();
        role.setElsAccount(elsAccount);
        role.setRoleName("企业管理员");
        role.setRoleCode("companyAdmin");
        roleService.save(role);

        //2.创建子账户
        ElsSubAccount account = SysUtil.copyProperties(user, ElsSubAccount.class);

        // Creates the sub-account bound to the new role; the entity's id after this call is copied
        // onto the returned DTO at the end.
        this.elsSubAccountService.addUserWithRole(account, role.getId());

        //3.默认消息推送类型(系统默认开启)
        List<PersonalSetting> personalSettingList = SysUtil.copyProperties(
                this.buildPersonalSetting(elsAccount, account.getSubAccount()), PersonalSetting.class);
        // Saves the six default notification settings for the new sub-account in one batch, each
        // with isReceive 0.
        personalSettingService.saveBatch(personalSettingList);

        //4.添加elstenant
        ElsTenant elsTenant = new ElsTenant();
        // Tenant record with account status "1" and the given company name and source type.
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(companyName);
        elsTenant.setSourceType(sourceType);
        try {
            elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {

        }
        elsTenantService.save(elsTenant);

        //5.默认菜单
        QueryWrapper<Permission> queryWrapper = new QueryWrapper<>();
        // Same default-menu filter as selectDefault: is_default_menu = "1" under account 100000.
        queryWrapper.eq("is_default_menu", "1");
        queryWrapper.eq("els_account", "100000");
        List<Permission> list = permissionService.list(queryWrapper);

        //6.默认菜单关联到Company_permission
        List<CompanyPermission> companyPermissions = new ArrayList<>();
        // Each default permission becomes a company_permission row for this tenant with a fresh
        // IdWorker id. permissionId points at the source permission, and name, sort number, icon,
        // icon colour, rule flag and status are copied.
        for (Permission permission : list) {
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
        // When no default menu exists, no company_permission or role_permission rows are written
        // and the new role has no menus.
        if (!companyPermissions.isEmpty()) {
            //7.关联的company_permission都更新到数据库中
            permissionService.insertCompanyMeunBatch(companyPermissions);

            // One RolePermission per company permission, linking the new admin role to the same
            // permission id.
            List<RolePermission> companyPermissionList = Lists.newArrayList();
            //7.角色绑定菜单权限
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

        // The caller's DTO is returned with only its id updated; other fields the services set on
        // the entity are not copied back.
        user.setId(account.getId());
        log.info("::: AccountDubboServiceImpl#initSupplierAccountInfo end initSupplierAccountInfo...{}", companyName);
        return user;
    }

    /**
     * 按照代注册、邀请注册查询
     * selectWithoutElsAccount
     *
     * @param accountList
     * @return
     */
    @Override
    public List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> accountList) {
        return this.roleService.selectWithoutElsAccountOfAllRole(accountList);
    }

    @Override
    public List<ElsSubAccountDTO> getAccountListByUserIds(String userIds) {
        // userIds is comma-separated: "u1,u2" queries ids u1 and u2, and any spaces around the
        // commas stay part of the ids.
        String[] userIdArray = userIds.split(",");
        List<ElsSubAccount> accountList = this.elsSubAccountService.listByIds(Arrays.asList(userIdArray));
        return SysUtil.copyProperties(accountList, ElsSubAccountDTO.class);
    }

    /**
     * 根据角色查询协作人
     *
     * @param currentPage
     * @param pageSize
     * @param elsAccount
     * @param fullName
     * @param account
     * @param photo
     * @param userNo
     * @param admin       true 是运营平台取的是管理员
     * @return
     */
    @Override
    public SrmPageDTO<ElsSubAccountDTO> getSubAccountPageByCondition(int currentPage, int pageSize, String elsAccount,
                                                                     String fullName, String account, String photo, String userNo, boolean admin) {

        Page<ElsSubAccount> page = new Page<ElsSubAccount>(currentPage, pageSize);
        LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<>();
        // With admin set and companyAdmin roles present, results are limited to users holding that
        // role. If the role exists but no user holds it, an empty page is returned.
        if (admin) {
            //是管理员
            LambdaQueryWrapper<Role> roleLambdaQueryWrapper = new LambdaQueryWrapper<>();
            // Admin filtering uses every companyAdmin role row the query returns; if none is
            // found, the admin flag has no effect and all matching users are paged.
            roleLambdaQueryWrapper.eq(Role::getRoleCode, "companyAdmin");
            List<Role> roleList = roleService.list(roleLambdaQueryWrapper);
            if (!roleList.isEmpty()) {
                List<String> roleIds = roleList.stream().map(BaseEntity::getId).collect(Collectors.toList());
                QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
                queryWrapper.in("role_id", roleIds);
                List<UserRole> roleUserList = userRoleService.list(queryWrapper);
                List<String> idList = roleUserList.stream().map(UserRole::getUserId).distinct().collect(Collectors.toList());
                if (idList.isEmpty()) {
                    return new SrmPageDTO<>(0L, new ArrayList<ElsSubAccountDTO>());
                }

                wrapper.in(BaseEntity::getId, idList);
            }
        }

        // These conditions apply in both modes: the given tenant, and status 1 only.
        wrapper.eq(BaseEntity::getElsAccount, elsAccount);
        wrapper.eq(ElsSubAccount::getStatus, 1);

        // realname and subAccount match anywhere in the value (LIKE %x%), while phone and work
        // number match as a prefix; for example, photo "138" finds phones starting with 138. Blank
        // filters add no condition.
        if (StrUtil.isNotBlank(fullName)) {
            wrapper.like(ElsSubAccount::getRealname, fullName);
        }
        if (StrUtil.isNotBlank(account)) {
            wrapper.like(ElsSubAccount::getSubAccount, account);
        }
        if (StrUtil.isNotBlank(photo)) {
            wrapper.likeRight(ElsSubAccount::getPhone, photo);
        }
        if (StrUtil.isNotBlank(userNo)) {
            wrapper.likeRight(ElsSubAccount::getWorkNo, userNo);
        }
        // Newest-id-first ordering, applied before the page is cut.
        wrapper.orderByDesc(true, BaseEntity::getId);
        IPage<ElsSubAccount> pageList = this.elsSubAccountService.page(page, wrapper);
        List<ElsSubAccountDTO> recordList = SysUtil.copyProperties(pageList.getRecords(), ElsSubAccountDTO.class);
        return new SrmPageDTO<>(pageList.getTotal(), recordList);

    }

    /**
     * 根据组织机构id获取用户信息
     *
     * @param orgIds 组织机构id
     * @return
     */
    @Override
    public List<ElsSubAccountDTO> getSubAccountByOrgCodeIds(String orgIds) {
        // orgIds is comma-separated; each piece becomes one IN value on org_code, and only
        // accounts with status 1 are returned.
        String[] orgIdArray = orgIds.split(",");
        LambdaQueryWrapper<ElsSubAccount> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(ElsSubAccount::getOrgCode, (Object[]) orgIdArray);
        queryWrapper.in(ElsSubAccount::getStatus, 1);
        List<ElsSubAccount> subAccounts = elsSubAccountService.list(queryWrapper);
        if (subAccounts != null) {
            return SysUtil.copyProperties(subAccounts, ElsSubAccountDTO.class);
        }
        return Collections.emptyList();
    }

    /**
     * 获取第三方授权
     *
     * @param elsAccount
     * @param appType
     * @return
     */
    @Override
    public ThirdAuthDTO getThirdAuthByType(String elsAccount, String appType) {
        ThirdAuth auth = thirdAuthService.getThirdAuthByType(elsAccount, appType);
        if (auth == null) {
            return null;
        }
        ThirdAuthDTO authDTO = new ThirdAuthDTO();
        BeanUtils.copyProperties(auth, authDTO);
        return authDTO;
    }

    /**
     * 查询账号对应的菜单
     *
     * @param elsAccount
     * @param subAccount
     * @param mobile
     * @return
     */
    @Override
    public JSONArray getMenuJsonArray(String elsAccount, String subAccount, Integer mobile) {
        return this.permissionService.getMenuJsonArray(elsAccount, subAccount, mobile);
    }

    @Override
    public List<ElsSubAccountDTO> searchSubAccountInfoByIds(List<String> subAccountIdList) {
        // Copies each found account; ids with no row are simply absent, and an empty lookup gives
        // an empty list.
        List<ElsSubAccount> subAccounts = this.elsSubAccountService.listByIds(subAccountIdList);
        List<ElsSubAccountDTO> subAccountDTOList = new ArrayList<>();
        if (subAccounts != null && subAccounts.size() > 0) {
            for (ElsSubAccount subAccount : subAccounts) {
                ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
                BeanUtils.copyProperties(subAccount, accountDTO);
                subAccountDTOList.add(accountDTO);
            }
        }
        return subAccountDTOList;
    }

    @Override
    public List<String> listCompanyPermission(String toElsAccount) {
        return companyPermissionService.selectWithoutElsAccountToListCompanyPermission(toElsAccount);
    }

    @Override
    public RoleDTO getElsAccountAdminRole(String elsAccount) {
        // Sets the tenant to the requested elsAccount for this one query, then clears it and
        // restores the caller's tenant only if that was non-empty, as loadPermissionByParentIds
        // does.
        String tenant = TenantContext.getTenant();
        try {
            TenantContext.setTenant(elsAccount);
            LambdaQueryWrapper<Role> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(BaseEntity::getElsAccount, elsAccount).eq(Role::getRoleCode, "companyAdmin");
            Role role = roleService.getOne(wrapper);
            return Convert.convert(RoleDTO.class, role);
        } finally {
            TenantContext.clear();
            if (StrUtil.isNotEmpty(tenant)) {
                TenantContext.setTenant(tenant);
            }
        }
    }

    @Override
    public List<ElsTenantDTO> getTenantList(List<String> elsAccounts) {
        return elsTenantService.getTenantList(elsAccounts);
    }

    /**
     * 获取租户所有的pool配置，跟authType权限
     *
     * @param elsAccount
     * @param appType
     * @return
     */
    @Override
    public List<ThirdAuthDTO> getAllPoolConfig(String elsAccount, String appType) {
        List<ThirdAuth> authList = thirdAuthService.getAllPoolConfig(elsAccount, appType);
        // Returns null when the service gives null or no rows, so callers cannot rely on receiving
        // an empty list.
        if (authList == null || authList.size() == 0) {
            return null;
        }
        List<ThirdAuthDTO> dtoList = new ArrayList<>();
        for (ThirdAuth thirdAuth : authList) {
            ThirdAuthDTO authDTO = new ThirdAuthDTO();
            BeanUtils.copyProperties(thirdAuth, authDTO);
            dtoList.add(authDTO);
        }
        return dtoList;
    }

    @Override
    public ThirdAuthDTO getPoolConfigByCode(String elsAccount, String appType, String code) {
        ThirdAuth auth = thirdAuthService.getPoolConfigByCode(elsAccount, appType, code);
        if (auth == null) {
            return null;
        }
        ThirdAuthDTO authDTO = new ThirdAuthDTO();
        BeanUtils.copyProperties(auth, authDTO);
        return authDTO;
    }

    /**
     * 获取用户的菜单数据
     *
     * @param account 账号account
     * @return
     */
    @Override
    public List<PermissionDTO> selectAccountPermission(String account) {
        //account 格式: elsAccount_subAccount
        List<PermissionVO> list = this.permissionService.queryByAccount(account.split("_")[0], account.split("_")[1], 0);
        // account is split the same way as in getLoginUser, so a value without an underscore
        // throws; the third argument 0 matches the one getPermissionByAccount passes.
        if (list != null) {
            return SysUtil.copyProperties(list, PermissionDTO.class);
        }

        return null;
    }

    @Override
    public List<String> getAccountListByLeader(String elsAccount, String subAccount) {
        return this.elsSubAccountService.getAccountListByLeader(elsAccount, subAccount);
    }

    /**
     * 保存租户密码安全等级
     *
     * @param elsAccount
     */
    @Override
    public void savePasswordSecurity(String elsAccount) {
        // Saves a password-security row with only elsAccount set; no other field is filled here.
        ElsPasswordSecurity entity = new ElsPasswordSecurity();
        entity.setElsAccount(elsAccount);
        elsPasswordSecurityService.save(entity);
    }

    /**
     * 获取租户密码复杂度和最小长度
     *
     * @param elsAccount
     */
    @Override
    public ElsPwComplexityAndMinLenDTO getComplexityAndMinLen(String elsAccount) {
        // Returns null when no policy is found for the tenant.
        ElsPwComplexityAndMinLenVo vo = this.elsPasswordPolicyService.getComplexityAndMinLen(elsAccount);
        if (vo == null) {
            return null;
        }
        ElsPwComplexityAndMinLenDTO dto = new ElsPwComplexityAndMinLenDTO();
        BeanUtils.copyProperties(vo, dto);
        return dto;
    }

    @Override
    public List<String> queryAllSubAccount(List<String> elsAccount) {
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        // Active (status 1) accounts of the listed tenants, fetching only the two columns needed
        // to build deduplicated "elsAccount_subAccount" keys, the same format getLoginUser splits.
        wrapper.in(BaseEntity::getElsAccount, elsAccount).eq(ElsSubAccount::getStatus, 1);
        wrapper.select(BaseEntity::getElsAccount, ElsSubAccount::getSubAccount);
        return elsSubAccountService.list(wrapper).stream().map(x -> x.getElsAccount() + "_" + x.getSubAccount()).distinct().collect(Collectors.toList());
    }

    @Override
    public boolean updateBatchByIds(List<ElsSubAccountDTO> list) {
        List<ElsSubAccount> elsSubAccounts = SysUtil.copyProperties(list, ElsSubAccount.class);
        // Returns the service's batch-update result; rows are matched by id, so each DTO needs its
        // id set to update anything.
        return this.elsSubAccountService.updateBatchById(elsSubAccounts);
    }

    /**
     * 通过账号获取菜单
     *
     * @param elsAccount
     * @param subAccount
     * @return
     */
    @Override
    public List<PermissionDTO> getPermissionByAccount(String elsAccount, String subAccount) {
        // Same query as selectAccountPermission, but with the two account parts passed separately
        // and no null check.
        List<PermissionVO> metaList = this.permissionService.queryByAccount(elsAccount, subAccount, 0);
        return SysUtil.copyProperties(metaList, PermissionDTO.class);
    }

    /**
     * 获取敏感字段分组列表
     *
     * @param userId:
     * @param businessType:
     * @return java.util.List<com.selbelor.modules.account.api.dto.PermissionSensitiveFieldDTO>
     */
    @Override
    public List<PermissionSensitiveFieldDTO> getPermissionSensitiveFieldList(String userId, String businessType) {
        // Sensitive-field settings taken from the user's permission groups for one business type.
        List<PermissionSensitiveField> fieldList = permissionGroupService.getSensitiveFieldByUserIdAndBusinessType(userId, businessType);
        return SysUtil.copyProperties(fieldList, PermissionSensitiveFieldDTO.class);
    }
}
