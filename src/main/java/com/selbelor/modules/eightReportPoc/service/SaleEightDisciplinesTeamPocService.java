/*
 * Service contract for SaleEightDisciplinesTeam rows. It adds lookup and deletion by main id and a
 * batch insert to MyBatis-Plus's IService.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTeam;

import java.util.List;

/**
 * @Description: 8D1 - 采购方团队
 */
public interface SaleEightDisciplinesTeamPocService extends IService<SaleEightDisciplinesTeam> {

    public List<SaleEightDisciplinesTeam> selectByMainId(String mainId);

    /**
     * Receives the full team list, matching the list form in both Sale saveMain and updateMain.
     */
    public Integer insertBatch(List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList);

    public Boolean deleteByMainId(String mainId);
}
