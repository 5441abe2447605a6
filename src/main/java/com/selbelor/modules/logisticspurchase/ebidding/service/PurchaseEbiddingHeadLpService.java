package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseAwardOpinionLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingConfirmLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingHeadLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingPrintLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseOverviewSubmitPriceVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.QuoteHisDictCodeVO;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 物流竞价头: the purchaser's side of a logistics e-bidding (save, publish, rounds, start and end
 * of bidding, quotes, award), modelled on the ordinary e-bidding's PurchaseEbiddingHeadService.
 */
public interface PurchaseEbiddingHeadLpService extends IService<PurchaseEbiddingHeadLp> {

    /**
     * Builds, numbers and saves a new e-bidding from a stored enquiry's lines and suppliers, and
     * returns the saved head.
     */
    PurchaseEbiddingHeadLp enquiryToEbidding(PurchaseEnquiryHeadLpVO enquiryHeadVO);

    void saveMain(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList);

    void saveTestMain(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList);

    void updateMain(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList);

    void updateTestMain(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList);

    void copy(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList);

    void delete(String id);

    /**
     * Sets the purchase request lines behind the given lines to the given status. A null or empty
     * list does nothing.
     */
    void goBackDemand(List<PurchaseEbiddingItemLp> itemList, String status);

    void publish(PurchaseEbiddingHeadLpVO headVO);

    void publishTest(PurchaseEbiddingHeadLpVO headVO);

    /**
     * Adds only suppliers that are not yet on the document, and fails when none of them is new.
     */
    void publishNewSupplier(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingSupplierLp> webSupplierList);

    void startBidding(String id);

    void endLogisticsBidding(String id);

    /**
     * Does the same as the automatic quote but returns false instead of throwing, so the caller
     * can keep the round as it was.
     */
    boolean autoQuotePricePublic(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> quoteList);

    /**
     * Writes the first quoted line's bid quantity onto the round's lines on both sides.
     */
    void autoSetBindnumber(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> dbItemList, List<PurchaseEbiddingItemLp> quoteList);

    void manualStartBid(PurchaseEbiddingHeadLpVO headVO);

    void manualEndBid(PurchaseEbiddingHeadLpVO headVO);

    void createNewRound(PurchaseEbiddingHeadLpVO headVO);

    void submitPrice(PurchaseEbiddingHeadLp dbHead, PurchaseAwardOpinionLpVO opinionVO, List<PurchaseEbiddingItemLp> dbItemList);

    /**
     * The ByHis variants price from quote history rows instead of lines.
     */
    void submitPriceByHis(PurchaseEbiddingHeadLp dbHead, PurchaseAwardOpinionLpVO opinionVO, List<PurchaseEbiddingItemHisLp> dbItemList);

    void priced(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList);

    void pricedByHis(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemHisLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList);

    void cancel(PurchaseEbiddingHeadLp dbHead);

    void regret(PurchaseEbiddingHeadLpVO headVO);

    void quote(PurchaseEbiddingHeadLp dbHead, PurchaseEbiddingItemLp dbItem, PurchaseEbiddingItemLp quoteItem);

    /**
     * Test documents and package bidding produce no price records.
     */
    void generatePriceRecord(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> acceptList);

    void generatePriceRecordByHis(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemHisLp> acceptList);

    void pricingNotice(String headId, String pricingNotice);

    void executeReview(PurchaseEbiddingHeadLp dbHead, PurchaseQualificationReview review);

    PurchaseEbiddingPrintLpVO printById(String id);

    void overviewSubmitPrice(PurchaseOverviewSubmitPriceVO submitPriceVO);

    /**
     * The head id is required. The newest quote comes first.
     */
    List<PurchaseEbiddingItemHisLp> queryQuoteHisByHeadId(PurchaseEbiddingItemLp purchaseEbiddingItem);

    IPage<PurchaseEbiddingItemHisLp> listQuoteHis(PurchaseEbiddingItemHisLp purchaseEbiddingItemHis, Integer pageNo, Integer pageSize);

    List<PurchaseEbiddingSupplierLp> querySupplierListByHeadId(String headId);

    void exportQuoteReport(PurchaseEbiddingItemLp purchaseEbiddingItem, HttpServletResponse response);

    void exportQuoteHisReport(PurchaseEbiddingItemHisLp purchaseEbiddingItemHis, HttpServletResponse response);

    List<TemplateConfigItemDTO> queryEnquiryItemTemplateByEbiddingId(String id);

    /**
     * Blank arguments do not narrow the choices.
     */
    QuoteHisDictCodeVO queryQuoteHisDictCodeList(String subjectNumber, String toElsAccount, String subjectYear);
}
