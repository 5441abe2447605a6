/*
 * Wraps tasks handed to a Spring executor so they run with the submitting thread's tenant and,
 * when Shiro is set up, its Subject. Both are captured in decorate on the calling thread and
 * restored in the worker before the task runs. They are cleared in finally so a pooled thread does
 * not keep them for the next task. Exceptions thrown by the task are printed and not rethrown.
 */
package com.selbelor.config;

import com.selbelor.config.mybatis.TenantContext;

import javax.annotation.Nonnull;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;
import org.springframework.core.task.TaskDecorator;

/**
 * 自定义装饰器,解决原本线程池不能保存ThreadLocal中的变量和shiro不能生效的问题
 */
public class MyTaskDecorator implements TaskDecorator {
    @Override
    @Nonnull
    public Runnable decorate(Runnable runnable) {
        // 租户信息
        String tenant = TenantContext.getTenant();
        org.apache.shiro.mgt.SecurityManager securityManager = null;
        try {
            // Shiro throws here when no SecurityManager is configured; that case falls through to
            // the tenant-only wrapper.
            securityManager = SecurityUtils.getSecurityManager();
        } catch (Exception ignored) {
        }
        if(securityManager == null) {
            return () -> {
                try {
                    TenantContext.setTenant(tenant);
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    TenantContext.clear();
                }
            };
        } else {
            Subject subject = SecurityUtils.getSubject();
            return () -> {
                try {
                    TenantContext.setTenant(tenant);
                    if (subject != null) {
                        ThreadContext.bind(subject);
                    }
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    TenantContext.clear();
                    ThreadContext.remove();
                }
            };
        }
    }
}
