/*
 * Declares a lookup that returns one enterprise info DTO for an enterprise name.
 */
package com.selbelor.modules.system.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;

public interface ElsEnterpriseInfoExtendRpcService {
    ElsEnterpriseInfoDTO getByEnterpriseInfoName(String entName);
}
