/*
 * Service contract for SaleEightDisciplinesThree rows. It adds lookup and deletion by main id and
 * a list-based insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThree;

import java.util.List;

public interface SaleEightDisciplinesThreePocService extends IService<SaleEightDisciplinesThree> {

    public List<SaleEightDisciplinesThree> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes the whole list, matching the list both Sale saveMain and updateMain pass here.
     */
    public Integer insertBatch(List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList);
}
