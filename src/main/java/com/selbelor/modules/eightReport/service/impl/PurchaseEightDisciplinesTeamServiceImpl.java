package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesTeamMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTeamService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购八大纪律团队明细表
 */
@Service
public class PurchaseEightDisciplinesTeamServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesTeamMapper, PurchaseEightDisciplinesTeam> implements PurchaseEightDisciplinesTeamService {

    @Autowired
    private PurchaseEightDisciplinesTeamMapper purchaseEightDisciplinesTeamMapper;

    @Override
    public List<PurchaseEightDisciplinesTeam> selectByMainId(String mainId) {
        return purchaseEightDisciplinesTeamMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every team member row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return purchaseEightDisciplinesTeamMapper.deleteByMainId(id);
    }

    /**
     * saveBatch's boolean result is discarded. The returned count is the list size, not the number
     * of rows confirmed written.
     */
    @Override
    public Integer insertBatch(List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList) {
        this.saveBatch(purchaseEightDisciplinesTeamList);
        return purchaseEightDisciplinesTeamList.size();
    }
}
