package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemHisLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;

import java.util.List;

/**
 * 物流询价供方报价历史
 */
public interface SaleEnquiryItemHisLpService extends IService<SaleEnquiryItemHisLp> {

    /**
     * 记录一次报价：供方历史行，并同步采购方历史行
     */
    void saveQuoteItemHis(SaleEnquiryHeadLp saleHead, List<SaleEnquiryItemLp> needRecordList);
}
