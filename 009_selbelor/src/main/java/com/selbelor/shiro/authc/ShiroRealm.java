/*
 * Authenticates requests that carry a JWT and builds each user's roles and permissions for Shiro.
 * doGetAuthenticationInfo passes the token string to checkUserTokenIsEffect. That method reads the
 * account from the token, loads the user and requires status 1. It then calls jwtTokenRefresh to
 * accept the token, renew its cached copy if needed and set the tenant. Next it stores the admin
 * flag cached under sys:token:role:<token> and clears the permission helpers.
 * doGetAuthorizationInfo later reads the LoginUser principal returned here, and its choice of
 * permissions depends on the admin flag that authentication stored.
 */
package com.selbelor.shiro.authc;

import com.alibaba.fastjson.JSONObject;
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
import com.selbelor.common.util.PermissionDataUtil;
import com.selbelor.common.util.PermissionFlagUtil;

import java.util.Set;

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

/**
 *  自定义Realm，token被JwtFilter拦截后进行账号密码验证
 */
@Component
public class ShiroRealm extends AuthorizingRealm {

    private static final Logger log = LoggerFactory.getLogger(ShiroRealm.class);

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

    /**
     * 仅支持JwtToken
     */
    @Override
    public boolean supports(AuthenticationToken token) {
        // Any other token type makes Shiro skip this realm, so only JwtToken credentials reach
        // doGetAuthenticationInfo.
        return token instanceof JwtToken;
    }

    /**
     * 授权
     */
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        log.info("===============Shiro权限认证开始============ [ roles、permissions]==========");
        // With null principals both accounts stay null and are still passed to the role and
        // permission queries.
        String elsAccount = null;
        // 登录人账号
        String subAccount = null;
        if (principals != null) {
            // The primary principal is the LoginUser that doGetAuthenticationInfo placed in its
            // SimpleAuthenticationInfo.
            LoginUser sysUser = (LoginUser) principals.getPrimaryPrincipal();
            elsAccount = sysUser.getElsAccount();
            subAccount = sysUser.getSubAccount();
        }
        //授权
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        //根据账号查询角色（role），放入到 Authorization 里；
        Set<String> roleSet = elsSubAccountService.getUserRolesSet(elsAccount, subAccount);
        info.setRoles(roleSet);
        // 是否启用行为权限控制
        boolean optFlag = false;
        // 从当前登录用户的企业设置中读取行为权限开关
        LoginUser user = SysUtil.getLoginUser();
        if(user != null) {
            JSONObject companySet = user.getCompanySet();
            if(companySet != null) {
                String flag = companySet.getString("permissionOpt");
                // Only the exact string "1" turns behaviour permission control on. A missing
                // company set, a missing key or any other value leaves it off.
                if ("1".equals(flag)) {
                    optFlag = true;
                }
            }
        }

        Set<String> permissionSet = null;

        String adminFlag = AdminFlagUtil.getAdminFlag();
        // Per-user permissions are used only when control is on and the user is not flagged as
        // admin. For example, permissionOpt "1" with admin flag "0" queries the key "100000_1001",
        // while admin flag "1" or control switched off grants every operation permission.
        if(optFlag && !"1".equals(adminFlag)) {
            // 查询菜单行为权限标识
            permissionSet = elsSubAccountService.getUserPermissionsSet(elsAccount + "_" + subAccount);
        } else {
            permissionSet = permissionService.getAllOptPermission();
        }

