/*
 * Declares three lookups that return material-head DTO lists: one by a list of ids, one with no
 * filter, and one by material numbers within a sale-side account.
 */
package com.selbelor.modules.rebate.rpc;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

import java.util.List;

public interface PurchaseMaterialHeadLocalRpcService {

    List<PurchaseMaterialHeadDTO> listByIds(List<String> ids);

    List<PurchaseMaterialHeadDTO> listAll();

    List<PurchaseMaterialHeadDTO> listByNumbersBySale(List<String> materialNumbers, String saleElsAccount);

}
