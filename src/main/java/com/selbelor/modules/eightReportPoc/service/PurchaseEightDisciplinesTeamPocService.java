/*
 * Service contract for PurchaseEightDisciplinesTeam rows. It adds lookup and deletion by main id
 * and a batch insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTeam;

import java.util.List;

/**
 * @Description: 8D1 - 供应商团队
 */
public interface PurchaseEightDisciplinesTeamPocService extends IService<PurchaseEightDisciplinesTeam> {


    public List<PurchaseEightDisciplinesTeam> selectByMainId(String mainId);

    public Boolean deleteByMainId(String mainId);

    /**
     * Receives the full team list at once, matching the list that saveMain and updateMain accept
     * for this section.
     */
    public Integer insertBatch(List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList);
}
