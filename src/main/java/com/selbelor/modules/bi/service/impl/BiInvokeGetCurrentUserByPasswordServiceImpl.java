/*
 * Authenticates a sub-account by password and returns a BiUser carrying a freshly signed token. It
 * validates the three inputs, loads the active sub-account and compares a salted hash of the
 * password. It then signs a token and stores it in Redis with the JWT expiry, and deletes the
 * account's cached login state before recomputing the admin flag. Tenant parameters supply the
 * data-permission flag and scope list as in the account-only lookup, and the tenant context is set
 * before signing and cleared at the end.
 */
package com.selbelor.modules.bi.service.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisKeyUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.bi.service.BiInvokeService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.vo.pojo.BiUser;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("biInvokeService_getCurrentUserByPassword")
public class BiInvokeGetCurrentUserByPasswordServiceImpl implements BiInvokeService {
    @Override
    public Object invoke(JSONObject object) {
        String elsAccount = object.getString("elsAccount");
        String subAccount = object.getString("subAccount");
        String password = object.getString("password");
        // Checks run in the order elsAccount, subAccount, password, so the first empty value names
        // the error.
        checkParam(elsAccount, subAccount, password);
        ElsSubAccountService elsSubAccountService = SpringContextUtils.getBean(ElsSubAccountService.class);
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);

        // 1.判断用户是否存在
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ParentEntity::getElsAccount,elsAccount)
                .eq(ElsSubAccount::getSubAccount, subAccount)
                .eq(ElsSubAccount::getStatus, "1");
        ElsSubAccount account = elsSubAccountService.getOne(wrapper);
        if(account == null){
            // An unknown account and a wrong password throw the same translated message, so the
            // response does not show which check failed.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jDRSwoNSW_d7a449f8","用户名或密码错误"));
        }

        // 2.判断密码是否正确
        String encryptPassword = PasswordUtil.encrypt(elsAccount+"_"+subAccount,password,account.getSalt());
        if(!encryptPassword.equals(account.getPassword())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jDRSwoNSW_d7a449f8","用户名或密码错误"));
        }

        // 3.生成token
        TenantContext.setTenant(elsAccount);
        // The token is signed with the stored password hash, not the plaintext password.
        String token = JwtUtil.sign(account.getElsAccount(), account.getSubAccount(),account.getPassword());
        String tokenRedisKey = JwtUtil.getTokenRedisKey(elsAccount, subAccount,token);
        // The token is stored under a key built from the account pair and the token itself, and it
        // expires after JwtUtil.expireTime().
        redisUtil.set(tokenRedisKey, token, JwtUtil.expireTime());

        // 4.清空原来的缓存
        clearRedisCache(elsAccount, subAccount,redisUtil);

        // 5.数据范围和是否管理员
        JSONObject tenantParam = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getParamObj(elsAccount);
        boolean isDataPermission = "1".equals(tenantParam.getString("dataPermissionShow"));
        String permissionScope = tenantParam.getString("permissionScope");
        List<String> scopeList = StrUtil.split(permissionScope,",");
        String adminFlagRedisKey = RedisKeyUtil.getAdminFlagRedisKey(elsAccount, subAccount);
        String adminFlag;
        if(redisUtil.hasKey(adminFlagRedisKey)){
            adminFlag = (String) redisUtil.get(adminFlagRedisKey);
        } else {
            AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
            adminFlag = accountInfoRpcService.getAdminFlagByAccountId(account.getId());
            // 添加到redis
            redisUtil.set(adminFlagRedisKey,adminFlag);
        }

        // 6.返回结果
        BiUser biUser = new BiUser();
        biUser.setId(account.getId());
        biUser.setElsAccount(account.getElsAccount());
        biUser.setSubAccount(account.getSubAccount());
        biUser.setName(account.getRealname());
        biUser.setDisplayName(elsAccount+"_"+subAccount+"_"+account.getRealname());
        biUser.setIsAdmin(adminFlag);
        // Only this operation fills srmToken; the account-only lookup leaves it unset.
        biUser.setSrmToken(token);
        biUser.setDataPermission(isDataPermission);
        biUser.setScopeList(scopeList);
        TenantContext.clear();
        return biUser;
    }

    /**
     * Rejects a null or empty value with an exception that names the missing field.
     */
    private void checkParam(String elsAccount,String subAccount,String password){
        if(CharSequenceUtil.isEmpty(elsAccount)){
            throw new ELSBootException("elsAccount不能为空");
        }
        if(CharSequenceUtil.isEmpty(subAccount)){
            throw new ELSBootException("subAccount不能为空");
        }
        if(CharSequenceUtil.isEmpty(password)){
            throw new ELSBootException("password不能为空");
        }
    }


    /**
     * Deletes the shiro, permission-menu and admin-flag keys for the account pair, then calls
     * RedisKeyUtil.clearLoginUserCache for its login-user cache.
     */
    private void clearRedisCache(String elsAccount, String subAccount,RedisUtil redisUtil) {
        String shiroKey = RedisKeyUtil.getShiroRedisKey(elsAccount,subAccount);
        redisUtil.del(shiroKey);


        String menuKey = RedisKeyUtil.getPermissionMenuRedisKey(elsAccount, subAccount);
        redisUtil.del(menuKey);

        String adminKey = RedisKeyUtil.getAdminFlagRedisKey(elsAccount, subAccount);
        redisUtil.del(adminKey);


        RedisKeyUtil.clearLoginUserCache(elsAccount, subAccount);
    }

}
