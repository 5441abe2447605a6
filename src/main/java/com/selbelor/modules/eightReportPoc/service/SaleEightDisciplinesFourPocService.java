/*
 * Service contract for SaleEightDisciplinesFour rows. It adds lookup and deletion by main id and a
 * single-entity insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFour;

import java.util.List;

/**
 * @Description: 8D4 - 原因分析-采购方
 */
public interface SaleEightDisciplinesFourPocService extends IService<SaleEightDisciplinesFour> {


    public List<SaleEightDisciplinesFour> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes a single entity, while Sale saveMain takes a list of these and updateMain takes one.
     */
    public Integer insert(SaleEightDisciplinesFour saleEightDisciplinesFour);
}
