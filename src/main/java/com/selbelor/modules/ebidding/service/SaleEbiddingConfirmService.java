package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingConfirm;
import com.selbelor.modules.ebidding.vo.SaleEbiddingConfirmVO;
import java.util.List;
import java.util.Map;

/**
 * Service of SaleEbiddingConfirm.
 */
public interface SaleEbiddingConfirmService extends IService<SaleEbiddingConfirm> {

    List<SaleEbiddingConfirmVO> selectByMainId(String mainId);

    /**
     * idMap has the same Map<String, String> type that SaleEbiddingHeadService.publish returns.
     */
    void publish(PurchaseEbiddingHead head, List<PurchaseEbiddingConfirm> confirmList, Map<String, String> idMap);

    /**
     * The suppliers' answers arrive as VOs, not entities.
     */
    void acceptResponse(List<SaleEbiddingConfirmVO> confirmList);
}
