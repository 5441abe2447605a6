/*
 * Registers three servlet filters, each a Spring bean passed in as a method parameter. Each is
 * wrapped in a FilterRegistrationBean that sets its URL mapping, name and position in the chain.
 */
package com.selbelor.config;

import com.selbelor.filter.CsrfFilter;
import com.selbelor.filter.SslFilter;
import com.selbelor.filter.XssFilter;

import javax.servlet.Filter;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class HttpFilterConfig {

    /**
     * The SslFilter parameter is resolved from the application context, so that class must itself
     * be a bean.
     */
    @Bean
    public FilterRegistrationBean<Filter> sslFilterRegistrationBean(SslFilter sslFilter) {
        FilterRegistrationBean<Filter> registration = new FilterRegistrationBean<>();
        registration.setFilter(sslFilter);
        // Each filter is mapped to every request path.
        registration.addUrlPatterns("/*");
        // Names must differ across registrations, because the servlet container will not register
        // a second filter under a name it already holds.
        registration.setName("sslFilter");
        registration.setOrder(1);
        return registration;
    }

    /**
     * csrf Filter
     */
    @Bean
    public FilterRegistrationBean<Filter> csrfFilterRegistrationBean(CsrfFilter csrfFilter) {
        FilterRegistrationBean<Filter> registration = new FilterRegistrationBean<>();
        registration.setFilter(csrfFilter);
        registration.addUrlPatterns("/*");
        registration.setName("csrfFilter");
        // With order 0, csrf sits between the other two, so its checks see requests the xss filter
        // has already handled.
        registration.setOrder(0);
        return registration;
    }

    /**
     * xss xssFilter
     */
    @Bean
    public FilterRegistrationBean<Filter> xssfFilterRegistrationBean(XssFilter xssFilter) {
        FilterRegistrationBean<Filter> registration = new FilterRegistrationBean<>();
        registration.setFilter(xssFilter);
        registration.addUrlPatterns("/*");
        registration.setName("xssFilter");
        // Lower order runs first: the xss filter (-50), then csrf (0), then ssl (1).
        registration.setOrder(-50);
        return registration;
    }

}
