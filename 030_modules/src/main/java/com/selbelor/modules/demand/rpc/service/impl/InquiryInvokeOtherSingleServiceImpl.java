/*
 * Serves the inquiry side's InquiryInvokeOtherService by splitting calls across two sample-module
 * services. Item status updates and item lookups go to PurchaseSampleItemRpcService, while the
 * head lookup by sample number goes to PurchaseSampleHeadRpcService. Results are returned exactly
 * as the delegates produce them.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.demand.rpc.InquiryInvokeOtherService;
import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import com.selbelor.modules.sample.rpc.service.PurchaseSampleHeadRpcService;
import com.selbelor.modules.sample.api.service.PurchaseSampleItemRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class InquiryInvokeOtherSingleServiceImpl implements InquiryInvokeOtherService {

    @Resource
    private PurchaseSampleItemRpcService purchaseSampleItemRpcService;

    @Resource
    private PurchaseSampleHeadRpcService purchaseSampleHeadRpcService;

    @Override
    public void updateOrderStatusToSample(List<String> itemNumbers) {
        purchaseSampleItemRpcService.updateOrderStatusToSample(itemNumbers);
    }

    @Override
    public List<PurchaseSampleItemDTO> getItemListBySampleNumber(String sampleNumber) {
        return purchaseSampleItemRpcService.getItemListBySampleNumber(sampleNumber);
    }

    @Override
    public PurchaseSampleHeadDTO getBySampleNumber(String sampleNumber) {
        return purchaseSampleHeadRpcService.getBySampleNumber(sampleNumber);
    }
}
