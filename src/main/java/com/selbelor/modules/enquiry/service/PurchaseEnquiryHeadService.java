package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryPrintVO;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import java.util.Date;
import java.util.List;

/**
 * Service of PurchaseEnquiryHead; the members PurchaseEnquiryHeadServiceImpl carries.
 */
public interface PurchaseEnquiryHeadService extends IService<PurchaseEnquiryHead> {

    /**
     * Creates a new enquiry from the VO; updateMain changes an existing one.
     */
    void saveMain(PurchaseEnquiryHeadVO headVO);

    /** Saves a new enquiry whose lines are the given customised enquiry applications. */
    void doApplyToEnquiry(PurchaseEnquiryHeadVO headVO, List<com.selbelor.modules.enquiry.entity.PurchaseQuoteEnquiryHead> applyHeads);

    void updateMain(PurchaseEnquiryHeadVO headVO);

    /**
     * Makes a new enquiry from the old head, its lines, suppliers and demanded attachments.
     */
    void copy(PurchaseEnquiryHead oldHead, List<PurchaseEnquiryItem> oldItemList, List<EnquirySupplierList> oldSupplierList, List<PurchaseAttachmentDemandDTO> oldDemandAttachmentList);

    /**
     * Inserts a head together with its lines, suppliers, demanded attachments and purchase
     * attachments.
     */
    void insertData(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> demandList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void goBackDemand(List<PurchaseEnquiryItem> itemList, String status);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    void publish(PurchaseEnquiryHeadVO headVO);

    /**
     * The enterprise name and login user are passed in rather than read here; isPublic selects
     * public publishing.
     */
    AttachmentSendDTO publishEnquiry(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> demandList, String enterpriseName, LoginUser loginUser, boolean isPublic);

    List<PurchaseContractHeadDTO> generateContract(PurchaseEnquiryHeadVO headVO);

    void publishNewSupplier(PurchaseEnquiryHead dbHead, List<EnquirySupplierList> chooseSupplierList);

    void updateQuotedSupplier(String headId);

    /**
     * SaleEnquiryHeadService and EnquirySubstituteHeadService carry a step of the same name.
     */
    void updateQuoteEntTime(PurchaseEnquiryHead dbHead, Date quoteEndTime);

    /**
     * SaleEnquiryHeadService and EnquirySubstituteHeadService carry a step of the same name.
     */
    void openBid(PurchaseEnquiryHead dbHead, boolean isJob);

    void oneAward(PurchaseEnquiryHead dbHead, String optType);

    void accept(PurchaseEnquiryHeadVO headVO);

    void reject(PurchaseEnquiryHeadVO headVO);

    void revoke(PurchaseEnquiryHeadVO headVO);

    void submitPriced(PurchaseAwardOpinionVO awardOpinionVO);

    void priced(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> pricedList);

    void reQuote(PurchaseEnquiryHeadVO headVO);

    /**
     * SaleEnquiryHeadService and EnquirySubstituteHeadService carry a cancel of their own, by
     * purchase head id.
     */
    void cancel(PurchaseEnquiryHead dbHead);

    String regret(PurchaseEnquiryHeadVO headVO);

    void generatePriceRecord(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList);

    void pricingNotice(String headId, String pricingNotice);

    /**
     * Single id gives one JSONObject; the list overload below gives a JSONArray.
     */
    JSONObject getEnquiryDataById(String id);

    JSONArray getEnquiryDataById(List<String> idList);

    /**
     * The overload below takes the head, enterprise name and login user explicitly.
     */
    void executeReview(PurchaseQualificationReview review);

    void executeReview(PurchaseEnquiryHead dbHead, PurchaseQualificationReview review, String enterpriseName, LoginUser loginUser);

    void submitEvaluationPrice(PurchaseEnquiryHeadVO headVO);

    PurchaseEnquiryPrintVO print(String id);

    void checkEnquirySameMaterial(List<PurchaseEnquiryItem> itemList);

    void allAccept(PurchaseEnquiryHeadVO headVO);

    void allReject(PurchaseEnquiryHeadVO headVO);

    void partReject(PurchaseEnquiryHeadVO headVO);

    /**
     * Hands the documents of which the source user is purchase principal over to the target user.
     */
    void workDeliverTo(String sourceUserId, String targetUserId);

    /**
     * Makes the target user purchase principal of the given document.
     */
    void businessDeliverTo(String businessId, String targetUserId);

    /**
     * One enquiry of the current account with its lines (quotes hidden once it left new) and
     * suppliers.
     */
    PurchaseEnquiryHeadVO queryDetailById(String id);
}
