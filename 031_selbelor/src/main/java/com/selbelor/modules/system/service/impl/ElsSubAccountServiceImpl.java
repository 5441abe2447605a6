/*
 * Manages tenant sub-accounts: password reset and change, role assignment, permission and role
 * sets, paged user queries, login status checks, subordinate lookup, TOTP QR codes, a remote
 * account-count limit, and upserts from external systems. Most methods build a key or query from
 * the tenant held in TenantContext or the logged-in user, then delegate to the mapper or the
 * inherited service methods. Writes that change users evict the "sys:cache:user" cache.
 * editUserWithRole clears the Redis subordinate lists under ACCCOUNT_LIST_PREFIX, which
 * getAccountListByLeader fills. Role edits delete all of a user's role rows before inserting the
 * new ones.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.qrcode.QrCodeUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.service.BusinessDeliverToRpcService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.api.CommonAPI;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.SysUserCacheInfo;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsSubaccountPost;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.mapper.UserRoleMapper;
import com.selbelor.modules.system.rpc.service.InvokeBusinessDeliverToRpcService;
import com.selbelor.modules.system.service.ElsPasswordPolicyService;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsSubaccountPostService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.modules.system.vo.PermissionVO;
import com.selbelor.modules.third.base.util.ClassCompareUtil;
import com.selbelor.rpc.service.CoreInvokeOtherRpcService;
import com.j256.twofactorauth.TimeBasedOneTimePasswordUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Inherits generic CRUD (save, list, updateById, lambdaQuery, page) bound to ElsSubAccount;
 * userMapper has the same mapper type as the inherited baseMapper, and both are used below.
 */
@Service
public class ElsSubAccountServiceImpl extends BaseOpenServiceImpl<ElsSubAccountMapper, ElsSubAccount, ElsSubAccount> implements ElsSubAccountService {

    private final static Logger log = LoggerFactory.getLogger(ElsSubAccountServiceImpl.class);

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
    private InterfaceUtil interfaceUtil;
    @Autowired
    private ElsPasswordPolicyService policyService;
    @Autowired
    private ElsPasswordSecurityService elsPasswordSecurityService;
    @Autowired
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
    @Autowired
    private ElsSubaccountPostService elsSubaccountPostService;

    /**
     * Full key is this prefix plus elsAccount plus subAccount with no separator, e.g.
     * "sys:account:permisson:" + "T01" + "buyer01"; editUserWithRole deletes every key starting
     * with it.
     */
    private final static String ACCCOUNT_LIST_PREFIX = "sys:account:permisson:";

    @Override
    @CacheEvict(value = {"sys:cache:user"}, allEntries = true)
    public Result<?> resetPassword(String subAccount, String oldpassword, String newpassword, String confirmpassword) {
        // Account records are looked up by "<tenant>_<subAccount>", e.g. tenant "T01" and
        // sub-account "buyer01" give "T01_buyer01".
        ElsSubAccount user = userMapper.getUserByAccount(TenantContext.getTenant() + "_" + subAccount);
        // Re-encodes the supplied old password with the same key and the stored salt; it equals
        // the stored value only when the old password is correct, so no decoding is needed.
        String passwordEncode = PasswordUtil.encrypt(TenantContext.getTenant() + "_" + subAccount, oldpassword, user.getSalt());
        if (!user.getPassword().equals(passwordEncode)) {
            return Result.error(I18nUtil.translate("i18n_alert_OwoWNNSW_29bef277","旧密码输入错误!"));
        }
        // Checks run in a fixed order: old password first, then empty new password, then
        // confirmation mismatch; the first failure returns an error Result and nothing is written.
        if(ConvertUtils.isEmpty(newpassword)) {
        	return Result.error(I18nUtil.translate("i18n_alert_VwoxiTLVW_5c8c5208","新密码不允许为空!"));
        }
        if (!newpassword.equals(confirmpassword)) {
            return Result.error(I18nUtil.translate("i18n_alert_RmWNwoxIR_5a67fad7","两次输入密码不一致!"));
        }
        // The password-history check runs before any write, so an exception from it leaves both
        // the policy record and the stored password unchanged.
        elsPasswordSecurityService.verifyfForcePwdHis("1", user.getElsAccount(), subAccount, newpassword);
        LoginUser loginUser = SysUtil.getLoginUser();

        // Keeps the existing salt, so only the password column needs updating below.
        String password = PasswordUtil.encrypt(TenantContext.getTenant() + "_" + subAccount, newpassword, user.getSalt());
        // The policy service gets the plain new password as well as the encoded value and salt,
        // and is called before the table update.
        policyService.updatePasswordOper(
                TenantContext.getTenant(), subAccount, user.getRealname(), loginUser.getSubAccount(),
                newpassword, user.getCreateTime(), password, user.getSalt()
        );
        userMapper.update(new ElsSubAccount().setPassword(password), new LambdaQueryWrapper<ElsSubAccount>().eq(BaseEntity::getId, user.getId()));
        return Result.ok(I18nUtil.translate("i18n_alert_wosRLRW_ca627356","密码重置成功!"));
    }

