/*
 * Implements the feedback module's enquiry lookup by passing each supplier-list query straight to
 * the enquiry module's RPC service and returning its list.
 */
package com.selbelor.modules.feedback.api.service.impl;

import com.selbelor.modules.enquiry.api.dto.PurchaseSupplierItemDTO;
import com.selbelor.modules.enquiry.api.service.PurchaseEnquiryItemRpcService;
import com.selbelor.modules.feedback.rpc.service.InvokeEnquiryService;

import java.util.List;

import javax.annotation.Resource;
import org.springframework.context.annotation.Lazy;

import org.springframework.stereotype.Service;

/**
 * 反馈调用询价单服务接口
 */
@Service
public class FeedbackInvokeEnquiryServiceImpl implements InvokeEnquiryService {

    @Resource
    @Lazy
    private PurchaseEnquiryItemRpcService purchaseEnquiryItemRpcService;

    /**
     * 通过业务单号和业务类型查询询价单供应商列表
     *
     * @param businessNumber 业务单号
     * @param businessType   业务类型
     */
    @Override
    public List<PurchaseSupplierItemDTO> enquirySupplierList(String businessNumber, String businessType) {
        // Arguments and result pass through unchanged, with no null checks or filtering here.
        return purchaseEnquiryItemRpcService.enquirySupplierList(businessNumber, businessType);
    }
}
