package com.selbelor.common.util;

import com.selbelor.common.exception.ELSBootException;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 模板解析：消息内容、链接地址、合同条款等按 FreeMarker 模板填入数据
 * <p>
 * 例如 "单号${orderNumber}已发布" 或 "&lt;#list itemList as item&gt;...&lt;/#list&gt;"；
 * 地址模板里也可写成 {{ elsAccount }}，按 ${elsAccount} 处理。
 */
public class TemplateParseUtil {

    /**
     * One shared Configuration, fully set in the static block before any template uses it. It must
     * not be changed after that.
     */
    private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_30);

    /** {{ name }} 形式的占位符 */
    private static final Pattern MUSTACHE = Pattern.compile("\\{\\{\\s*([\\w.]+)\\s*}}");

    static {
        CONFIGURATION.setDefaultEncoding("UTF-8");
        // Errors are rethrown and reach the catch below as ELSBootException, instead of being
        // written into the output text.
        CONFIGURATION.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
        CONFIGURATION.setLogTemplateExceptions(false);
        // A missing value prints as empty text instead of failing the whole message.
        CONFIGURATION.setClassicCompatible(true);
        // "computer" prints numbers without grouping, so 12345.6 stays 12345.6 rather than
        // 12,345.6. Ids and amounts placed in links depend on this.
        CONFIGURATION.setNumberFormat("computer");
    }

    private TemplateParseUtil() {
    }

    /**
     * @param templateName 模板名（出错时用于定位，可为空）
     * @param templateText 模板内容
     * @param dataModel    数据，Map 或 JavaBean
     * @return 填好数据的文本；模板内容为空时原样返回
     */
    public static String getTemplateText(String templateName, String templateText, Object dataModel) {
        if (StringUtils.isBlank(templateText)) {
            // Null or blank text is returned as it is, including null.
            return templateText;
        }
        // {{ a.b }} becomes ${a.b}. The \\$ escapes the dollar in the replacement. Names with
        // other characters, such as {{ a-b }}, stay literal.
        String source = MUSTACHE.matcher(templateText).replaceAll("\\${$1}");
        String name = StringUtils.isBlank(templateName) ? "template" : templateName;
        try {
            // The template is parsed again on every call; nothing is cached.
            Template template = new Template(name, new StringReader(source), CONFIGURATION);
            StringWriter writer = new StringWriter();
            template.process(dataModel, writer);
            return writer.toString();
        } catch (IOException | TemplateException e) {
            throw new ELSBootException("模板解析失败[" + name + "]：" + e.getMessage(), e);
        }
    }
}
