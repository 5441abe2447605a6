/*
 * A service for PurchaseEbiddingItemLp rows on top of IService's CRUD. It covers reads and deletes
 * by head id, batch saves, publishing, and lookups across heads, materials and supplier accounts.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import java.util.List;
import java.util.Map;

/**
 * Service of PurchaseEbiddingItemLp.
 */
public interface PurchaseEbiddingItemLpService extends IService<PurchaseEbiddingItemLp> {

    List<PurchaseEbiddingItemLp> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * The items are saved against the head that is passed in.
     */
    void addBatch(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList);

    /**
     * It returns a list of items. relationMap maps String keys to PurchaseMaterialRelationDTO
     * values that go with the items.
     */
    List<PurchaseEbiddingItemLp> publish(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, Map<String, PurchaseMaterialRelationDTO> relationMap);

    void updateBidByHeadId(List<PurchaseEbiddingItemLp> purchaseItemList);

    /**
     * It returns a single item, chosen by head id and item number.
     */
    PurchaseEbiddingItemLp selectOneByMainIdAndItemNumber(String headId, String itemNumber);

    void replenishMaterialNumber(PurchaseEbiddingItemLp webItem);

    /**
     * It returns Long counts keyed by String for one supplier account.
     */
    Map<String, Long> getSupplierPortraitCount(String toElsAccount);

    /**
     * Suppliers arrive as a map keyed by String, and the result is a list of
     * SupplierRelationFindResultVO.
     */
    List<SupplierRelationFindResultVO> probeIP(String headId, Map<String, PurchaseEbiddingSupplierLp> supplierMap);

    List<PurchaseEbiddingItemLp> queryEbiddingByDesc(List<String> materialDescs);

    List<PurchaseEbiddingItemLp> selectWithoutElsAccountByRelationId(List<String> relationIds);

    /**
     * It takes two lists, one of head ids and one of source item ids.
     */
    List<PurchaseEbiddingItemLp> findBySourceItemId(List<String> headIdList, List<String> sourceIdList);

}
