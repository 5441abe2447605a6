/*
 * Declares a remote lookup that returns a template head DTO for a given type string.
 */
package com.selbelor.modules.api.service;

import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

public interface TemplateApiRpcService {

    TemplateHeadDTO getTemplateByType(String type);

}
