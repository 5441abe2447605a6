package com.selbelor.modules.repository;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;

/**
 * @Description: 阳光销售询价单抬头 Repository层
 */
public interface ISaleEnquiryHeadRepository extends IService<SaleEnquiryHead> {
}
