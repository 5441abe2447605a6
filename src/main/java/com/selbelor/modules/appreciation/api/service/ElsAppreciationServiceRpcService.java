/*
 * Declares a remote lookup of one appreciation service record by account and service type.
 */
package com.selbelor.modules.appreciation.api.service;

import com.selbelor.modules.appreciation.api.dto.ElsAppreciationServiceDTO;

public interface ElsAppreciationServiceRpcService {

    ElsAppreciationServiceDTO getByElsAccountAndServiceType(String elsAccount, String serviceType);
}
