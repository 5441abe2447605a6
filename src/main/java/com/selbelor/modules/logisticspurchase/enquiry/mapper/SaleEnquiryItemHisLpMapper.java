package com.selbelor.modules.logisticspurchase.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemHisLp;

/**
 * SaleEnquiryItemHisLp
 */
public interface SaleEnquiryItemHisLpMapper extends ElsBaseMapper<SaleEnquiryItemHisLp> {
}
