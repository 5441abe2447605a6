package com.selbelor.modules.template.util;

import freemarker.template.Template;

import java.io.IOException;

/**
 * 业务模板页面生成用的 FreeMarker 模板：与系统的模板工具相同，模板文件在类路径的 templates 目录下
 */
public final class FreeMarkerTemplateUtils {

    private FreeMarkerTemplateUtils() {
    }

    /**
     * 取模板
     *
     * @param templateName 模板文件名
     * @return 模板
     * @throws IOException 模板不存在或无法解析
     */
    public static Template getTemplate(String templateName) throws IOException {
        // Delegates entirely, so lookup and exceptions are those of the common utility.
        return com.selbelor.common.util.FreeMarkerTemplateUtils.getTemplate(templateName);
    }
}
