package com.selbelor.common.util;

import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Spring 上下文工具：在非 Spring 管理的代码里取 bean、当前请求与响应
 * <p>
 * 作为 BeanFactoryPostProcessor 在所有业务 bean 之前创建，业务 bean 的字段初始化里即可调用 getBean。
 */
@Component
public class SpringContextUtils implements ApplicationContextAware, BeanFactoryPostProcessor {

    /** 前端在请求头里传用户所在时区，例如 Asia/Shanghai */
    private static final String TIME_ZONE_HEADER = "timeZone";

    /**
     * Set once by Spring through setApplicationContext; until then every static getter below fails
     * with NullPointerException.
     */
    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        SpringContextUtils.applicationContext = context;
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
        // Nothing to change in the bean definitions; implementing the interface only makes this
        // bean, and so the context above, available before any other bean is created.
    }

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getBean(String name) {
        // The cast is unchecked, so a bean of another type fails with ClassCastException where the
        // caller assigns the result, not here.
        return (T) applicationContext.getBean(name);
    }

    /**
     * 按类型取 bean；程序里没有这种 bean 时返回 null（调用方据此跳过，例如没有消息通道时不发消息）
     */
    public static <T> T getBean(Class<T> clazz) {
        // getIfAvailable gives null when no such bean exists, but still throws when several beans
        // match and none is primary.
        return applicationContext.getBeanProvider(clazz).getIfAvailable();
    }

    public static <T> T getBean(String name, Class<T> clazz) {
        // Unlike getBean(Class), this throws when the name is unknown or the bean is not of the
        // given type.
        return applicationContext.getBean(name, clazz);
    }

    /**
     * 当前线程的 HTTP 请求；不在请求线程里（定时任务、消息监听等）时返回 null
     */
    public static HttpServletRequest getHttpServletRequest() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // instanceof is also false for null, which covers threads with no request bound.
        if (attributes instanceof ServletRequestAttributes) {
            return ((ServletRequestAttributes) attributes).getRequest();
        }
        return null;
    }

    /**
     * 当前线程的 HTTP 响应；不在请求线程里时返回 null
     */
    public static HttpServletResponse getHttpServletResponse() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (attributes instanceof ServletRequestAttributes) {
            return ((ServletRequestAttributes) attributes).getResponse();
        }
        return null;
    }

    /**
     * 当前用户的时区：取请求头 timeZone，没有时取服务器时区
     */
    public static String getTimeZone() {
        HttpServletRequest request = getHttpServletRequest();
        if (request != null) {
            String timeZone = request.getHeader(TIME_ZONE_HEADER);
            // A blank header counts as absent. The value is returned as sent and is not checked to
            // be a valid zone id.
            if (StringUtils.isNotBlank(timeZone)) {
                return timeZone;
            }
        }
        return TimeZone.getDefault().getID();
    }
}
