/*
 * Lets the inquiry side look up purchase voucher items by material numbers and target accounts. It
 * delegates straight to the delivery extend RPC service, passes both lists through, and returns
 * the result unchanged.
 */
package com.selbelor.modules.rpc.service.impl;

import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtendDTO;
import com.selbelor.modules.extend.api.service.order.DeliveryExtendRpcService;
import com.selbelor.modules.rpc.service.InquiryInvokeOrderExtendService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class InquiryInvokeOrderExtendSingleServiceImpl implements InquiryInvokeOrderExtendService {

    @Resource
    private DeliveryExtendRpcService deliveryExtendRpcService;

    @Override
    public List<PurchaseVoucherItemExtendDTO> queryVoucherByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList) {
        return deliveryExtendRpcService.queryVoucherByMaterialAndAccount(materialNumberList,toElsAccountList);
    }
}
