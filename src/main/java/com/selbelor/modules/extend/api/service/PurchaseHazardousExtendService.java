/*
 * Declares one list of hazardous head DTOs filtered by account ids, account names and
 * return-or-damaged values.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseHazardousHeadExtendDTO;

import java.util.List;

public interface PurchaseHazardousExtendService {
    List<PurchaseHazardousHeadExtendDTO> listPurchaseHazardousLeftJoinItem(List<String> accountIds, List<String> accountNames, List<String> returnOrDamagedList);

}
