/*
 * Exposes account, organization, permission and dictionary lookups to a BI client through three
 * POST endpoints, each picking one branch by the methodCode path segment and answering "不存在的接口方法"
 * when no code matches. Most branches that take an elsAccount or userId first pass it through
 * checkAccountInTenant or checkUserInTenant, which throw unless the account equals the tenant held
 * in TenantContext. invokeMethod first validates the x-access-token header with
 * checkUserTokenIsEffect, which loads the login user, refreshes the token entry in Redis through
 * jwtTokenRefresh, and puts user, tenant and admin flag on the thread. The noToken endpoint issues
 * new tokens, either from an existing token or from account and password, and stores each in Redis
 * under its own JwtUtil token key.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.exception.ELSRepeatLoginException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisKeyUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PermissionSensitiveFieldDTO;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.org.api.dto.BiOrganizationDTO;
import com.selbelor.modules.org.api.service.OrgRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.vo.pojo.BiDictAssist;
import com.selbelor.modules.system.vo.pojo.BiUser;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authc.AuthenticationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/** <p>
 * BI接口
 * 用户
 * </p>
 */
@Slf4j
@Tag(name="用户管理")
@RestController
@RequestMapping("/account/chatBi")
@SuppressWarnings(value={"unchecked","rawtypes","all"})
public class ChatBiAccountHttpController  extends BaseController<ElsSubAccount, ElsSubAccountService> {

    // Optional injection: this stays null when no AccountRpcService bean exists, so the branches
    // that call it need that bean in the running context.
    @Autowired(required = false)
    private AccountRpcService accountBeanService;

    // Optional injection like the one above; used by the getUserOrg, getSubAccountOrgList and
    // mapUserOrg branches.
    @Autowired(required = false)
    private SubAccountOrgRpcService subAccountOrgBeanService;

    // @Lazy makes Spring inject a proxy that resolves the real service on its first call, not when
    // the controller is created.
    @Lazy
    @Resource
    private ElsSubAccountService elsSubAccountService;
    // Holds the per-token keys, the cached admin flag, and the permission caches that the password
    // login clears.
    @Resource
    private RedisUtil redisUtil;


