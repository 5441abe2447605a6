/*
 * A service over PurchaseEbiddingHeadLp rows that adds one operation to IService's CRUD.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.inquiry.vo.PublicInquiryLpVO;

/**
 * Service of PublicEbiddingLp.
 */
public interface PublicEbiddingLpService extends IService<PurchaseEbiddingHeadLp> {

    /**
     * It returns nothing, so its outcome shows only as side effects or thrown exceptions.
     */
    void publishNotice(PurchaseEbiddingHeadLp dbHead);



}
