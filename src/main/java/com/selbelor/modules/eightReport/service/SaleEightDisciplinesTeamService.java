/*
 * Service contract for sale team detail rows. It adds lookup and delete by main record id, and a
 * list insert, to MyBatis-Plus IService.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTeam;

import java.util.List;

/**
 * @Description: 销售八大纪律团队明细表
 */
public interface SaleEightDisciplinesTeamService extends IService<SaleEightDisciplinesTeam> {

	public List<SaleEightDisciplinesTeam> selectByMainId(String mainId);

    /**
     * Inserts all members in one call, returning an Integer rather than a boolean.
     */
    Integer insertBatch(List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList);

    Boolean deleteByMainId(String id);
}