    /**
     * 按方法编码分发账户相关的调用
     */
    @RequestMapping(value = "/invoke/{methodCode}", method = RequestMethod.POST)
    public Result<?> invoke(@RequestBody JSONObject object ,@PathVariable(name = "methodCode") String methodCode) {
        // Branches are tested in order and the first matching code returns. This one maps the
        // whole body onto LoginUserDTO and hands it to the service inherited from BaseController.
        if("chatBiListAccount".equals(methodCode)){
            LoginUserDTO user = object.toJavaObject(LoginUserDTO.class);
            return Result.ok(service.chatBiListAccount(user));
        }
        if ("getPermissionSensitiveFieldList".equals(methodCode)){
            // The user id is resolved to its account, which must be the current tenant before any
            // data is read. An unknown id is rejected too, because its null account never matches.
            String userId = object.getString("userId");
            checkUserInTenant(userId);
            String businessType = object.getString("businessType");
            return Result.ok(accountBeanService.getPermissionSensitiveFieldList(userId, businessType));
        }
        if("getPermissionByAccount".equals(methodCode)){
            // Only elsAccount is compared with the tenant. subAccount is passed on exactly as it
            // was sent.
            String elsAccount = object.getString("elsAccount");
            checkAccountInTenant(elsAccount);
            String subAccount = object.getString("subAccount");
            return Result.ok(accountBeanService.getPermissionByAccount(elsAccount, subAccount));
        }
        if("getUserOrg".equals(methodCode)){
            String userId = object.getString("userId");
            checkUserInTenant(userId);
            return Result.ok(subAccountOrgBeanService.getUserOrg(userId));
        }
        if("getPermissionDataList".equals(methodCode)){
            String userId = object.getString("userId");
            checkUserInTenant(userId);
            String businessType = object.getString("businessType");
            return Result.ok(accountBeanService.getPermissionDataList(userId, businessType));
        }
        if("getSubAccountOrgList".equals(methodCode)){
            String userId = object.getString("userId");
            checkUserInTenant(userId);
            return Result.ok(subAccountOrgBeanService.getSubAccountOrgList(userId));
        }
        if("queryAllSubAccount".equals(methodCode)){
            // Each entry of the elsAccount array must equal the tenant, so the first entry from
            // another account aborts the whole call with an exception.
            List<String> elsAccountList = object.getJSONArray("elsAccount").toJavaList(String.class);
            elsAccountList.forEach(this::checkAccountInTenant);
            return Result.ok(accountBeanService.queryAllSubAccount(elsAccountList));
        }
        
        if("getAccountListByLeader".equals(methodCode)){
            String elsAccount = object.getString("elsAccount");
            checkAccountInTenant(elsAccount);
            String subAccount = object.getString("subAccount");
            return Result.ok(accountBeanService.getAccountListByLeader(elsAccount, subAccount));
        }
        if("getMenuJsonArray".equals(methodCode)){
            String elsAccount = object.getString("elsAccount");
            checkAccountInTenant(elsAccount);
            String subAccount = object.getString("subAccount");
            // fastjson's getInteger returns null when the body has no mobile field, so the service
            // may receive null here.
            Integer mobile = object.getInteger("mobile");
            return Result.ok(accountBeanService.getMenuJsonArray(elsAccount, subAccount, mobile));
        }
        if("getAccountList".equals(methodCode)){
            String elsAccount = object.getString("elsAccount");
            checkAccountInTenant(elsAccount);
            // Only the tenant account is checked. The subAccounts array is passed on as a list of
            // strings.
            List<String> subAccount = object.getJSONArray("subAccounts").toJavaList(String.class);
            return Result.ok(accountBeanService.getAccountList(elsAccount, subAccount));
        }

        if("getAllOptPermission".equals(methodCode)){
            return Result.ok(accountBeanService.getAllOptPermission());
        }

        if("getUserPermissionsSet".equals(methodCode)){
            String elsAccount = object.getString("elsAccount");
            checkAccountInTenant(elsAccount);
            String subAccount = object.getString("subAccount");
            return Result.ok(accountBeanService.getUserPermissionsSet(elsAccount, subAccount));
        }
        if("getUserRolesSet".equals(methodCode)){
            String elsAccount = object.getString("elsAccount");
            checkAccountInTenant(elsAccount);
            String subAccount = object.getString("subAccount");
            return Result.ok(accountBeanService.getUserRolesSet(elsAccount, subAccount));
        }

        if("getLoginUser".equals(methodCode)){
            String account = object.getString("account");
            // account is expected in the form elsAccount_subAccount, and only the part before the
            // first underscore is checked. For example, "100000_1001" is checked as "100000".
            checkAccountInTenant(CharSequenceUtil.subBefore(account, "_", false));
            return Result.ok(accountBeanService.getLoginUser(account));
        }
        if("getAccount".equals(methodCode)){
            String elsAccount = object.getString("elsAccount");
            checkAccountInTenant(elsAccount);
            String subAccount = object.getString("subAccount");
            return Result.ok(accountBeanService.getAccount(elsAccount,subAccount));
        }
        // Reached when no code matched, including an empty or misspelled code.
        return Result.error("不存在的接口方法");
    }

