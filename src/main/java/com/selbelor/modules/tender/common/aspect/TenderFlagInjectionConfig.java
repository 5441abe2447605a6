/*
 * Registers the tender flag interceptor with Spring MVC so that it runs only for requests under
 * the /tender path.
 */
package com.selbelor.modules.tender.common.aspect;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class TenderFlagInjectionConfig implements WebMvcConfigurer {
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Created with new rather than taken from the context, so Spring does not inject
        // dependencies into this interceptor.
        registry.addInterceptor(new TenderFlagInjectionInterceptor()).addPathPatterns("/tender/**");
    }
}
