/*
 * Shiro realm that handles only JwtToken. Authentication takes the raw token string and passes it
 * to checkUserTokenIsEffect, which derives the account from the token, loads the user and rejects
 * missing or locked accounts. It then validates or renews the token against Redis in
 * jwtTokenRefresh, which also sets the tenant. Finally it stores the admin flag cached for the
 * token and clears the permission flag and data helpers, and the LoginUser becomes the principal.
 * Authorization later gives roles from the sub-account service. It gives either the user's own
 * permissions or every permission from getAllOptPermission, depending on the company's
 * permissionOpt setting and the admin flag stored during authentication.
 */
package com.selbelor.shiro.authc;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootSignOutException;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PermissionDataUtil;
import com.selbelor.common.util.PermissionFlagUtil;

import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class ShiroRealm extends AuthorizingRealm {

    private static final Logger log = LoggerFactory.getLogger(ShiroRealm.class);
    /**
     * Each dependency is injected as a Spring lazy-resolution proxy, so the real bean is looked up
     * on first method call rather than when the realm is created.
     */
    @Autowired
    @Lazy
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    @Lazy
    private PermissionService permissionService;
    @Autowired
    @Lazy
    private ISysBaseAPI sysBaseAPI;
    @Autowired
    @Lazy
    private RedisUtil redisUtil;

    @Override
    public boolean supports(AuthenticationToken token) {
        // Tokens of any other type are not handled by this realm, so Shiro does not call
        // doGetAuthenticationInfo here for them.
        return token instanceof JwtToken;
    }

    /**
     * 权限信息认证(包括角色以及权限)
     * 触发检测用户权限时才会调用此方法，例如checkRole,checkPermission
     *
     * @param principals 身份信息
     * @return AuthorizationInfo 权限信息
     */
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        log.info("===============Shiro权限认证开始============ [ roles、permissions]==========");
        // Both stay null when principals is null, and the null values are passed on to the role
        // and permission lookups.
        String elsAccount = null;
        String subAccount = null;
        if (principals != null) {
            //取出的是doGetAuthenticationInfo中放入的LoginUser
            LoginUser sysUser = (LoginUser) principals.getPrimaryPrincipal();
            elsAccount = sysUser.getElsAccount();
            subAccount = sysUser.getSubAccount();
        }

        //角色信息
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();

        // 获取用户角色集
        Set<String> roleSet = elsSubAccountService.getUserRolesSet(elsAccount, subAccount);
        info.setRoles(roleSet);

        //权限信息
        boolean optFlag =  false;
        // The permission-mode switch comes from SysUtil.getLoginUser(), not from the principal
        // read above. It is on only when the company setting permissionOpt is exactly the string
        // "1".
        LoginUser user = SysUtil.getLoginUser();
        if(user != null){
            JSONObject companySet = user.getCompanySet();
            if(companySet != null){
                String flag = companySet.getString("permissionOpt");
                if("1".equals(flag)){
                    optFlag = true;
                }
            }
        }
        Set<String> permissionSet = null;
        String adminFlag = AdminFlagUtil.getAdminFlag();
        // Per-user permissions are loaded only when the setting is on and the admin flag is not
        // "1". For example, permissionOpt "1" with a null admin flag gives the user's own set,
        // while permissionOpt "0", or an admin flag of "1", gives every permission.
        if(optFlag && !"1".equals(adminFlag)){
            // 获取用户权限集
            permissionSet = elsSubAccountService.getUserPermissionsSet(elsAccount, subAccount);
        }else{
            // 获取所有权限集
            permissionSet = permissionService.getAllOptPermission();
        }
        info.addStringPermissions(permissionSet);
        log.info("===============Shiro权限认证成功==============");
        return info;
    }

    /**
     * 验证用户身份
     * 用户请求接口 只要携带token的请求都会进入到这个方法认证用户身份信息
     *
     * @param auth token
     * @return AuthenticationInfo 身份信息
     */
    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken auth) throws AuthenticationException {
        // The credentials are the raw token string; the cast relies on JwtToken returning a String
        // here.
        String token = (String) auth.getCredentials();
        // A missing token is rejected after the client IP of the current request is logged.
        if (token == null) {
            log.info("————————身份认证失败——————————IP地址:  "+ ConvertUtils.getIpAddrByRequest(SpringContextUtils.getHttpServletRequest()));
            throw new AuthenticationException(I18nUtil.translate("i18n_alert_WWWWWLVW_bf685408","token为空!"));
        }

        LoginUser loginUser = checkUserTokenIsEffect(token);
        // The LoginUser is stored as principal and the token as credential; doGetAuthorizationInfo
        // later casts the principal back to LoginUser.
        return new SimpleAuthenticationInfo(loginUser, token, getName());
    }

    /**
     * 校验token的有效性
     * @param token 请求携带的token
     */
    public LoginUser checkUserTokenIsEffect(String token) throws AuthenticationException {
        // 解密获得account，用于和数据库进行对比
        String account = JwtUtil.getAccount(token);
        // A null account means the token could not be read, so no database lookup is attempted.
        if (account == null) {
            throw new AuthenticationException(I18nUtil.translate("i18n_alert_WWWWWuhSXW_88a8eac9","token非法无效!"));
        }
        log.info("———校验token是否有效————checkUserTokenIsEffect———————");

        // 查询用户信息
        LoginUser loginUser = sysBaseAPI.getUserByAccount(account);
        if (loginUser == null) {
            throw new AuthenticationException(I18nUtil.translate("i18n_alert_jDxMKW_782540b3","用户不存在!"));
        }
        // Only status 1 passes; every other status value is rejected with the locked-account
        // message.
        if (loginUser.getStatus() != 1) {
            throw new AuthenticationException(I18nUtil.translate("i18n_alert_eyIqdIWVKHRvjW_42c9dc43","账号已被锁定,请联系管理员!"));
        }
        // 校验token是否超时失效 & 或者账号密码是否错误
        if (!jwtTokenRefresh(token, account, loginUser.getPassword())) {
            log.info("———Token失效，请重新登录!———————");
            throw new AuthenticationException(I18nUtil.translate("i18n_alert_WWWWWKXWVVVEHW_8bdef769","Token失效，请重新登录!"));
        }

        // Runs only after every check above has passed. The admin flag is read from Redis under
        // the token's role key and is stored even when it is null. Then the permission flag and
        // data helpers are cleared.
        String adminFlag = (String) redisUtil.get("sys:token:role:" + token);
        AdminFlagUtil.setAdminFlag(adminFlag);
        PermissionFlagUtil.clear();
        PermissionDataUtil.clear();
        return loginUser;
    }

    /**
     * JWTToken刷新生命周期
     * 1、缓存中存在该token时，若缓存的JWT已失效则重新签发并写回缓存，有效期重新设置为3600秒
     * 2、缓存中不存在该token时，直接校验该token本身是否有效
     * 3、校验通过时设置当前线程租户
     *
     * @param token 请求携带的token
     * @param account 账号
     * @param passWord 密码
     * @return 是否有效
     */
    public boolean jwtTokenRefresh(String token, String account, String passWord) {
        // 判断是否重复调用token
        String repeatLoginToken = (String) redisUtil.get("sys:token:repeat:" + token);

        // A repeat-login marker for this token ends the request with the sign-out exception,
        // carrying the sign-out code as text, instead of returning false.
        if(StringUtils.isNotBlank(repeatLoginToken)){
            log.info("重复登录");
            throw new ELSBootSignOutException(CommonConstant.SC_ELS_SIGN_OUT + "");
        }
        // 从Redis中获取token
        Object cacheValue = redisUtil.get("sys:token:" + token);
        // Any cached object is turned into text; a missing entry stays null, so the check below
        // sends it to the uncached branch.
        String cacheToken = cacheValue == null ? null : String.valueOf(cacheValue);
        log.info("jwtTokenRefresh");
        // With a cache entry, the token the client sent is not verified itself; the cached JWT is.
        // If the cached JWT fails verification, a new one is signed and stored under both the
        // token key and the account key with a 3600-second expiry. This branch always returns
        // true.
        if (ConvertUtils.isNotEmpty(cacheToken)) {
            // 校验token有效性
            if (!JwtUtil.verify(cacheToken, account, passWord)) {
                String newAuthorization = JwtUtil.sign(account, passWord);
                // 设置Redis缓存
                redisUtil.set("sys:token:" + token, newAuthorization);
                // 设置超时时间
                redisUtil.expire("sys:token:" + token, 3600L);
                
                redisUtil.set("sys:token:" + account, newAuthorization);
                // 设置超时时间
                redisUtil.expire("sys:token:" + account, 3600L);
                log.info("——————————用户在线操作，更新token保证不掉线—————————jwtTokenRefresh———————");
            }
            // 设置当前线程租户，方便请求后续切换数据源
            String elsAccount = account.split("_")[0];
            TenantContext.setTenant(elsAccount);
            return true;
        } else {
            // token不存在，验证当前token是否有效
            if (JwtUtil.verify(token, account, passWord)) {
                String elsAccount = account.split("_")[0];
                // 设置当前线程租户，方便请求后续切换数据源
                TenantContext.setTenant(elsAccount);
                return true;
            }
        }
        // Reached only when there was no cache entry and the presented token failed verification.
        log.info("jwtTokenRefresh 校验时报");
        return false;
    }

    @Override
    public void clearCache(PrincipalCollection principals) {
        // Delegates to the parent realm unchanged.
        super.clearCache(principals);
    }
}
