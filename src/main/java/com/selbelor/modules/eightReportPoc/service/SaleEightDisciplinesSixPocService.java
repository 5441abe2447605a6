/*
 * Service contract for SaleEightDisciplinesSix rows. It adds lookup and deletion by main id and a
 * list-based insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSix;

import java.util.List;

/**
 * @Description: 8D6 - 问题点措施-采购方
 */
public interface SaleEightDisciplinesSixPocService extends IService<SaleEightDisciplinesSix> {

    public List<SaleEightDisciplinesSix> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes all rows in one call; what the Integer counts is left to the implementation.
     */
    public Integer insertBatch(List<SaleEightDisciplinesSix> saleEightDisciplinesSixList);
}
