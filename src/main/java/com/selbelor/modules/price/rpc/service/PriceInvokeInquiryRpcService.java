package com.selbelor.modules.price.rpc.service;

import com.selbelor.api.dto.PriceRecordsDTO;
import java.util.List;

/**
 * Calls made from the price module into the inquiry module.
 */
public interface PriceInvokeInquiryRpcService {

    void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> dtoList);
}

