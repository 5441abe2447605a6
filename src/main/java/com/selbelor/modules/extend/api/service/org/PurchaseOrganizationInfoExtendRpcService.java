/*
 * Declares one lookup that returns a purchase organization's factories as dictionary entries.
 */
package com.selbelor.modules.extend.api.service.org;

import com.selbelor.modules.base.api.dto.DictDTO;

import java.util.List;

public interface PurchaseOrganizationInfoExtendRpcService {

    List<DictDTO> listFactoryAsDict(String purchaseOrg);
}
