/*
 * Manages the sub-accounts of each tenant, where an account is identified by an elsAccount and
 * subAccount pair. It covers creating, editing, deleting and freezing accounts, changing
 * passwords, phone numbers, emails and one-time-password secrets, and resolving roles, permissions
 * and subordinate lists. Account rows are read through a Redis cache keyed by tenant and
 * sub-account in getByAccount, and a second cache keyed by id in getSubAccountById. Writes delete
 * those keys, and password or status changes also drop token keys and the login-lock key. A
 * password is stored as PasswordUtil.encrypt of "tenant_subAccount", the plain text and a
 * per-account salt, so verification must rebuild that exact prefix and reuse the stored salt.
 * Saving or editing an account writes the account row first, then its role rows, permission
 * groups, organisation rows and personal settings, and finally deletes the related caches.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.qrcode.QrCodeUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.service.BusinessDeliverToRpcService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.api.CommonAPI;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.EmailUtil;
import com.selbelor.common.util.FreeMarkerTemplateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.PanshiUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisKeyUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.sms.SmsResult;
import com.selbelor.common.util.sms.SmsUtil;
import com.selbelor.common.validator.ValidationUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountDeliverToService;
import com.selbelor.modules.account.password.entity.PasswordUpdateRecord;
import com.selbelor.modules.account.password.service.PasswordSecurityService;
import com.selbelor.modules.account.password.service.PasswordUpdateRecordService;
import com.selbelor.modules.account.password.vo.PasswordCheckResultVO;
import com.selbelor.modules.account.platform.vo.ChangePhoneParamVO;
import com.selbelor.modules.auth.service.LoginService;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.entity.UserPermissionGroup;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.mapper.UserRoleMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.modules.system.service.UserPermissionGroupService;
import com.selbelor.modules.system.vo.BindOptVO;
import com.selbelor.modules.system.vo.ChangePasswordParamVO;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.modules.system.vo.FrozenParamVO;
import com.selbelor.modules.system.vo.PermissionVO;
import com.selbelor.modules.system.vo.SendAuthCodeVO;
import com.selbelor.modules.system.vo.UserUpdateDTO;
import com.j256.twofactorauth.TimeBasedOneTimePasswordUtil;

import freemarker.template.Template;

import javax.annotation.Resource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 用户表 服务实现类
 */
