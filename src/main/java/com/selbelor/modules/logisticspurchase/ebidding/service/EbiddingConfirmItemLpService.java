/*
 * A service for EbiddingConfirmItemLp rows that adds one bulk delete by parent id to IService's
 * CRUD.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.EbiddingConfirmItemLp;
import java.util.List;

/**
 * Service of EbiddingConfirmItemLp.
 */
public interface EbiddingConfirmItemLpService extends IService<EbiddingConfirmItemLp> {

    /**
     * It takes a list, so the rows of several parents are removed in one call.
     */
    void deleteByMainId(List<String> mainIdList);

}
