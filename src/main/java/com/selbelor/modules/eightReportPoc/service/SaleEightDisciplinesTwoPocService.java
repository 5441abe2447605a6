/*
 * Service contract for SaleEightDisciplinesTwo rows. It adds lookup and deletion by main id and a
 * single-entity insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTwo;

import java.util.List;

/**
 * @Description: 8D2 - 问题描述-采购方
 */
public interface SaleEightDisciplinesTwoPocService extends IService<SaleEightDisciplinesTwo> {


    public List<SaleEightDisciplinesTwo> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes a single entity, while Sale saveMain takes a list of these and updateMain takes one.
     */
    public Integer insert(SaleEightDisciplinesTwo saleEightDisciplinesTwo);
}
