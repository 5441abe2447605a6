/*
 * Reads, deletes and bulk-inserts team rows that belong to a parent record identified by its main
 * id. Lookups and deletions go straight to the injected mapper, while bulk insertion uses the
 * inherited saveBatch. As a Spring service bean, it has its mapper field filled before any method
 * is called.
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

    @Override
    public Integer insertBatch(List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList) {
        // The result of saveBatch is not checked, so the method returns 1 on every call that does
        // not throw.
        this.saveBatch(saleEightDisciplinesTeamList);
        return 1;
    }

    @Override
    public Boolean deleteByMainId(String id) {
        return saleEightDisciplinesTeamMapper.deleteByMainId(id);
    }
}
