/*
 * Wires Shiro for token authentication. The security manager bean built from ShiroRealm is
 * injected into the filter factory, which registers JwtFilter as "jwt" and maps each URL pattern
 * to either "anon" or "jwt". Because subject state is never kept in a session, the jwt filter runs
 * on every protected request.
 */
package com.selbelor.config.shiro;

import com.selbelor.shiro.authc.ShiroRealm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.Filter;

import org.apache.shiro.mgt.DefaultSessionStorageEvaluator;
import org.apache.shiro.mgt.DefaultSubjectDAO;
import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.spring.web.ShiroFilterFactoryBean;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Shiro 配置：安全管理器使用 ShiroRealm，除登录相关与 noToken 路径外，
 * 所有请求都要经 JwtFilter 校验令牌。
 */
@Configuration
public class ShiroConfig {

    @Bean("securityManager")
    public DefaultWebSecurityManager securityManager(ShiroRealm shiroRealm) {
        DefaultWebSecurityManager securityManager = new DefaultWebSecurityManager(shiroRealm);
        // 无状态：每个请求自带令牌，不把登录主体存入会话
        DefaultSessionStorageEvaluator sessionStorageEvaluator = new DefaultSessionStorageEvaluator();
        sessionStorageEvaluator.setSessionStorageEnabled(false);
        DefaultSubjectDAO subjectDAO = new DefaultSubjectDAO();
        subjectDAO.setSessionStorageEvaluator(sessionStorageEvaluator);
        // The evaluator applies only through this DAO, so both must be set before the manager is
        // returned.
        securityManager.setSubjectDAO(subjectDAO);
        return securityManager;
    }

    @Bean("shiroFilter")
    public ShiroFilterFactoryBean shiroFilter(SecurityManager securityManager) {
        ShiroFilterFactoryBean shiroFilter = new ShiroFilterFactoryBean();
        shiroFilter.setSecurityManager(securityManager);

        Map<String, Filter> filters = new HashMap<>();
        // "jwt" is the name the chain values below refer to. The filter is created here with new,
        // not taken from Spring.
        filters.put("jwt", new JwtFilter());
        shiroFilter.setFilters(filters);

        Map<String, String> chain = new LinkedHashMap<>();
        // 登录、登出及登录前用到的接口
        chain.put("/account/login", "anon");
        chain.put("/account/loginForMobile", "anon");
        chain.put("/account/loginByToken", "anon");
        chain.put("/account/phoneLogin", "anon");
        chain.put("/account/sms", "anon");
        chain.put("/account/logout", "anon");
        chain.put("/account/getEncryptedKey", "anon");
        chain.put("/account/getEncryptedString", "anon");
        chain.put("/account/getCheckCode", "anon");
        chain.put("/account/forgetPassword/**", "anon");
        // 约定不需要令牌的接口
        chain.put("/**/noToken/**", "anon");
        chain.put("/error", "anon");
        chain.put("/**", "jwt");
        shiroFilter.setFilterChainDefinitionMap(chain);
        return shiroFilter;
    }
}
