/*
 * Declares the service contract for enquiry item history records, with generic MyBatis-Plus CRUD
 * inherited from IService. Callers write history rows from a sale-side enquiry head and its items,
 * read the current quote trend for the user behind an HTTP request, and get a JSON quote
 * comparison filtered by head id, item ids and supplier ids.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemHisLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

public interface PurchaseEnquiryItemHisLpService extends IService<PurchaseEnquiryItemHisLp> {


    /**
     * 生成历史数据
     *
     * @param head
     * @param list
     */
    void saveQuoteItemHis(SaleEnquiryHeadLp head, List<SaleEnquiryItemLp> list);

    /**
     * 根据登陆人身份查询询价单历史
     *
     * @param req
     * @return
     */
    CurrentQuoteTrendVO findQuoteHis(HttpServletRequest req);

    /**
     * 报价对比查询
     *
     * @param headId
     * @param itemIds
     * @param supplierIds
     * @return
     */
	JSONObject queryCompare(String headId,List<String> itemIds,List<String> supplierIds);
}
