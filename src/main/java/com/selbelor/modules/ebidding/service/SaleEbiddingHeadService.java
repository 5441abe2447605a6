package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.vo.SaleEbiddingHeadVO;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Service of SaleEbiddingHead; the members SaleEbiddingHeadServiceImpl carries.
 */
public interface SaleEbiddingHeadService extends IService<SaleEbiddingHead> {

    /**
     * Returns a Map<String, String>, the same type that SaleEbiddingItemService.publish and
     * SaleEbiddingConfirmService.publish take as idMap.
     */
    Map<String, String> publish(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseEbiddingConfirm> confirmList);

    void acceptResponse(SaleEbiddingHeadVO webVO);

    /**
     * Takes only the purchase head id. The name is spelled as it stands.
     */
    void updatePurchaseWaiteEbidding(String purchaseHeadId);

    void refuseResponse(SaleEbiddingHead dbHead);

    void startEbidding(PurchaseEbiddingHead dbHead, List<String> itemIdList);

    /**
     * Takes item ids, whereas PurchaseEbiddingHeadService.endBidding takes item numbers.
     */
    void endEbidding(PurchaseEbiddingHead dbHead, List<String> itemIdList);

    void quotePrice(SaleEbiddingHeadVO saleHeadVO);

    void priced(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> purchaseItemList, List<PurchaseEbiddingSupplier> supplierList);

    void pricedByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> purchaseItemList, List<PurchaseEbiddingSupplier> supplierList);

    void regret(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList);

    void failed(PurchaseEbiddingHead dbHead);

    /**
     * Same three inputs as processDataStatus and quoteReject, plus the accepted price as a
     * BigDecimal.
     */
    void quoteAccept(SaleEbiddingHead dbHead, SaleEbiddingItemHis dbItemHis, SaleEbiddingItem quoteItem, BigDecimal acceptPrice);

    /**
     * isFirst is a boxed Boolean, so the caller may pass null.
     */
    void processDataStatus(SaleEbiddingHead dbHead, SaleEbiddingItemHis dbItemHis, SaleEbiddingItem quoteItem, Boolean isFirst);

    void quoteReject(SaleEbiddingHead dbHead, SaleEbiddingItemHis dbItemHis, SaleEbiddingItem quoteItem);

    List<SaleEbiddingHead> getByRelationId(String relationId);

    /**
     * Same parameters as the mapper's selectByElsAccount, which reads across accounts and expects
     * at most one match.
     */
    SaleEbiddingHead selectByAccount(String relationId, String elsAccount);

    void processRemainingQuantity(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> dbItemList);

    void priceSubmission(SaleEbiddingHeadVO headVO);
}
