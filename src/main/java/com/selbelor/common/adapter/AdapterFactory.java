package com.selbelor.common.adapter;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Finds the adapter of a group among the beans of a type: the bean whose {@link Adapter} names the
 * group (case ignored), else the one that names "default", else null.
 */
@Component("commonAdapterFactory")
public class AdapterFactory {

    static final String DEFAULT_ADAPTER = "default";

    @Autowired
    private ApplicationContext applicationContext;

    public <T> T get(String type, Class<T> clazz) {
        Map<String, T> beans = applicationContext.getBeansOfType(clazz);
        T fallback = null;
        for (T bean : beans.values()) {
            // @Inherited lets subclass proxies of an annotated class match, but an interface-based
            // proxy carries no annotation and is skipped.
            Adapter adapter = bean.getClass().getAnnotation(Adapter.class);
            if (adapter == null) {
                continue;
            }
            for (String group : adapter.value()) {
                if (group.equalsIgnoreCase(type)) {
                    // An exact group match returns at once and beats default; among several
                    // matches, map order decides.
                    return bean;
                }
                if (fallback == null && group.equalsIgnoreCase(DEFAULT_ADAPTER)) {
                    fallback = bean;
                }
            }
        }
        return fallback;
    }
}
