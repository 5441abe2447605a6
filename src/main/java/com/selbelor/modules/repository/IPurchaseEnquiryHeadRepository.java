package com.selbelor.modules.repository;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;

/**
 * @Description: 阳光采购询价单抬头 Repository层
 */
public interface IPurchaseEnquiryHeadRepository extends BaseService<PurchaseEnquiryHead> {

    /**
     * 根据询价单号获取
     *
     * @param enquiryNumber
     * @return
     */
    PurchaseEnquiryHead getByEnquiryNumber(String enquiryNumber);
}
