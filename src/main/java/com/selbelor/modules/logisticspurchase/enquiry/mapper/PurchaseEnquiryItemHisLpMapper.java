package com.selbelor.modules.logisticspurchase.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemHisLp;

/**
 * PurchaseEnquiryItemHisLp
 */
public interface PurchaseEnquiryItemHisLpMapper extends ElsBaseMapper<PurchaseEnquiryItemHisLp> {
}