    @Override
    @CacheEvict(value = {"sys:cache:user"}, allEntries = true)
    public Result<?> changePassword(ElsSubAccount account) {
        // Each change draws a new 8-character salt, so the same password encodes differently every
        // time.
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        String password = account.getPassword();
        // The key comes from the entity's own elsAccount and subAccount rather than TenantContext,
        // so the caller must fill both fields.
        String passwordEncode = PasswordUtil.encrypt(account.getElsAccount() + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        // Salt and encoded password are written together with whatever other fields the passed
        // entity carries.
        userMapper.updateById(account);
        return Result.ok(I18nUtil.translate("i18n_alert_wocrLRW_1e3a7b4c","密码修改成功!"));
    }

    @Override
    @CacheEvict(value = {"sys:cache:user"}, allEntries = true)
    @SrmTransaction(rollbackFor = Exception.class)
    public boolean deleteUser(String userId) {
        // Runs inside SrmTransaction and clears the whole user cache; the boolean returned is the
        // literal false whatever removeById did.
        removeById(userId);
        return false;
    }

    @Override
    @CacheEvict(value = {"sys:cache:user"}, allEntries = true)
    @SrmTransaction(rollbackFor = Exception.class)
    public boolean deleteBatchUsers(String userIds) {
        // Ids arrive comma-separated, e.g. "a,b" becomes ["a","b"]; an empty string yields one
        // empty id.
        removeByIds(Arrays.asList(userIds.split(",")));
        return false;
    }

    @Override
    public ElsSubAccount getUserBySubAccount(String subAccount) {
        return userMapper.getUserByAccount(TenantContext.getTenant() + "_" + subAccount);
    }

    @Override
    public ElsSubAccount getUserByAccount(String account) {
        return userMapper.getUserByAccount(account);
    }

    @Override
    public List<ElsSubAccount> getAccountByRoles(String elsAccount, List<String> roles) {
        // Returns null, not an empty list, when roles is empty or no user holds any of the role
        // codes; callers must check for null.
        if(CollectionUtil.isNotEmpty(roles)){
            List<String> strings = roleService.loadUserIdByElsAccountAndRoleCode(elsAccount, roles);
            if(CollectionUtil.isNotEmpty(strings)){
                return lambdaQuery().in(BaseEntity::getId,strings).list();
            }
        }
        return null;
    }

    @Override
    @SrmTransaction
    public void addUserWithRole(ElsSubAccount user, String roles) {
        // A blank fullName falls back to realname before saving.
        if(CharSequenceUtil.isEmpty(user.getFullName())){
            user.setFullName(user.getRealname());
        }
        // save runs before insertRole because insertRole reads user.getId() to build each UserRole
        // row.
        this.save(user);
        insertRole(user, roles);
    }

    @Override
    @CacheEvict(value = {"sys:cache:user"}, allEntries = true)
    @SrmTransaction
    public void editUserWithRole(ElsSubAccount user, String roles) {
        // 校验是否存在管理员角色
        List<Role> roleList = roleService.list(new QueryWrapper<Role>().lambda()
                .eq(Role::getElsAccount, user.getElsAccount())
                .eq(Role::getRoleCode, "companyAdmin"));
        Assert.notEmpty(roleList, I18nUtil.translate("i18n_alert_AEslTMKRvjWWWWWWKy_e43c1dd7","企业中必须存在管理员[${0}]角色",new String[]{"companyAdmin"}));
        String roleId = roleList.get(0).getId();
        // Padding with commas matches whole ids only: roles "r1,r2" becomes ",r1,r2," and admin id
        // "r9" is searched as ",r9,", so "r90" would not match. When the edited user loses the
        // admin role, some other user must still hold it or the assert fails.
        if (!("," + roles + ",").contains("," + roleId + ",")) {
            List<UserRole> userRoles = userRoleMapper.selectList(new QueryWrapper<UserRole>().lambda()
                    .eq(UserRole::getRoleId, roleId)
                    .ne(UserRole::getUserId, user.getId()));
            Assert.notEmpty(userRoles, I18nUtil.translate("i18n_alert_AEslTMKRvjWWWWWWKy_325f6a36","企业中必须存在管理员角色"));
        }

        // The order is update the user, delete all of the user's role rows, clear caches, insert
        // the new roles; SrmTransaction wraps all steps.
        this.updateById(user);
        //先删后加
        userRoleMapper.delete(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, user.getId()));
        // Cache key has no separators: "ELSACCOUNT_SUBACCOUNT" + elsAccount + subAccount.
        redisUtil.del("ELSACCOUNT_SUBACCOUNT" + user.getElsAccount() + user.getSubAccount());
        // All cached subordinate lists are dropped, not just this user's, because a changed
        // superior_leader can alter any leader's list.
        redisUtil.deleteByPrex(ACCCOUNT_LIST_PREFIX);
        insertRole(user, roles);
    }

    /**
     * 私有方法：改写用户的角色
     *
     * @param user
     * @param roles
     */
    private void insertRole(ElsSubAccount user, String roles) {
        if (ConvertUtils.isNotEmpty(roles)) {
            String[] arr = roles.split(",");
            for (String roleId : arr) {
                UserRole userRole = new UserRole(user.getId(), roleId);
                userRoleMapper.insert(userRole);
            }
        }
    }

    @Override
    public List<String> getRole(String elsAccount,String subAccount) {
        return userRoleMapper.getRoleByUserName(elsAccount,subAccount);
    }

    @Override
    public Set<String> getUserRolesSet(String elsAccount,String subAccount) {
        // 从数据库获取用户的角色信息
        List<String> roles = this.getRole(elsAccount,subAccount);
        // roles.size() is logged before the HashSet removes duplicate role codes.
        log.info("-------通过数据库读取用户拥有的角色Rules------account： " + elsAccount + "_" + subAccount + ",Roles size: " + roles.size());
        return new HashSet<String>(roles);
    }

    /**
     * 根据部署方式获取用户的权限标识集合
     *
     * @param elsAccount 采购商账号
     * @param subAccount 子账号
     * @return
     */
    @Override
    public Set<String> getUserPermissionsSet(String elsAccount,String subAccount) {
        // Each PermissionVO may hold several permission codes joined by ";", e.g.
        // "user:add;user:edit" adds two entries; empty perms are skipped and the Set removes
        // duplicates across rows.
        Set<String> permissionSet = new HashSet<String>();
        List<PermissionVO> permissionList = null;
        String deployWay = SysUtil.getDeployWay();
        // Deploy mode picks the query: "cloud" uses queryByAccount with 0 as its third argument,
        // and any other value uses queryLocalByAccount.
        if ("cloud".equals(deployWay)) {
            permissionList = permissionMapper.queryByAccount(elsAccount, subAccount, 0);
        } else {
            permissionList = permissionMapper.queryLocalByAccount(elsAccount, subAccount);
        }

        for (PermissionVO po : permissionList) {
            if (ConvertUtils.isNotEmpty(po.getPerms())) {
                if (po.getPerms().contains(";")) {
                    List<String> itemList = Arrays.asList(po.getPerms().split(";"));
                    permissionSet.addAll(itemList);
                } else {
                    permissionSet.add(po.getPerms());
                }
            }
        }
        return permissionSet;
    }

    @Override
    public SysUserCacheInfo getCacheUser(String account) {
        SysUserCacheInfo info = new SysUserCacheInfo();
        // oneDepart is set true in every case; the code, name and org fields stay unset when
        // baseAPI finds no user.
        info.setOneDepart(true);
        LoginUser user = baseAPI.getUserByAccount(account);
        if (user != null) {
            info.setSysUserCode(user.getSubAccount());
            info.setSysUserName(user.getRealname());
            info.setSysOrgCode(user.getOrgCode());
        }
        return info;
    }

