/*
 * A service for PurchaseEnquiryItemHisLp rows. It saves quote records from sale items and reads
 * them back for quote trends and comparison.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemHisLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import java.util.List;
import javax.servlet.http.HttpServletRequest;

/**
 * Service of PurchaseEnquiryItemHisLp.
 */
public interface PurchaseEnquiryItemHisLpService extends IService<PurchaseEnquiryItemHisLp> {

    void saveQuoteItemHis(SaleEnquiryHeadLp saleHead, List<SaleEnquiryItemLp> needRecordList);

    /**
     * It takes the whole HttpServletRequest, so it can only be called where a request object is
     * available.
     */
    CurrentQuoteTrendVO findQuoteHis(HttpServletRequest request);

    /**
     * It compares within one head id over two lists, items to compare and supplier accounts, and
     * returns a JSONObject.
     */
    JSONObject queryCompare(String headId, List<String> compareList, List<String> toElsAccountList);

}
