/*
 * Declares one query listing organization records for an account and an organization category
 * code.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

public interface PurchaseOrganizationInfoBaseRpcService {
    List<PurchaseOrganizationInfoDTO> queryListByParams(String elsAccount, String orgCategoryCode);
}
