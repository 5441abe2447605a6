/*
 * Declares one lookup that returns the template head DTO for a template code, node scene and
 * corType.
 */
package com.selbelor.modules.cost.api;

import com.selbelor.modules.cost.dto.EnquiryCostTemplateHeadDTO;

public interface EnquiryCostTemplateHeadExtService {
    EnquiryCostTemplateHeadDTO getTemplateConfig(String tplCode,String nodeScene,String corType);
}
