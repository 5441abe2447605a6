package com.selbelor.modules.extend.enquiry.api;

import org.springframework.stereotype.Service;

/**
 * 询价单扩展的rpc接口
 */
@Service
public interface PurchaseEnquiryExtendRpcService {


    /**
     * 根据业务id获取采购询价单审批人
     */
    String getPersonAuditIdByBusinessId(String businessId);
}
