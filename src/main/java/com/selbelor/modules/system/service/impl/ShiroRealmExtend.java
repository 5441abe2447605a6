/*
 * Shiro realm for JWT logins that overrides the base realm's token check, authorization lookup and
 * token refresh. Authentication takes the token string and passes it to checkUserTokenIsEffect.
 * That method resolves the user through the account RPC service, rejects locked users, and calls
 * jwtTokenRefresh, which checks Redis, re-signs or verifies the token, and sets the tenant in
 * TenantContext. It also stores an admin flag in AdminFlagUtil, which doGetAuthorizationInfo reads
 * back to choose between all permissions and the user's own permissions.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootSignOutException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PermissionDataUtil;
import com.selbelor.common.util.PermissionFlagUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.config.JWTUtilExtend;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.shiro.authc.JwtToken;
import com.selbelor.shiro.authc.ShiroRealm;

import java.util.Set;

import javax.annotation.Resource;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.subject.PrincipalCollection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

public class ShiroRealmExtend extends ShiroRealm {

    private static final Logger log = LoggerFactory.getLogger(ShiroRealmExtend.class);

    /**
     * 权限信息
     */
    @Resource(name = "coreInvokeAccountServiceImpl")
    @Lazy
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * redis
     */
    @Autowired
    @Lazy
    private RedisUtil redisUtil;

    /**
     * 限定这个Realm只能处理JwtToken
     *
     * @param token
     * @return boolean
     * @methodName supports
     */
    @Override
    public boolean supports(AuthenticationToken token) {
        // Shiro consults this before calling doGetAuthenticationInfo, so tokens of any other type
        // never reach it.
        return token instanceof JwtToken;
    }

    /**
     * 权限认证
     *
     * @param principals
     * @return org.apache.shiro.authz.AuthorizationInfo
     * @methodName doGetAuthorizationInfo
     */
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        log.info("===============Shiro权限认证开始============ [ roles、permissions]==========");
        //获取当前登录用户信息
        String elsAccount = null;
        String subAccount = null;
        // With null principals both accounts stay null and are still passed to the role and
        // permission lookups.
        if (principals != null) {
            LoginUser sysUser = (LoginUser) principals.getPrimaryPrincipal();
            elsAccount = sysUser.getElsAccount();
            subAccount = sysUser.getSubAccount();
        }
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();

        // 获取账号的角色信息
        Set<String> roleSet = invokeAccountRpcService.getUserRolesSet(elsAccount, subAccount);
        info.setRoles(roleSet);

        //其他包括超级管理员的权限，使用原来的逻辑
        boolean optFlag = false;
        // The permission switch comes from the current login user in SysUtil, not from the
        // principals that were passed in.
        LoginUser user = SysUtil.getLoginUser();
        if (user != null) {
            // 判断是否开启操作权限: "0.否,1.是",
            JSONObject companySet = user.getCompanySet();
            if (companySet != null) {
                String flag = companySet.getString("permissionOpt");
                // Only the string "1" turns the switch on; a missing companySet, a missing key or
                // any other value leaves optFlag false.
                if ("1".equals(flag)) {
                    optFlag = true;
                }
            }
        }

        // 处理非管理员账号授权操作
        Set<String> permissionSet;
        String flag = AdminFlagUtil.getAdminFlag();
        // Example: with permissionOpt "1" and an admin flag that is not "1", the user gets only
        // their own permissions; with permissionOpt "0", or with admin flag "1", the user gets the
        // full set.
        if (!optFlag || "1".equals(flag)) {
            // 未开启操作权限或管理员账号，获取所有操作权限
            permissionSet = invokeAccountRpcService.getAllOptPermission();
        } else {
            // 获取账号的权限信息
            permissionSet = invokeAccountRpcService.getUserPermissionsSet(elsAccount, subAccount);
        }
        info.addStringPermissions(permissionSet);
        log.info("===============Shiro权限认证成功==============");
        return info;
    }


    /**
     * 登录认证
     *
     * @param auth
     * @return org.apache.shiro.authc.AuthenticationInfo
     * @methodName doGetAuthenticationInfo
     */
    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken auth) throws AuthenticationException {
        // The credentials are read as the raw JWT string, and a null value is rejected before any
        // parsing.
        String token = (String) auth.getCredentials();
        if (token == null) {
            log.info("—————————身份认证失败——————————IP地址:  " + ConvertUtils.getIpAddrByRequest(SpringContextUtils.getHttpServletRequest()));
            throw new AuthenticationException(I18nUtil.translate("i18n_alert_WWWWWLVW_bf685408", "token为空!"));
        }
        // 校验token有效性
        LoginUser loginUser = this.checkUserTokenIsEffect(token);
        // The LoginUser becomes the primary principal, and doGetAuthorizationInfo reads the
        // accounts back from it.
        return new SimpleAuthenticationInfo(loginUser, token, getName());
    }



    /**
     * 检验token的有效性
     *
     * @param token
     * @return
     */
    @Override
    public LoginUser checkUserTokenIsEffect(String token) throws AuthenticationException {
        // 解密获得account
        String account = JwtUtil.getAccount(token);
        // A null account ends the check before any remote lookup is made.
        if (account == null) {
            throw new AuthenticationException(I18nUtil.translate("i18n_alert_WWWWWuhSXW_88a8eac9", "token非法无效!"));
        }
        // 查询用户信息
        LoginUserDTO loginUser = invokeAccountRpcService.getLoginUser(account);
        if (loginUser == null) {
            throw new AuthenticationException(I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在!"));
        }
        // Only status 1 passes; any other status is reported as a locked account.
        if (loginUser.getStatus() != 1) {
            throw new AuthenticationException(I18nUtil.translate("i18n_alert_eyIqdIWVKHRvjW_42c9dc43", "账号已被锁定,请联系管理员!"));
        }
        // 校验token是否超时失效 & 或者账号密码是否错误
        if (!jwtTokenRefresh(token, account, loginUser.getPassword())) {
            log.info("———Token失效，请重新登录!—————————— " + token);
            throw new AuthenticationException(I18nUtil.translate("i18n_alert_WWWWWKXWVVVEHW_8bdef769", "Token失效，请重新登录!"));
        }
        //判断是否为超级管理员
        String adminFlag = (String) redisUtil.get("sys:token:role:" + token);
        // A missing Redis key passes null along, and because only "1" marks an admin,
        // authorization then treats the user as non-admin.
        AdminFlagUtil.setAdminFlag(adminFlag);

        //清空本地线程中的权限标识
        PermissionFlagUtil.clear();
        // These are reset only after every check has passed, so a rejected token leaves them
        // unchanged.
        PermissionDataUtil.clear();
        LoginUser user = new LoginUser();
        // Copies the same-named properties into a new LoginUser, so the principal is this copy
        // rather than the DTO.
        BeanUtils.copyProperties(loginUser, user);
        return user;
    }

    /**
     * JWTToken刷新生命周期：缓存中存在该token时重新签发并延长缓存有效期，否则校验token本身是否有效
     *
     * @param
     */
    @Override
    public boolean jwtTokenRefresh(String token, String account, String passWord) {
        // 判断Redis中是否有重复登录标识，有则强制下线
        String repeatLoginToken = (String) redisUtil.get("sys:token:repeat:" + token);
        // Any non-blank value under this key ends the request with ELSBootSignOutException instead
        // of returning false, so the caller's expired-token AuthenticationException is not raised.
        if (StrUtil.isNotBlank(repeatLoginToken)) {
            throw new ELSBootSignOutException(CommonConstant.SC_ELS_SIGN_OUT + "");
        }
        Object cacheValue = redisUtil.get("sys:token:" + token);
        // A null cache value stays null here instead of turning into the string "null".
        String cacheToken = cacheValue == null ? null : String.valueOf(cacheValue);
        // 校验token有效性
        if (ConvertUtils.isNotEmpty(cacheToken)) {
            // The new JWT is stored under the original token's key, so later requests that carry
            // the same token keep taking this branch while the entry exists.
            String newAuthorization = JWTUtilExtend.sign(account, passWord);
            // 设置超时时间
            redisUtil.set("sys:token:" + token, newAuthorization);
            // Every hit resets the expiry to 3600L, so the entry lapses only after a gap of that
            // length with no requests.
            redisUtil.expire("sys:token:" + token, 3600L);

            // Each account has a single such entry, which every refresh of any of its tokens
            // overwrites.
            redisUtil.set("sys:token:" + account, newAuthorization);
            redisUtil.expire("sys:token:" + account, 3600L);
            log.info("——————————用户在线操作，更新token保证不掉线—————————jwtTokenRefresh——————— " + account);
            //租户信息入ThreadLocal
            String elsAccount = account.split("_")[0];
            // The tenant is the part of the account before the first underscore: "1001_admin"
            // gives "1001", and an account with no underscore is used whole.
            TenantContext.setTenant(elsAccount);
            return true;
        }
        // 校验token有效性
        if (JWTUtilExtend.verify(token, account, passWord)) {
            //租户信息入ThreadLocal
            String elsAccount = account.split("_")[0];
            // Without a cache entry, the token itself must verify against the account and
            // password; Redis is left untouched here.
            TenantContext.setTenant(elsAccount);
            return true;
        }

        // A false result makes checkUserTokenIsEffect throw the expired-token
        // AuthenticationException.
        return false;
    }

    /**
     * 清除权限
     *
     * @param principals
     * @methodName clearCache
     */
    @Override
    public void clearCache(PrincipalCollection principals) {
        super.clearCache(principals);
    }
}
