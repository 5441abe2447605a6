/*
 * Contract that lists purchase organization DTOs of one category status for an account, with a
 * withSubAccount flag controlling scope.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrganizationInfoExtDTO;
import com.selbelor.modules.org.api.enumrate.PurchaseOrgCategoryStatus;

import java.util.List;

public interface PurchaseOrganizationInfoExtRpcService {
    List<PurchaseOrganizationInfoExtDTO> listByType(PurchaseOrgCategoryStatus categoryStatus, String elsAccount, boolean withSubAccount);
}
