package com.selbelor.modules.extend.api.enquiry.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.extend.api.dto.PurchaseEnquiryHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.extend.api.enquiry.PurchaseEnquiryHeadRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;

/**
 * 询价单查询：询价模块的询价单头与行
 */
@RpcService
public class PurchaseEnquiryHeadRpcServiceImpl implements PurchaseEnquiryHeadRpcService {

    /**
     * Lazy injection puts a proxy here and resolves the enquiry service on first call, so this
     * bean can be built before it.
     */
    @Lazy
    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    /**
     * Lazy for the same reason: the item service is resolved on first call.
     */
    @Lazy
    @Resource
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    /**
     * The interface promises null when no head has this id.
     */
    @Override
    public PurchaseEnquiryHeadDTO getById(String id) {
        return SysUtil.copyProperties(purchaseEnquiryHeadService.getById(id), PurchaseEnquiryHeadDTO.class);
    }

    @Override
    public List<PurchaseEnquiryItemDTO> selectPurchaseEnquiryItemByMainId(String headId) {
        // Every line of the head is copied; an unknown head gives whatever the item service
        // returns for no rows.
        return SysUtil.copyProperties(purchaseEnquiryItemService.selectByMainId(headId), PurchaseEnquiryItemDTO.class);
    }
}