    /**
     * 校验请求头中的token后，按方法编码分发BI调用
     */
    @RequestMapping(value = "/invokeMethod/{methodCode}", method = RequestMethod.POST)
    public Result<?> invokeMethod(@RequestBody JSONObject object ,@PathVariable(name = "methodCode") String methodCode) {
        // The header token is validated before any branch runs, and this also puts the login user,
        // tenant and admin flag on the thread for the branches below. A bad token ends the call
        // with an AuthenticationException, and a token superseded by another login ends it with
        // ELSRepeatLoginException.
        String token = SpringContextUtils.getHttpServletRequest().getHeader("x-access-token");
        checkUserTokenIsEffect(token);
        if("listUserNames".equals(methodCode)){
            //查询当前登录用户的账号
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            // Both equality conditions use the logged-in account, so the list holds only that
            // account's own rows. Each row becomes elsAccount_subAccount_realname, for example
            // "100000_1001_name".
            LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(ParentEntity::getElsAccount, loginUser.getElsAccount())
                    .eq(ElsSubAccount::getSubAccount, loginUser.getSubAccount());
            List<ElsSubAccount> list = elsSubAccountService.list(wrapper);
            List<String> result = list.stream().map(e -> e.getElsAccount() + "_" + e.getSubAccount() + "_" + e.getRealname()).collect(Collectors.toList());

            return Result.ok(result);
        }

        if("listAllUser".equals(methodCode)){
            //查询当前登录用户的账号
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(ParentEntity::getElsAccount, loginUser.getElsAccount())
            .eq(ElsSubAccount::getSubAccount, loginUser.getSubAccount());
            List<ElsSubAccount> list = elsSubAccountService.list(wrapper);

            // Uses the same single-account query as listUserNames, but returns BiUser records with
            // a blank admin flag and appCode "srm".
            List<BiUser> result = new ArrayList<>();
            for (ElsSubAccount account : list) {
                BiUser biUser = new BiUser();
                biUser.setId(account.getId());
                biUser.setElsAccount(account.getElsAccount());
                biUser.setSubAccount(account.getSubAccount());
                biUser.setName(account.getRealname());
                biUser.setIsAdmin("");
                biUser.setDisplayName(account.getElsAccount() + "_" + account.getSubAccount() + "_" + account.getRealname());
                biUser.setAppCode("srm");
                result.add(biUser);
            }

            return Result.ok(result);
        }
        if("getUserAllOrgId".equals(methodCode)){
            String userId = object.getString("userId");
            checkUserInTenant(userId);
            // The primary-key lookup runs after the tenant check. The id therefore has to be known
            // to the account RPC service, belong to the tenant, and also exist in this table.
            ElsSubAccount account = elsSubAccountService.getById(userId);
            if (null == account){
                throw new ELSBootException("用户不存在");
            }
            // deptId holds comma-separated department ids. "10,20" gives the array ["10","20"],
            // while null or "" gives an empty set, and both serialize as a JSON array.
            String orgCode = account.getDeptId();
            if (CharSequenceUtil.isEmpty(orgCode)){
                return Result.ok(new HashSet<String>());
            }
            //部门ID
            return Result.ok(orgCode.split(","));
        }
        if ("getUserByOrg".equals(methodCode)){
            String orgId = object.getString("orgId");
            //查询当前组织所有的用户
            String elsAccount = TenantContext.getTenant();
            //限定在当前租户下
            LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
            // The LIKE only narrows the candidates by substring, so it can also return accounts
            // whose ids merely contain orgId. The split check below removes those.
            wrapper.like(ElsSubAccount::getDeptId, "%"+orgId+"%");
            wrapper.eq(ParentEntity::getElsAccount, elsAccount);
            wrapper.isNotNull(ElsSubAccount::getDeptId);
            List<ElsSubAccount> list = elsSubAccountService.list(wrapper);

            List<BiUser> result = new ArrayList<>();
            for (ElsSubAccount account : list) {
                // Keeps exact members only. With deptId "12,123", orgId "12" passes, while orgId
                // "2" matched the LIKE but is skipped here.
                if (!Arrays.asList(account.getDeptId().split(",")).contains(orgId)) {
                    continue;
                }
                BiUser biUser = new BiUser();
                biUser.setId(account.getId());
                biUser.setElsAccount(account.getElsAccount());
                biUser.setSubAccount(account.getSubAccount());
                biUser.setName(account.getRealname());
                biUser.setIsAdmin("");
                biUser.setDisplayName(account.getElsAccount() + "_" + account.getSubAccount() + "_" + account.getRealname());
                biUser.setAppCode("srm");
                result.add(biUser);
            }

            return Result.ok(result);
        }

        if ("getOrganizationTree".equals(methodCode)){
            // The tree is built for the logged-in account set by the token check, not for any
            // account named in the body.
            String elsAccount = SysUtil.getLoginUser().getElsAccount();
            List<BiOrganizationDTO> treeList = SrmRpcUtil.getExecuteServiceImpl(OrgRpcService.class).getDeptOrganizationTree(elsAccount);
            return Result.ok(treeList);
        }

        if ("listPermissionDataListUb".equals(methodCode)){
            String userId = object.getString("userId");
            checkUserInTenant(userId);
            String businessType = object.getString("businessType");
            // Performs the same tenant check and service call as getPermissionDataList on the
            // invoke endpoint, under a different code.
            List<PermissionDataDTO> permissionDataList = accountBeanService.getPermissionDataList(userId, businessType);
            return Result.ok(permissionDataList);
        }

        if ("listBiPermissionSensitiveData".equals(methodCode)){
            String userId = object.getString("userId");
            checkUserInTenant(userId);
            String businessType = object.getString("businessType");
            List<PermissionSensitiveFieldDTO> permissionSensitiveFieldList = accountBeanService.getPermissionSensitiveFieldList(userId, businessType);
            return Result.ok(permissionSensitiveFieldList);
        }

        //获取字典编码对应的字典项
        if ("listDictByCode".equals(methodCode)){
            String elsAccount = object.getString("elsAccount");
            String dictCode = object.getString("dictCode");
            // elsAccount is taken from the body as sent. Each dictionary item is copied into a
            // BiDictAssist, and its text is used both as dicText and as fileName.
            List<DictDTO> dictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode(dictCode, elsAccount);
            List<BiDictAssist> result = new ArrayList<>();
            for (DictDTO dto : dictDTOS) {
                BiDictAssist assist = new BiDictAssist();
                assist.setDescription(dto.getDescription());
                assist.setDicCode(dto.getValue());
                assist.setDicText(dto.getText());
                assist.setTextI18nKey(dto.getTextI18nKey());
                assist.setFileName(dto.getText());
                result.add(assist);
            }
            return Result.ok(result);
        }


        //获取用户的所有组织
        if("mapUserOrg".equals(methodCode)){
            String userId = object.getString("userId");
            checkUserInTenant(userId);
            // Makes the same call as getUserOrg on the invoke endpoint.
            return Result.ok(subAccountOrgBeanService.getUserOrg(userId));

        }
        // Mirrors getAccountListByLeader on the invoke endpoint, except that the tenant check runs
        // after both fields are read.
        if("getAccountListByLeader".equals(methodCode)){
            String elsAccount = object.getString("elsAccount");
            String subAccount = object.getString("subAccount");
            checkAccountInTenant(elsAccount);
            return Result.ok(accountBeanService.getAccountListByLeader(elsAccount, subAccount));
        }
        return Result.error("不存在的接口方法");
    }

