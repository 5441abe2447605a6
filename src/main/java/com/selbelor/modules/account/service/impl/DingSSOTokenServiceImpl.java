package com.selbelor.modules.account.service.impl;

import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.account.DingElsSubAccountDTO;
import com.selbelor.modules.account.DingSSOTokenService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 钉钉单点登录：为账号签发登录令牌并登记到缓存，钉钉里打开的页面带着它登录。
 * 令牌在缓存里有效（与登录接口签发的一样），过期后失效。
 */
@Service
public class DingSSOTokenServiceImpl implements DingSSOTokenService {

    @Resource
    private RedisUtil redisUtil;

    /**
     * 第二个参数是令牌的有效时长（毫秒），如预约拜访发给被访人的链接到拜访开始前有效；不大于0时按登录令牌的时长
     */
    @Override
    public String saveToken(DingElsSubAccountDTO subAccount, Long userId) {
        // Milliseconds become seconds, e.g. 90000 gives 90 s. Null, or anything under 1000 ms,
        // falls back to the login token lifetime.
        long seconds = userId == null ? 0L : userId / 1000;
        return save(subAccount, seconds > 0 ? seconds : JwtUtil.expireTime());
    }

    @Override
    public String saveToken(DingElsSubAccountDTO subAccount) {
        return save(subAccount, JwtUtil.expireTime());
    }

    private String save(DingElsSubAccountDTO subAccount, long seconds) {
        // The JWT subject is "elsAccount_subAccount", e.g. E1 and u2 give "E1_u2".
        String account = subAccount.getElsAccount() + "_" + subAccount.getSubAccount();
        String token = JwtUtil.sign(account, subAccount.getPassword());
        // The key format must match what the token check reads. Without this entry the token is
        // not accepted.
        redisUtil.set("sys:token:" + token, token);
        redisUtil.expire("sys:token:" + token, seconds);
        return token;
    }
}
