/*
 * Declares a single lookup returning an ERPProjectInfoDTO for a string id.
 */
package com.selbelor.modules.project.api.service;

import com.selbelor.modules.project.api.dto.ERPProjectInfoDTO;

public interface ERPProjectInfoRpcService {
    ERPProjectInfoDTO selectERPProjectInfoDTO(String id);
}
