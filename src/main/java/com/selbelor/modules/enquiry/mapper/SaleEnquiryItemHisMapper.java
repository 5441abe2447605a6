package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItemHis;

/**
 * Mapper of SaleEnquiryItemHis.
 */
public interface SaleEnquiryItemHisMapper extends ElsBaseMapper<SaleEnquiryItemHis> {
}
