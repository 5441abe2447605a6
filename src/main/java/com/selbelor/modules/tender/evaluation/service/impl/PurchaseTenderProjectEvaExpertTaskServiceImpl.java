package com.selbelor.modules.tender.evaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectEvaExpertTaskMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Tasks of the judges, one per judge and evaluation group (eva_group_status 0 not started,
 * 1 done; is_terminate 0 running, 1 ended).
 */
@Service
public class PurchaseTenderProjectEvaExpertTaskServiceImpl extends BaseServiceImpl<PurchaseTenderProjectEvaExpertTaskMapper, PurchaseTenderProjectEvaExpertTask> implements PurchaseTenderProjectEvaExpertTaskService {

    /**
     * Every task of the subpackage is returned, across heads, groups and evaluations, oldest
     * first.
     */
    @Override
    public List<PurchaseTenderProjectEvaExpertTask> selectBySubpackageId(String subpackageId) {
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectEvaExpertTask>()
                .eq(PurchaseTenderProjectEvaExpertTask::getSubpackageId, subpackageId)
                .orderByAsc(PurchaseTenderProjectEvaExpertTask::getCreateTime));
    }

    /**
     * The task rows are removed outright, including done and ended ones.
     * updateTerminatBySubpackageId instead keeps the rows and only marks them ended.
     */
    @Override
    public void deleteBySubpackageId(String subpackageId) {
        this.remove(new LambdaQueryWrapper<PurchaseTenderProjectEvaExpertTask>()
                .eq(PurchaseTenderProjectEvaExpertTask::getSubpackageId, subpackageId));
    }

    /**
     * The tasks under one head.
     */
    @Override
    public List<PurchaseTenderProjectEvaExpertTask> selectByMainId(String headId) {
        // Oldest task first.
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectEvaExpertTask>()
                .eq(PurchaseTenderProjectEvaExpertTask::getHeadId, headId)
                .orderByAsc(PurchaseTenderProjectEvaExpertTask::getCreateTime));
    }

    /**
     * The tasks of an evaluation group in the given group status; the callers pass the group, the
     * status and then the evaluation.
     */
    @Override
    public List<PurchaseTenderProjectEvaExpertTask> selectByEvaGroupIdAndStatus(String evaGroupId, String evaGroupStatus, String evaInfoId) {
        // The group is always filtered. A blank status or evaluation drops that filter, so a blank
        // evaluation returns the group's tasks from every evaluation.
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectEvaExpertTask>()
                .eq(PurchaseTenderProjectEvaExpertTask::getEvaGroupId, evaGroupId)
                .eq(StringUtils.isNotBlank(evaGroupStatus), PurchaseTenderProjectEvaExpertTask::getEvaGroupStatus, evaGroupStatus)
                .eq(StringUtils.isNotBlank(evaInfoId), PurchaseTenderProjectEvaExpertTask::getEvaInfoId, evaInfoId)
                .orderByAsc(PurchaseTenderProjectEvaExpertTask::getCreateTime));
    }

    @Override
    public List<PurchaseTenderProjectEvaExpertTask> selectByEvaInfoId(String evaInfoId) {
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectEvaExpertTask>()
                .eq(PurchaseTenderProjectEvaExpertTask::getEvaInfoId, evaInfoId)
                .orderByAsc(PurchaseTenderProjectEvaExpertTask::getCreateTime));
    }

    /**
     * Ends the tasks of a subpackage.
     */
    @Override
    public void updateTerminatBySubpackageId(String subpackageId) {
        // Sets is_terminate to "1" on every task of the subpackage, whatever its eva_group_status.
        // Running it again changes nothing further.
        this.update(new LambdaUpdateWrapper<PurchaseTenderProjectEvaExpertTask>()
                .set(PurchaseTenderProjectEvaExpertTask::getTerminate, "1")
                .eq(PurchaseTenderProjectEvaExpertTask::getSubpackageId, subpackageId));
    }
}
