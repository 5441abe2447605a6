package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enquiry.entity.PurchaseInquiryQuotedConfig;

/**
 * Mapper of the enquiry quote configurations.
 */
public interface PurchaseInquiryQuotedConfigMapper extends ElsBaseMapper<PurchaseInquiryQuotedConfig> {
}
