/*
 * Service contract for purchase team detail rows. It adds lookup and delete by main record id, and
 * a list insert, to MyBatis-Plus IService.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;

import java.util.List;

/**
 * @Description: 采购八大纪律团队明细表
 */
public interface PurchaseEightDisciplinesTeamService extends IService<PurchaseEightDisciplinesTeam> {

	public List<PurchaseEightDisciplinesTeam> selectByMainId(String mainId);

    Boolean deleteByMainId(String id);

    /**
     * Inserts all members in one call and returns an Integer rather than a boolean.
     */
    Integer insertBatch(List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList);
}
