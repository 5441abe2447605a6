package com.selbelor.modules.enquiry.mapper;

import org.apache.ibatis.annotations.Param;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;

/**
 * Mapper of PurchaseEnquiryHead.
 */
public interface PurchaseEnquiryHeadMapper extends ElsBaseMapper<PurchaseEnquiryHead> {

    /**
     * Id of the purchase request whose lines this enquiry was made from, or null.
     */
    String getRequestHeadIdByEnquiryHeadId(@Param("enquiryHeadId") String enquiryHeadId);
}
