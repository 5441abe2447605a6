/*
 * Builds the single LdapTemplate bean from the spring.ldap.* properties. The URL, base DN and bind
 * credentials go into a context source, which is initialised before the template wraps it.
 */
package com.selbelor.modules.system.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.ldap.core.support.LdapContextSource;

@Configuration
public class LdapConfig {

    @Autowired
    private Environment environment;

    @Bean
    public LdapTemplate ldapTemplate() {
        LdapContextSource contextSource = new LdapContextSource();
        // 配置 LDAP 连接信息
        contextSource.setUrl(this.environment.getProperty("spring.ldap.urls"));
        contextSource.setBase(this.environment.getProperty("spring.ldap.base"));
        contextSource.setUserDn(this.environment.getProperty("spring.ldap.username"));
        contextSource.setPassword(this.environment.getProperty("spring.ldap.password"));
        // The context source is created by hand rather than registered as a bean, so Spring would
        // not run this initialisation itself.
        contextSource.afterPropertiesSet();
        LdapTemplate ldapTemplate = new LdapTemplate(contextSource);
        // Searches that hit referrals return what they found instead of failing.
        ldapTemplate.setIgnorePartialResultException(true);
        ldapTemplate.setDefaultTimeLimit(1000); // 设置默认搜索超时时间（毫秒）
        ldapTemplate.setDefaultCountLimit(100); // 设置默认搜索返回结果数量限制
        return ldapTemplate;
    }
}
