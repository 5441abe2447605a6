/*
 * Service contract for SaleEightDisciplinesEight rows. It adds lookup and deletion by main id and
 * a single-entity insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesEight;

import java.util.List;

/**
 * @Description: 8D8 - 预防措施-采购方
 */
public interface SaleEightDisciplinesEightPocService extends IService<SaleEightDisciplinesEight> {

    public List<SaleEightDisciplinesEight> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes a single entity, although the Sale Zero saveMain takes a list for this section.
     */
    public Integer insert(SaleEightDisciplinesEight saleEightDisciplinesEight);
}
