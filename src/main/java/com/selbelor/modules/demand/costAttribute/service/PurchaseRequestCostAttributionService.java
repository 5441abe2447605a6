package com.selbelor.modules.demand.costAttribute.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;

import java.util.List;

/**
 * Service of PurchaseRequestCostAttribution.
 */
public interface PurchaseRequestCostAttributionService extends IService<PurchaseRequestCostAttribution> {

    /**
     * Rows of one head.
     */
    List<PurchaseRequestCostAttribution> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);

    /**
     * Deletes the rows of several heads.
     */
    void deleteByHeadIds(List<String> headIds);
}
