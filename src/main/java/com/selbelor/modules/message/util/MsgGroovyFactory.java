/*
 * Compiles Groovy source text into a class and instantiates it as a MsgObjScriptService. It works
 * through one eagerly created shared instance that owns a single GroovyClassLoader. A compile
 * error, a construction failure or a class of the wrong type all yield null, so callers must check
 * the result.
 */
package com.selbelor.modules.message.util;

import com.selbelor.modules.message.service.MsgObjScriptService;

import groovy.lang.GroovyClassLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MsgGroovyFactory {

    private static final Logger log = LoggerFactory.getLogger(MsgGroovyFactory.class);

    private static MsgGroovyFactory groovyFactory = new MsgGroovyFactory();

    private GroovyClassLoader groovyClassLoader;

    public static MsgGroovyFactory getInstance() {
        return groovyFactory;
    }

    private MsgGroovyFactory() {
        groovyClassLoader = new GroovyClassLoader();
    }

    /**
     * 根据Groovy脚本代码创建MsgObjScriptService实例，失败时返回null
     * @param code
     * @return
     */
    public MsgObjScriptService getMsgObjScriptServiceFromCode(String code) {
        try {
            // Each call compiles the text again through the shared loader; the compiled class
            // needs a public no-argument constructor for newInstance.
            Class<?> clazz = groovyClassLoader.parseClass(code);
            if (clazz == null) {
                return null;
            } else {
                Object instance = clazz.newInstance();
                // A script that compiles but does not implement MsgObjScriptService returns null
                // without logging, unlike the exception path below.
                if (instance == null || !(instance instanceof MsgObjScriptService)) {
                    return null;
                } else {
                    return (MsgObjScriptService) instance;
                }
            }
        } catch (Exception e) {
            // The full script source is written to the error log together with the exception.
            log.error("MsgGroovyFactory_getEnhanceServiceFromCode_failed:" + code, e);
            return null;
        }
    }

}
