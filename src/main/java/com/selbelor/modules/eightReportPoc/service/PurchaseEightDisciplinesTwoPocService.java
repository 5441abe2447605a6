/*
 * Service contract for PurchaseEightDisciplinesTwo rows. It adds lookup and deletion by main id
 * and a single-entity insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTwo;

import java.util.List;

/**
 * @Description: 8D2 - 问题描述-供应商
 */
public interface PurchaseEightDisciplinesTwoPocService extends IService<PurchaseEightDisciplinesTwo> {


    public List<PurchaseEightDisciplinesTwo> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes a single entity, matching the single PurchaseEightDisciplinesTwo that saveMain and
     * updateMain accept.
     */
    public Integer insert(PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo);
}
