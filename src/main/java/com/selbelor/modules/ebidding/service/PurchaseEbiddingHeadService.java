package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingPrintVO;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import java.util.List;

/**
 * Service of PurchaseEbiddingHead; the members PurchaseEbiddingHeadServiceImpl carries.
 */
public interface PurchaseEbiddingHeadService extends IService<PurchaseEbiddingHead> {

    /**
     * saveMain and updateMain take the same lists. copy takes the same lists without
     * attachmentDTOList, so attachment files are not among its inputs.
     */
    void saveMain(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList, List<PurchaseAttachmentDTO> attachmentDTOList);

    void updateMain(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList, List<PurchaseAttachmentDTO> attachmentDTOList);

    void copy(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList);

    void delete(String id);

    /**
     * The status is passed in, so the caller decides which status the demand lines go back with.
     */
    void goBackDemand(List<PurchaseEbiddingItem> itemList, String status);

    void publish(PurchaseEbiddingHeadVO headVO);

    /**
     * Takes the same VO as publish.
     */
    void newRoundPublish(PurchaseEbiddingHeadVO headVO);

    List<PurchaseContractHeadDTO> generateContract(PurchaseEbiddingHeadVO headVO);

    /**
     * The ByHis variants here take PurchaseEbiddingItemHis rows where their plain counterparts
     * take current PurchaseEbiddingItem lines. The same pairing holds for submitPrice, priced and
     * generatePriceRecord.
     */
    List<PurchaseContractHeadDTO> generateContractByHis(PurchaseEbiddingHeadVO headVO);

    void insertInitTable(String headId, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingConfirmVO> confirmList);

    void publishNewSupplier(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingSupplier> webSupplierList);

    void startBidding(String id);

    /**
     * Needs both the lines as stored and the quoted lines.
     */
    void autoSetBindnumber(PurchaseEbiddingHead dbHead,List<PurchaseEbiddingItem> dbItemList,List<PurchaseEbiddingItem> quoteList);

    /**
     * Takes the item numbers to end, not item ids.
     */
    void endBidding(String id, List<String> itemNumberList);

    /**
     * Unlike quote, this returns a boolean result to the caller.
     */
    boolean autoQuotePricePublic(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> quoteList);

    void manualStartBid(PurchaseEbiddingHeadVO headVO);

    void manualEndBid(PurchaseEbiddingHeadVO headVO);

    void createNewRound(PurchaseEbiddingHeadVO headVO);

    void submitPrice(PurchaseEbiddingHead dbHead, PurchaseAwardOpinionVO opinionVO, List<PurchaseEbiddingItem> dbItemList);

    void submitPriceByHis(PurchaseEbiddingHead dbHead, PurchaseAwardOpinionVO opinionVO, List<PurchaseEbiddingItemHis> dbItemList);

    void priced(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList);

    void pricedByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> itemList, List<PurchaseEbiddingSupplier> supplierList);

    void cancel(PurchaseEbiddingHead dbHead);

    /**
     * Takes the stored line and the quoted line separately.
     */
    void quote(PurchaseEbiddingHead dbHead, PurchaseEbiddingItem dbItem,PurchaseEbiddingItem quoteItem);

    void generatePriceRecord(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> acceptList);

    void generatePriceRecordByHis(PurchaseEbiddingHead dbHead,List<PurchaseEbiddingItemHis> acceptList);

    void regret(PurchaseEbiddingHeadVO headVO);

    void failed(PurchaseEbiddingHead dbHead);

    void pricingNotice(String headId, String pricingNotice);

    JSONObject getEbinddingDataById(String id);

    /**
     * The overload for one id returns a JSONObject, and this one for many ids returns a JSONArray.
     * The name is spelled as it stands.
     */
    JSONArray getEbinddingDataById(List<String> idList);

    void executeReview(PurchaseQualificationReview review);

    /**
     * Same as the single-argument executeReview, but the caller supplies the head it has already
     * loaded.
     */
    void executeReview(PurchaseEbiddingHead dbHead, PurchaseQualificationReview review);

    PurchaseEbiddingPrintVO printById(String id);

    void checkEnquirySameMaterial(List<PurchaseEbiddingItem> itemList);

    /**
     * Hands the documents of which the source user is purchase principal over to the target user.
     */
    void workDeliverTo(String sourceUserId, String targetUserId);

    /**
     * Makes the target user purchase principal of the given document.
     */
    void businessDeliverTo(String businessId, String targetUserId);

    /**
     * 招标单下竞价结束的竞价单
     */
    List<PurchaseEbiddingHead> getHeadListByBidId(String bidId);

    /**
     * One e-bidding of the current account with its lines (shown as the buyer may see them) and
     * suppliers.
     */
    PurchaseEbiddingHeadVO queryById(String id);
}
