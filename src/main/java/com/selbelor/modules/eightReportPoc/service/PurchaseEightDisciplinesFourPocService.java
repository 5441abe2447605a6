/*
 * Service contract for PurchaseEightDisciplinesFour rows. It extends MyBatis-Plus's IService with
 * lookup and deletion by main id and a single-entity insert.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFour;

import java.util.List;

/**
 * @Description: 8D4 - 原因分析-供应商
 */
public interface PurchaseEightDisciplinesFourPocService extends IService<PurchaseEightDisciplinesFour> {

    public List<PurchaseEightDisciplinesFour> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes one entity, matching the single PurchaseEightDisciplinesFour that saveMain and
     * updateMain accept.
     */
    public Integer insert(PurchaseEightDisciplinesFour purchaseEightDisciplinesFour);
}
