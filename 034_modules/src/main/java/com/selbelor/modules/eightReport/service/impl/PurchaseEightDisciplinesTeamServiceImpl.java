/*
 * Service for the team-member rows of a purchase 8D report, grouped under a head by main id. The
 * copy flow reads members through selectByMainId. All methods forward unchanged to the mapper for
 * lookup, delete and batch insert.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesTeamMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTeamService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 8D流程报告 - 小组成员
 */
@Service
public class PurchaseEightDisciplinesTeamServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesTeamMapper, PurchaseEightDisciplinesTeam> implements PurchaseEightDisciplinesTeamService {
    @Autowired
    private PurchaseEightDisciplinesTeamMapper purchaseEightDisciplinesTeamMapper;

    @Override
    public List<PurchaseEightDisciplinesTeam> selectByMainId(String mainId) {
        return purchaseEightDisciplinesTeamMapper.selectByMainId(mainId);
    }
    @Override
    public Boolean deleteByMainId(String id){
        return purchaseEightDisciplinesTeamMapper.deleteByMainId(id);
    }

    /**
     * Uses the MyBatis-Plus insertBatchSomeColumn extension, so the whole list goes in one
     * statement, and its Integer result is passed back.
     */
    @Override
    public Integer insertBatch(List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList){
        return purchaseEightDisciplinesTeamMapper.insertBatchSomeColumn(purchaseEightDisciplinesTeamList);
    }

}
