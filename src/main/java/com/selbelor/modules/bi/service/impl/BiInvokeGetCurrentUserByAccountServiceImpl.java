/*
 * Resolves an active sub-account from elsAccount and subAccount, with no password, and builds a
 * BiUser that describes it. After validating the inputs and loading the row, it sets the tenant
 * context and reads tenant parameters for the data-permission flag and scope list. It takes the
 * admin flag from Redis or, on a miss, from the account-info RPC service, and caches it there. The
 * tenant context is cleared before returning.
 */
package com.selbelor.modules.bi.service.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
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

@Service("biInvokeService_getCurrentUserByAccount")
public class BiInvokeGetCurrentUserByAccountServiceImpl implements BiInvokeService {
    @Override
    public Object invoke(JSONObject object) {
        String elsAccount = object.getString("elsAccount");
        String subAccount = object.getString("subAccount");
        // Both ids are required; a null or empty value fails before any lookup.
        if(CharSequenceUtil.isEmpty(elsAccount) || CharSequenceUtil.isEmpty(subAccount)){
            throw new ELSBootException("elsAccount和subAccount不能为空");
        }
        ElsSubAccountService elsSubAccountService = SpringContextUtils.getBean(ElsSubAccountService.class);

        // 1.判断是否存在
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ParentEntity::getElsAccount,elsAccount)
                .eq(ElsSubAccount::getSubAccount,subAccount)
                .eq(ElsSubAccount::getStatus, "1");
        ElsSubAccount account = elsSubAccountService.getOne(wrapper);
        if(account == null){
            throw new ELSBootException("账号不存在");
        }
        // The tenant is set before the remote parameter lookup and the admin-flag query, and it is
        // cleared once the BiUser is built.
        TenantContext.setTenant(elsAccount);
        JSONObject tenantParam = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getParamObj(elsAccount);
        boolean isDataPermission = "1".equals(tenantParam.getString("dataPermissionShow"));
        String permissionScope = tenantParam.getString("permissionScope");
        List<String> scopeList = StrUtil.split(permissionScope,",");
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        String adminFlagRedisKey = RedisKeyUtil.getAdminFlagRedisKey(elsAccount, subAccount);
        String adminFlag;
        // A cached flag is used as is. On a miss, the flag is fetched by account id and stored
        // under the same key, so later calls skip the RPC.
        if(redisUtil.hasKey(adminFlagRedisKey)){
            adminFlag = (String) redisUtil.get(adminFlagRedisKey);
        } else {
            AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
            adminFlag = accountInfoRpcService.getAdminFlagByAccountId(account.getId());
            // 添加到redis
            redisUtil.set(adminFlagRedisKey,adminFlag);
        }
        BiUser biUser = new BiUser();
        biUser.setId(account.getId());
        biUser.setElsAccount(account.getElsAccount());
        biUser.setSubAccount(account.getSubAccount());
        biUser.setName(account.getRealname());
        // The display name joins the request ids and the real name with underscores; for example,
        // "e1", "s2" and "Li" give "e1_s2_Li".
        biUser.setDisplayName(elsAccount+"_"+subAccount+"_"+account.getRealname());
        biUser.setIsAdmin(adminFlag);
        biUser.setDataPermission(isDataPermission);
        biUser.setScopeList(scopeList);
        TenantContext.clear();
        return biUser;
    }
}
