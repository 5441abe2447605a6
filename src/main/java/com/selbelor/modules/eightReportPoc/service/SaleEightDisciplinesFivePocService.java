/*
 * Service contract for SaleEightDisciplinesFive rows. It adds lookup and deletion by main id and a
 * list-based insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFive;

import java.util.List;

public interface SaleEightDisciplinesFivePocService extends IService<SaleEightDisciplinesFive> {

    public List<SaleEightDisciplinesFive> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes the whole list, matching the list that both Sale saveMain and updateMain pass for this
     * section.
     */
    public Integer insertBatch(List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList);
}
