/*
 * Remote service contract that returns template node and check-item rows for a list of material
 * codes.
 */
package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeNodeItemDTO;

import java.util.List;

public interface PurchaseMaterialCodeNodeItemRpcService {


    List<PurchaseMaterialCodeNodeItemDTO> listMaterialCodeNodeItem(List<String> materialCodes);

}
