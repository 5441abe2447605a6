package com.selbelor.modules.logisticspurchase.inquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;

import java.util.List;

/**
 * 物流询价授标意见
 */
public interface PurchaseAwardOpinionLpService extends IService<PurchaseAwardOpinionLp> {

    /**
     * Rows hang on their head by head_id.
     */
    List<PurchaseAwardOpinionLp> selectByMainId(String mainId);
}
