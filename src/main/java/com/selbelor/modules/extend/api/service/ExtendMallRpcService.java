/*
 * Fetches purchase product DTOs, either one by id or several by a list of ids.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseProductDTO;

import java.util.List;

public interface ExtendMallRpcService {

    PurchaseProductDTO getByProductId(String id);

    List<PurchaseProductDTO> getByProductIds(List<String> ids);
}
