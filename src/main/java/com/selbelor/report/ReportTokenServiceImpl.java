/*
 * Resolves and validates the access token for report requests: getToken picks a token from the
 * request, and both getToken and verifyToken run checkUserTokenIsEffect. That check decodes the
 * account from the token, loads the user over RPC, checks the user's status and the cached token,
 * then stores the user in LoginUserContext and the tenant in TenantContext. The cache entry is
 * looked up under "sys:token:" plus the token the client sent. Its value may be re-signed and
 * given a new expiry while the client keeps using its original token.
 */
package com.selbelor.report;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.google.common.base.Splitter;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authc.AuthenticationException;
import org.jeecg.modules.jmreport.api.JmReportTokenServiceI;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 自定义获取token
 */
@Component
class ReportTokenServiceImpl implements JmReportTokenServiceI {
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 获取token
     * @param request
     * @return
     */
    @Override
    public String getToken(HttpServletRequest request) {
        Map<String, String[]> parameterMap = request.getParameterMap();
        String referer = request.getHeader("Referer");
        String token = request.getHeader("X-Access-Token");

        //打印的情况
        if (StrUtil.isBlank(referer)) {
            // With no Referer, the "token" query parameter wins when it is present. If the header
            // is blank, getParameter supplies the parameter, or null when there is none.
            if (parameterMap.containsKey("token") || StrUtil.isBlank(token)) {
                token = request.getParameter("token");
            }
        } else {//设计器的情况
            // If the Referer has no '?', indexOf gives -1, so the whole Referer is parsed. For a
            // Referer ending in "?id=3&token=abc", params becomes "id=3&token=abc" and the token
            // becomes "abc". The header token is kept only when params holds no '='.
            String params = referer.substring(referer.indexOf("?")+1,referer.length());
            if(params.contains("=")){
                Map<String, String> split = Splitter.on("&").withKeyValueSeparator("=").split(params);
                token = split.get("token");
            }
        }
        // The token is validated before it is returned, so an invalid token ends in
        // AuthenticationException instead of a value.
        checkUserTokenIsEffect(token);
        return token;
    }

    /**
     * 获取用户名
     * @param token
     * @return
     */
    @Override
    public String getUsername(String token) {
        return JwtUtil.getAccount(token);
    }

    /**
     * 验证token
     * @param token
     * @return
     */
    @Override
    public Boolean verifyToken(String token) {
        return checkUserTokenIsEffect(token);
    }

    /**
     * 查询用户信息
     * @return
     * @throws AuthenticationException
     */
    public boolean checkUserTokenIsEffect(String token) throws AuthenticationException {
        // 解密获得username，用于和数据库进行对比
        String account = JwtUtil.getAccount(token);
        // The checks run in order: decode, user lookup, status, then the cache. Each failure
        // throws, so this method never returns false.
        if (account == null) {
            throw new AuthenticationException("token非法无效");
        }
        // 查询用户信息
        LoginUserDTO loginUser = invokeAccountRpcService.getLoginUser(account);
        if (loginUser == null) {
            throw new AuthenticationException("用户不存在");
        }
        //用户状态 1正常
        if (loginUser.getStatus() != 1) {
            // Any status other than 1 is rejected.
            throw new AuthenticationException("账号已被锁定,请联系管理员");
        }
        // 校验token是否超时失效 & 或者账号密码是否错误
        if (!jwtTokenRefresh(token, account, loginUser.getPassword())) {
            throw new AuthenticationException("Token失效，请重新登录");
        }
        // The user is stored in LoginUserContext only after every check has passed.
        LoginUserContext.setUser(SysUtil.copyProperties(loginUser, LoginUser.class));
        return true;
    }

    /**
     * JWTToken刷新生命周期 （解决用户一直在操作的情况下，token失效的问题）
     * 校验token的有效性
     *
     * @param account
     * @param passWord
     * @return
     */
    public boolean jwtTokenRefresh(String token, String account, String passWord) {
        // sys:token:eyJ0eXAiOiJKV....
        String cacheToken = String.valueOf(redisUtil.get("sys:token:" + token));
        if (ConvertUtils.isNotEmpty(cacheToken)) {
            // 校验token有效性
            if (!JwtUtil.verify(cacheToken, account, passWord)) {
                // 创建token
                String newAuthorization = JwtUtil.sign(account, passWord);
                // When the cached token no longer verifies for this account and password, a new
                // one is signed and stored under the same key. The key is the client's original
                // token, so the client does not need to change what it sends. The expiry is reset
                // to 60 * 60.
                redisUtil.set("sys:token:" + token, newAuthorization);
                // 设置过期时间
                redisUtil.expire("sys:token:" + token, 60 * 60);
            }
            //根据用户名获取租户
            String elsAccount = account.split("_")[0];
            // The tenant is the account text before the first '_', so "12345_admin" gives "12345".
            // An account without '_' is used whole.
            TenantContext.setTenant(elsAccount);
            return true;
        }
        return false;
    }
}