    /**
     * 免登获取srmtoken
     * @param object
     * @param methodCode
     * @return
     */
    @PostMapping(value = "/noToken/invokeMethod/{methodCode}")
    public Result<?> invokeMethodNoToken(@RequestBody JSONObject object ,@PathVariable(name = "methodCode") String methodCode) {

        if ("tokenCheck".equals(methodCode)){
            String srmToken = object.getString("srmToken");
            // Throws when the token has no elsAccount claim, when the user is missing or not in
            // status 1, or when the token has expired or been replaced by another login. On
            // success it returns the login user, whose stored password signs the new token below.
            LoginUserDTO one = checkUserTokenIsEffect(srmToken);
            // 免登接口：校验token时写入线程的租户、登录用户和管理员标识不保留
            TenantContext.clear();
            LoginUserContext.clear();
            AdminFlagUtil.clear();
            BiUser biUser = new BiUser();
            biUser.setId(one.getId());
            biUser.setElsAccount(one.getElsAccount());
            biUser.setSubAccount(one.getSubAccount());
            biUser.setName(one.getRealname());
            biUser.setDisplayName(one.getElsAccount() + "_" + one.getSubAccount() + "_" + one.getRealname());
            // The admin flag is left blank here, while both account-based logins below set it to
            // "1".
            biUser.setIsAdmin("");
            // A fresh JWT is signed from the stored password and kept in Redis under its own key,
            // so jwtTokenRefresh can find it later by that key.
            String token = JwtUtil.sign(one.getElsAccount(), one.getSubAccount(), one.getPassword());
            String tokenRedisKey = JwtUtil.getTokenRedisKey(one.getElsAccount(), one.getSubAccount(), token);
            redisUtil.set(tokenRedisKey, token);
            // The expiry is computed as 60*20*base/1000, with the division done last. For example,
            // a base of 1000 gives 1200.
            redisUtil.expire(tokenRedisKey, 60 * 20 * SysUtil.getExpireTimeBase() / 1000);
            biUser.setSrmToken(token);
            return Result.ok(biUser);
        }

        if ("getCurrentUserByPassword".equals(methodCode)){
            String elsAccount = object.getString("elsAccount");
            String subAccount = object.getString("subAccount");
            String password = object.getString("password");
            //用户名密码验证
            LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
            //根据用户名查询用户信息
            wrapper.eq(ParentEntity::getElsAccount, elsAccount)
                    .eq(ElsSubAccount::getSubAccount, subAccount);
            // The lookup matches both account fields. A missing row raises the same message as a
            // wrong password.
            ElsSubAccount one = elsSubAccountService.getOne(wrapper);
            //判断用户名是否存在
            if (null == one){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_jDRSwoNSW_d7a449f8","用户名或密码错误"));
            }
            //验证密码
            String userpassword = PasswordUtil.encrypt(one.getElsAccount() + "_" + one.getSubAccount(), password, one.getSalt());
            String syspassword = one.getPassword();
            if(!syspassword.equals(userpassword)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_jDRSwoNSW_d7a449f8","用户名或密码错误"));
            }
            BiUser biUser = new BiUser();
            biUser.setId(one.getId());
            biUser.setElsAccount(one.getElsAccount());
            biUser.setSubAccount(one.getSubAccount());
            biUser.setName(one.getRealname());
            biUser.setDisplayName(one.getElsAccount() + "_" + one.getSubAccount() + "_" + one.getRealname());
            biUser.setIsAdmin("1");
            String token = JwtUtil.sign(one.getElsAccount(), one.getSubAccount(), one.getPassword());
            String tokenRedisKey = JwtUtil.getTokenRedisKey(elsAccount, subAccount, token);
            // Unlike tokenCheck, the lifetime here comes from JwtUtil.expireTime() and is passed
            // together with the value in a single set call.
            redisUtil.set(tokenRedisKey, token, JwtUtil.expireTime());
            //删除权限信息
            String shiroRedisKey = RedisKeyUtil.getShiroRedisKey(elsAccount, subAccount);
            redisUtil.del(shiroRedisKey);
            //权限菜单删除
            String permissionMenuRedisKey = RedisKeyUtil.getPermissionMenuRedisKey(elsAccount, subAccount);
            redisUtil.del(permissionMenuRedisKey);
            //管理员标识删除
            String adminFlagRedisKey = RedisKeyUtil.getAdminFlagRedisKey(elsAccount, subAccount);
            redisUtil.del(adminFlagRedisKey);
            //登录用户信息删除
            RedisKeyUtil.clearLoginUserCache(elsAccount, subAccount);
            biUser.setSrmToken(token);
            return Result.ok(biUser);

        }

        if("getCurrentUserByAccount".equals(methodCode)){
            String elsAccount = object.getString("elsAccount");
            String subAccount = object.getString("subAccount");
            //查询账户是否存在
            LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(ParentEntity::getElsAccount, elsAccount)
                    .eq(ElsSubAccount::getSubAccount, subAccount);
            // Looks the account up by both fields and returns its BiUser with isAdmin "1". No
            // srmToken is set in this branch.
            ElsSubAccount one = elsSubAccountService.getOne(wrapper);
            if (null == one){
                throw new ELSBootException("账号不存在");
            }
            BiUser biUser = new BiUser();
            biUser.setId(one.getId());
            biUser.setElsAccount(one.getElsAccount());
            biUser.setSubAccount(one.getSubAccount());
            biUser.setName(one.getRealname());
            biUser.setDisplayName(one.getElsAccount() + "_" + one.getSubAccount() + "_" + one.getRealname());
            biUser.setIsAdmin("1");
            return Result.ok(biUser);
        }

        return Result.error("不存在的接口方法");
    }

