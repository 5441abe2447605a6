/*
 * Sales-side counterpart for 8D team-member rows, grouped under a head by main id. Lookup, batch
 * insert and delete by main id each go straight to the mapper, with nothing added in this layer.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesTeamMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesTeamService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleEightDisciplinesTeamServiceImpl extends BaseServiceImpl<SaleEightDisciplinesTeamMapper, SaleEightDisciplinesTeam> implements SaleEightDisciplinesTeamService {
    @Autowired
    private SaleEightDisciplinesTeamMapper saleEightDisciplinesTeamMapper;

    @Override
    public List<SaleEightDisciplinesTeam> selectByMainId(String mainId) {
        return saleEightDisciplinesTeamMapper.selectByMainId(mainId);
    }

    /**
     * Uses the MyBatis-Plus insertBatchSomeColumn extension, so the list is written in one
     * statement and its Integer result is returned.
     */
    @Override
    public Integer insertBatch(List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList){
        return saleEightDisciplinesTeamMapper.insertBatchSomeColumn(saleEightDisciplinesTeamList);
    }

    @Override
    public Boolean deleteByMainId(String id) {
        return saleEightDisciplinesTeamMapper.deleteByMainId(id);
    }
}
