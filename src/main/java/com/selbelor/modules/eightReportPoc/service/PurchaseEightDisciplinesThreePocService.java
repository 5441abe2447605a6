/*
 * Service contract for PurchaseEightDisciplinesThree rows. It adds lookup and deletion by main id
 * and a list-based insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThree;

import java.util.List;

public interface PurchaseEightDisciplinesThreePocService extends IService<PurchaseEightDisciplinesThree> {

    public List<PurchaseEightDisciplinesThree> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Takes a list, matching the list the Zero service's saveMain and updateMain accept for this
     * section.
     */
    public Integer insertBatch(List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList);
}
