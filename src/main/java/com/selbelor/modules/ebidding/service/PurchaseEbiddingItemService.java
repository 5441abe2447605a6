package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import java.util.List;
import java.util.Map;

/**
 * Service of PurchaseEbiddingItem; the members PurchaseEbiddingItemServiceImpl carries.
 */
public interface PurchaseEbiddingItemService extends IService<PurchaseEbiddingItem> {

    List<PurchaseEbiddingItem> selectByMainId(String mainId);

    /**
     * 多个竞价单的行
     */
    List<PurchaseEbiddingItem> selectByMainIdList(List<String> mainIdList);

    /**
     * Removes every line of the head. deleteStatus below removes only those lines in the given
     * item status.
     */
    void deleteByMainId(String mainId);

    void deleteStatus(String mainId, String itemStatus);

    void addBatch(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList);

    /**
     * relationMap is keyed by string and holds material relation DTOs. The lines it returns are
     * the result to use, rather than the list that was passed in.
     */
    List<PurchaseEbiddingItem> publish(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, Map<String, PurchaseMaterialRelationDTO> relationMap);

    void updateBidByHeadId(List<PurchaseEbiddingItem> purchaseItemList);

    PurchaseEbiddingItem selectOneByMainIdAndItemNumber(String headId, String itemNumber);

    /**
     * Works on one line, whereas SaleEbiddingItemService.replenishMaterialNumber takes a whole
     * list.
     */
    void replenishMaterialNumber(PurchaseEbiddingItem webItem);

    /**
     * Returns counts keyed by string for one supplier account.
     */
    Map<String, Long> getSupplierPortraitCount(String toElsAccount);

    /**
     * Takes a supplier map keyed by string alongside the head id.
     */
    List<SupplierRelationFindResultVO> probeIP(String headId, Map<String, PurchaseEbiddingSupplier> supplierMap);

    List<PurchaseEbiddingItem> queryEbiddingByDesc(List<String> materialDescs);

    /**
     * Reads by relation ids under any account.
     */
    List<PurchaseEbiddingItem> selectWithoutElsAccountByRelationId(List<String> relationIds);

    /**
     * Both lists narrow the search: the heads and the source item ids.
     */
    List<PurchaseEbiddingItem> findBySourceItemId(List<String> headIdList, List<String> sourceIdList);

    /**
     * A page of e-bidding lines, each shown as the buyer may see it at its head's stage.
     */
    IPage<PurchaseEbiddingItem> itemPage(Page<PurchaseEbiddingItem> page, QueryWrapper<PurchaseEbiddingItem> queryWrapper);
}
