/*
 * Lets the demand module reach the sample module. Status updates and item lookups go to
 * PurchaseSampleItemRpcService, and the header lookup goes to PurchaseSampleHeadRpcService, each
 * obtained from SrmRpcUtil per call.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.rpc.InquiryInvokeOtherService;
import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import com.selbelor.modules.sample.rpc.service.PurchaseSampleHeadRpcService;
import com.selbelor.modules.sample.api.service.PurchaseSampleItemRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InquiryInvokeOtherDubboServiceImpl implements InquiryInvokeOtherService {
    /**
     * Passes the list of sample item values to the remote item service, which performs the status
     * update. Nothing is returned.
     */
    @Override
    public void updateOrderStatusToSample(List<String> sampleItemList) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseSampleItemRpcService.class).updateOrderStatusToSample(sampleItemList);
    }

    @Override
    public List<PurchaseSampleItemDTO> getItemListBySampleNumber(String sampleNumber) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseSampleItemRpcService.class).getItemListBySampleNumber(sampleNumber);
    }

    /**
     * Served by the head service, unlike the two item methods above.
     */
    @Override
    public PurchaseSampleHeadDTO getBySampleNumber(String sampleNumber) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseSampleHeadRpcService.class).getBySampleNumber(sampleNumber);
    }
}
