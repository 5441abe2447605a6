/*
 * Compiles Groovy source text at runtime into service objects. A single shared instance, reached
 * through getInstance, holds one GroovyClassLoader that both methods use. Each method parses the
 * code, creates an object with the class's no-argument constructor, and returns it only when it
 * implements the expected type. Any failure is logged together with the full source and turned
 * into null, so callers must check the result.
 */
package com.selbelor.common.groovy;

import com.selbelor.common.service.EnhanceService;

import groovy.lang.GroovyClassLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnhanceGroovyFactory {

	private static final Logger log = LoggerFactory.getLogger(EnhanceGroovyFactory.class);

	/**
	 * Created eagerly when the class loads, so every caller shares this one instance and its class
	 * loader.
	 */
	private static EnhanceGroovyFactory groovyFactory = new EnhanceGroovyFactory();

	private GroovyClassLoader groovyClassLoader;

	public static EnhanceGroovyFactory getInstance() {
		return groovyFactory;
	}

	private EnhanceGroovyFactory() {
        groovyClassLoader = new GroovyClassLoader();
	}

    public EnhanceService getEnhanceServiceFromCode(String code) {
        try {
            Class clazz = groovyClassLoader.parseClass(code);
            if(clazz == null) {
                return null;
            }
            // Needs an accessible no-argument constructor; a missing one, or an exception thrown
            // by it, ends in the catch block and yields null.
            Object instance = clazz.newInstance();
            if(instance == null || !(instance instanceof EnhanceService)) {
                return null;
            }
            return (EnhanceService) instance;
        } catch (Exception e) {
            log.error("getEnhanceServiceFromCode failed:" + code, e);
        }
        return null;
    }

    /**
     * Compiles an update class built from templates/UpdateServiceImpl.ftl; null when compiling or
     * construction fails, or when the class is no GroovyUpdateService.
     */
    public GroovyUpdateService getUpdateServiceFromCode(String code) {
        try {
            Class clazz = groovyClassLoader.parseClass(code);
            Object instance = clazz == null ? null : clazz.newInstance();
            // instanceof is false for null, so this one check covers both a null class and an
            // object of the wrong type.
            if (!(instance instanceof GroovyUpdateService)) {
                return null;
            }
            return (GroovyUpdateService) instance;
        } catch (Exception e) {
            log.error("getUpdateServiceFromCode failed:" + code, e);
        }
        return null;
    }

}
