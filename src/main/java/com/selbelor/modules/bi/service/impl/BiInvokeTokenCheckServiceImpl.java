/*
 * Exchanges an SRM token for a BiUser profile. invoke rejects an empty token, then
 * checkUserTokenIsEffect decodes it, loads the user over RPC, requires active status and validates
 * the token against Redis through jwtTokenRefresh, setting thread-local user, tenant and admin
 * flag. invoke then reads tenant parameters, fills the BiUser and signs a fresh token with a
 * bounded Redis lifetime; its finally block clears all three thread-locals whatever the outcome.
 */
package com.selbelor.modules.bi.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.exception.ELSRepeatLoginException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisKeyUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.bi.service.BiInvokeService;
import com.selbelor.modules.system.vo.pojo.BiUser;

import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * Bi系统调用
 */
@Slf4j
@Service("biInvokeService_tokenCheck")
public class BiInvokeTokenCheckServiceImpl implements BiInvokeService {
    @Override
    public Object invoke(JSONObject object) {
        String srmToken = object.getString("srmToken");
        // Null and empty strings both stop here, before any decoding, RPC or Redis access.
        if(CharSequenceUtil.isEmpty(srmToken)){
            throw new ELSBootException(I18nUtil.translate("","token不能为空!"));
        }
        try {
        //校验账号信息
        LoginUserDTO loginUser = this.checkUserTokenIsEffect(srmToken);
        TenantContext.setTenant(loginUser.getElsAccount());

        //查询管理员标识
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        String adminFlag = null;
        String adminFlagRedisKey = RedisKeyUtil.getAdminFlagRedisKey(loginUser.getElsAccount(), loginUser.getSubAccount());
        if (redisUtil.hasKey(adminFlagRedisKey)) {
            adminFlag = (String)redisUtil.get(adminFlagRedisKey);
        } else {
            AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
            adminFlag = accountInfoRpcService.getAdminFlagByAccountId(loginUser.getId());
            redisUtil.set(adminFlagRedisKey,adminFlag);
        }

        //租户配置
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        JSONObject tenantParam = baseRpcService.getParamObj(loginUser.getElsAccount());

        // Data permission is on only when dataPermissionShow is exactly "1"; permissionScope is
        // comma-separated, so "a,b" becomes the list [a, b].
        boolean isDataPermission = "1".equals(tenantParam.getString("dataPermissionShow"));
        String permissionScope = tenantParam.getString("permissionScope");
        List<String> scopeList = StrUtil.split(permissionScope, ",");
        BiUser biUser = new BiUser();
        biUser.setId(loginUser.getId());
        biUser.setElsAccount(loginUser.getElsAccount());
        biUser.setSubAccount(loginUser.getSubAccount());
        biUser.setName(loginUser.getRealname());
        biUser.setDisplayName(loginUser.getElsAccount() + "_" + loginUser.getSubAccount() + "_" + loginUser.getRealname());
        // isAdmin is read from AdminFlagUtil, which checkUserTokenIsEffect filled earlier in this
        // call, not from the local adminFlag computed above.
        biUser.setIsAdmin(AdminFlagUtil.getAdminFlag());
        biUser.setDataPermission(isDataPermission);
        biUser.setScopeList(scopeList);
        //SRM token
        String newToken = JwtUtil.sign(loginUser.getElsAccount(), loginUser.getSubAccount(), loginUser.getPassword());
        redisUtil.set(String.format("sys:token:%s", newToken),newToken);
        // 设置token缓存有效时间
        long liveTime = 1200L * SysUtil.getExpireTimeBase() / 1000;
        redisUtil.expire(String.format("sys:token:%s", newToken), liveTime);
        biUser.setSrmToken(newToken);
        return biUser;
        } finally {
            //移除租户
            TenantContext.clear();
            // These resets run even when an exception is thrown, so a later request handled on the
            // same thread does not inherit this user, tenant or admin flag.
            LoginUserContext.setUser(null);
            AdminFlagUtil.setAdminFlag(null);
        }
    }

