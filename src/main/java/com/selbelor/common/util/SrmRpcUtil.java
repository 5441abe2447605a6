package com.selbelor.common.util;

import com.selbelor.common.aspect.annotation.RpcService;

import java.util.Map;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.NoUniqueBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.util.StringUtils;

/**
 * 查找RPC服务的实现。
 * <p>
 * 所有模块运行在同一个进程中，服务实现就是当前Spring容器里的Bean（{@code @RpcService}、{@code @Service}
 * 等注册的Bean）。找不到实现时返回 {@code null}，由调用方决定如何处理。
 */
public final class SrmRpcUtil {

    /**
     * volatile so that a context bound on the startup thread is seen by request and task threads.
     */
    private static volatile ApplicationContext applicationContext;

    private SrmRpcUtil() {
    }

    /**
     * 绑定Spring容器，由 {@link RpcServiceRegistrar} 在容器刷新的最早阶段调用
     */
    static void bind(ApplicationContext context) {
        applicationContext = context;
    }

    /**
     * 按接口类型查找实现。
     * <p>
     * 容器里只有一个实现时直接返回；有多个实现时，先取名称为接口名首字母小写的Bean
     * （如 {@code purchaseSampleItemRpcService}），再取标记为 {@code @Primary} 的Bean。
     *
     * @param clazz 服务接口
     * @return 实现，没有时为 {@code null}
     */
    public static <T> T getExecuteServiceImpl(Class<T> clazz) {
        ApplicationContext context = getContext();
        Map<String, T> beans = context.getBeansOfType(clazz);
        if (beans.isEmpty()) {
            return null;
        }
        if (beans.size() == 1) {
            // A single implementation is returned whatever its bean name.
            return beans.values().iterator().next();
        }
        T named = beans.get(StringUtils.uncapitalize(clazz.getSimpleName()));
        if (named != null) {
            return named;
        }
        try {
            // With several beans this returns the @Primary one. Without a unique primary, Spring's
            // exception is rethrown listing all candidate names.
            return context.getBean(clazz);
        } catch (NoUniqueBeanDefinitionException e) {
            throw new IllegalStateException("服务 " + clazz.getName() + " 有多个实现 " + beans.keySet()
                    + "，请按名称查找或指定主实现", e);
        }
    }

    /**
     * 按Bean名称查找实现，名称通常来自业务配置（预警方案、定时任务、导入导出配置等）。
     *
     * @param beanName Bean名称
     * @param clazz    服务接口
     * @return 实现，名称为空、不存在或该Bean不是此接口的实现（也没有以此为服务名的 {@code @RpcService} 实现）时为 {@code null}
     */
    public static <T> T getExecuteServiceImpl(String beanName, Class<T> clazz) {
        ApplicationContext context = getContext();
        // The context is checked first, so an unbound container throws even when the name is
        // blank.
        if (!StringUtils.hasText(beanName)) {
            return null;
        }
        if (!context.containsBean(beanName) || !context.isTypeMatch(beanName, clazz)) {
            // 名称被进程内的另一个Bean占用时，@RpcService 类登记在类名下：按注解上的服务名找
            for (String name : context.getBeanNamesForType(clazz)) {
                RpcService rpcService = context.findAnnotationOnBean(name, RpcService.class);
                // When several @RpcService beans declare the same value, the first in bean-name
                // order wins.
                if (rpcService != null && beanName.equals(rpcService.value())) {
                    return context.getBean(name, clazz);
                }
            }
            return null;
        }
        try {
            return context.getBean(beanName, clazz);
        } catch (NoSuchBeanDefinitionException e) {
            return null;
        }
    }

    private static ApplicationContext getContext() {
        ApplicationContext context = applicationContext;
        if (context == null) {
            // Fails with a readable message instead of a NullPointerException on calls made before
            // startup has bound the context.
            throw new IllegalStateException("Spring容器尚未启动，无法查找服务实现");
        }
        return context;
    }
}
