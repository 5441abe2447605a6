/*
 * Declares one lookup that turns a list of material codes and a sale-side account into
 * material-code DTOs.
 */
package com.selbelor.modules.rebate.rpc;

import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;

import java.util.List;

public interface PurchaseMaterialCodeLocalRpcService {

    List<PurchaseMaterialCodeDTO> listMaterialCodeBySale(List<String> materialCodeList, String saleElsAccount);

}
