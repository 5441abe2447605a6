/*
 * A service for PurchaseEnquiryItemLp rows. It covers reads and deletes by head, hiding quote
 * prices, export, and lookups across heads, materials and supplier accounts.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletResponse;

/**
 * Service of PurchaseEnquiryItemLp.
 */
public interface PurchaseEnquiryItemLpService extends IService<PurchaseEnquiryItemLp> {

    List<PurchaseEnquiryItemLp> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    void hideQuotePrice(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> itemList);

    void replenishMaterialNumber(PurchaseEnquiryItemLp webItem);

    /**
     * It writes its export to the HttpServletResponse rather than returning it.
     */
    void exportCompare(PurchaseEnquiryHeadLp dbHead, HttpServletResponse response);

    Map<String, Long> getSupplierPortraitCount(String toElsAccount);

    List<PurchaseEnquiryItemLp> queryEnquiryByDesc(List<String> materialDescs);

    List<SupplierRelationFindResultVO> probeIP(List<PurchaseEnquiryItemLp> purchaseBiddingItemList);

    List<PurchaseEnquiryItemLp> findBySourceItemId(List<String> headIdList, List<String> sourceIdList);

    /**
     * Unlike deleteByMainId, it takes a supplier account as well as the head id.
     */
    void deleteByMainIdAndAccount(String id, String toElsAccount);

}
