package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;

/**
 * Mapper of PurchaseEnquiryHead.
 */
public interface PurchaseEnquiryHeadMapper extends ElsBaseMapper<PurchaseEnquiryHead> {
}
