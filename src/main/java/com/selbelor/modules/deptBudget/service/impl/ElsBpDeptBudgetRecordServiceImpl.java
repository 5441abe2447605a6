/*
 * Adjustment record service that passes head-id lookups and deletes straight to the mapper's
 * custom statements.
 */
package com.selbelor.modules.deptBudget.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudgetRecord;
import com.selbelor.modules.deptBudget.mapper.ElsBpDeptBudgetRecordMapper;
import com.selbelor.modules.deptBudget.service.ElsBpDeptBudgetRecordService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 部门预算调整表
 */
@Service
public class ElsBpDeptBudgetRecordServiceImpl extends BaseServiceImpl<ElsBpDeptBudgetRecordMapper, ElsBpDeptBudgetRecord> implements ElsBpDeptBudgetRecordService {

    @Override
    public List<ElsBpDeptBudgetRecord> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * The mapper's boolean is dropped, so a delete that matches no rows is not reported to
     * callers.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
