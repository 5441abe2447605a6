/*
 * Remote contract to find the quality check head linked to a delivery notice, given its number and
 * year.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.quality.api.dto.PurchaseQualityCheckHeadDTO2;

public interface QualityCheckHeadRpcExtService {

    /**
     * 通过交货单据信息查询质检任务
     * @return
     */
    PurchaseQualityCheckHeadDTO2 selectCheckHeadByDeliveryInfo(String deliveryNoticeNumber ,String deliveryNoticeYear);

}
