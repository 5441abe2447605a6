/*
 * Service contract for SaleEightDisciplinesSeven rows. It adds lookup and deletion by main id and
 * a single-entity insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSeven;

import java.util.List;

/**
 * @Description: 8D7 - 措施效验-采购方
 */
public interface SaleEightDisciplinesSevenPocService extends IService<SaleEightDisciplinesSeven> {


    public List<SaleEightDisciplinesSeven> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes a single entity, while Sale saveMain takes a list of these and updateMain takes one.
     */
    public Integer insert(SaleEightDisciplinesSeven saleEightDisciplinesSeven);
}
