/*
 * Compiles Groovy source text at runtime into a class, creates an instance through its no-argument
 * constructor, and returns it either as an AiEnhanceService or as a type the caller chooses. One
 * eagerly created singleton owns a single GroovyClassLoader, and every call compiles into that
 * loader. Any failure comes back as null instead of an exception.
 */
package com.selbelor.modules.ai.core.modelStrategy.dync;

import groovy.lang.GroovyClassLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AiEnhanceGroovyFactory {

    private static final Logger log = LoggerFactory.getLogger(AiEnhanceGroovyFactory.class);

    private static AiEnhanceGroovyFactory GROOVY_FACTORY = new AiEnhanceGroovyFactory();

    private GroovyClassLoader GROOVY_CLASS_LOADER;

    public static AiEnhanceGroovyFactory getInstance() {
        return GROOVY_FACTORY;
    }

    private AiEnhanceGroovyFactory() {
        this.GROOVY_CLASS_LOADER = new GroovyClassLoader();
    }

    /**
     * Returns null when compiling yields no class or when the instance is not an AiEnhanceService,
     * so callers must check for null. Compile and constructor errors are logged together with the
     * full source text.
     */
    public AiEnhanceService getEnhanceServiceFromCode(String code) {
        try {
            // 编译并获取 Groovy 类对象
            Class<?> clazz = GROOVY_CLASS_LOADER.parseClass(code);
            if(clazz == null) {
                return null;
            }
            // 创建实例
            Object instance = clazz.newInstance();
            if(instance == null) {
                return null;
            }
            if(!(instance instanceof AiEnhanceService)) {
                return null;
            }
            return (AiEnhanceService)instance;
        } catch (Exception e) {
            log.error("getEnhanceServiceFromCode failed:" + code,e);
            return null;
        }
    }

    /**
     * Unlike getEnhanceServiceFromCode, this does no type check and logs nothing. Because the
     * generic cast is erased, a mismatched type only shows up where the caller uses the result.
     */
    public <T> T getEnhanceService(String code,Class<T> clazzs) {
        try {
            // 编译并获取 Groovy 类对象
            Class<?> clazz = GROOVY_CLASS_LOADER.parseClass(code);
            if(clazz == null) {
                return null;
            }
            // 创建实例
            Object instance = clazz.newInstance();
            if(instance == null) {
                return null;
            }
            return (T)instance;
        } catch (Exception e) {
            return null;
        }
    }
}
