/*
 * Exposes a single remote operation over post-picture header and item DTOs.
 */
package com.selbelor.modules.enquiry.api.service;

import com.selbelor.modules.enquiry.api.dto.PurchasePostPictureHeadDTO;
import com.selbelor.modules.enquiry.api.dto.PurchasePostPictureItemDTO;

import java.util.List;

public interface PurchasePostPictureRpcService {
    /**
     * Takes the header and its item list as separate arguments and returns a header DTO.
     */
    PurchasePostPictureHeadDTO createAndPushToErp(PurchasePostPictureHeadDTO head, List<PurchasePostPictureItemDTO> items);
}
