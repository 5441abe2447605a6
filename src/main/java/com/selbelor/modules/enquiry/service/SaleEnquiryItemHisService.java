package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItemHis;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;
import java.util.List;

/**
 * Service of SaleEnquiryItemHis; the members SaleEnquiryItemHisServiceImpl carries.
 */
public interface SaleEnquiryItemHisService extends IService<SaleEnquiryItemHis> {

    /**
     * Saves history rows for the lines in needRecordList, under the given head.
     */
    void saveQuoteItemHis(SaleEnquiryHead saleHead, List<SaleEnquiryItem> needRecordList);

    /**
     * Quote trend of the head with this id, read from its saved history rows.
     */
    CurrentQuoteTrendVO queryQuoteHisTrend(String headId);
}
