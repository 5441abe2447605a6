/*
 * Replaces the class behind the "shiroRealm" bean with ShiroRealmExtend while bean definitions are
 * still being registered, so the container builds the extended realm in place of the original. It
 * runs as a BeanDefinitionRegistryPostProcessor, which acts before beans are instantiated, and
 * does nothing in the bean factory phase.
 */
package com.selbelor.modules.system.service.impl;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.stereotype.Component;

/**
 * 修改IOC容器BeanDefinition 手动替换实现类
 */
@Component
public class OverrideShiroRealm implements BeanDefinitionRegistryPostProcessor {
    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry beanDefinitionRegistry) throws BeansException {
        if(beanDefinitionRegistry.containsBeanDefinition("shiroRealm") || beanDefinitionRegistry.containsBeanDefinition("ShiroRealm")) {
            beanDefinitionRegistry.removeBeanDefinition("shiroRealm");
            //替换bean的实现类为 ShiroRealmExtend
            GenericBeanDefinition genericBeanDefinition = new GenericBeanDefinition();
            // The new definition carries only the class, so scope, init methods and any other
            // settings of the removed definition are not carried over.
            genericBeanDefinition.setBeanClass(ShiroRealmExtend.class);
            beanDefinitionRegistry.registerBeanDefinition("shiroRealm", genericBeanDefinition);
        }
    }
    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory configurableListableBeanFactory) throws BeansException {

    }
}
