/*
 * Open-API handler that issues a sign-on token for a sub-account of the current tenant. It checks
 * the subAccount parameter, loads the account, and signs a JWT from its company account,
 * sub-account and stored password. It then stores the token in Redis and returns it under "token".
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.open.api.dto.OpenApiResult;
import com.selbelor.modules.base.open.api.service.OpenApiRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import javax.annotation.Resource;

/**
 * @desc 根据子账号 获得单点登录使用token
 */
@RpcService("getSSOToken")
public class GetSsoTokenOpenServiceImpl implements OpenApiRpcService {

    @Resource
    private ElsSubAccountService accountInfoService;

    @Resource
    private RedisUtil redisUtil;
    @Override
    public OpenApiResult invoke(JSONObject inputParam) {
        String subAccount = inputParam.getString("subAccount");
        // A blank or missing subAccount returns an error result before any lookup.
        if (StrUtil.isBlank(subAccount)) {
            return OpenApiResult.error("子账号 subAccount 不能为空！");
        }
        ElsSubAccount accountInfo = accountInfoService.getByAccount(TenantContext.getTenant(), subAccount);
        if (accountInfo == null) {
            return OpenApiResult.error("子账号: " + subAccount + " 不存在！");
        }
        //签发身份，生成Token
        String token = JwtUtil.sign(accountInfo.getElsAccount(), subAccount, accountInfo.getPassword());
        // The Redis key includes the token, so signing must come before building the key. The
        // entry's lifetime is JwtUtil.expireTime().
        String tokenRedisKey = JwtUtil.getTokenRedisKey(accountInfo.getElsAccount(), subAccount, token);
        // 保存到 redis 返回token
        redisUtil.set(tokenRedisKey, token, JwtUtil.expireTime());
        JSONObject result = new JSONObject();
        result.put("token", token);
        return OpenApiResult.ok(result);
    }

}