    /**
     * @Description: 校验token是否有效
     * @param token
     * @return 登录用户信息
     */
    public LoginUserDTO checkUserTokenIsEffect(String token){
        //解密获得elsAccount+subAccount
        JSONObject accountObj = JwtUtil.getAccountObj(token);
        // Only a decoded object containing elsAccount is accepted; a token JwtUtil cannot decode,
        // or one without that claim, goes to the invalid-token error at the end.
        if(accountObj != null && accountObj.containsKey("elsAccount")){
            String elsAccount = accountObj.getString("elsAccount");
            String subAccount = accountObj.getString("subAccount");
            //查询用户信息
            AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
            LoginUserDTO loginUser = accountInfoRpcService.getLoginUserByAccount(elsAccount, subAccount);
            if(loginUser == null){
                throw new ELSBootException(I18nUtil.translate("i18n_rjDxMK_592b8069","用户不存在!"));
            }

            // 判断用户状态
            if(loginUser.getStatus()!=null && loginUser.getStatus() == 1){
                //校验token
                RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
                // Only status 1 counts as active; a null or any other status reaches the
                // frozen-account error. For an active user a false result from jwtTokenRefresh
                // means no session exists, which becomes the token-expired error.
                if (!jwtTokenRefresh(token, elsAccount, subAccount,loginUser.getPassword(),loginUser, redisUtil)) {
                    throw new ELSBootException(I18nUtil.translate("","Token失效，请重新登录!"));
                }
                LoginUserContext.setUser(loginUser);
                TenantContext.setTenant(elsAccount);
                String adminFlag = null;
                String adminFlagRedisKey = RedisKeyUtil.getAdminFlagRedisKey(elsAccount, subAccount);
                if (redisUtil.hasKey(adminFlagRedisKey)) {
                    adminFlag = (String)redisUtil.get(adminFlagRedisKey);
                } else {
                    adminFlag = accountInfoRpcService.getAdminFlagByAccountId(loginUser.getId());
                    redisUtil.set(adminFlagRedisKey,adminFlag);
                }
                AdminFlagUtil.setAdminFlag(adminFlag);
                return loginUser;
            }else{
                 throw new ELSBootException(I18nUtil.translate("","账号已被冻结,请联系管理员!"));
             }
        }else{
            throw new ELSBootException(I18nUtil.translate("", "token非法无效!"));
        }
    }

    /** 
     * 验证Token
     */
    private boolean jwtTokenRefresh(String token, String elsAccount, String subAccount,String passWord, LoginUserDTO loginUser, RedisUtil redisUtil) {
        // The key combines account, sub-account and the token itself, so its presence is the check
        // that this token was issued to this account.
        String tokenRedisKey = JwtUtil.getTokenRedisKey(elsAccount, subAccount, token);
        if (redisUtil.hasKey(tokenRedisKey)) {
            String cacheToken = (String)redisUtil.get(tokenRedisKey);
            // If the cached value no longer verifies against the current password, a new token is
            // signed and stored under the same key with JwtUtil.expireTime(), and the request
            // still succeeds.
            if (!JwtUtil.verify(cacheToken, elsAccount, subAccount, passWord)) {
                // noToken场景  用户在线操作 更新token
                // 生成token
                String newToken = JwtUtil.sign(elsAccount, subAccount, passWord);
                // 设置超时时间
                redisUtil.set(tokenRedisKey, newToken, JwtUtil.expireTime());
                log.info("———NoToken场景：用户在线操作，更新token保证不掉线———————");
            }
            return true;
        } else {
            //判断该账号是否存在
            Set<String> keys = redisUtil.scan(JwtUtil.getTokenRedisKeyPrefix(elsAccount, subAccount) + "*");
            if (CollectionUtil.isNotEmpty(keys)) {
                throw new ELSRepeatLoginException("该账号已在其他地方登陆，如非本人操作，请修改密码！");
            }
        }
        return false;
    }
}
