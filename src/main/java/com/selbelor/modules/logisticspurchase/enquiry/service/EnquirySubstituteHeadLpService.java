/*
 * A service for EnquirySubstituteHeadLp rows. They are added from sale heads, items and suppliers,
 * then carried through quoting, bid opening, re-quote, pricing, cancel and regret.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySubstituteHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import java.util.Date;
import java.util.List;

/**
 * Service of EnquirySubstituteHeadLp.
 */
public interface EnquirySubstituteHeadLpService extends IService<EnquirySubstituteHeadLp> {

    /**
     * It takes the sale heads, their items and the supplier list together.
     */
    void add(List<SaleEnquiryHeadLp> saleHeadList, List<SaleEnquiryItemLp> saleItemList, List<EnquirySupplierListLp> supplierList);

    void quoteConfirm(SaleEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> dbItemList);

    void save(SaleEnquiryHeadLp updateHead, List<SaleEnquiryItemLp> updateItemList);

    void quote(SaleEnquiryHeadLp updateHead, List<SaleEnquiryItemLp> updateItemList);

    /**
     * updateQuoteEntTime, openBid and cancel work from a purchase head id. The first two are also
     * narrowed by an id list.
     */
    void updateQuoteEntTime(String purchaseHeadId, Date quoteEndTime, List<String> idList);

    void openBid(String purchaseHeadId, List<String> idList);

    /**
     * reQuote, priced and regret each take a purchase head with a list of sale items.
     */
    void reQuote(PurchaseEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> reQuoteList);

    void priced(PurchaseEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> pricedList);

    void cancel(String purchaseHeadId);

    void regret(PurchaseEnquiryHeadLp head, List<SaleEnquiryItemLp> regretList);

}
