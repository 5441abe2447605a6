/*
 * Service contract for PurchaseEightDisciplinesSix rows. It extends MyBatis-Plus's IService with
 * lookup and deletion by main id and a list-based insert.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSix;

import java.util.List;

/**
 * @Description: 8D6 - 问题点措施-供应商
 */
public interface PurchaseEightDisciplinesSixPocService extends IService<PurchaseEightDisciplinesSix> {

    public List<PurchaseEightDisciplinesSix> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes all rows in one call; what the Integer counts is left to the implementation.
     */
    public Integer insertBatch(List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList);
}
