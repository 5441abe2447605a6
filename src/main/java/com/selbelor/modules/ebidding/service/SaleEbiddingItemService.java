package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.vo.SaleEbiddingHeadVO;
import java.util.List;
import java.util.Map;

/**
 * Service of SaleEbiddingItem.
 */
public interface SaleEbiddingItemService extends IService<SaleEbiddingItem> {

    List<SaleEbiddingItem> selectByMainId(String mainId);

    void publish(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, Map<String, String> idMap);

    void acceptResponse(SaleEbiddingHeadVO saleHeadVO);

    /**
     * Takes purchase lines, not sale lines.
     */
    void replenishMaterialNumber(List<PurchaseEbiddingItem> itemList);

    SaleEbiddingItem selectOneByMainIdAndItemNumber(String headId, String nextItemNumber);

    List<SaleEbiddingItem> selectWithoutElsAccountByHeadId(List<String> saleHeadIdList);

    /**
     * The mapper query of the same name takes subjectType but does not use it in its SQL.
     */
    List<SaleEbiddingItem> selectWithoutElsAccountByItemStatus(String itemStatus, String subjectType);
}
