/*
 * A service for SaleEbiddingItemLp rows. It covers reads by head or status, publishing from
 * purchase items, and the supplier's response.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.vo.SaleEbiddingHeadLpVO;
import java.util.List;
import java.util.Map;

/**
 * Service of SaleEbiddingItemLp.
 */
public interface SaleEbiddingItemLpService extends IService<SaleEbiddingItemLp> {

    List<SaleEbiddingItemLp> selectByMainId(String mainId);

    /**
     * idMap has the type that SaleEbiddingHeadLpService.publish returns.
     */
    void publish(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, Map<String, String> idMap);

    void acceptResponse(SaleEbiddingHeadLpVO saleHeadVO);

    /**
     * It takes purchase-side items, not sale items.
     */
    void replenishMaterialNumber(List<PurchaseEbiddingItemLp> itemList);

    /**
     * It returns a single item for a head id and an item number.
     */
    SaleEbiddingItemLp selectOneByMainIdAndItemNumber(String headId, String nextItemNumber);

    List<SaleEbiddingItemLp> selectWithoutElsAccountByHeadId(List<String> saleHeadIdList);

    /**
     * It filters by an item status and a subject type.
     */
    List<SaleEbiddingItemLp> selectWithoutElsAccountByItemStatus(String itemStatus, String subjectType);

}
