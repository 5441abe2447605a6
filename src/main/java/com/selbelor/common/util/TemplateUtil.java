package com.selbelor.common.util;

import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;

import java.util.List;

/**
 * 业务模板查询
 */
public class TemplateUtil {

    private TemplateUtil() {
    }

    /**
     * 按模板账号、模板编号、版本取模板配置（含头、行字段配置），不存在时返回 null
     */
    public static TemplateHeadDTO getConfig(String templateAccount, String templateNumber, String templateVersion) {
        return SpringContextUtils.getBean(TemplateRpcService.class).getConfig(templateAccount, templateNumber, templateVersion);
    }

    /**
     * 版本为数字时的写法
     */
    public static TemplateHeadDTO getConfig(String templateAccount, String templateNumber, Integer templateVersion) {
        // A null version is passed on as the text "null".
        return getConfig(templateAccount, templateNumber, String.valueOf(templateVersion));
    }

    /**
     * 当前企业某业务类型的默认模板（含字段配置），没有时返回 null
     */
    public static TemplateHeadDTO getTemplateByBusinessType(String businessType) {
        List<TemplateHeadDTO> templates = SpringContextUtils.getBean(TemplateRpcService.class).getDefaultTemplateByType(businessType);
        if (templates == null || templates.isEmpty()) {
            return null;
        }
        // When several default templates are returned, only the first is used.
        TemplateHeadDTO head = templates.get(0);
        TemplateHeadDTO config = getConfig(head.getElsAccount(), head.getTemplateNumber(), head.getTemplateVersion());
        // Falls back to the head without field configuration when the full configuration cannot be
        // found.
        return config != null ? config : head;
    }
}
