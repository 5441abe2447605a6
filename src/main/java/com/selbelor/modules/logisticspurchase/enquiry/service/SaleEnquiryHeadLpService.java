/*
 * Declares the supplier-side enquiry head service. It builds sale heads from a purchase head with
 * its items and supplier list, saves and quotes them, and carries purchaser actions onto the sale
 * side: quote end time changes, bid opening, requotes, pricing, cancel and regret. Sale heads are
 * looked up by relation id, either alone or together with an ELS account.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service of SaleEnquiryHeadLp.
 */
public interface SaleEnquiryHeadLpService extends IService<SaleEnquiryHeadLp> {

    List<SaleEnquiryHeadLp> selectByMainId(String relationId);

    SaleEnquiryHeadLp selectByElsAccount(String relationId, String elsAccount);

    /**
     * Takes the purchase head, its items and its supplier list, plus the enterprise name and the
     * login sub-account, and returns the created sale heads as a map keyed by string.
     */
    Map<String, SaleEnquiryHeadLp> add(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> itemList, List<EnquirySupplierListLp> supplierList, String enterpriseName, String loginSubAccount);

    void save(SaleEnquiryHeadLp saleHead, List<SaleEnquiryItemLp> saleItemList);

    void quote(SaleEnquiryHeadLp dbHead, List<SaleEnquiryItemLp> saleItemList);

    /**
     * Receives the purchase head id, the new end time and the purchase items concerned, and
     * returns a list of sale heads.
     */
    List<SaleEnquiryHeadLp> updateQuoteEntTime(String purchaseHeadId, Date quoteEndTime, List<PurchaseEnquiryItemLp> itemList);

    void openBid(String purchaseHeadId, List<PurchaseEnquiryItemLp> itemList);

    Map<String, SaleEnquiryHeadLp> reQuote(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> reQuoteList);

    void priced(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> pricedList);

    void cancel(String purchaseHeadId);

    void regret(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> webList);

}
