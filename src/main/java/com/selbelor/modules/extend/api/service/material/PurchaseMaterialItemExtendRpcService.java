/*
 * Queries extended material list items for a material number and factory, through two methods that
 * take the same parameters.
 */
package com.selbelor.modules.extend.api.service.material;

import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemExtendDTO;

import java.util.List;

/**
 * @Description: 物料清单扩展表RPCservice
 */
public interface PurchaseMaterialItemExtendRpcService {

    List<PurchaseMaterialItemExtendDTO> getItemByFactoryAndMaterial(String materialNumber, String factory);

    List<PurchaseMaterialItemExtendDTO> getItems(String materialNumber, String factory);
}
