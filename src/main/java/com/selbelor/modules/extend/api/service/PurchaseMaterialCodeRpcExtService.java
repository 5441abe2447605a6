/*
 * Contract that lists the purchase material unit DTOs recorded for one material number.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseMaterialUnitNewDTO;

import java.util.List;

/**
* @Description: 采购物料多单位信息
 */
public interface PurchaseMaterialCodeRpcExtService {

    List<PurchaseMaterialUnitNewDTO> getByMaterialNumber(String materialNumber);
}
