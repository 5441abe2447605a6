package com.selbelor.config.mybatis;

import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.OptimisticLockerInnerInterceptor;
import com.selbelor.framework.mybatis.MybatisInjector;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @Description: MyBatis-Plus 插件：多租户、分页与乐观锁（@Version 的 data_version）
 *
 * The tenant condition is added before paging, and both run before the second-level cache key is
 * made, so cached pages are kept apart by tenant, page and size. Pages have no size cap.
 */
@Configuration
public class MybatisPlusInterceptorConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Inner interceptors run in the order added, so this list sets the order described above.
        // The optimistic locker adds the version check to updates of @Version entities.
        interceptor.addInnerInterceptor(new ElsTenantLineInnerInterceptor());
        interceptor.addInnerInterceptor(new ElsPaginationInnerInterceptor());
        interceptor.addInnerInterceptor(new OptimisticLockerInnerInterceptor());
        return interceptor;
    }

    @Bean
    public MybatisInjector sqlInjector() {
        // As a bean this replaces the default SQL injector, so every mapper gets the two extra
        // methods.
        return new MybatisInjector();
    }
}
