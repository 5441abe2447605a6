package com.selbelor.modules.repository;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.mapper.SaleEnquiryHeadMapper;

import org.springframework.stereotype.Service;

/**
 * @Description: 阳光销售询价单抬头 Repository层
 */
@Service
public class SaleEnquiryHeadRepository extends BaseServiceImpl<SaleEnquiryHeadMapper, SaleEnquiryHead> implements ISaleEnquiryHeadRepository {

}
