/*
 * Service contract for PurchaseEightDisciplinesEight rows. It adds lookup by main id, deletion by
 * main id and a single-entity insert to MyBatis-Plus's generic IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesEight;

import java.util.List;

/**
 * @Description: 8D8 - 预防措施-供应商
 */
public interface PurchaseEightDisciplinesEightPocService extends IService<PurchaseEightDisciplinesEight> {


    public List<PurchaseEightDisciplinesEight> selectByMainId(String mainId);

    /**
     * Takes one entity rather than a list; what the returned Integer counts is left to the
     * implementation.
     */
    public Integer insert(PurchaseEightDisciplinesEight purchaseEightDisciplinesEight);

    public Boolean deleteByMainId(String mainId);
}
