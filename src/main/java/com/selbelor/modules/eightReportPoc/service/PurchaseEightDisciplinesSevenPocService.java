/*
 * Service contract for PurchaseEightDisciplinesSeven rows. It extends MyBatis-Plus's IService with
 * lookup and deletion by main id and a single-entity insert.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSeven;

import java.util.List;

/**
 * @Description: 8D7 - 措施效验-供应商
 */
public interface PurchaseEightDisciplinesSevenPocService extends IService<PurchaseEightDisciplinesSeven> {


    public List<PurchaseEightDisciplinesSeven> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes one entity, matching the single PurchaseEightDisciplinesSeven passed to saveMain and
     * updateMain; the Integer's meaning rests with the implementation.
     */
    public Integer insert(PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven);
}
