package com.selbelor.modules.quality.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.service.PurchaseDeliveryAndOrderAddressRpcService;
import com.selbelor.modules.quality.rpc.service.QualityInvokeOrderExtendRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Lets the quality module read delivery order addresses through the order module, as the inquiry
 * module's order lookup does.
 */
@Service
public class QualityInvokeOrderExtendRpcServiceImpl implements QualityInvokeOrderExtendRpcService {

    @Override
    public List<DeliveryOrderAddressDTO> getDeliveryOrderAddressList(List<String> sourceHeadIdList) {
        // Resolves the order service through SrmRpcUtil on each call instead of an injected field;
        // the id list is passed through unchanged.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseDeliveryAndOrderAddressRpcService.class).getDeliveryOrderAddressByFactoryList(sourceHeadIdList);
    }
}
