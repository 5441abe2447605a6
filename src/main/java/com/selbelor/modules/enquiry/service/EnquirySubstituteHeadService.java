package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.entity.EnquirySubstituteHead;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import java.util.Date;
import java.util.List;

/**
 * Service of EnquirySubstituteHead; the members EnquirySubstituteHeadServiceImpl carries.
 */
public interface EnquirySubstituteHeadService extends IService<EnquirySubstituteHead> {

    /**
     * Creates the substitute heads and lines from the given supplier heads, lines and supplier
     * list. The steps below share their names with SaleEnquiryHeadService.
     */
    void add(List<SaleEnquiryHead> saleHeadList, List<SaleEnquiryItem> saleItemList, List<EnquirySupplierList> supplierList);

    void quoteConfirm(SaleEnquiryHead dbHead, List<SaleEnquiryItem> dbItemList);

    void save(SaleEnquiryHead updateHead, List<SaleEnquiryItem> updateItemList);

    void quote(SaleEnquiryHead updateHead, List<SaleEnquiryItem> updateItemList);

    void updateQuoteEntTime(String purchaseHeadId, Date quoteEndTime, List<String> idList);

    /**
     * Takes the purchase head id and a list of ids, not the lines that the SaleEnquiryHeadService
     * step takes.
     */
    void openBid(String purchaseHeadId, List<String> idList);

    void reQuote(PurchaseEnquiryHead dbHead, List<SaleEnquiryItem> reQuoteList);

    void priced(PurchaseEnquiryHead dbHead, List<SaleEnquiryItem> pricedList);

    void cancel(String purchaseHeadId);

    void regret(PurchaseEnquiryHead head, List<SaleEnquiryItem> regretList);
}
