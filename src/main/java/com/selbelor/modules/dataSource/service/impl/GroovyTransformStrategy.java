package com.selbelor.modules.dataSource.service.impl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetTransform;
import com.selbelor.modules.dataSource.service.IGroovyHandler;
import com.selbelor.modules.dataSource.service.TransformStrategy;

import groovy.lang.GroovyClassLoader;

/**
 * groovy 转换：转换脚本是一个实现 IGroovyHandler 的 Groovy 类，编译后对各行执行 transform
 */
@Component
public class GroovyTransformStrategy implements TransformStrategy {

    /**
     * Scripts are compiled by one loader whose parent is the application's loader, so they can see
     * IGroovyHandler.
     */
    private final GroovyClassLoader classLoader = new GroovyClassLoader(getClass().getClassLoader());
    /**
     * Cached by full script text. One instance per text is shared by all calls, including
     * concurrent ones.
     */
    private final Map<String, IGroovyHandler> handlers = new ConcurrentHashMap<>();

    @Override
    public String type() {
        return "groovy";
    }

    @Override
    public List<JSONObject> transform(ElsReportChartDataSetTransform transform, List<JSONObject> rows) {
        String script = transform.getTransformScript();
        // A null or blank script passes the rows through unchanged.
        if (script == null || script.trim().isEmpty()) {
            return rows;
        }
        IGroovyHandler handler = handlers.computeIfAbsent(script, this::compile);
        return handler.transform(rows);
    }

    private IGroovyHandler compile(String script) {
        try {
            Class<?> clazz = classLoader.parseClass(script);
            // The script class needs a public no-arg constructor.
            Object instance = clazz.getDeclaredConstructor().newInstance();
            if (!(instance instanceof IGroovyHandler)) {
                throw new ELSBootException("转换脚本须实现 IGroovyHandler");
            }
            return (IGroovyHandler) instance;
        } catch (ELSBootException e) {
            throw e;
        } catch (Exception e) {
            throw new ELSBootException("转换脚本编译失败：" + e.getMessage());
        }
    }
}
