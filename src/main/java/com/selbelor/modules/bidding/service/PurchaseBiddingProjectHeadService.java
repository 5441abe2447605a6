package com.selbelor.modules.bidding.service;

import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.vo.PurchaseBiddingProjectHeadVO;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaseBiddingProjectHead.
 */
public interface PurchaseBiddingProjectHeadService extends IService<PurchaseBiddingProjectHead> {

    /**
     * Creates a project with its sub-package biddings, their lines, notices, specialists and
     * suppliers in one call.
     */
    void saveMain(PurchaseBiddingProjectHead purchaseBiddingProjectHead, List<PurchaseBiddingHead> purchaseBiddingHeadList, List<PurchaseBiddingItem> purchaseBiddingItemList, List<PurchaseBiddingNotice> purchaseBiddingNoticeList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<BiddingSupplier> biddingSupplierList);

    /**
     * Takes the same child lists as saveMain, for an existing project.
     */
    void updateMain(PurchaseBiddingProjectHead purchaseBiddingProjectHead, List<PurchaseBiddingHead> purchaseBiddingHeadList, List<PurchaseBiddingItem> purchaseBiddingItemList, List<PurchaseBiddingNotice> purchaseBiddingNoticeList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<BiddingSupplier> biddingSupplierList);

    void deleteMain(String id);

    /**
     * Publishes the project with this id.
     */
    void publishBiddingProject(String id);

    /**
     * Deletes every project in the list.
     */
    void deleteBatchMain(List<String> idList);

    /**
     * Creates a copy from the project described by the VO.
     */
    void copyData(PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadVO);

    /**
     * Checks the given lines for repeated material.
     */
    void checkEnquirySameMaterial(List<PurchaseBiddingItem> itemList);

    /**
     * One bidding project of the current account with its sub-package biddings and their lines
     * (prices hidden while bidding).
     */
    PurchaseBiddingProjectHeadVO queryDataById(String id);
}
