/*
 * Remote contract creating a sample from a list of item DTOs and returning a String result.
 */
package com.selbelor.modules.extend.api.other.service;

import com.selbelor.modules.extend.api.other.dto.PurchaseSampleItemExtDTO;

import java.util.List;

public interface PurchaseSampleHeadRpcExtService {

    String createSample(List<PurchaseSampleItemExtDTO> purchaseSampleItemExtDTOList);
}
