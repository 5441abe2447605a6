package com.selbelor.modules.logisticspurchase.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;

/**
 * PurchaseEnquiryHeadLp
 */
public interface PurchaseEnquiryHeadLpMapper extends ElsBaseMapper<PurchaseEnquiryHeadLp> {
}