    @Override
    public IPage<ElsSubAccount> getUserByDepId(Page<ElsSubAccount> page,String departId, String username) {
        return this.userMapper.getUserByDepId(page, departId, username);
    }

    @Override
    public IPage<ElsSubAccount> getUserByDepartIdAndQueryWrapper(Page<ElsSubAccount> page, String departId, QueryWrapper<ElsSubAccount> queryWrapper) {
        // Mutates the caller's wrapper: it adds deleted = "0" and an id subquery on
        // sys_user_depart, with departId bound through the {0} placeholder rather than
        // concatenated.
        LambdaQueryWrapper<ElsSubAccount> lambdaQueryWrapper = queryWrapper.lambda();
        lambdaQueryWrapper.eq(ElsSubAccount::getDeleted, "0");
        lambdaQueryWrapper.apply("id IN (SELECT user_id FROM sys_user_depart WHERE dep_id = {0})", departId);
        return userMapper.selectPage(page, lambdaQueryWrapper);
    }

    @Override
    public IPage<ElsSubAccount> getUserByRoleId(Page<ElsSubAccount> page, String roleId, String username) {
        // Results are limited to the logged-in user's elsAccount.
        return this.userMapper.getUserByRoleId(page, roleId, username, SysUtil.getLoginUser().getElsAccount());
    }

    @Override
    @CacheEvict(value = {"sys:cache:user"}, key = "#username")
    public void updateUserDepart(String username, String orgCode) {
        baseMapper.updateUserDepart(username, orgCode);
    }

    @Override
    public void accountFreezeJob() {
        // Sets status to 2 on every row whose accountValidityDate is at or before now; rows with a
        // null validity date are excluded, and the empty entity only carries the update.
        lambdaUpdate()
                .set(ElsSubAccount::getStatus, 2)
                .le(ElsSubAccount::getAccountValidityDate, new Date())
                .isNotNull(ElsSubAccount::getAccountValidityDate)
                .update(new ElsSubAccount());
    }

    @Override
    public ElsSubAccount getUserByPhone(String phone) {
        return userMapper.getUserByPhone(phone);
    }

    @Override
    public ElsSubAccount getUserByEmail(String email) {
        return userMapper.getUserByEmail(email);
    }

    @Override
    public Result<?> checkUserIsEffective(ElsSubAccount account) {
        // Checks run in order: missing account, deleted flag, then frozen status. Each failure
        // logs through baseAPI and returns an error Result, and a missing account gets the same
        // message as a wrong password. When all pass, the fresh Result is returned with no error
        // set.
        Result<?> result = new Result<Object>();
        //情况1：根据用户信息查询，该用户不存在
        if (account == null) {
            result.error500(I18nUtil.translate("i18n_alert_jDRSwoNSW_d7a449f8","用户名或密码错误"));
            baseAPI.addLog("用户登录失败，用户不存在！", 1, null);
            return result;
        }
        //情况2：根据用户信息查询，该用户已注销
        if (CommonConstant.DEL_FLAG_1.equals(account.getDeleted())) {
            baseAPI.addLog("用户登录失败，用户名:" + account.getSubAccount() + "已注销！", 1, null);
            result.error500(I18nUtil.translate("i18n_alert_rjDIdXW_d3c8a06b","该用户已注销"));
            return result;
        }
        //情况3：根据用户信息查询，该用户已冻结
        if (CommonConstant.USER_FREEZE.equals(account.getStatus())) {
            baseAPI.addLog("用户登录失败，用户名:" + account.getSubAccount() + "已冻结！", 1, null);
            result.error500(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b","该用户已冻结"));
            return result;
        }
        return result;
    }

    @Override
    public ElsSubAccount getByAccount(String elsAccount, String subAccount) {
        // Builds the "<elsAccount>_<subAccount>" key from explicit arguments instead of
        // TenantContext.
        return this.userMapper.getUserByAccount(elsAccount + "_" + subAccount);
    }

    @Override
    public Map<String,String> getLogoSetByElsAccount(String elsAccount) {
        return userMapper.getLogoSetByElsAccount(elsAccount);
    }

    /**
     * 按业务类型转移人员业务数据
     *
     * @param sourceAccountId 源账号
     * @param targetAccountId 目标账号
     * @param businessDeliverToType 业务转移类型
     */
    @Override
    @SrmTransaction
    public void deliverTo(String sourceAccountId, String targetAccountId, String businessDeliverToType) {
        String[] deliverToTypes = businessDeliverToType.split(",");

        for (String type: deliverToTypes) {
            //处理待办
            if ("todo".equals(type)) {
                workTodoDeliverTo(sourceAccountId, targetAccountId);
                continue;
            }

            BusinessDeliverToRpcService rpcService = SpringContextUtils.getBean(InvokeBusinessDeliverToRpcService.class).getRpcService(type);
            rpcService.workDeliverTo(sourceAccountId, targetAccountId);
        }
    }

    /**
     * 处理待办转移
     * @param sourceAccountId 源账号
     * @param targetAccountId 目标账号
     */
    private void workTodoDeliverTo(String sourceAccountId, String targetAccountId) {
        return ;
    }


    /**
     * 通过子账号获取账号信息
     *
     * @param elsSubAccountList 子账号
     * @return
     */
    @Override
    public List<ElsSubAccount> getAccountListByElsSubAccountWithoutUser(List<String> elsSubAccountList) {
        return baseMapper.selectWithoutElsAccountByElsSubAccount(elsSubAccountList);
    }

    /**
     * 获取erp信息
     */
    @Override
    public void getDataByErp() {
        // Calls the "getAccount" interface for the current tenant with empty parameters; the
        // response is not used here.
        String elsAccount = TenantContext.getTenant();
        JSONObject params = new JSONObject();
        interfaceUtil.callInterface(elsAccount, "getAccount", params);
    }

    /**
     * 推送数据到erp
     */
    @Override
    public void pushDataToErp(String ids) {
        // Loads the listed ids, skips rows whose returnState is "1", and pushes the rest one by
        // one through the single-entity overload.
        List<String> idList = Arrays.asList(ids.split(","));
        List<ElsSubAccount> elsSubAccountList = this.listByIds(idList).stream()
                .filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (ElsSubAccount subAccount : elsSubAccountList) {
            this.pushDataToErp(subAccount);
        }
    }

    private void pushDataToErp(ElsSubAccount elsSubAccount) {
        // Sends the whole entity as the payload of the "pushAccount" interface under the current
        // tenant.
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "pushAccount", elsSubAccount);
    }

