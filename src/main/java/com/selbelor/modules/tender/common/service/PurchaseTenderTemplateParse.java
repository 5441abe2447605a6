package com.selbelor.modules.tender.common.service;

import com.selbelor.modules.tender.common.vo.GenerateTemplateVO;
import com.selbelor.modules.tender.common.vo.ParseTemplateParamVO;
import com.selbelor.modules.tender.template.entity.PurchaseTenderTemplateLibrary;

/**
 * Fills a tender template with the values of its variables.
 */
public interface PurchaseTenderTemplateParse {

    /**
     * Returns the template text with its variables replaced by the values carried in the parameter
     * object.
     */
    String parseTemplate(ParseTemplateParamVO parseTemplateParamVO);

    /**
     * Builds a preview from a library template.
     */
    GenerateTemplateVO templatePreview(PurchaseTenderTemplateLibrary templateLibrary);
}
