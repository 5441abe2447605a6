/*
 * A service for PurchaseEnquiryHeadLp rows. It covers an enquiry from deletion and publishing
 * through bid opening, award, accept or reject, pricing, re-quote and cancel, along with reads,
 * printing and qualification review. Most steps take a stored head, while accept, reject, revoke,
 * reQuote and submitEvaluationPrice take a PurchaseEnquiryHeadLpVO.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryPrintLpVO;
import java.util.Date;
import java.util.List;

/**
 * Service of PurchaseEnquiryHeadLp.
 */
public interface PurchaseEnquiryHeadLpService extends IService<PurchaseEnquiryHeadLp> {

    void delMain(String id);

    /**
     * It takes a list of ids where delMain takes a single one.
     */
    void delBatchMain(List<String> idList);

    /**
     * It returns an AttachmentSendDTO. The enterprise name, the sub-account and isPublic are all
     * supplied by the caller.
     */
    AttachmentSendDTO publishEnquiry(PurchaseEnquiryHeadLp head, List<PurchaseEnquiryItemLp> itemList, List<EnquirySupplierListLp> supplierList, List<PurchaseAttachmentDemandDTO> demandList, String enterpriseName, String loginSubAccount, boolean isPublic);

    void publishNewSupplier(PurchaseEnquiryHeadLp dbHead, List<EnquirySupplierListLp> chooseSupplierList);

    void updateQuotedSupplier(String headId);

    void updateQuoteEntTime(PurchaseEnquiryHeadLp dbHead, Date quoteEndTime);

    /**
     * isJob is a plain boolean flag set by the caller.
     */
    void openBid(PurchaseEnquiryHeadLp dbHead, boolean isJob);

    /**
     * optType is passed as a free String.
     */
    void oneAward(PurchaseEnquiryHeadLp dbHead, String optType);

    void accept(PurchaseEnquiryHeadLpVO headVO);

    void reject(PurchaseEnquiryHeadLpVO headVO);

    void revoke(PurchaseEnquiryHeadLpVO headVO);

    void priced(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> pricedList);

    void reQuote(PurchaseEnquiryHeadLpVO headVO);

    void cancel(PurchaseEnquiryHeadLp dbHead);

    void generatePriceRecord(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> acceptList);

    void pricingNotice(String headId, String pricingNotice);

    /**
     * This method is overloaded: a single id yields a JSONObject, and a list of ids yields a
     * JSONArray.
     */
    JSONObject getEnquiryDataById(String id);

    JSONArray getEnquiryDataById(List<String> idList);



    void submitEvaluationPrice(PurchaseEnquiryHeadLpVO headVO);

    PurchaseEnquiryPrintLpVO print(String id);

    void checkEnquirySameMaterial(List<PurchaseEnquiryItemLp> itemList);

    List<PurchaseEnquiryHeadLpVO> overallRanking();

    /**
     * It takes the head, a PurchaseQualificationReview, and the caller's enterprise name and
     * sub-account.
     */
    void executeReview(PurchaseEnquiryHeadLp dbHead, PurchaseQualificationReview review, String enterpriseName, String loginSubAccount);

}