    private List<String> recursionQuery(List<String> resultList, String elsAccount, String subAccount) {
        // likeRight produces superior_leader LIKE 'value%', a prefix match, so sub-account "A1"
        // also matches leader "A10".
        List<ElsSubAccount> itemList = this.list(new QueryWrapper<ElsSubAccount>()
                .eq("els_account", elsAccount)
                .likeRight("superior_leader", subAccount));

        if (!itemList.isEmpty()) {
            for (ElsSubAccount item : itemList) {
                // Depth-first walk: the contains check skips accounts already collected, which
                // also stops endless recursion when leaders form a cycle.
                if (!resultList.contains(item.getSubAccount())) {
                    resultList.add(item.getSubAccount());
                    recursionQuery(resultList, elsAccount, item.getSubAccount());
                }
            }
        }

        return resultList;
    }

    /**
     * 根据上级领导获取下属子账号列表
     *
     * @param elsAccount 租户
     * @param subAccount 子账号
     * @return
     */
    @Override
    public List<String> getAccountListByLeader(String elsAccount, String subAccount) {
        // Returns the cached list when present; otherwise it builds the list and caches it under
        // the same key until editUserWithRole clears the prefix.
        List<String> resultList = (List<String>) redisUtil.get(ACCCOUNT_LIST_PREFIX + elsAccount + subAccount);

        if (resultList != null) {
            return resultList;
        }

        resultList = new ArrayList<>();

        // The leader is always first in the result. If B reports to L and C reports to B, the
        // result for L is [L, B, C].
        resultList.add(subAccount);

        this.recursionQuery(resultList, elsAccount, subAccount);

        redisUtil.set(ACCCOUNT_LIST_PREFIX + elsAccount + subAccount, resultList);

        return resultList;
    }

    @Override
    public String getOtpQr(String elsAccount, String subAccount) {
        ElsSubAccount account = getByAccount(elsAccount, subAccount);
        if (account == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eyxMK_a03c8815", "账号不存在！"));
        }

        // A secret is created only when none is stored, so repeated calls return the same QR code;
        // the new 32-character Base32 secret is saved by id before the QR is built.
        String secret = account.getSecret();
        if (StrUtil.isBlank(secret)) {
            secret = TimeBasedOneTimePasswordUtil.generateBase32Secret(32);
            ElsSubAccount update = new ElsSubAccount();
            update.setSecret(secret);
            update.setId(account.getId());
            updateById(update);
        }
        return createQr(elsAccount, subAccount, secret);
    }

    @Override
    public String resetOtpQr(String elsAccount, String subAccount) {
        ElsSubAccount account = getByAccount(elsAccount, subAccount);
        if (account == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eyxMK_a03c8815", "账号不存在！"));
        }

        // Always replaces the stored secret, so the QR returned differs from any issued before.
        String secret = TimeBasedOneTimePasswordUtil.generateBase32Secret(32);
        ElsSubAccount update = new ElsSubAccount();
        update.setSecret(secret);
        update.setId(account.getId());
        updateById(update);
        return createQr(elsAccount, subAccount, secret);
    }

    @Override
    public IPage<ElsSubAccount> selectWithoutElsAccountToSelectSubAccount(QueryWrapper<ElsSubAccount> queryWrapper, Integer pageNo, Integer pageSize) {
        // Wraps pageNo and pageSize in a Page and runs the caller's wrapper without adding a
        // tenant filter.
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        IPage<ElsSubAccount> pageList = page(page, queryWrapper);
        return pageList;
    }

    @Override
    public IPage<ElsSubAccount> getUserNotInRoleId(Page<ElsSubAccount> page, String roleId, String subAccount) {
        // Candidates are limited to the logged-in user's elsAccount.
        return this.baseMapper.getUserNotInRoleId(page, roleId, subAccount, SysUtil.getLoginUser().getElsAccount());
    }

    private String createQr(String elsAccount, String subAccount, String secret){
        // Builds an otpauth TOTP URI labelled "<elsAccount>_<subAccount>" with the secret and 6
        // digits; an authenticator app can read it from the QR image.
        String otpauth = "otpauth://totp/" + elsAccount + "_" + subAccount + "?secret=" + secret + "&digits=6";
        BufferedImage image = QrCodeUtil.generate(otpauth, 300, 300);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // On IOException the error is only logged, and the data URI is built from whatever bytes
        // were written, possibly none.
        try {
            ImageIO.write(image, "png", stream);
        } catch (IOException e) {
            log.error("createQr_failed:", e);
        }
        String base64 = Base64.encode(stream.toByteArray());
        // Returns a 300x300 PNG as a data URI that a browser can use directly as an image source.
        return "data:image/png;base64," + base64;
    }

    @Override
    public List<ElsSubAccountVO> getUserListByPhone(String phone) {
        List<ElsSubAccountVO> accountList = baseMapper.getUserListByPhone(phone);
        return accountList;
    }

