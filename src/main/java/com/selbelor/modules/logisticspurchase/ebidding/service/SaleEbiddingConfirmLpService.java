/*
 * A service for SaleEbiddingConfirmLp rows that reads them as VOs and writes them when a head is
 * published and when the supplier responds.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingConfirmLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingConfirmLp;
import com.selbelor.modules.logisticspurchase.ebidding.vo.SaleEbiddingConfirmLpVO;
import java.util.List;
import java.util.Map;

/**
 * Service of SaleEbiddingConfirmLp.
 */
public interface SaleEbiddingConfirmLpService extends IService<SaleEbiddingConfirmLp> {

    List<SaleEbiddingConfirmLpVO> selectByMainId(String mainId);

    /**
     * idMap has the Map<String, String> type that SaleEbiddingHeadLpService.publish returns. The
     * purchase-side confirm list is passed in with its head.
     */
    void publish(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingConfirmLp> confirmList, Map<String, String> idMap);

    /**
     * It takes the same VO type that selectByMainId returns.
     */
    void acceptResponse(List<SaleEbiddingConfirmLpVO> confirmList);

}