    /**
     * 所查用户须属于当前租户
     */
    private void checkUserInTenant(String userId) {
        // Resolves the user id to its account through AccountInfoRpcService. A missing user
        // becomes a null account, which then fails the tenant comparison.
        ElsSubAccountDTO info = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class).getAccountInfoById(userId);
        checkAccountInTenant(null == info ? null : info.getElsAccount());
    }

    /**
     * 所查账号须为当前租户
     */
    private void checkAccountInTenant(String elsAccount) {
        // Expects TenantContext to hold a tenant on this thread. The comparison is an exact
        // String.equals, so a mismatch or a null elsAccount throws ELSBootException("账号不匹配").
        if (!TenantContext.getTenant().equals(elsAccount)) {
            throw new ELSBootException("账号不匹配");
        }
    }

    // Validates a JWT in four steps: the decoded claims must contain elsAccount, the account must
    // exist, its status must be 1, and jwtTokenRefresh must accept the token. Any failure throws.
    // On success it binds the login user and tenant to the thread, sets the admin flag, and
    // returns the user. The flag is read from Redis or, if absent, fetched by account id and
    // cached.
    public LoginUserDTO checkUserTokenIsEffect(String token) throws AuthenticationException {
        JSONObject accountObj = JwtUtil.getAccountObj(token);
        if (accountObj == null || !accountObj.containsKey("elsAccount")){
            throw new AuthenticationException(I18nUtil.translate("","token非法无效!"));
        }
        String elsAccount = accountObj.getString("elsAccount");
        String subAccount = accountObj.getString("subAccount");

        // 根据token中的账号查询登录用户
        LoginUserDTO loginUser = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class).getLoginUserByAccount(elsAccount, subAccount);

        // 用户不存在
        if (loginUser == null) {
            throw new AuthenticationException(I18nUtil.translate("","用户不存在!"));
        }
        // 用户已被冻结
        if (loginUser.getStatus() == null || loginUser.getStatus() != 1) {
            throw new AuthenticationException(I18nUtil.translate("","账号已被冻结,请联系管理员!"));
        }
        // 校验token是否失效
        if (!jwtTokenRefresh(token, elsAccount, subAccount, loginUser.getPassword(), loginUser)) {
            log.info("———Token失效，请重新登录!————————");
            throw new AuthenticationException(I18nUtil.translate("","Token失效，请重新登录!"));
        }
        // These thread values are set only after every check has passed. The tenant set here is
        // the one that checkAccountInTenant and getUserByOrg compare against.
        LoginUserContext.setUser(loginUser);
        TenantContext.setTenant(elsAccount);

        String adminFlag;
        //管理员标识缓存至redis
        String adminFlagRedisKey = RedisKeyUtil.getAdminFlagRedisKey(elsAccount, subAccount);
        if (redisUtil.hasKey(adminFlagRedisKey)) {
            adminFlag = (String) redisUtil.get(adminFlagRedisKey);
        } else {
            adminFlag = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class).getAdminFlagByAccountId(loginUser.getId());
            redisUtil.set(adminFlagRedisKey, adminFlag);
        }

        // 缓存当前的管理员标识
        AdminFlagUtil.setAdminFlag(adminFlag);
        return loginUser;
    }

    /**
     * JWTToken刷新生命周期
     * 缓存中存在该token时，若缓存的token已失效则重新生成JWTToken并覆盖缓存值，返回true；
     * 缓存中不存在该token但该账号还有其他token时，视为在其他地方登录；否则返回false
     * @param token
     * @param elsAccount
     * @param subAccount
     * @param passWord
     * @param loginUser
     * @return
     */
    private boolean jwtTokenRefresh(String token, String elsAccount, String subAccount, String passWord,LoginUserDTO loginUser ) {
        // The key is derived from the presented token, so each issued token has its own entry.
        String tokenRedisKey = JwtUtil.getTokenRedisKey(elsAccount, subAccount,token);
        if (redisUtil.hasKey(tokenRedisKey)) {
            String cacheToken = (String) redisUtil.get(tokenRedisKey);
            // 校验token有效性
            if (!JwtUtil.verify(cacheToken, elsAccount, subAccount, passWord)) {
                String newToken = JwtUtil.sign(elsAccount, subAccount, passWord);
                // 设置超时时间
                redisUtil.set(tokenRedisKey, newToken, JwtUtil.expireTime());
                log.info("——————————用户在线操作，更新token保证不掉线—————————jwtTokenRefresh———————");
            }
            // Any token with a cache entry is accepted, whether or not it was refreshed.
            return true;
        }else {
            // Reached when this token has no entry. If any other token key exists under the same
            // account prefix, the call throws ELSRepeatLoginException. With no keys at all it
            // returns false, and the caller then reports the token as expired.
            Set<String> keys = redisUtil.getKeys(JwtUtil.getTokenRedisKeyPrefix(elsAccount, subAccount) + "*");
            if (CollectionUtil.isNotEmpty(keys)) {
                throw new ELSRepeatLoginException("该账号已在其他地方登陆，如非本人操作，请修改密码！");
            }
        }
        return false;
    }

}