    @Override
    public void checkTanentParam(String elsAccount, Integer count) {
        log.info("current_deploy_way:"+SysUtil.getDeployWay());
        // Local deployments skip the limit entirely; other modes fetch the tenant's
        // "SubAccountLimitCount" parameter through the remote getTenantParam call.
        if ("local".equals(SysUtil.getDeployWay())) {
            return;
        }
        CoreInvokeOtherRpcService rpcService = SpringContextUtils.getBean(CoreInvokeOtherRpcService.class);
        JSONObject body = new JSONObject();
        body.put("elsAccount", elsAccount);
        body.put("paramCode", "SubAccountLimitCount");
        JSONObject result = rpcService.callPanshi("getTenantParam", body);
        log.info("callPanshi_result:" + result.toJSONString());
        // A non-200 code or the value "unlimit" means no limit is enforced.
        if(result.getIntValue("code") != 200){
            return;
        }

        String checkParam = result.getString("result");
        if ("unlimit".equals(checkParam)) {
            return;
        }

        // Counts only this tenant's active (status "1") and not-deleted accounts.
        long currentCount = this.count(new QueryWrapper<ElsSubAccount>().eq("els_account", elsAccount)
                .eq("status","1")
                .eq("is_deleted", CommonConstant.DEL_FLAG_0)
        );

        log.info("current_subAccount_count:" + currentCount);

        // Adds the accounts about to be created. With limit "50" and 48 existing, count 3 gives 51
        // and throws, while count 2 gives 50 and passes; a non-numeric parameter makes
        // Integer.valueOf throw NumberFormatException.
        currentCount += count;

        int limitCount = Integer.valueOf(checkParam);
        if (currentCount > limitCount) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tkKmAPqjeyWRBGefeyWWRefeyWL0_958deb38","操作失败！当前可用账号数量超出最大账号数限制，最大账号数为：${0}",new String[]{limitCount+""}));
        }
    }

    @Override
    public IPage<ElsSubAccountVO> selectSubAccountAndEnterprisePage(Page<ElsSubAccountVO> page, QueryWrapper<ElsSubAccountVO> queryWrapper) {
        return baseMapper.selectSubAccountAndEnterprisePage(page,queryWrapper);
    }

    @Override
    public List<ElsSubAccountVO> selectSubAccountAndEnterpriseList(QueryWrapper<ElsSubAccountVO> queryWrapper) {
        return baseMapper.selectSubAccountAndEnterpriseList(queryWrapper);
    }

    @Override
    public long selectSubAccountAndEnterpriseCount(QueryWrapper<ElsSubAccountVO> queryWrapper) {
        return baseMapper.selectSubAccountAndEnterpriseCount(queryWrapper);
    }

    @Override
    public Boolean createUserIfNotExist(ElsSubAccount account) {
        // Saves the caller's tenant so the finally block can restore it after switching to the
        // account's elsAccount for the lookup and save.
        String tenant = TenantContext.getTenant();
        try {
            TenantContext.setTenant(account.getElsAccount());
            LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
            wrapper.select(BaseEntity::getId);
            String elsAccount = account.getElsAccount();
            String subAccount = account.getSubAccount();
            // Only the id is selected, and "limit 1" tolerates duplicate rows for the same
            // elsAccount and subAccount.
            wrapper.eq(ElsSubAccount::getElsAccount, elsAccount)
                    .eq(ElsSubAccount::getSubAccount,subAccount)
                    .last(" limit 1");
            ElsSubAccount elsSubAccount = baseMapper.selectOne(wrapper);
            // Returns true when the account already existed, copying its id into the argument;
            // returns false after inserting a new row.
            if (null != elsSubAccount) {
                account.setId(elsSubAccount.getId());
                return true;
            } else {
                this.save(account);
                return false;
            }
        } finally {
            // A blank original tenant is cleared rather than restored, so no tenant leaks to later
            // work on this thread.
            if (StrUtil.isNotBlank(tenant)) {
                TenantContext.setTenant(tenant);
            } else {
                TenantContext.clear();
            }
        }
    }

    @Override
    public IPage<ElsSubAccount> pageWithRole(Page<ElsSubAccount> page, QueryWrapper<ElsSubAccount> queryWrapper, String selectedroles) {
        // Without selected roles this is a plain page; with roles the mapper query also receives
        // the logged-in user's elsAccount.
        if (StrUtil.isEmpty(selectedroles)) {
            return baseMapper.selectPage(page, queryWrapper);
        } else {
            return baseMapper.pageWithRole(page, queryWrapper, selectedroles, SysUtil.getLoginUser().getElsAccount());
        }
    }

    @Override
    public IPage<ElsSubAccount> pageWithUserId(Page<ElsSubAccount> page, QueryWrapper<ElsSubAccount> queryWrapper, String selectedroles) {
        if (StrUtil.isEmpty(selectedroles)) {
            return baseMapper.selectPage(page, queryWrapper);
        }
        // Resolves the comma-separated role ids to user ids through UserRole. When no user holds
        // them, an empty Page is returned instead of running the main query; otherwise an id IN
        // filter is added to the caller's wrapper.
        List<String> roleIds = StrUtil.split(selectedroles,",");
        LambdaQueryWrapper<UserRole> wrapper = Wrappers.lambdaQuery();
        wrapper.in(UserRole::getRoleId, roleIds);
        List<UserRole> userRoles = userRoleMapper.selectList(wrapper);
        if (userRoles.isEmpty()) {
            return new Page<>();
        }
        List<String> userIds = userRoles.stream().map(UserRole::getUserId).collect(Collectors.toList());
        queryWrapper.lambda().in(ElsSubAccount::getId, userIds);
        return baseMapper.selectPage(page, queryWrapper);
    }

    @Override
    public void batchSaveMain(List<ElsSubAccount> purchaseOrganizationInfoList, List<String> saveColumn, String sourceType) {
        // The tenant comes from the first element, so the list must be non-empty and every element
        // is treated as belonging to that tenant.
        String elsAccount = purchaseOrganizationInfoList.get(0).getElsAccount();

        List<ElsSubAccount> insertInfo = new ArrayList<>();
        List<ElsSubAccount> updateInfo = new ArrayList<>();

        String[] fieldMapping = saveColumn.toArray(new String[saveColumn.size()]);   //比较对象
        LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ElsSubAccount::getElsAccount,elsAccount)
                .eq(ElsSubAccount::getSourceSystem,sourceType);
        // Existing rows for this tenant and source system are keyed by sourceId; Collectors.toMap
        // throws IllegalStateException if two stored rows share a sourceId.
        Map<String, ElsSubAccount> collect = this.list(wrapper).stream().collect(Collectors.toMap(ElsSubAccount::getSourceId, Function.identity()));

        for (ElsSubAccount subAccount : purchaseOrganizationInfoList) {
            if (collect.containsKey(subAccount.getSourceId())) {
                ElsSubAccount dbInfo = collect.get(subAccount.getSourceId());
                // An existing row is updated only when saveColumn is non-empty and at least one
                // listed field differs; with an empty saveColumn existing rows are never updated.
                if (0 < fieldMapping.length) {
                    if (!ClassCompareUtil.appointCompareObject(dbInfo, subAccount, fieldMapping)) {
                        subAccount.setId(dbInfo.getId());
                        // The incoming entity takes the stored id, is merged with the stored row
                        // by ClassCompareUtil.merger, and is queued for update.
                        ClassCompareUtil.merger(subAccount, dbInfo);
                        updateInfo.add(subAccount);
                    }
                }
            } else {

                // New rows keep a supplied password and salt, or get a generated password and an
                // 8-character salt; the password is then encoded with the
                // "<elsAccount>_<subAccount>" key.
                String password = StringUtils.isNotBlank(subAccount.getPassword()) ? subAccount.getPassword() : PasswordUtil.getPasswords();
                String salt = StringUtils.isNotBlank(subAccount.getSalt()) ? subAccount.getSalt() : ConvertUtils.randomGen(8);
                String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + subAccount.getSubAccount(), password, salt);
                subAccount.setPassword(passwordEncode);
                subAccount.setSalt(salt);
                insertInfo.add(subAccount);
            }
        }

        if (CollUtil.isNotEmpty(insertInfo)) {
            // Inserts go first, then updates, each in batches of 2000 rows.
            this.saveBatch(insertInfo, 2000);
        }

        if (CollUtil.isNotEmpty(updateInfo)) {
            this.updateBatchById(updateInfo, 2000);
        }

    }

    @Override
    public List<LoginUserDTO> chatBiListAccount(LoginUserDTO user) {
        // The DTO is converted to an entity so QueryGenerator can turn its filled fields into
        // conditions; the tenant filter from TenantContext is added on top.
        ElsSubAccount convert = Convert.convert(ElsSubAccount.class, user);
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(convert,new HashMap<>());
        queryWrapper.lambda().eq(ElsSubAccount::getElsAccount,TenantContext.getTenant());
        List<ElsSubAccount> list = baseMapper.selectList(queryWrapper);
        for (ElsSubAccount account : list) {
            // Password and salt are nulled before converting to LoginUserDTO, so neither is
            // returned.
            account.setPassword(null);
            account.setSalt(null);
        }
        return Convert.toList(LoginUserDTO.class, list);
    }

    @Override
    public JSONObject saveElsSubAccount(JSONObject jsonObject) {
        // Expects the request envelope ESB.DATA.DATAINFOS with a DATAINFO array; a missing level
        // causes a NullPointerException at that step.
        JSONObject esb = jsonObject.getJSONObject("ESB");
        JSONObject data = esb.getJSONObject("DATA");
        JSONObject body = data.getJSONObject("DATAINFOS");
        JSONObject resultObj = new JSONObject();
        JSONObject esbBody = new JSONObject();
        JSONObject data1 = new JSONObject();
        JSONObject datainfos = new JSONObject();
        JSONArray datainfoList = new JSONArray();
        JSONArray elsSubAccountList1 = body.getJSONArray("DATAINFO");
        // An empty DATAINFO array still answers RESULT "S", with one DATAINFO entry whose
        // SYNSTATUS is "1".
        if(CollectionUtils.isEmpty(elsSubAccountList1)){
            JSONObject datainfo = new JSONObject();
            datainfo.put("SYNSTATUS", "1");
            datainfo.put("SYNRESULT", "数据为空");
            datainfoList.add(datainfo);
            datainfos.put("PUUID",body.getString("PUUID"));
            datainfos.put("DATAINFO",datainfoList);
            data1.put("DATAINFOS",datainfos);
            esbBody.put("RESULT", "S");
            esbBody.put("DESC", "成功");
            esbBody.put("DATA", data1);
            resultObj.put("ESB", esbBody);
            return resultObj;
        }

        // Switches the thread's tenant to the purchase account; the method does not restore the
        // previous tenant afterwards.
        TenantContext.setTenant(SysUtil.getPurchaseAccount());

        List<ElsSubAccountVO> elsSubAccounts = new ArrayList<>();

        if(CollectionUtil.isNotEmpty(elsSubAccountList1)){
            elsSubAccounts = this.dataCleaning(elsSubAccountList1);
        }

        LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ElsSubAccount::getElsAccount, SysUtil.getPurchaseAccount());
        wrapper.eq(ElsSubAccount::getStatus, 1);
        wrapper.eq(BaseEntity::getDeleted, "0");
        List<ElsSubAccount> elsSubAccounts1 = this.list(wrapper);
        // Existing active accounts are keyed by subAccount to choose insert or update; a duplicate
        // subAccount in this tenant makes toMap throw.
        Map<String, ElsSubAccount> subAccountMap = elsSubAccounts1.stream().collect(Collectors.toMap(ElsSubAccount::getSubAccount, Function.identity()));
        List<String> orgCodeList = elsSubAccounts.stream().map(ElsSubAccount::getOrgCode).distinct().collect(Collectors.toList());
        List<PurchaseOrganizationInfoDTO> purchaseOrganizationInfoDTOS = purchaseOrganizationInfoRpcService.listByElsAccountAndCode(SysUtil.getPurchaseAccount(), orgCodeList);
        // When no organisations match, a failure entry is added but processing continues, and the
        // org-code lookups below give null.
        if(CollectionUtil.isEmpty(purchaseOrganizationInfoDTOS)){
            JSONObject datainfo = new JSONObject();
            datainfo.put("SYNSTATUS", "1");
            datainfo.put("SYNRESULT", "企业组织信息没有为空");
            datainfoList.add(datainfo);
        }

        // Maps each org code to the organisation id and name; a duplicate org code from the RPC
        // makes toMap throw.
        Map<String, String> purchaseOrgMap = purchaseOrganizationInfoDTOS.stream().collect(Collectors.toMap(PurchaseOrganizationInfoDTO::getOrgCode, BaseDTO::getId));
        Map<String, String> purchaseOrgNameMap = purchaseOrganizationInfoDTOS.stream().collect(Collectors.toMap(PurchaseOrganizationInfoDTO::getOrgCode, PurchaseOrganizationInfoDTO::getOrgName));
        List<ElsSubAccount> elsSubAccountListAdd = new ArrayList<>();
        List<ElsSubAccount> elsSubAccountListUpdate = new ArrayList<>();
        List<ElsSubaccountPost> elsSubaccountPostList = new ArrayList<>();

        // The basic role is loaded once for all records; each new account is given its id.
        Role basicRole = roleService.getRoleByElsAccountAndSysCode(SysUtil.getPurchaseAccount(), "basicRole");
        for (ElsSubAccountVO elsSubAccount: elsSubAccounts){
            try {
                ElsSubAccount elsSubAccount1 = subAccountMap.get(elsSubAccount.getSubAccount());
                ElsSubAccount elsSubAccountDb = new ElsSubAccount();
                // Copies the cleaned VO into a fresh entity, then forces the tenant.
                BeanUtils.copyProperties(elsSubAccount, elsSubAccountDb);
                elsSubAccountDb.setElsAccount(SysUtil.getPurchaseAccount());
                // The account's orgCode is replaced by the organisation id, while the post record
                // below keeps the original department code.
                elsSubAccountDb.setOrgCode( purchaseOrgMap.get( elsSubAccount.getOrgCode() ) );
                if(elsSubAccount1 == null){
                    // New accounts get a generated password and 8-character salt; the plain
                    // password is used only to encode and is not returned.
                    String workNo = PasswordUtil.getPasswords();
                    String salt = ConvertUtils.randomGen(8);
                    elsSubAccountDb.setSalt(salt);
                    String passwordEncode = PasswordUtil.encrypt(SysUtil.getPurchaseAccount() +
                            "_" + elsSubAccount.getSubAccount(), workNo, salt);
                    elsSubAccountDb.setPassword(passwordEncode);
                    elsSubAccountDb.setDeleted(CommonConstant.DEL_FLAG_0);
                    elsSubAccountDb.setCreateBy("1001");
                    elsSubAccountDb.setCreateTime(DateUtil.date());
                    elsSubAccountDb.setUpdateBy("1001");
                    elsSubAccountDb.setUpdateTime(DateUtil.date());
                }else {
                    elsSubAccountDb.setUpdateBy("1001");
                    elsSubAccountDb.setUpdateTime(DateUtil.date());
                }


                if(elsSubAccount1 == null){
                    // A new id is assigned here so the post record can reference the account
                    // before it is saved. editUserWithRole runs per new account, with its admin
                    // check, role rewrite and cache clearing, before the batch save further down.
                    elsSubAccountDb.setId(IdWorker.getIdStr());
                    editUserWithRole(elsSubAccountDb,basicRole.getId());
                }else {
                    elsSubAccountDb.setId(elsSubAccount1.getId());
                }

                // Each record yields one default post row linking the account to its position code
                // and department.
                ElsSubaccountPost elsSubaccountPost = new ElsSubaccountPost();
                elsSubaccountPost.setUserId(elsSubAccountDb.getId());
                elsSubaccountPost.setUserName(elsSubAccountDb.getFullName());
                elsSubaccountPost.setFdPersonNo(elsSubAccountDb.getWorkNo());
                elsSubaccountPost.setFdPersonName(elsSubAccountDb.getFullName());
                elsSubaccountPost.setFdPostNo(elsSubAccountDb.getStationCode());
                elsSubaccountPost.setFdPostName(elsSubAccountDb.getStation());
                elsSubaccountPost.setFdHrDeptNo(elsSubAccount.getOrgCode());
                elsSubaccountPost.setFdHrDeptName(purchaseOrgNameMap.get(elsSubAccount.getOrgCode()));
                elsSubaccountPost.setCreateTime(new Date());
                elsSubaccountPost.setUpdateTime(new Date());
                elsSubaccountPost.setIsDefault("1");
                elsSubaccountPost.setDeleted(CommonConstant.NO_0);
                elsSubaccountPostList.add(elsSubaccountPost);

                // Records are only queued here; the database writes happen after the loop, so a
                // failure entry means this record was not queued.
                if(elsSubAccount1 == null){
                    elsSubAccountListAdd.add(elsSubAccountDb);
                }else {
                    elsSubAccountListUpdate.add(elsSubAccountDb);
                }

                JSONObject datainfo = new JSONObject();
                datainfo.put("CODE", elsSubAccount.getCode());
                datainfo.put("UUID", elsSubAccount.getUuid());
                datainfo.put("SYNSTATUS", "0");
                datainfo.put("SYNRESULT", "成功");
                datainfoList.add(datainfo);
            } catch (Exception e){
                log.error("成本中心头下发异常：【{}】", e.getMessage());
                JSONObject datainfo = new JSONObject();
                datainfo.put("CODE", elsSubAccount.getCode());
                datainfo.put("UUID", elsSubAccount.getUuid());
                datainfo.put("SYNSTATUS", "1");
                datainfo.put("SYNRESULT", e.getMessage());
                datainfoList.add(datainfo);
            }
        }

        // Post rows are matched by the "userId_postNo" key, built in SQL with
        // CONCAT(user_id,'_',fd_post_no).
        List<String> elsSubaccount = elsSubaccountPostList.stream().map(x -> x.getUserId()+ "_" + x.getFdPostNo()).collect(Collectors.toList());
        QueryWrapper<ElsSubaccountPost> wrappers = new QueryWrapper<>();
        wrappers.in("CONCAT(user_id,'_',fd_post_no)",elsSubaccount);
        List<ElsSubaccountPost> subaccountPostList = elsSubaccountPostService.list(wrappers);
        List<ElsSubaccountPost> elsSubaccountPostListAdd = new ArrayList<>();
        List<ElsSubaccountPost> elsSubaccountPostListUpdate = new ArrayList<>();

        if(CollectionUtil.isNotEmpty(subaccountPostList)){
            Map<String, ElsSubaccountPost> elsSubaccountPostMap = subaccountPostList.stream()
                    .collect(Collectors.toMap(item -> item.getUserId() + "_" + item.getFdPostNo(), Function.identity(), (newVal, oldVal) -> oldVal));

            for (ElsSubaccountPost elsSubaccountPost : elsSubaccountPostList ){
                ElsSubaccountPost elsSubaccountPost1 = elsSubaccountPostMap.get(elsSubaccountPost.getUserId() + "_" + elsSubaccountPost.getFdPostNo());
                if(elsSubaccountPost1 == null){
                    elsSubaccountPostListAdd.add(elsSubaccountPost);
                }else {
                    elsSubaccountPost.setId(elsSubaccountPost1.getId());
                    elsSubaccountPostListUpdate.add(elsSubaccountPost);
                }
            }
        }else {
            for (ElsSubaccountPost elsSubaccountPost : elsSubaccountPostList ){
                elsSubaccountPostListAdd.add(elsSubaccountPost);
            }
        }


        // Writes run in order: new accounts, updated accounts, new posts, updated posts.
        if(CollectionUtil.isNotEmpty(elsSubAccountListAdd)){
            this.saveBatch(elsSubAccountListAdd);
        }
        if(CollectionUtil.isNotEmpty(elsSubAccountListUpdate)){
            this.updateBatchById(elsSubAccountListUpdate);
        }
        if(CollectionUtil.isNotEmpty(elsSubaccountPostListAdd)){
            elsSubaccountPostService.saveBatch(elsSubaccountPostListAdd);
        }
        if(CollectionUtil.isNotEmpty(elsSubaccountPostListUpdate)){
            elsSubaccountPostService.updateBatchById(elsSubaccountPostListUpdate);
        }
        // The response echoes PUUID and lists one entry per record. RESULT stays "S" even when
        // entries report failures.
        datainfos.put("PUUID",body.getString("PUUID"));
        datainfos.put("DATAINFO",datainfoList);
        data1.put("DATAINFOS",datainfos);
        esbBody.put("RESULT", "S");
        esbBody.put("DESC", "成功");
        esbBody.put("DATA", data1);
        resultObj.put("ESB", esbBody);
        return resultObj;
    }

    /**
     * 通过工号查询用户信息
     * @param workNo
     * @return
     */
    @Override
    public ElsSubAccount getUserByAccountNo(String workNo) {
        return userMapper.getUserByAccountNo(workNo);
    }

    @Override
    public JSONObject updatePasswordAll(JSONObject jsonObject) {
        // Only the presence of elsAccount or toElsAccount matters. elsAccount limits the update to
        // the purchase account, and toElsAccount limits it to every other tenant. When both are
        // blank, matching accounts in all tenants are updated.
        String string = jsonObject.getString("subAccount");
        String passWord = jsonObject.getString("passWord");
        String elsAccount = jsonObject.getString("elsAccount");
        String toElsAccount = jsonObject.getString("toElsAccount");
        LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<>();
        if(StringUtils.isNotBlank(elsAccount)){
            wrapper.eq(ElsSubAccount::getElsAccount, SysUtil.getPurchaseAccount());
        }
        if(StringUtils.isNotBlank(toElsAccount)){
            wrapper.ne(ElsSubAccount::getElsAccount, SysUtil.getPurchaseAccount());
        }
        // Only active, not-deleted accounts are reset; a non-blank subAccount narrows the update
        // to that one sub-account.
        wrapper.eq(ElsSubAccount::getStatus, 1);
        wrapper.eq(BaseEntity::getDeleted, "0");
        if(StringUtils.isNotBlank(string)){
            wrapper.eq(ElsSubAccount::getSubAccount, string);
        }
        List<ElsSubAccount> elsSubAccounts1 = this.list(wrapper);
        List<ElsSubAccount> elsSubAccountList = new ArrayList<>();
        for(ElsSubAccount elsSubAccount:elsSubAccounts1){
            ElsSubAccount elsSubAccounts = new ElsSubAccount();
            String workNo = "";
            // A supplied passWord is given to every matched account; otherwise each account gets
            // its own generated password.
            if(StringUtils.isNotBlank(passWord)){
                workNo = passWord;
            }else {
                workNo = PasswordUtil.getPasswords();
            }
            // Every account gets a new salt, and the update entity carries only id, salt and
            // password, so other columns stay as stored.
            String salt = ConvertUtils.randomGen(8);
            elsSubAccounts.setSalt(salt);
           String passwordEncode = PasswordUtil.encrypt(elsSubAccount.getElsAccount() +
                    "_" + elsSubAccount.getSubAccount(), workNo, salt);
            elsSubAccounts.setPassword(passwordEncode);
            elsSubAccounts.setId(elsSubAccount.getId());
            elsSubAccountList.add(elsSubAccounts);

        }
        this.updateBatchById(elsSubAccountList);
        // Always returns null; the batch update's outcome is not reported.
        return null;
    }

    /**
     * Maps each external record's upper-case keys onto a VO. EMP_NUMBER fills both subAccount and
     * workNo, and EMP_NAME fills both realname and fullName. DEPT_ID fills orgCode, which
     * saveElsSubAccount later maps to an organisation id.
     */
    private List<ElsSubAccountVO> dataCleaning(JSONArray elsSubAccountList1) {
        List<ElsSubAccountVO> elsSubAccounts = new ArrayList<>();
        for (int i = 0; i < elsSubAccountList1.size(); i++) {
            ElsSubAccountVO elsSubAccountVO = new ElsSubAccountVO();
            elsSubAccountVO.setCode(elsSubAccountList1.getJSONObject(i).getString("CODE"));
            elsSubAccountVO.setUuid(elsSubAccountList1.getJSONObject(i).getString("UUID"));
            elsSubAccountVO.setRealname(elsSubAccountList1.getJSONObject(i).getString("EMP_NAME"));
            elsSubAccountVO.setFullName(elsSubAccountList1.getJSONObject(i).getString("EMP_NAME"));
            elsSubAccountVO.setPhone(elsSubAccountList1.getJSONObject(i).getString("MOBILE"));
            elsSubAccountVO.setEmail(elsSubAccountList1.getJSONObject(i).getString("MAIL"));
            elsSubAccountVO.setSubAccount(elsSubAccountList1.getJSONObject(i).getString("EMP_NUMBER"));
            elsSubAccountVO.setFbk1(elsSubAccountList1.getJSONObject(i).getString("ACCOUNT"));
            elsSubAccountVO.setWorkNo(elsSubAccountList1.getJSONObject(i).getString("EMP_NUMBER"));
            elsSubAccountVO.setOrgCode(elsSubAccountList1.getJSONObject(i).getString("DEPT_ID"));
            elsSubAccountVO.setSuperiorLeader(elsSubAccountList1.getJSONObject(i).getString("EMP_DEF3"));
            elsSubAccountVO.setStation(elsSubAccountList1.getJSONObject(i).getString("POSITION"));
            elsSubAccountVO.setStationCode(elsSubAccountList1.getJSONObject(i).getString("POSTCODE"));
            elsSubAccounts.add(elsSubAccountVO);

        }
        return elsSubAccounts;
    }
}
