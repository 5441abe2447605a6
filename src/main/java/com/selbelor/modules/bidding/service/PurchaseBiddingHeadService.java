/*
 * Service contract for purchase-side bidding documents, on top of the MyBatis-Plus IService CRUD
 * for PurchaseBiddingHead. A head is saved, updated and published together with five child lists
 * (items, suppliers, specialists, attachment demands, attachments), so these calls take the whole
 * document in one go. Further operations work on a stored head by id: opening, alerts,
 * confirmation and abandonment. Others act on a view object for copying, contracts and talk-price
 * rounds. Two methods, executeReview and getBiddingDataById, are overloaded, so callers pick the
 * variant by argument type.
 */
package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectSubpackage;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.bidding.vo.SaleBiddingAttachmentVO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import java.util.List;

/**
 * Service of PurchaseBiddingHead.
 */
public interface PurchaseBiddingHeadService extends IService<PurchaseBiddingHead> {

    /**
     * Pages project subpackages rather than heads. The second argument is a subpackage entity
     * named purchaseBiddingHead, passed alongside the query wrapper.
     */
    IPage<PurchaseBiddingProjectSubpackage> queryProjectSubpackagePageList(Page<PurchaseBiddingProjectSubpackage> page,PurchaseBiddingProjectSubpackage purchaseBiddingHead, QueryWrapper<PurchaseBiddingProjectSubpackage> queryWrapper);

    /**
     * Works from the id alone; the caller does not supply the head entity.
     */
    void abandoned(String id);

    List<CountVO> queryTabsCount();

    /**
     * The head and all five child lists arrive together, so one call writes the whole document.
     */
    void saveMain(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * Same parameter list as saveMain, in the same order.
     */
    void updateMain(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void delMain(String id);

    /**
     * Deletes by a wrapper condition and returns nothing, unlike the id-based delMain and
     * delBatchMain.
     */
    void delete(Wrapper<PurchaseBiddingHead> queryWrapper);

    void delBatchMain(List<String> idList);

    /**
     * Takes exactly the parameters of saveMain and updateMain, so a caller can hand over the same
     * assembled document.
     */
    void publish(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * Only the head and its supplier list are passed; items and specialists are not part of this
     * call.
     */
    void openPermission(PurchaseBiddingHead purchaseBiddingHead, List<BiddingSupplier> biddingSupplierList);

    void executeReview(PurchaseQualificationReview review);

    /**
     * Returns a list, so one bidding view can yield several contract heads.
     */
    List<PurchaseContractHeadDTO> generateContract(PurchaseBiddingHeadVO headVO);

    /**
     * Overload of executeReview that also receives a head the caller already holds, next to the
     * review.
     */
    void executeReview(PurchaseBiddingHead dbHead, PurchaseQualificationReview review);

    void openBidding(String id);

    void openBidAlert(String id);

    /**
     * Besides the id, it takes a type string whose accepted values are defined in the
     * implementation.
     */
    void failureBidAlert(String id, String type);

    void copyData(PurchaseBiddingHeadVO purchaseBiddingHeadVO);

    List<SaleBiddingAttachmentVO> queryAttachmentBySupplierAccount(String id,String supplierAccount);

    /**
     * The single-id overload returns one JSONObject; the list overload below returns a JSONArray.
     */
    JSONObject getBiddingDataById(String id);

    JSONArray getBiddingDataById(List<String> ids);

    void updateBidComfirmResult(String id);

    /**
     * Checks a list of lines passed in and returns nothing.
     */
    void checkEnquirySameMaterial(List<PurchaseBiddingItem> itemList);

    /**
     * Both talk-price calls take the full head view object rather than an id.
     */
    void addTalkPrice(PurchaseBiddingHeadVO purchaseBiddingHeadVO);

    void openTalkPrice(PurchaseBiddingHeadVO purchaseBiddingHeadPage);

    /**
     * One bidding of the current account with its lines (prices hidden until the award), suppliers
     * and members.
     */
    PurchaseBiddingHeadVO queryDataById(String id);
}
