/*
 * Looks up one purchase inquiry header by its inquiry number through a MyBatis-Plus lambda query.
 */
package com.selbelor.modules.repository;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;

import org.springframework.stereotype.Service;

/**
 * @Description: 阳光采购询价单抬头 Repository层
 */
@Service
public class PurchaseEnquiryHeadRepository extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements IPurchaseEnquiryHeadRepository {

    @Override
    public PurchaseEnquiryHead getByEnquiryNumber(String enquiryNumber) {
        LambdaQueryWrapper<PurchaseEnquiryHead> select = new LambdaQueryWrapper<>();
        select.eq(PurchaseEnquiryHead::getEnquiryNumber, enquiryNumber);
        // In MyBatis-Plus's default getOne, no match gives null and several matching rows raise an
        // exception, so the number is expected to be unique.
        return getOne(select);
    }
}