@Service
@Slf4j
public class ElsSubAccountServiceImpl
        extends BaseOpenServiceImpl<ElsSubAccountMapper, ElsSubAccount, ElsSubAccount>
        implements ElsSubAccountService {

    /**
     * Sub-account mapper used for direct updates by a wrapper in resetPassword and by id in
     * changePassword(ElsSubAccount).
     */
    @Resource
    private ElsSubAccountMapper userMapper;
    @Resource
    private PermissionMapper permissionMapper;
    @Resource
    private UserRoleMapper userRoleMapper;
    @Autowired
    private RoleService roleService;
    @Autowired
    private CommonAPI baseAPI;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PasswordSecurityService passwordSecurityService;
    @Autowired
    private PasswordUpdateRecordService passwordUpdateRecordService;
    @Resource
    private SubaccountOrgService subaccountOrgService;
    @Resource
    private UserPermissionGroupService userPermissionGroupService;
    @Resource
    private PersonalSettingService personalSettingService;

    /**
     * Prefix of the cached subordinate lists built by getAccountListByLeader; the full key is this
     * prefix followed by elsAccount and subAccount with no separator, and editUserWithRole deletes
     * every key under this prefix.
     */
    private static final String ACCCOUNT_LIST_PREFIX = "sys:account:permisson:";
    /**
     * 账号信息缓存
     */
    private static final String ACCOUNT_INFO_REDIS_KEY = "srm:base:account:accountInfo:";


    /**
     * Checks the old password by hashing it the same way it was stored and comparing the result
     * with the stored hash; only after that are the new password and its confirmation validated.
     */
    @Override
    @CacheEvict(value = "sys:cache:user", allEntries = true)
    public Result<?> resetPassword(String subAccount, String oldpassword, String newpassword, String confirmpassword) {
        ElsSubAccount user = getByAccount(TenantContext.getTenant(), subAccount);
        // The hash input prefix "tenant_subAccount" must match the one used when the account was
        // created, or every old password compares unequal.
        String passwordEncode = PasswordUtil.encrypt(TenantContext.getTenant() + "_" + subAccount, oldpassword, user.getSalt());
        if (!user.getPassword().equals(passwordEncode)) {
            return Result.error(I18nUtil.translate("i18n_alert_OwoWNNSW_29bef277", "旧密码输入错误!"));
        }
        // Each check returns an error Result without writing anything, so the first failure wins:
        // wrong old password, then empty new password, then a confirmation mismatch.
        if (ConvertUtils.isEmpty(newpassword)) {
            return Result.error(I18nUtil.translate("i18n_alert_VwoxiTLVW_5c8c5208", "新密码不允许为空!"));
        }
        if (!newpassword.equals(confirmpassword)) {
            return Result.error(I18nUtil.translate("i18n_alert_RmWNwoxIR_5a67fad7", "两次输入密码不一致!"));
        }
        // The existing salt is reused here, while changePassword(ElsSubAccount) generates a fresh
        // one.
        String password = PasswordUtil.encrypt(TenantContext.getTenant() + "_" + subAccount, newpassword, user.getSalt());
        ElsSubAccount update = new ElsSubAccount();
        update.setPassword(password);
        // The update entity carries only the new password and is applied to the row matched by the
        // cached account's id.
        userMapper.update(update, new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getId, user.getId()));

        // Runs after the write so the next getByAccount reloads the new hash, and existing tokens
        // and any login lock for the account are dropped.
        this.clearRedisCache(TenantContext.getTenant(), subAccount);

        return Result.ok(I18nUtil.translate("i18n_alert_wosRLRW_ca627356", "密码重置成功!"));
    }

    @Override
    @CacheEvict(value = "sys:cache:user", allEntries = true)
    public Result<?> changePassword(ElsSubAccount account) {
        // A fresh 8-character salt is generated on every call; the caller must pass the plain
        // password together with id, elsAccount and subAccount, and the passed object is changed
        // to hold the salt and hash.
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        String password = account.getPassword();
        String passwordEncode = PasswordUtil.encrypt(account.getElsAccount() + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        // The whole passed entity is written by id, so any other fields the caller set on it are
        // updated as well.
        this.userMapper.updateById(account);

        this.clearRedisCache(account.getElsAccount(), account.getSubAccount());

        return Result.ok(I18nUtil.translate("i18n_alert_wocrLRW_1e3a7b4c", "密码修改成功!"));
    }

    @Override
    @CacheEvict(value = "sys:cache:user", allEntries = true)
    @SrmTransaction(rollbackFor = Exception.class)
    public boolean deleteUser(String userId) {
        // The row is read before it is removed because its tenant and sub-account are needed for
        // the cache key afterwards; for an unknown id the account is null and only the id-keyed
        // cache is cleared.
        ElsSubAccount account = this.getById(userId);
        this.removeById(userId);
        if (account != null) {
            this.clearRedisCache(account.getElsAccount(), account.getSubAccount());
        }
        redisUtil.del(getRedisKey(userId));
        return false;
    }

    @Override
    public ElsSubAccount getUserBySubAccount(String subAccount) {
        return this.getByAccount(TenantContext.getTenant(), subAccount);
    }

    @Override
    public List<ElsSubAccount> getAccountByRoles(String elsAccount, List<String> roles) {
        // Role codes are first turned into user ids within the tenant, then the accounts are
        // loaded; the method returns null, not an empty list, when roles is empty or no user holds
        // those roles.
        if (CollectionUtil.isNotEmpty(roles)) {
            List<String> strings = this.roleService.loadUserIdByElsAccountAndRoleCode(elsAccount, roles);
            if (CollectionUtil.isNotEmpty(strings)) {
                List<ElsSubAccount> list1 = this.lambdaQuery().in(ElsSubAccount::getId, strings).list();
                return list1;
            }
        }
        return null;

    }

    @Override
    @SrmTransaction
    public void addUserWithRole(ElsSubAccount user, String roles) {
        // When no full name is given, the real name is copied into it before insert.
        if (CharSequenceUtil.isEmpty(user.getFullName())) {
            user.setFullName(user.getRealname());
        }
        // insertRole reads user.getId(), so the row has to be saved before role rows are created.
        this.save(user);
        this.insertRole(user, roles);
    }

    @Override
    @CacheEvict(value = "sys:cache:user", allEntries = true)
    @SrmTransaction
    public void editUserWithRole(ElsSubAccount user, String roles) {
        // The tenant must have a role with code companyAdmin; Assert.notEmpty throws
        // IllegalArgumentException with the translated message when it does not, and the first
        // match's id is taken as the admin role.
        List<Role> roleList = roleService.list(new QueryWrapper<Role>().lambda()
                .eq(Role::getElsAccount, user.getElsAccount())
                .eq(Role::getRoleCode, "companyAdmin"));
        Assert.notEmpty(roleList, I18nUtil.translate("i18n_alert_AEslTMKRvjWWWWWWKy_e43c1dd7", "企业中必须存在管理员[${0}]角色", new String[] { "companyAdmin" }));
        String roleId = roleList.get(0).getId();
        // roles is a comma-separated id list, and wrapping both sides in commas matches whole ids
        // only: with roles "r1,r12", roleId "r1" gives ",r1,r12," containing ",r1,", while roleId
        // "r2" is not found, because ",r2," does not occur inside ",r12,".
        if (!("," + roles + ",").contains("," + roleId + ",")) {
            // 移除该用户的管理员角色后，企业中仍须有其他管理员
            List<UserRole> userRoles = userRoleMapper.selectList(new QueryWrapper<UserRole>().lambda()
                    .eq(UserRole::getRoleId, roleId)
                    .ne(UserRole::getUserId, user.getId()));
            // Reached only when the edited user loses the admin role; it fails if no other user
            // holds that role id.
            Assert.notEmpty(userRoles, I18nUtil.translate("i18n_alert_AEslTMKRvjWWWWWWKy_325f6a36", "企业中必须存在管理员角色"));
        }
        // The account row is updated before its role rows are deleted and re-inserted, so the
        // admin check above runs against the old assignments.
        this.updateById(user);
        //先删后加
        userRoleMapper.delete(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, user.getId()));
        // Drops a key made of a fixed prefix and tenant plus sub-account with no separator, then
        // every cached subordinate list for all tenants, since ACCCOUNT_LIST_PREFIX carries no
        // tenant part.
        redisUtil.del("ELSACCOUNT_SUBACCOUNT" + user.getElsAccount() + user.getSubAccount());
        redisUtil.deleteByPrex(ACCCOUNT_LIST_PREFIX);
        // Inserting after the delete makes the role set exactly what roles lists; an empty roles
        // string leaves the user without roles.
        this.insertRole(user, roles);
        //清除账号缓存
        redisUtil.del(getRedisKey(user.getId()));
    }

    /**
     * 为该用户插入角色信息
     *
     * @param user
     * @param roles
     */
    private void insertRole(ElsSubAccount user, String roles) {
        // Nothing is inserted for a null or empty string; ids are not trimmed or de-duplicated, so
        // "a, b" inserts " b" and "a,a" inserts two identical rows.
        if (ConvertUtils.isNotEmpty(roles)) {
            String[] arr = roles.split(",");
            for (String roleId : arr) {
                UserRole userRole = new UserRole(user.getId(), roleId);
                userRoleMapper.insert(userRole);
            }
        }
    }

    @Override
    public List<String> getRole(String elsAccount, String subAccount) {
        // Delegates to the mapper's role lookup by tenant and sub-account.
        return this.userRoleMapper.getRoleByUserName(elsAccount, subAccount);
    }

    @Override
    public Set<String> getUserRolesSet(String elsAccount, String subAccount) {
        // The list is logged by size and then put into a HashSet, which removes duplicate role
        // entries.
        List<String> roles = this.userRoleMapper.getRoleByUserName(elsAccount, subAccount);
        log.info("-------通过数据库读取用户拥有的角色Rules------account： " + elsAccount + "_" + subAccount + ",Roles size: " + roles.size());
        return new HashSet<String>(roles);
    }

    @Override
    public Set<String> getUserPermissionsSet(String elsAccount, String subAccount) {
        Set<String> permissionSet = new HashSet<String>();
        List<PermissionVO> permissionList = null;
        // Deploy way "cloud" selects queryByAccount with a third argument of 0; any other value,
        // null included, uses queryLocalByAccount.
        String deployWay = SysUtil.getDeployWay();
        if ("cloud".equals(deployWay)) {
            permissionList = permissionMapper.queryByAccount(elsAccount, subAccount, 0);
        } else {
            permissionList = permissionMapper.queryLocalByAccount(elsAccount, subAccount);
        }
        // A perms value may hold several codes separated by ";", e.g. "order:add;order:edit" adds
        // both codes, while empty values are skipped and duplicates across menus collapse in the
        // set.
        for (PermissionVO po : permissionList) {
            if (ConvertUtils.isNotEmpty(po.getPerms())) {
                if (po.getPerms().contains(";")) {
                    String[] permArray = po.getPerms().split(";");
                    List<String> itemList = Arrays.asList(permArray);
                    permissionSet.addAll(itemList);
                } else {
                    permissionSet.add(po.getPerms());
                }
            }
        }
        return permissionSet;
    }

    @Override
    public void accountFreezeJob() {
        // One timestamp is shared by the select and the update so both use the same expiry
        // condition.
        Date now = new Date();
        // Expired accounts are listed before the bulk update because their tenant and sub-account
        // are needed afterwards to clear their caches; accounts already frozen are included again
        // on every run.
        List<ElsSubAccount> expiredList = this.lambdaQuery()
                .le(ElsSubAccount::getAccountValidityDate, now)
                .isNotNull(ElsSubAccount::getAccountValidityDate)
                .list();
        // An empty entity is passed so only the status column named in set() is written; status 2
        // is the same value for which frozen also drops token keys.
        this.lambdaUpdate()
                .set(ElsSubAccount::getStatus, 2)
                .le(ElsSubAccount::getAccountValidityDate, now)
                .isNotNull(ElsSubAccount::getAccountValidityDate)
                .update(new ElsSubAccount());
        for (ElsSubAccount item : expiredList) {
            this.clearRedisCache(item.getElsAccount(), item.getSubAccount());
        }
    }

    @Override
    public ElsSubAccount getUserByPhone(String phone) {
        // Several accounts may share a phone; the first row returned by the database is used, and
        // null is returned when none match.
        List<ElsSubAccount> accountList = list(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getPhone, phone));
        if (accountList.isEmpty()) {
            return null;
        } else {
            return accountList.get(0);
        }
    }

    @Override
    public ElsSubAccount getUserByEmail(String email) {
        // Same as getUserByPhone: the first of any matches by email, or null when there is none.
        List<ElsSubAccount> accountList = list(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getEmail, email));
        if (accountList.isEmpty()) {
            return null;
        } else {
            return accountList.get(0);
        }
    }

    @Override
    public Result<?> checkUserIsEffective(ElsSubAccount account) {
        // Checks run in order: missing account, deleted flag, frozen status; each failure writes a
        // login-failure log entry and sets error500, while a passing account gets the Result back
        // untouched.
        Result<?> result = new Result();
        //情况1：根据用户信息查询，该用户不存在
        if (account == null) {
            // A missing account is reported with the same message as a wrong password, so the
            // response does not reveal whether the sub-account exists.
            result.error500(I18nUtil.translate("i18n_alert_jDRSwoNSW_d7a449f8", "用户名或密码错误"));
            baseAPI.addLog("用户登录失败，用户不存在！", 1, null);
            return result;
        }
        //情况2：根据用户信息查询，该用户已注销
        if (CommonConstant.DEL_FLAG_1.equals(account.getDeleted())) {
            baseAPI.addLog("用户登录失败，用户名:" + account.getSubAccount() + "已注销！", 1, null);
            result.error500(I18nUtil.translate("i18n_alert_rjDIdXW_d3c8a06b", "该用户已注销"));
            return result;
        }
        //情况3：根据用户信息查询，该用户已冻结
        if (CommonConstant.USER_FREEZE.equals(account.getStatus())) {
            baseAPI.addLog("用户登录失败，用户名:" + account.getSubAccount() + "已冻结！", 1, null);
            result.error500(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b", "该用户已冻结"));
            return result;
        }
        return result;
    }

    /**
     * 获取账号信息缓存key
     * @param elsAccount
     * @param subAccount
     * @return
     */
    private String getAccountRedisKey(String elsAccount, String subAccount) {
        // For tenant "100" and sub-account "admin" the key is
        // "srm:base:account:accountInfo:100:admin".
        return ACCOUNT_INFO_REDIS_KEY + elsAccount + ":" + subAccount;
    }

    @Override
    public ElsSubAccount getByAccount(String elsAccount, String subAccount) {
        // Cache-aside read: a Redis hit is returned as is, and the stored value must be an
        // ElsSubAccount for the cast to succeed.
        String redisKey = getAccountRedisKey(elsAccount, subAccount);
        Object obj = redisUtil.get(redisKey);
        ElsSubAccount accountInfo = (ElsSubAccount) obj;
        if (accountInfo != null) {
            return accountInfo;
        }
        // getOne with its default behaviour throws if more than one row matches the pair.
        accountInfo = super.getOne(
                new LambdaQueryWrapper<ElsSubAccount>()
                        .eq(ElsSubAccount::getElsAccount, elsAccount)
                        .eq(ElsSubAccount::getSubAccount, subAccount)
        );
        // Only found accounts are cached and no expiry is passed, so unknown pairs query the
        // database on every call, while a cached row stays until some writer deletes its key.
        if (accountInfo != null) {
            redisUtil.set(redisKey, accountInfo);
        }
        return accountInfo;
    }

    @Override
    @SrmTransaction
    public void deliverTo(String sourceAccountId, String targetAccountId, String businessDeliverToType) {
        String[] deliverToTypes = businessDeliverToType.split(",");
        for (String type : deliverToTypes) {
            if ("todo".equals(type)) {
                this.workTodoDeliverTo(sourceAccountId, targetAccountId);
            } else {
                BusinessDeliverToRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(type, BusinessDeliverToRpcService.class);
                rpcService.workDeliverTo(sourceAccountId, targetAccountId);
            }
        }
    }

    private void workTodoDeliverTo(String sourceAccountId, String targetAccountId) {
        // Both accounts are loaded and copied to DTOs once, then every bean of type
        // AccountDeliverToService receives them; with no such beans nothing happens.
        ElsSubAccount sourceAccount = this.getById(sourceAccountId);
        ElsSubAccount targetAccount = this.getById(targetAccountId);
        String[] beans = SpringContextUtils.getApplicationContext().getBeanNamesForType(AccountDeliverToService.class);
        ElsSubAccountDTO sourceAccountDTO = SysUtil.copyProperties(sourceAccount, ElsSubAccountDTO.class);
        ElsSubAccountDTO targetAccountDTO = SysUtil.copyProperties(targetAccount, ElsSubAccountDTO.class);
        for (String bean : beans) {
            AccountDeliverToService service = SpringContextUtils.getBean(bean, AccountDeliverToService.class);
            service.deliverTo(sourceAccountDTO, targetAccountDTO);
        }
    }

    @Override
    public List<ElsSubAccount> getAccountListByElsSubAccountWithoutUser(List<String> elsSubAccountList) {
        List<String> elsAccountList = new ArrayList<>();
        List<String> subAccountList = new ArrayList<>();
        // An empty or null input returns a new empty list without querying.
        if (CollectionUtil.isEmpty(elsSubAccountList)) {
            return new ArrayList<>();
        }
        Set<String> pairSet = new HashSet<>();
        // Each entry is split at "_" and only the first two pieces are used, so "A_x_1" becomes
        // tenant "A", sub-account "x"; an entry with no underscore throws
        // ArrayIndexOutOfBoundsException.
        elsSubAccountList.forEach(item -> {
            elsAccountList.add(item.split("_")[0]);
            subAccountList.add(item.split("_")[1]);
            pairSet.add(item.split("_")[0] + "_" + item.split("_")[1]);
        });
        // The two IN lists match cross combinations, so input ["A_x","B_y"] also returns A_y and
        // B_x; filtering against pairSet keeps only the requested pairs.
        return super.list(
                new LambdaQueryWrapper<ElsSubAccount>()
                        .in(ElsSubAccount::getElsAccount, elsAccountList)
                        .in(ElsSubAccount::getSubAccount, subAccountList)
        ).stream().filter(a -> pairSet.contains(a.getElsAccount() + "_" + a.getSubAccount())).collect(Collectors.toList());
    }

    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        // Calls the interface named "getAccount" for the current tenant with an empty body; its
        // return value is not used.
        InterfaceUtil.callInterface(elsAccount, "getAccount", new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // ids is comma-separated; unknown ids are simply absent from listByIds, and rows whose
        // returnState is "1" are skipped before each remaining row is pushed on its own.
        List<String> idList = Arrays.asList(ids.split(","));
        List<ElsSubAccount> elsSubAccountList = this.listByIds(idList)
                .stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (ElsSubAccount subAccount : elsSubAccountList) {
            this.pushDataToErp(subAccount);
        }
    }

    private void pushDataToErp(ElsSubAccount elsSubAccount) {
        // The tenant passed to the interface comes from TenantContext, not from the row being
        // pushed.
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "pushAccount", elsSubAccount);
    }

    private List<String> recursionQuery(List<String> resultList, String elsAccount, String subAccount) {
        // likeRight is a prefix match on superior_leader, so leader "li" also picks up rows whose
        // leader value starts with "li", such as "lin".
        List<ElsSubAccount> itemList  = this.list(new QueryWrapper<ElsSubAccount>().eq("els_account", elsAccount)
                .likeRight("superior_leader", subAccount));
        if (!itemList.isEmpty()) {
            for (ElsSubAccount item : itemList) {
                // resultList doubles as the visited list, which stops the depth-first walk from
                // looping when leaders refer back to each other; contains is a linear scan over
                // all names gathered so far.
                if (!resultList.contains(item.getSubAccount())) {
                    resultList.add(item.getSubAccount());
                    this.recursionQuery(resultList,elsAccount,item.getSubAccount());
                }
            }
        }
        return resultList;
    }

    @Override
    public List<String> getAccountListByLeader(String elsAccount, String subAccount) {
        // The result starts with the leader itself followed by every subordinate found
        // recursively, and it is cached without expiry until editUserWithRole deletes the prefix.
        List<String> resultList = (List<String>) redisUtil.get(ACCCOUNT_LIST_PREFIX + elsAccount + subAccount);
        if (resultList != null) {
            return resultList;
        }
        resultList = new ArrayList<>();
        resultList.add(subAccount);
        this.recursionQuery(resultList,elsAccount,subAccount);
        redisUtil.set(ACCCOUNT_LIST_PREFIX + elsAccount + subAccount,resultList);
        return resultList;
    }

    @Override
    public String getOtpQr(String elsAccount, String subAccount) {
        // getByAccount may serve the account from the Redis cache, so the secret read here comes
        // from that copy when it is present.
        ElsSubAccount account = this.getByAccount(elsAccount, subAccount);
        if (account == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eyxMK_a03c8815", "账号不存在！"));
        }

        String secret = account.getSecret();
        // An existing secret is reused so an authenticator that is already registered keeps
        // working; only a blank one is replaced by a new 32-character Base32 secret saved by id.
        if (StrUtil.isBlank(secret)) {
            // 生成新的 secret
            secret = TimeBasedOneTimePasswordUtil.generateBase32Secret(32); // 生成 32 位的 Base32 秘钥
            ElsSubAccount update = new ElsSubAccount();
            update.setSecret(secret);
            update.setId(account.getId());
            this.updateById(update);
        }

        return this.createQr(elsAccount, subAccount, secret);
    }

    @Override
    public String resetOtpQr(String elsAccount, String subAccount) {
        // Unlike getOtpQr, a new secret is always generated and saved, so codes from a previously
        // registered authenticator no longer match.
        ElsSubAccount account = this.getByAccount(elsAccount, subAccount);
        if (account == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eyxMK_a03c8815", "账号不存在！"));
        }

        // Generate secret for otpauth uri
        String secret = TimeBasedOneTimePasswordUtil.generateBase32Secret(32);

        ElsSubAccount update = new ElsSubAccount();
        update.setSecret(secret);
        update.setId(account.getId());
        this.updateById(update);

        return this.createQr(elsAccount, subAccount, secret);
    }


    @Override
    public IPage<ElsSubAccount> selectWithoutElsAccountToSelectSubAccount(QueryWrapper<ElsSubAccount> queryWrapper, Integer pageNo, Integer pageSize) {
        // pageNo and pageSize go straight into the Page and the caller's wrapper is used
        // unchanged, with no tenant condition added here.
        Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
        IPage<ElsSubAccount> pageList = this.page(page, queryWrapper);
        return pageList;
    }

    private String createQr(String elsAccount, String subAccount, String secret) {
        // The otpauth URI labels the entry "tenant_subAccount" and asks for 6-digit codes; the
        // other TOTP parameters are left to the authenticator's defaults.
        String otpauth = "otpauth://totp/" + elsAccount + "_" + subAccount + "?secret=" + secret + "&digits=6";
        // 生成二维码
        BufferedImage image = QrCodeUtil.generate(otpauth, 300, 300);
        // 将 BufferedImage 转换为 Base64 字符串
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // On IOException the error is only logged and the data URI is still built from whatever
        // bytes were written, possibly none.
        try {
            ImageIO.write(image, "png", stream);
        } catch (IOException e) {
            log.error("createQr_failed:", e);
        }
        String base64 = Base64.encode(stream.toByteArray());
        // 添加 Base64 图像类型前缀
        return "data:image/png;base64," + base64;
    }

    /**
     * 检查是否超出最大账号数
     *
     * @param elsAccount
     * @param count
     */
    @Override
    public void checkTanentParam(String elsAccount, Integer count) {
        //本地部署环境，无限制
        log.info("current_deploy_way:" + SysUtil.getDeployWay());
        // Local deployments skip the limit entirely; a response code other than 200 or a result of
        // "unlimit" also ends the check without error.
        if ("local".equals(SysUtil.getDeployWay())) {
            return;
        }
        //param check
        com.alibaba.fastjson2.JSONObject body = new com.alibaba.fastjson2.JSONObject();
        body.put("elsAccount", elsAccount);
        body.put("paramCode", "SubAccountLimitCount");
        // The tenant's SubAccountLimitCount parameter is fetched through PanshiUtil's
        // "getTenantParam" call.
        com.alibaba.fastjson2.JSONObject result = SpringContextUtils.getBean(PanshiUtil.class).callPanshi("getTenantParam", body);
        log.info("callPanshi_result:" + result.toJSONString());
        if (result.getIntValue("code") != 200) {
            return;
        }
        String checkParam = result.getString("result");
        if ("unlimit".equals(checkParam)) {
            return;
        }
        //current count
        long currentCount = this.count(new QueryWrapper<ElsSubAccount>().eq("els_account", elsAccount)
                .eq("status", "1")
                .eq("is_deleted",CommonConstant.DEL_FLAG_0));
        // Counts only rows with status "1" that are not deleted, so frozen and deleted accounts do
        // not use up the limit.
        log.info("current_subAccount_count:" + currentCount);
        // count is the number of accounts about to be added; with limit 10, 9 active accounts plus
        // 1 gives 10 and passes, while 10 plus 1 gives 11 and throws.
        currentCount += count;
        // Integer.valueOf throws NumberFormatException when the parameter is neither "unlimit" nor
        // a number.
        int limitCount = Integer.valueOf(checkParam);
        if (currentCount > limitCount) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tkKmAPqjeyWRBGefeyWWRefeyWL0_958deb38", "操作失败！当前可用账号数量超出最大账号数限制，最大账号数为：${0}", new String[] { "" + limitCount }));
        }
    }

    @Override
    public IPage<ElsSubAccountVO> selectSubAccountAndEnterprisePage(Page<ElsSubAccountVO> page, QueryWrapper<ElsSubAccountVO> queryWrapper) {
        // Page query joining accounts with enterprise data, done by the mapper.
        return baseMapper.selectSubAccountAndEnterprisePage(page, queryWrapper);
    }

    @Override
    public List<ElsSubAccountVO> selectSubAccountAndEnterpriseList(QueryWrapper<ElsSubAccountVO> queryWrapper) {
        // List form of the same joined query, without paging.
        return baseMapper.selectSubAccountAndEnterpriseList(queryWrapper);
    }

    @Override
    public long selectSubAccountAndEnterpriseCount(QueryWrapper<ElsSubAccountVO> queryWrapper) {
        // Count form of the same joined query.
        return baseMapper.selectSubAccountAndEnterpriseCount(queryWrapper);
    }

    @Override
    public Boolean createUserIfNotExist(ElsSubAccount account) {
        // The caller's tenant is saved and the account's own tenant is set so the tenant-scoped
        // query and insert target that tenant; the finally block restores the previous tenant, or
        // clears the context when there was none.
        String tenant = TenantContext.getTenant();
        try {
            TenantContext.setTenant(account.getElsAccount());
            LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
            wrapper.select(ElsSubAccount::getId);
            wrapper.eq(ElsSubAccount::getElsAccount, account.getElsAccount()).eq(ElsSubAccount::getSubAccount, account.getSubAccount());
            ElsSubAccount elsSubAccount = baseMapper.selectOne(wrapper);
            // Returns true when the account already exists and copies its id into the argument;
            // otherwise the account is inserted and false is returned.
            if (null != elsSubAccount) {
                account.setId(elsSubAccount.getId());
                return true;
            }
            save(account);
            return false;
        } finally {
            if (StrUtil.isNotBlank(tenant)) {
                TenantContext.setTenant(tenant);
            } else {
                TenantContext.clear();
            }
        }
    }

    @Override
    public IPage<ElsSubAccount> pageWithUserId(Page<ElsSubAccount> page, QueryWrapper<ElsSubAccount> queryWrapper, String selectedroles) {
        // Without selected roles the caller's page and wrapper are used unchanged.
        if (StrUtil.isEmpty(selectedroles)) {
            return baseMapper.selectPage(page, queryWrapper);
        }
        List<String> roleIds = StrUtil.split(selectedroles, ",");
        LambdaQueryWrapper<UserRole> wrapper = Wrappers.lambdaQuery();
        wrapper.in(UserRole::getRoleId, roleIds);
        // Users holding any of the comma-separated role ids are included; when no user holds them,
        // a new empty Page is returned instead of the caller's page.
        List<UserRole> userRoles = userRoleMapper.selectList(wrapper);
        if (userRoles.isEmpty()) {
            return new Page<>();
        }

        List<String> userIds = userRoles.stream().map(UserRole::getUserId).collect(Collectors.toList());
        // This adds an IN condition to the caller's wrapper object itself.
        queryWrapper.lambda().in(ElsSubAccount::getId, userIds);

        return baseMapper.selectPage(page, queryWrapper);
    }

    @Override
    public List<LoginUserDTO> chatBiListAccount(LoginUserDTO user) {
        // The tenant is always overwritten with the current one, so callers cannot query another
        // tenant through the DTO.
        user.setElsAccount(TenantContext.getTenant());
        ElsSubAccount convert = Convert.convert(ElsSubAccount.class, user);
        // QueryGenerator builds conditions from the fields set on the converted entity, with an
        // empty parameter map.
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(convert, new HashMap<>());
        List<ElsSubAccount> list = this.baseMapper.selectList(queryWrapper);
        // Password hashes and salts are cleared on each row before conversion so they do not reach
        // the returned DTOs.
        for (ElsSubAccount account : list) {
            account.setPassword(null);
            account.setSalt(null);
        }
        return Convert.toList(LoginUserDTO.class, list);
    }

    private String getRedisKey(String id) {
        // Key for the id-based account cache, e.g. "srm:account:subAccount:" followed by the id;
        // deleteUser and editUserWithRole delete it.
        StringBuilder builder = new StringBuilder("srm:account:subAccount:");
        builder.append(id);
        return builder.toString();
    }

    @Override
    public ElsSubAccount getSubAccountById(String id) {
        // Cache-aside by id: a hit is returned directly, and a miss loads the row by id and stores
        // it under the key.
        String redisKey = getRedisKey(id);
        ElsSubAccount account = (ElsSubAccount) this.redisUtil.get(redisKey);
        if (account != null) {
            return account;
        }
        account = this.getById(id);
        redisUtil.set(redisKey, account);
        return account;
    }

    @Override
    public LoginUserDTO getLoginUserByAccount(String elsAccount, String subAccount) {
        // Returns null for an unknown account; otherwise every matching property of the account is
        // copied into the DTO.
        ElsSubAccount account = this.getByAccount(elsAccount, subAccount);
        if (account == null) {
            return null;
        }
        LoginUserDTO loginUser = new LoginUserDTO();
        BeanUtils.copyProperties(account, loginUser);
        // 企业信息
        try {
            // A failure loading enterprise data is logged and skipped, and the name is copied to
            // both companyName and enterpriseName.
            ElsEnterpriseInfoDTO enterpriseInfo = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(elsAccount);
            if (null != enterpriseInfo) {
                loginUser.setCompanyName(enterpriseInfo.getName());
                loginUser.setCompanyLogo(enterpriseInfo.getEnterpriseLogo());
                loginUser.setEnterpriseName(enterpriseInfo.getName());
                loginUser.setCompanyShortName(enterpriseInfo.getAlias());
            }
        } catch (Exception e) {
            log.error("get enterprise info failed! case：", e);
        }
        // 企业设置
        JSONObject companySet = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getParamObj(elsAccount);
        loginUser.setCompanySet(companySet);
        return loginUser;
    }

    /**
     * Performs three deletions: the account-info cache, every token key under the account's token
     * prefix, and the login-lock key; the id-keyed cache is left as it is.
     */
    @Override
    public void clearRedisCache(String elsAccount, String subAccount) {
        //清除账号信息缓存
        redisUtil.del(getAccountRedisKey(elsAccount, subAccount));
        //清除Token相关缓存
        redisUtil.dels(JwtUtil.getTokenRedisKeyPrefix(elsAccount, subAccount));
        redisUtil.del(SpringContextUtils.getBean(LoginService.class).getAccountLockRedisKey(elsAccount, subAccount));
    }

    @Override
    @Transactional
    public void updateMain(UserUpdateDTO userUpdateDTO) {
        // The id must belong to the current tenant, so ids from other tenants are rejected as not
        // found.
        ElsSubAccount sysUser = this.getOne(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getId, userUpdateDTO.getId())
                .eq(ElsSubAccount::getElsAccount, TenantContext.getTenant()));
        if (sysUser == null) {
            throw new ELSBootException("id 不存在！");
        }
        ElsSubAccount user = new ElsSubAccount();
        // Validation runs on the copied DTO; the salt, status and password are then restored from
        // the stored row so this method cannot change them.
        BeanUtils.copyProperties(userUpdateDTO, user);
        ValidationUtil.validateForObject(user);
        user.setUpdateTime(new Date());
        //根据id更新的时候最好直接更新salt,status,password为原来的,避免乱改这些外部无法修改的信息
        user.setSalt(sysUser.getSalt());
        user.setStatus(sysUser.getStatus());
        user.setPassword(sysUser.getPassword());
        // Roles are required here, so an edit cannot leave the user without roles; the admin-role
        // check inside editUserWithRole still applies.
        String roles = userUpdateDTO.getSelectedroles();
        if (StrUtil.isBlank(roles)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KyxOLV_81e5c6f0", "角色不能为空！"));
        }
        //角色插入
        this.editUserWithRole(user, roles);
        // Replaces the permission groups completely; a blank selection leaves the user with none.
        saveUserPermissionGroup(user.getId(), userUpdateDTO.getSelectedGroups());

        //先清空账号拥有组织
        this.subaccountOrgService.deleteByMainId(sysUser.getId());
        //组织插入
        List<SubaccountOrg> subaccountOrgList = userUpdateDTO.getSubaccountOrgList();
        if (subaccountOrgList != null && subaccountOrgList.size() > 0) {
            for (SubaccountOrg subaccountOrg : subaccountOrgList) {
                //清空id，保存时使用新生成的id
                subaccountOrg.setId(null);
                subaccountOrg.setUserId(user.getId());
                subaccountOrg.setUserName(user.getRealname());
            }
            this.subaccountOrgService.saveBatch(subaccountOrgList, 2000);
        }
        // Drops the user's organisation caches and the tenant's organisation list, then the
        // account-info cache built from the DTO's tenant and sub-account.
        redisUtil.del("sys:org:user:" + user.getId());
        RedisKeyUtil.clearAccountOrgListRedisCache(user.getId());
        RedisKeyUtil.clearOrgInfoListRedisCache(user.getElsAccount());
        //清除账号信息缓存
        String redisKey = getAccountRedisKey(user.getElsAccount(), user.getSubAccount());
        redisUtil.del(redisKey);
    }

    private void saveUserPermissionGroup(String userId, String groups) {
        redisUtil.del("sys:permissionData:group:" + userId);
        this.userPermissionGroupService.remove(new QueryWrapper<UserPermissionGroup>().eq("user_id", userId));
        if (StrUtil.isBlank(groups)) {
            return;
        }
        List<UserPermissionGroup> list = new ArrayList<>();
        String[] groupArray = groups.split(",");
        for (String groupId : groupArray) {
            UserPermissionGroup group = new UserPermissionGroup();
            group.setUserId(userId);
            group.setGroupId(groupId);
            list.add(group);
        }
        this.userPermissionGroupService.saveBatch(list);
    }

    @Override
    @Transactional
    public ElsSubAccount saveMain(UserUpdateDTO userUpdateDTO) {
        // Steps run in order: limit check for one more account, validation, uniqueness check in
        // the current tenant, password hashing, insert with roles, then groups, organisations and
        // personal settings.
        String selectedRoles = userUpdateDTO.getSelectedroles();
        ElsSubAccount user = new ElsSubAccount();
        BeanUtils.copyProperties(userUpdateDTO, user);
        //account数量校验
        this.checkTanentParam(TenantContext.getTenant(), 1);
        ValidationUtil.validateForObject(user);
        //判断账号是否已经存在,同一租户下的子账号不重复
        ElsSubAccount sysUser = this.getUserBySubAccount(user.getSubAccount());
        if (sysUser != null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyIOMKW_d8bcd3b3", "子账号已经存在！"));
        }
        // The tenant comes from the context and overrides any elsAccount the DTO carried.
        user.setElsAccount(TenantContext.getTenant());
        //密码加密加盐
        String salt = ConvertUtils.randomGen(8);
        user.setSalt(salt);
        String passwordEncode = PasswordUtil.encrypt(TenantContext.getTenant() + "_" + user.getSubAccount(), user.getPassword(), salt);
        user.setPassword(passwordEncode);
        //默认账户开启
        user.setStatus(1);
        //插入用户
        this.addUserWithRole(user, selectedRoles);
        saveUserPermissionGroup(user.getId(), userUpdateDTO.getSelectedGroups());
        //组织插入
        List<SubaccountOrg> subaccountOrgList = userUpdateDTO.getSubaccountOrgList();
        if (subaccountOrgList != null && subaccountOrgList.size() > 0) {
            for (SubaccountOrg subaccountOrg : subaccountOrgList) {
                //清空id，保存时使用新生成的id
                subaccountOrg.setId(null);
                subaccountOrg.setUserId(user.getId());
                subaccountOrg.setUserName(user.getRealname());
            }
            this.subaccountOrgService.saveBatch(subaccountOrgList, 2000);
        }
        // The id used here is available only after addUserWithRole has saved the row.
        redisUtil.del("sys:org:user:" + user.getId());

        insertPersonalSetting(user);

        RedisKeyUtil.clearOrgInfoListRedisCache(user.getElsAccount());
        return user;
    }

    private void insertPersonalSetting(ElsSubAccount user) {
        // Six receive channels are created, each with isReceive 0 and a 32-character id made from
        // a UUID with its dashes removed.
        List<String> list = Arrays.asList("EMAIL", "NEWS", "VOICE", "MSG", "WECHAT", "DINGTALK");
        List<PersonalSetting> personalSettings = new ArrayList<>();
        for (String str : list) {
            PersonalSetting personalSetting = new PersonalSetting();
            personalSetting.setId(UUID.randomUUID().toString().replace("-",""));
            personalSetting.setElsAccount(user.getElsAccount());
            personalSetting.setSubAccount(user.getSubAccount());
            personalSetting.setCreateBy(user.getCreateBy());
            personalSetting.setCreateTime(new Date());
            personalSetting.setUpdateBy(user.getUpdateBy());
            personalSetting.setUpdateTime(new Date());
            personalSetting.setReceiveType(str);
            personalSetting.setIsReceive(0);
            personalSettings.add(personalSetting);
        }
        this.personalSettingService.saveBatch(personalSettings);
    }

    @Override
    @Transactional
    public ElsSubAccount addOther(UserUpdateDTO userUpdateDTO) {
        String selectedRoles = userUpdateDTO.getSelectedroles();
        // Unlike saveMain, the tenant comes from the DTO, so accounts can be created for a tenant
        // other than the current one; no permission groups or organisation rows are written.
        String elsAccount = userUpdateDTO.getElsAccount();
        //account数量校验
        this.checkTanentParam(elsAccount, 1);
        ElsSubAccount user = new ElsSubAccount();
        BeanUtils.copyProperties(userUpdateDTO, user);
        ValidationUtil.validateForObject(user);
        //判断账号是否已经存在,同一租户下的子账号不重复
        ElsSubAccount sysUser = this.getByAccount(elsAccount, user.getSubAccount());
        if (sysUser != null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyIOMKW_d8bcd3b3", "子账号已经存在！"));
        }
        //密码加密加盐
        String salt = ConvertUtils.randomGen(8);
        user.setSalt(salt);
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + user.getSubAccount(), user.getPassword(), salt);
        user.setPassword(passwordEncode);
        //默认账户开启，可以用
        user.setStatus(1);
        //插入用户
        this.addUserWithRole(user, selectedRoles);

        insertPersonalSetting(user);
        return user;
    }

    @Override
    @Transactional
    public void changePassword(ChangePasswordParamVO paramVO) {
        // The new password is checked against the tenant's password policy before any lookup; the
        // policy result also gives the history depth used below.
        PasswordCheckResultVO resultVO = passwordSecurityService.checkPassword(paramVO.getElsAccount(), paramVO.getConfirmPassword());
        if (!resultVO.getCheckResult()) {
            throw new ELSBootException(resultVO.getErrorMessage());
        }
        ElsSubAccount accountInfo = this.getOne(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getId, paramVO.getId())
                .eq(ElsSubAccount::getElsAccount, paramVO.getElsAccount()));
        if (accountInfo == null) {
            throw new ELSBootException("操作错误，请检查输入参数！");
        }
        // The existing salt is kept, so the same plain password always yields the same hash, which
        // is what lets the history check compare hashes.
        String passwordEncode = PasswordUtil.encrypt(accountInfo.getElsAccount() + "_" + accountInfo.getSubAccount(), paramVO.getConfirmPassword(), accountInfo.getSalt());
        //检查密码不能重复
        if (resultVO.getForcePwdHis() != null && resultVO.getForcePwdHis() != 0) {
            passwordUpdateRecordService.checkPassword(accountInfo.getId(), passwordEncode, resultVO.getForcePwdHis());
        }
        //更新密码
        ElsSubAccount updateInfo = new ElsSubAccount();
        updateInfo.setId(accountInfo.getId());
        updateInfo.setPassword(passwordEncode);
        this.updateById(updateInfo);
        //记录密码修改记录
        PasswordUpdateRecord updateRecord = new PasswordUpdateRecord();
        updateRecord.setAccountId(accountInfo.getId());
        updateRecord.setPassword(passwordEncode);
        updateRecord.setElsAccount(accountInfo.getElsAccount());
        updateRecord.setRealname(accountInfo.getRealname());
        updateRecord.setSubAccount(accountInfo.getSubAccount());
        updateRecord.setRecordTime(new Date());
        passwordUpdateRecordService.save(updateRecord);
        //清除缓存
        redisUtil.del(getAccountRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount()));
        //清除Token相关缓存
        redisUtil.dels(JwtUtil.getTokenRedisKeyPrefix(accountInfo.getElsAccount(), accountInfo.getSubAccount()));
        redisUtil.del(SpringContextUtils.getBean(LoginService.class).getAccountLockRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount()));
    }

    @Override
    public void frozen(FrozenParamVO paramVO) {
        //禁止冻结自己
        if (paramVO.getId().equals(SrmUtil.getLoginUser().getId())) {
            throw new ELSBootException("不能对自己账号进行冻结/解冻操作！");
        }
        // The account must belong to the tenant named in the request, or the call fails as a bad
        // parameter.
        ElsSubAccount accountInfo = this.getOne(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getId, paramVO.getId())
                .eq(ElsSubAccount::getElsAccount, paramVO.getElsAccount()));
        if (accountInfo == null) {
            throw new ELSBootException("操作错误，请检查输入参数！");
        }
        //更新
        ElsSubAccount updateInfo = new ElsSubAccount();
        updateInfo.setId(accountInfo.getId());
        updateInfo.setStatus(paramVO.getStatus());
        this.updateById(updateInfo);
        //清除缓存
        String redisKey = getAccountRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount());
        redisUtil.del(redisKey);
        //清除Token相关缓存
        if (paramVO.getStatus() == 2) {
            redisUtil.dels(JwtUtil.getTokenRedisKeyPrefix(accountInfo.getElsAccount(), accountInfo.getSubAccount()));
        }
    }

    @Override
    public void changePhone(ChangePhoneParamVO paramVO) {
        // The phone is changed without any verification code, unlike bindOpt; only the phone
        // column is written and the account-info cache is then dropped.
        ElsSubAccount accountInfo = this.getOne(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getId, paramVO.getId())
                .eq(ElsSubAccount::getElsAccount, paramVO.getElsAccount()));
        if (accountInfo == null) {
            throw new ELSBootException("操作错误，请检查输入参数！");
        }
        ElsSubAccount updateInfo = new ElsSubAccount();
        updateInfo.setId(accountInfo.getId());
        updateInfo.setPhone(paramVO.getMobilePhone());
        this.updateById(updateInfo);
        //清除缓存
        String redisKey = getAccountRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount());
        redisUtil.del(redisKey);
    }

    @Override
    public List<String> queryAllSubAccount(List<String> elsAccount) {
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        // Only accounts with status "1" in the given tenants are returned, and only the two key
        // columns are selected.
        wrapper.in(ElsSubAccount::getElsAccount, elsAccount).eq(ElsSubAccount::getStatus, "1");

        wrapper.select(ElsSubAccount::getElsAccount, ElsSubAccount::getSubAccount);
        // Each row becomes "tenant_subAccount", and duplicates are removed.
        return baseMapper.selectList(wrapper)
                .stream()
                .map(x -> x.getElsAccount() + "_" + x.getSubAccount())
                .distinct()
                .collect(Collectors.toList());
    }

    @Override
    public void updateBySettins(UserUpdateDTO userUpdateDTO) {
        ElsSubAccount user = new ElsSubAccount();
        BeanUtils.copyProperties(userUpdateDTO, user);

        //清除被刷新对象的缓存
        String redisKey = getAccountRedisKey(user.getElsAccount(), user.getSubAccount());
        redisUtil.del(redisKey);

        //去除不能修改的字段
        user.setSubAccount(null);
        user.setElsAccount(null);
        user.setRealname(null);
        user.setFullName(null);
        user.setPhone(null);
        user.setEmail(null);
        user.setPassword(null);
        user.setSecret(null);
        // The row updated is always the logged-in user's, whatever id the DTO carried.
        user.setId(SysUtil.getLoginUser().getId());
        this.updateById(user);
    }

    private String getAuthCodeRedisKey(String elsAccount, String subAccount) {
        // One pending code per account: the code is stored under this key and its target under the
        // same key with ":target" appended.
        return "sys:sms:captcha:" + elsAccount + ":" + subAccount;
    }

    @Override
    public void sendAuthCode(SendAuthCodeVO authCodeVO) {
        LoginUserDTO accountInfo = SrmUtil.getLoginUser();
        String redisKey = getAuthCodeRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount());
        //检查验证码是否已经发送，10分钟内有效
        if (redisUtil.hasKey(redisKey)) {
            throw new ELSBootException("验证码已发送，10分钟内有效");
        }
        // nextInt(1000000) returns 0 to 999999 and %06d pads it, e.g. 4217 becomes "004217", so
        // every code has six digits.
        String authCode = String.format("%06d", new SecureRandom().nextInt(1000000));
        //发送短信或者邮箱验证码
        if ("phone".equals(authCodeVO.getSendType())) {
            if (StrUtil.isBlank(authCodeVO.getPhone())) {
                throw new ELSBootException("手机号不能为空！");
            }
            SmsResult result = SmsUtil.sendSmsCode(ConfigUtil.getPurchaseAccount(), authCodeVO.getPhone(), authCode);
            if (!result.isSuccess()) {
                throw new ELSBootException(result.getMessage());
            }
        } else {
            if (StrUtil.isBlank(authCodeVO.getEmail())) {
                throw new ELSBootException("邮箱不能为空！");
            }
            try {
                Template temp = FreeMarkerTemplateUtils.getTemplate("emailAuthCodeTemp.ftl");
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("authCode", authCode);
                StringWriter stringWriter = new StringWriter();
                temp.process(paramsMap, stringWriter);
                EmailUtil.sendEmailAuthCode(ConfigUtil.getPurchaseAccount(), "SRM 邮箱验证码", stringWriter.toString(), authCodeVO.getEmail());
            } catch (Exception e) {
                throw new ELSBootException("发送邮箱验证码失败：" + e.getMessage());
            }
        }
        //将验证码存入redis
        redisUtil.set(redisKey, authCode, 600);
        redisUtil.set(redisKey + ":target", "phone".equals(authCodeVO.getSendType()) ? "phone:" + authCodeVO.getPhone() : "email:" + authCodeVO.getEmail(), 600);
    }

    @Override
    public void bindOpt(BindOptVO bindOptVO) {
        LoginUserDTO accountInfo = SrmUtil.getLoginUser();
        String bindOptType = bindOptVO.getBindOptType();
        String bindType = bindOptVO.getBindType();
        String phone = bindOptVO.getPhone();
        String email = bindOptVO.getEmail();
        ElsSubAccount updateInfo = new ElsSubAccount();
        updateInfo.setId(accountInfo.getId());
        //绑定手机邮箱的时候需要校验验证码
        if ("bind".equals(bindOptType)) {
            String redisKey = getAuthCodeRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount());
            if (!redisUtil.hasKey(redisKey)) {
                throw new ELSBootException("验证码已经失效，请重新获取！");
            }
            String authCode = (String) redisUtil.get(redisKey);
            if (!authCode.equals(bindOptVO.getAuthCode())) {
                throw new ELSBootException("验证码错误！");
            }
            String target = (String) redisUtil.get(redisKey + ":target");
            // The code must have been sent to the very target being bound: a code sent to phone
            // "123" has target "phone:123", so binding email "a@b" compares "email:a@b" and fails.
            if (!(bindType + ":" + ("phone".equals(bindType) ? phone : email)).equals(target)) {
                throw new ELSBootException("验证码错误！");
            }
            //删除缓存验证码
            redisUtil.del(redisKey);
            redisUtil.del(redisKey + ":target");
            if ("email".equals(bindType)) {
                updateInfo.setEmail(email);
            } else if ("phone".equals(bindType)) {
                updateInfo.setPhone(phone);
            }
        } else {
            if ("email".equals(bindType)) {
                // Empty strings rather than null are set so that MyBatis-Plus's default update
                // strategy, which skips null fields, still writes the column; an unknown bindType
                // sets nothing but the id.
                updateInfo.setEmail("");
            } else if ("phone".equals(bindType)) {
                updateInfo.setPhone("");
            } else if ("otp".equals(bindType)) {
                updateInfo.setSecret("");
            }
        }
        this.updateById(updateInfo);
        // The account-info cache is dropped so the next lookup sees the new contact or secret.
        String redisKey = getAccountRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount());
        redisUtil.del(redisKey);
    }

}
