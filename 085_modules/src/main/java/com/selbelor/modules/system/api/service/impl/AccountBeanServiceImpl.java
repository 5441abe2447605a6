/*
 * Serves the account RPC interface by handing each call to the system module's MyBatis-Plus
 * services and copying results between entities and DTOs. Read methods build query wrappers,
 * either on column names or on lambda getters, and copy each returned row into a DTO. Write
 * methods copy the incoming DTO into an entity, save it, and copy the entity back, so whatever the
 * save set on the entity is returned to the caller. initSupplierAccountInfo chains several writes
 * to set up a new tenant: an admin role, the user bound to that role, notification settings, a
 * tenant record, company menus copied from template permissions, and links from the role to those
 * menus. The class keeps no state beyond its injected services.
 */
package com.selbelor.modules.system.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class AccountBeanServiceImpl implements AccountRpcService {

    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(AccountBeanServiceImpl.class);
    @Resource
    private ElsSubAccountService elsSubAccountService;
    @Resource
    private RoleService roleService;
    @Resource
    private PermissionService permissionService;
    @Resource
    private ISysBaseAPI sysBaseAPI;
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

    @Override
    public List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType) {
        // Filters on the raw user_id and third_type columns. If nothing matches, the loop is
        // skipped and an empty list is returned. Spring BeanUtils copies only properties whose
        // names and types match on both sides.
        List<ThirdAccount> list = thirdAccountService.list(new QueryWrapper<ThirdAccount>().eq("user_id",accountId).eq("third_type",thirdType));
        List<ThirdAccountDTO> resultList = new ArrayList<>();
        for (ThirdAccount account:list){
            ThirdAccountDTO accountDTO = new ThirdAccountDTO();
            BeanUtils.copyProperties(account,accountDTO);
            resultList.add(accountDTO);
        }
        return resultList;
    }

    @Override
    public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
        LambdaQueryWrapper<PersonalSetting> query = new LambdaQueryWrapper<>();
        query.eq(PersonalSetting::getElsAccount,elsAccount);
        query.eq(PersonalSetting::getSubAccount,subAccount);
        // Only rows whose is_receive column equals 0 are returned. buildPersonalSetting stores 0
        // for every channel it creates.
        query.eq(PersonalSetting::getIsReceive,"0");
        List<PersonalSetting> personalSettings = this.personalSettingService.list(query);
        List<PersonalSettingDTO> resultList = new ArrayList<>();
        for (PersonalSetting setting:personalSettings){
            PersonalSettingDTO settingDTO = new PersonalSettingDTO();
            BeanUtils.copyProperties(setting,settingDTO);
            resultList.add(settingDTO);
        }
        return resultList;
    }

    @Override
    public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
        // The lookup keys on both the tenant (els account) and the sub account, because a sub
        // account is identified only within its tenant.
        ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
        ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
        BeanUtils.copyProperties(elsSubAccount,accountDTO);
        return accountDTO;
    }

    @Override
    public ElsSubAccountDTO getAccountById(String id) {
        ElsSubAccount elsSubAccount = elsSubAccountService.getById(id);
        // An unknown id returns null instead of an empty DTO. getUserBySubAccount behaves
        // differently and returns an empty DTO.
        if (elsSubAccount == null) {
            return null;
        }
        ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
        BeanUtils.copyProperties(elsSubAccount,accountDTO);
        return accountDTO;
    }

    @Override
    public LoginUserDTO getLoginUser(String account) {
        // The login user is resolved by sysBaseAPI from one combined account string. Its
        // properties are then copied into the transport DTO.
        LoginUser loginUser = sysBaseAPI.getUserByAccount(account);
        LoginUserDTO loginUserDTO=new LoginUserDTO();
        BeanUtils.copyProperties(loginUser,loginUserDTO);
        return loginUserDTO;
    }

    @Override
    public Set<String> getUserRolesSet(String elsAccount, String subAccount) {
        // Role and permission sets come straight from the sub-account service, so any caching or
        // merging happens there.
        return elsSubAccountService.getUserRolesSet(elsAccount,subAccount);
    }

    @Override
    public Set<String> getUserPermissionsSet(String elsAccount, String subAccount) {
        return elsSubAccountService.getUserPermissionsSet(elsAccount,subAccount);
    }

    @Override
    public Set<String> getAllOptPermission() {
        return permissionService.getAllOptPermission();
    }

    @Override
    public List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount,String businessType) {
        // Data permissions are scoped by tenant, sub account and business type. Each row is copied
        // into its own DTO, in the order the service returns them.
        List<PermissionData> dataList = permissionDataService.getPermissionDataList(elsAccount, subAccount,businessType);
        List<PermissionDataDTO> resultList = new ArrayList<>();
        for (PermissionData data:dataList){
            PermissionDataDTO dataDTO = new PermissionDataDTO();
            BeanUtils.copyProperties(data,dataDTO);
            resultList.add(dataDTO);
        }
        return resultList;
    }

    @Override
    public List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts) {
        // Matches only sub accounts inside the given tenant. The IN clause takes the whole
        // subAccounts list.
        List<ElsSubAccount> subAccountList= elsSubAccountService.list(new QueryWrapper<ElsSubAccount>().eq("els_account",elsAccount).in("sub_account",subAccounts));
        return SysUtil.copyProperties(subAccountList,ElsSubAccountDTO.class);
    }

    @Override
    public List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> elsSubAccounts) {

        List<ElsSubAccount> subAccountList = elsSubAccountService.getAccountListByElsSubAccountWithoutUser(elsSubAccounts);
        // Hutool Convert builds one ElsSubAccountDTO per entity by copying bean properties.
        return Convert.toList(ElsSubAccountDTO.class, subAccountList);
    }

    @Override
    public List<ElsSubAccountDTO> getAllByAccount(String account) {
        // Returns every sub account of the tenant, with no paging and no column restriction.
        List<ElsSubAccount> subAccountList = elsSubAccountService.list(new QueryWrapper<ElsSubAccount>().eq("els_account", account));
        return SysUtil.copyProperties(subAccountList,ElsSubAccountDTO.class);
    }

    @Override
    public ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO user, String roles) {

        // The DTO is copied into an entity first, because the service works on entities. The same
        // entity is copied back afterwards, so changes made while saving reach the caller.
        ElsSubAccount account = SysUtil.copyProperties(user, ElsSubAccount.class);
        this.elsSubAccountService.addUserWithRole(account, roles);
        return SysUtil.copyProperties(account, ElsSubAccountDTO.class);
    }

    @Override
    public ElsSubAccountDTO save(ElsSubAccountDTO accountDTO) {
        ElsSubAccount account = SysUtil.copyProperties(accountDTO, ElsSubAccount.class);
        this.elsSubAccountService.save(account);
        return SysUtil.copyProperties(account, ElsSubAccountDTO.class);
    }

    @Override
    public RoleDTO saveRole(RoleDTO roleDTO) {
        // Same round trip as save: DTO to entity, persist, then entity back to DTO.
        Role role = SysUtil.copyProperties(roleDTO, Role.class);
        this.roleService.save(role);
        return SysUtil.copyProperties(role, RoleDTO.class);
    }

    @Override
    public List<PermissionDTO> selectDefault() {
        QueryWrapper<Permission> queryWrapper = new QueryWrapper<>();
        // Template menus are rows flagged as default menus under els account 100000.
        // initSupplierAccountInfo uses the same filter to seed a new tenant.
        queryWrapper.eq("is_default_menu", "1");
        queryWrapper.eq("els_account", "100000");
        List<Permission> list = permissionService.list(queryWrapper);
        if(list != null){
            return SysUtil.copyProperties(list, PermissionDTO.class);
        }
        return null;
    }

    @Override
    public List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> companyPermissionDTOs) {
        List<CompanyPermission> companyPermissions = SysUtil.copyProperties(companyPermissionDTOs, CompanyPermission.class);
        // The entities passed in are the ones returned after the batch insert, so any values the
        // insert sets on them appear in the result.
        this.permissionService.insertCompanyMeunBatch(companyPermissions);
        return SysUtil.copyProperties(companyPermissions, CompanyPermissionDTO.class);
    }

    @Override
    public RolePermissionDTO saveRolePermission(RolePermissionDTO dto) {
        RolePermission entity = SysUtil.copyProperties(dto, RolePermission.class);
        this.rolePermissionService.save(entity);
        return SysUtil.copyProperties(entity, RolePermissionDTO.class);
    }

    @Override
    public List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> personalSettings) {
        List<PersonalSetting> entityList = SysUtil.copyProperties(personalSettings, PersonalSetting.class);
        // All settings are saved in one batch call. The returned DTOs are copied from the same
        // entity instances after the save.
        this.personalSettingService.saveBatch(entityList);
        return SysUtil.copyProperties(entityList, PersonalSettingDTO.class);
    }

    @Override
    public SrmPageDTO<ElsSubAccountDTO> getSubAccountPage(int pageIndex,int pageSize,String elsAccount) {
        // Page numbers follow MyBatis-Plus, counting from 1. For example, page 2 with size 10 asks
        // for rows 11 to 20 of the tenant's sub accounts.
        Page<ElsSubAccount> page = new Page<>(pageIndex, pageSize);
        LambdaQueryWrapper<ElsSubAccount> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(ElsSubAccount::getElsAccount,elsAccount);
        IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, lambdaQueryWrapper);
        List<ElsSubAccountDTO> recordList = SysUtil.copyProperties(pageList.getRecords(),ElsSubAccountDTO.class);
        // The total comes from the page result and covers all matching rows, not just this page's
        // records.
        return new SrmPageDTO<>(pageList.getTotal(), recordList);
    }

    @Override
    public ElsSubAccountDTO getAccountByPhone(String phone) {
        ElsSubAccount userByPhone = elsSubAccountService.getUserByPhone(phone);
        // Phone lookup is done entirely by the sub-account service. Hutool Convert turns the
        // entity into the DTO.
        return Convert.convert(ElsSubAccountDTO.class, userByPhone);
    }

    @Override
    public List<ElsSubAccountDTO> queryByElsAccountList(List<String> accountList) {
        // A null or empty list returns an empty list at once, so no query is built with an empty
        // IN clause.
        if (CollUtil.isEmpty(accountList)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        wrapper.in(ElsSubAccount::getElsAccount, accountList);
        // Only id, els account, sub account and real name are selected. Every other field on the
        // returned DTOs stays unset.
        wrapper.select(
                ElsSubAccount::getId,
                ElsSubAccount::getElsAccount,
                ElsSubAccount::getSubAccount,
                ElsSubAccount::getRealname
        );
        List<ElsSubAccount> list = elsSubAccountService.list(wrapper);
        return Convert.toList(ElsSubAccountDTO.class, list);
    }

    @Override
    public List<RoleDTO> getAllRole() {
        List<Role> roles = this.roleService.list();
        // When no roles exist at all, the method returns null instead of an empty list.
        if (!roles.isEmpty()) {
            return SysUtil.copyProperties(roles, RoleDTO.class);
        }
        return null;
    }

    @Override
    public ElsSubAccountDTO getUserBySubAccount(String subAccount) {
        ElsSubAccount elsSubAccount = this.elsSubAccountService.getUserBySubAccount(subAccount);
        // An unknown sub account yields an empty DTO, never null.
        return elsSubAccount == null ? new ElsSubAccountDTO() : Convert.convert(ElsSubAccountDTO.class, elsSubAccount);
    }

    @Override
    public void batchSaveRolePermission(List<RolePermissionDTO> companyPermissionList) {
        // The DTO list is converted element by element into RolePermission entities and saved in
        // one batch. Nothing is returned.
        List<RolePermission> rolePermissionList = Convert.toList(RolePermission.class, companyPermissionList);
        this.rolePermissionService.saveBatch(rolePermissionList);
    }

    /**
     * Builds six settings for one user, one per notification channel, all with is_receive set to
     * 0. Nothing is persisted here; the caller saves the list.
     */
    private List<PersonalSetting> buildPersonalSetting(String elsAccount, String subaccount) {
        List<String> list = Arrays.asList(new String[]{"EMAIL", "NEWS", "VOICE", "MSG", "WECHAT", "DINGTALK"});
        List<PersonalSetting> personalSettings = new ArrayList<PersonalSetting>();
        for (String receiveType : list) {
            PersonalSetting personalSetting = new PersonalSetting();
            // A UUID string has 36 characters. Removing the 4 hyphens leaves a 32-character hex
            // id.
            personalSetting.setId(UUID.randomUUID().toString().replace("-", ""));
            personalSetting.setElsAccount(elsAccount);
            personalSetting.setSubAccount(subaccount);
            // Creator and updater are fixed to "1001" rather than taken from the current user.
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

    @Override
    public ElsSubAccountDTO initSupplierAccountInfo(String elsAccount, ElsSubAccountDTO user, String companyName,
                                                    String sourceType) {
        log.info("::: AccountDubboServiceImpl#initSupplierAccountInfo start initSupplierAccountInfo...{}", companyName);
        // The role must be saved first. The code then reads role.getId() from the saved role to
        // bind the user and to link menus.
        Role role = new Role();
        role.setElsAccount(elsAccount);
        role.setRoleName("企业管理员");
        role.setRoleCode("companyAdmin");
        roleService.save(role);
        ElsSubAccount account = SysUtil.copyProperties(user, ElsSubAccount.class);

        // The user is created and tied to the new admin role in one service call.
        elsSubAccountService.addUserWithRole(account, role.getId());
        // The settings are built from the copied entity's sub account, so they belong to the user
        // just created.
        List<PersonalSetting> personalSettingList = buildPersonalSetting(elsAccount, account.getSubAccount());
        personalSettingService.saveBatch(personalSettingList);
        ElsTenant elsTenant = new ElsTenant();
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(companyName);
        elsTenant.setSourceType(sourceType);
        try {
            // The expiry comes from a fixed date literal. The literal matches the pattern, so
            // parsing succeeds and the empty catch is not reached.
            elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {
        }
        elsTenantService.save(elsTenant);

        // Uses the same template filter as selectDefault: default menus owned by els account
        // 100000.
        QueryWrapper<Permission> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_default_menu", "1");
        queryWrapper.eq("els_account", "100000");
        List<Permission> list = permissionService.list(queryWrapper);
        List<CompanyPermission> companyPermissions = new ArrayList<>();
        for (Permission per : list) {
            CompanyPermission companyPermission = new CompanyPermission();
            // Each company menu gets its id before the batch insert, so the ids do not depend on
            // the insert filling them in.
            companyPermission.setId(IdWorker.getIdStr());
            companyPermission.setElsAccount(elsAccount);
            // permissionId keeps the template permission's id. The role links below reference that
            // id, not the new company menu id.
            companyPermission.setPermissionId(per.getId());
            companyPermission.setName(per.getName());
            companyPermission.setSortNo(per.getSortNo());
            companyPermission.setIcon(per.getIcon());
            companyPermission.setIconColor(per.getIconColor());
            companyPermission.setRuleFlag(per.getRuleFlag());
            companyPermission.setStatus(per.getStatus());
            // New company menus start with the delete flag that CommonConstant.DEL_FLAG_0
            // supplies.
            companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
            companyPermission.setUpdateTime(new Date());
            companyPermissions.add(companyPermission);
        }

        // If no template menus exist, no menus are inserted and the admin role gets no
        // permissions.
        if (!companyPermissions.isEmpty()) {
            //保存菜单信息
            permissionService.insertCompanyMeunBatch(companyPermissions);

            List<RolePermission> companyPermissionList = Lists.newArrayList();
            // Builds one role-permission link per inserted menu, all pointing at the new admin
            // role.
            for (CompanyPermission companyPermission : companyPermissions) {
                RolePermission rolePermission = new RolePermission();
                rolePermission.setElsAccount(elsAccount);
                rolePermission.setRoleId(role.getId());
                rolePermission.setPermissionId(companyPermission.getPermissionId());
                companyPermissionList.add(rolePermission);
            }
            //给企业管理员配置权限
            if (CollUtil.isNotEmpty(companyPermissionList)) {
                rolePermissionService.saveBatch(companyPermissionList);
            }
        }

        // Copies the saved entity's id onto the caller's DTO. The same object that was passed in
        // is returned.
        user.setId(account.getId());
        log.info("::: AccountDubboServiceImpl#initSupplierAccountInfo end initSupplierAccountInfo...{}", companyName);
        return user;
    }

    @Override
    public List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> subAccountList) {
        // The role service already returns DTOs, so no copying is needed here.
        return roleService.selectWithoutElsAccountOfAllRole(subAccountList);
    }

}
