/*
 * A service for SaleEbiddingHeadLp rows. Its methods follow an e-bidding through publish,
 * response, start and end, quoting, pricing, regret or failure, and quote accept or reject. Where
 * a step touches the purchase side too, it takes purchase heads, items or suppliers as input.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingConfirmLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.vo.ReverseRouteUnitPriceVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.SaleEbiddingHeadLpVO;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Service of SaleEbiddingHeadLp.
 */
public interface SaleEbiddingHeadLpService extends IService<SaleEbiddingHeadLp> {

    /**
     * It returns a Map<String, String>, the same type as the idMap that
     * SaleEbiddingItemLpService.publish and SaleEbiddingConfirmLpService.publish take.
     */
    Map<String, String> publish(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseEbiddingConfirmLp> confirmList);

    void acceptResponse(SaleEbiddingHeadLpVO webVO);

    void updatePurchaseWaiteEbidding(String purchaseHeadId);

    void refuseResponse(SaleEbiddingHeadLp dbHead);

    /**
     * startEbidding and endEbidding both take a purchase head with a list of item ids.
     */
    void startEbidding(PurchaseEbiddingHeadLp dbHead, List<String> itemIdList);

    void endEbidding(PurchaseEbiddingHeadLp dbHead, List<String> itemIdList);

    void quotePrice(SaleEbiddingHeadLpVO saleHeadVO);

    void quoteRange(List<SaleEbiddingItemLp> quoteItems);

    /**
     * priced works on live purchase items and pricedByHis on PurchaseEbiddingItemHisLp rows. Both
     * take the head and its suppliers.
     */
    void priced(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> purchaseItemList, List<PurchaseEbiddingSupplierLp> supplierList);

    void pricedByHis(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemHisLp> purchaseItemList, List<PurchaseEbiddingSupplierLp> supplierList);

    void regret(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> itemList);

    void failed(PurchaseEbiddingHeadLp dbHead);

    /**
     * The accepted price is a BigDecimal passed separately from the quote item.
     */
    void quoteAccept(SaleEbiddingHeadLp dbHead, SaleEbiddingItemHisLp dbItemHis, SaleEbiddingItemLp quoteItem, BigDecimal acceptPrice);

    /**
     * isFirst is a boxed Boolean, so it can arrive as null.
     */
    void processDataStatus(SaleEbiddingHeadLp dbHead, SaleEbiddingItemHisLp dbItemHis, SaleEbiddingItemLp quoteItem, Boolean isFirst);

    void quoteReject(SaleEbiddingHeadLp dbHead, SaleEbiddingItemHisLp dbItemHis, SaleEbiddingItemLp quoteItem);

    /**
     * getByRelationId returns every head for a relation id, while selectByAccount returns one
     * head, narrowed by account.
     */
    List<SaleEbiddingHeadLp> getByRelationId(String relationId);

    SaleEbiddingHeadLp selectByAccount(String relationId, String elsAccount);

    void processRemainingQuantity(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> dbItemList);

    /**
     * Paging arrives as a boxed Integer page number and page size.
     */
    ReverseRouteUnitPriceVO reverseRouteUnitPrice(SaleEbiddingItemLp saleEbiddingItem, Integer pageNo, Integer pageSize);

    List<SaleEbiddingItemLp> overallRanking(String subjectType);

    List<SaleEbiddingHeadLp> selectWithoutElsAccountByHeadId(List<String> headIds);

    List<TemplateConfigItemDTO> queryEnquiryItemTemplateByEbiddingHeadId(String headId);

    List<TemplateConfigItemDTO> queryEnquiryItemTemplateByEbiddingId(String headId);

    /**
     * It takes no arguments and returns a single head.
     */
    SaleEbiddingHeadLp getFirstEbiddingEndTime();

}
