package com.selbelor.modules.uflo.mapper;

import com.selbelor.modules.uflo.vo.UfloHisTask;

import java.util.List;

/**
 *  UfloHisTask Mapper 接口
 */
public interface UfloHisTaskMapper {

    int insert(UfloHisTask ufloHisTask);

    List<UfloHisTask> findPageList(UfloHisTask task);

    /**
     * Counts with the same filter as findPageList so a page and its total stay consistent.
     */
    int findPageListCount(UfloHisTask task);

    void updateByBusinessId(UfloHisTask uflotask);

    /**
     * Ended tasks of a flow (root process instance), the latest first.
     */
    List<UfloHisTask> findEndedByRootProcessInstanceId(long rootProcessInstanceId);
}