        // 将数据放入权限中
        info.addStringPermissions(permissionSet);
        log.info("===============Shiro权限认证成功==============");
        return info;
    }

    /**
     * 认证信息
     */
    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken auth) throws AuthenticationException {
        String token = (String) auth.getCredentials();
        // A null credential fails at once, after logging the client IP taken from the current HTTP
        // request.
        if (token == null) {
            log.info("————————身份认证失败——————————IP地址:  " + ConvertUtils.getIpAddrByRequest(SpringContextUtils.getHttpServletRequest()));
            throw new AuthenticationException("token为空!");
        }
        // 校验token有效性
        LoginUser loginUser = checkUserTokenIsEffect(token);
        // The token string becomes the credential and the LoginUser the principal, which
        // doGetAuthorizationInfo casts back.
        return new SimpleAuthenticationInfo(loginUser, token, getName());
    }

    /**
     * 校验token的有效性
     *
     * @param token
     */
    public LoginUser checkUserTokenIsEffect(String token) throws AuthenticationException {
        // 解密获得账号，用于和数据库进行对比
        String account = JwtUtil.getAccount(token);
        // getAccount decodes the token without a key, so here the account only serves to look up
        // the user. Checking against the stored password is left to jwtTokenRefresh.
        if (account == null) {
            throw new AuthenticationException("token非法无效!");
        }

        // 查询用户信息
        log.info("———校验token是否有效————checkUserTokenIsEffect——————— ");
        LoginUser loginUser = sysBaseAPI.getUserByAccount(account);
        if (loginUser == null) {
            throw new AuthenticationException("用户不存在!");
        }
        // 判断用户状态
        if (loginUser.getStatus() != 1) {
            throw new AuthenticationException("账号已被锁定,请联系管理员!");
        }
        // 校验token是否超时失效 & 或者账号密码是否错误
        if (!jwtTokenRefresh(token, account, loginUser.getPassword())) {
            log.info("———Token失效，请重新登录!——————— ");
            throw new AuthenticationException("Token失效，请重新登录!");
        }
        // 从缓存获取角色信息
        String adminFlag = (String) redisUtil.get("sys:token:role:" + token);
        // This flag is what doGetAuthorizationInfo later compares with "1" to choose between
        // per-user and all permissions.
        AdminFlagUtil.setAdminFlag(adminFlag);
        // 清空权限计算信息
        PermissionFlagUtil.clear();
        PermissionDataUtil.clear();
        return loginUser;
    }

    /**
     * JWTToken刷新生命周期 （解决用户一直在线操作，提供Token失效问题）
     * 1、登录成功后将用户的JWT生成的Token作为k、v存储到cache缓存里面(这时候k、v值一样)
     * 2、当该用户再次请求时，通过JWTFilter层层校验之后会进入到doGetAuthenticationInfo进行身份验证
     * 3、当该用户这次请求JWT生成的Token值已经超时，但该Token对应cache中的k还是存在，则表示该用户一直在操作只是JWT的Token失效了，程序会给Token对应的k映射的v值重新生成JWTToken并覆盖v值，该缓存生命周期重新计算
     * 4、当该用户这次请求jwt生成的Token值已经超时，并在cache中不存在对应的k，则表示该用户账户空闲超时，返回用户信息已失效，请重新登录。
     *
     * @param token
     * @param account
     * @param passWord
     * @return boolean
     */
    public boolean jwtTokenRefresh(String token, String account, String passWord) {
        // The cache is keyed by the token the client sent. Its value is the token treated as live,
        // which may be a newer one signed below.
        String cacheToken = String.valueOf(redisUtil.get("sys:token:" + token));
        if (ConvertUtils.isNotEmpty(cacheToken)) {
            // 校验token有效性
            if (!JwtUtil.verify(cacheToken, account, passWord)) {
                // When the cached token no longer verifies, for example after its 30 minutes
                // expire, a new one is signed with the same account and password. It is stored
                // under the same key, so the client can keep sending its original token.
                String newAuthorization = JwtUtil.sign(account, passWord);
                // 设置超时时间8小时：每次token刷新，不受以前获取token时间影响，以最后操作的时间为准
                redisUtil.set("sys:token:" + token, newAuthorization);
                // 28800 seconds is 8 hours, counted from this refresh.
                redisUtil.expire("sys:token:" + token, 28800L);
                log.info("——————————用户在线操作，更新token保证不掉线—————————jwtTokenRefresh——————— ");
            }
            // 从token获取企业账号，为多租户进行数据权限处理（模拟Token认证机制）
            String elsAccount = account.split("_")[0];
            // The tenant is the part of the account before the first underscore, so "100000_1001"
            // gives "100000". An account without an underscore is used whole.
            TenantContext.setTenant(elsAccount);
            return true;
        } else {
            // Without a usable cached entry, the presented token itself must verify against the
            // account and password.
            if (JwtUtil.verify(token, account, passWord)) {
                // 从token获取企业账号，为多租户进行数据权限处理
                String elsAccount = account.split("_")[0];
                TenantContext.setTenant(elsAccount);
                return true;
            }
        }
        // False here makes checkUserTokenIsEffect throw the "Token失效" AuthenticationException.
        return false;
    }

    /**
     * 清除当前用户的权限认证缓存
     *
     * @param principals 权限信息
     */
    @Override
    public void clearCache(PrincipalCollection principals) {
        // This only delegates to AuthorizingRealm, which drops the cached data Shiro holds for
        // these principals.
        super.clearCache(principals);
    }
}
