package com.selbelor.common.util;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * FreeMarker模板工具：模板文件放在类路径的 templates 目录下，按文件名取模板（如 {@code js-code-pur.ftl}）。
 * 配置只建一次，模板由FreeMarker缓存。
 */
public final class FreeMarkerTemplateUtils {

    /**
     * 模板所在的类路径目录
     */
    private static final String TEMPLATE_PATH = "/templates";

    /**
     * Settings are changed only in the static block below, before first use. That is what lets one
     * Configuration be shared across threads.
     */
    private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_32);

    static {
        // Names resolve under /templates on the classpath, so "js-code-pur.ftl" loads
        // /templates/js-code-pur.ftl.
        CONFIGURATION.setClassForTemplateLoading(FreeMarkerTemplateUtils.class, TEMPLATE_PATH);
        CONFIGURATION.setDefaultEncoding(StandardCharsets.UTF_8.name());
        // Template errors are rethrown to the caller rather than written into the output.
        // FreeMarker's own logging of them is off.
        CONFIGURATION.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
        CONFIGURATION.setLogTemplateExceptions(false);
    }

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
        return CONFIGURATION.getTemplate(templateName);
    }
}
