package com.selbelor.common.util;

import com.selbelor.common.aspect.annotation.RpcService;

import java.beans.Introspector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.ResourceLoaderAware;
import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.context.annotation.AnnotationScopeMetadataResolver;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.ScopeMetadata;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ResourceLoader;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

/**
 * 把 {@link RpcService} 标记的类注册为Spring Bean。
 * <p>
 * 扫描 {@code com.selbelor} 下的 {@code @RpcService} 类，按注解的 value（未指定时取类名首字母小写）注册。
 * 同一服务常有两份实现：对外暴露的 {@code @RpcService("xxx")} 和进程内的 {@code @Service("xxx")}，
 * 名称相同。组件扫描先注册了 {@code @Service} 的那份，这里遇到已被占用的名称就保留已有的Bean、跳过本类。
 * <p>
 * 本类在所有普通Bean之前创建，同时把容器交给 {@link SrmRpcUtil}，使其在其他Bean创建期间（如字段初始化时）
 * 即可查找服务。
 */
@Component
public class RpcServiceRegistrar implements BeanDefinitionRegistryPostProcessor, ApplicationContextAware,
        EnvironmentAware, ResourceLoaderAware {

    private static final Logger log = LoggerFactory.getLogger(RpcServiceRegistrar.class);

    /**
     * 扫描的根包
     */
    private final String[] basePackages;

    private Environment environment;

    private ResourceLoader resourceLoader;

    /**
     * 扫描 {@code com.selbelor}，与启动类的扫描范围一致
     */
    public RpcServiceRegistrar() {
        // The no-argument constructor is the one the container uses.
        this("com.selbelor");
    }

    /**
     * @param basePackages 扫描的根包
     */
    public RpcServiceRegistrar(String... basePackages) {
        this.basePackages = basePackages;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Runs when this post-processor is created, before ordinary beans, so SrmRpcUtil can
        // already look up services while they are being built.
        SrmRpcUtil.bind(applicationContext);
    }

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @Override
    public void setResourceLoader(ResourceLoader resourceLoader) {
        this.resourceLoader = resourceLoader;
    }

    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
        // Default filters are off, so only @RpcService classes are found, not every @Component.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false, environment);
        scanner.setResourceLoader(resourceLoader);
        scanner.addIncludeFilter(new AnnotationTypeFilter(RpcService.class));
        AnnotationScopeMetadataResolver scopeResolver = new AnnotationScopeMetadataResolver();
        int registered = 0;
        // A class reached from two base packages is found twice; the second time its name is taken
        // by the same class and it is skipped.
        for (String basePackage : basePackages) {
            registered += register(registry, scanner, scopeResolver, basePackage);
        }
        log.info("已注册 {} 个 @RpcService 服务", registered);
    }

    private int register(BeanDefinitionRegistry registry, ClassPathScanningCandidateComponentProvider scanner,
                         AnnotationScopeMetadataResolver scopeResolver, String basePackage) {
        int registered = 0;
        for (BeanDefinition candidate : scanner.findCandidateComponents(basePackage)) {
            AnnotatedBeanDefinition definition = (AnnotatedBeanDefinition) candidate;
            String beanName = beanName(definition);
            // The name counts as taken if it is a definition or an alias.
            if (registry.containsBeanDefinition(beanName) || registry.isAlias(beanName)) {
                // For an alias the compared value is the name itself. It never equals a class
                // name, so the name is treated as held by another bean.
                String existing = registry.containsBeanDefinition(beanName)
                        ? registry.getBeanDefinition(beanName).getBeanClassName() : beanName;
                // The same class is already registered, so there is nothing to do.
                if (!definition.getBeanClassName().equals(existing)) {
                    log.info("Bean名称 {} 已由 {} 使用，@RpcService 类 {} 不再注册", beanName, existing,
                            definition.getBeanClassName());
                    registerUnderClassName(registry, scopeResolver, definition);
                }
                continue;
            }
            // The scope comes from @Scope; without one it is singleton.
            ScopeMetadata scope = scopeResolver.resolveScopeMetadata(definition);
            definition.setScope(scope.getScopeName());
            // Applies @Lazy, @Primary, @DependsOn, @Role and @Description, as component scanning
            // would.
            AnnotationConfigUtils.processCommonDefinitionAnnotations(definition);
            registry.registerBeanDefinition(beanName, definition);
            // E.g. @RpcService("orderService") on OrderRpcServiceImpl can also be fetched as
            // "orderRpcServiceImpl".
            String className = Introspector.decapitalize(ClassUtils.getShortName(definition.getBeanClassName()));
            // The alias is added only if the name is free, so it never hides another bean.
            if (!className.equals(beanName) && !registry.containsBeanDefinition(className) && !registry.isAlias(className)) {
                // 按类名（Spring组件扫描的默认名称）也能取到
                registry.registerAlias(beanName, className);
            }
            registered++;
        }
        return registered;
    }

    /**
     * 名称被进程内实现占用的 @RpcService 类仍按类名（Spring组件扫描的默认名称）登记，供按这个名称取用它的调用方
     * （如 {@code @Resource(name = "xxxServiceImpl")}）；它不参与按类型注入，且用到时才创建。
     */
    private static void registerUnderClassName(BeanDefinitionRegistry registry, AnnotationScopeMetadataResolver scopeResolver,
                                               AnnotatedBeanDefinition definition) {
        String className = Introspector.decapitalize(ClassUtils.getShortName(definition.getBeanClassName()));
        // If the class name is taken as well, this class is not registered at all.
        if (registry.containsBeanDefinition(className) || registry.isAlias(className)) {
            return;
        }
        definition.setScope(scopeResolver.resolveScopeMetadata(definition).getScopeName());
        AnnotationConfigUtils.processCommonDefinitionAnnotations(definition);
        ((AbstractBeanDefinition) definition).setAutowireCandidate(false);
        ((AbstractBeanDefinition) definition).setLazyInit(true);
        registry.registerBeanDefinition(className, definition);
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
        // 注册已在 postProcessBeanDefinitionRegistry 中完成
    }

    /**
     * Bean名称：注解的 value，未指定时取类名首字母小写（与Spring组件扫描的默认规则相同）
     */
    private static String beanName(AnnotatedBeanDefinition definition) {
        // The scanner only includes classes that carry @RpcService, so the attribute map is
        // present.
        Object value = definition.getMetadata().getAnnotationAttributes(RpcService.class.getName()).get("value");
        if (value instanceof String && StringUtils.hasText((String) value)) {
            return (String) value;
        }
        // Introspector leaves names whose first two letters are uppercase unchanged:
        // "OrderService" gives "orderService", but "URLService" stays "URLService".
        return Introspector.decapitalize(ClassUtils.getShortName(definition.getBeanClassName()));
    }
}
