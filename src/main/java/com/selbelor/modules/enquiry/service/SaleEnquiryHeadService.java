package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service of SaleEnquiryHead; the members SaleEnquiryHeadServiceImpl carries.
 */
public interface SaleEnquiryHeadService extends IService<SaleEnquiryHead> {

    /**
     * relationId is the purchase enquiry head id; the mapper query of the same name ignores the
     * tenant filter.
     */
    List<SaleEnquiryHead> selectByMainId(String relationId);

    SaleEnquiryHead selectByElsAccount(String relationId, String elsAccount);

    /**
     * Returns the created supplier heads in a map keyed by string.
     */
    Map<String, SaleEnquiryHead> add(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, String enterpriseName, LoginUser loginUser);

    void save(SaleEnquiryHead saleHead, List<SaleEnquiryItem> saleItemList, List<SaleAttachmentDTO> saleAttachmentDTOS);

    void quote(SaleEnquiryHead dbHead, List<SaleEnquiryItem> saleItemList, List<SaleAttachmentDTO> saleAttachmentDTOS);

    /**
     * Returns the supplier heads whose quote end time was changed.
     */
    List<SaleEnquiryHead> updateQuoteEntTime(String purchaseHeadId, Date quoteEndTime, List<PurchaseEnquiryItem> itemList);

    void openBid(String purchaseHeadId, List<PurchaseEnquiryItem> itemList);

    Map<String, SaleEnquiryHead> reQuote(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> reQuoteList);

    void priced(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> pricedList);

    void cancel(String purchaseHeadId);

    void regret(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> webList);

    /**
     * Returns JSON objects keyed by string, where selectByMainId returns entities for the same
     * relationId.
     */
    Map<String, JSONObject> selectWithoutElsAccountByRelationId(String relationId);
}
