/*
 * Declares one batch fetch of project head records for any collection of ids, such as a set or
 * list.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.PurchaseProjectHeadDTO;

import java.util.Collection;
import java.util.List;

public interface PurchaseProjectHeadRpcService {
    List<PurchaseProjectHeadDTO> getPurchaseProjectHeadList(Collection<String> idList);
}
