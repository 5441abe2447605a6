/*
 * Service contract for PurchaseEightDisciplinesFive rows. It adds lookup and deletion by main id
 * and a list-based insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFive;

import java.util.List;

public interface PurchaseEightDisciplinesFivePocService extends IService<PurchaseEightDisciplinesFive> {

    public List<PurchaseEightDisciplinesFive> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Accepts the whole list in one call, matching the list form the Zero service's saveMain takes
     * for this section.
     */
    public Integer insertBatch(List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList);
}
