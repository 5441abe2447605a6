/*
 * Declares a lookup of purchase BOM head records for a list of BOM numbers.
 */
package com.selbelor.modules.extend.api.service.material;

import com.selbelor.modules.extend.api.dto.material.PurchaseBomHeadDTO;

import java.util.List;

public interface PurchaseBomHeadExtendService {

    List<PurchaseBomHeadDTO> listBomByBomNumber(List<String> bomNumbers);
}
