/*
 * Service contract for adjustment records: the standard IService operations plus fetch and delete
 * of every record belonging to one head id.
 */
package com.selbelor.modules.deptBudget.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudgetRecord;

import java.util.List;

/**
 * @Description: 部门预算调整表
 */
public interface ElsBpDeptBudgetRecordService extends IService<ElsBpDeptBudgetRecord> {

    List<ElsBpDeptBudgetRecord> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
