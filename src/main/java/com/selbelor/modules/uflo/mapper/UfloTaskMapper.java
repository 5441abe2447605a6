/*
 * MyBatis mapper for tasks: page listing with a separate count query, deletes by previous task
 * within a root process instance or by root alone, and single-row update, assignee update and
 * lookup by id.
 */
package com.selbelor.modules.uflo.mapper;

import com.selbelor.modules.uflo.vo.UfloTask;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 *  UfloTask Mapper 接口
 */
public interface UfloTaskMapper {
    List<UfloTask> findPageList(UfloTask ufloTask);

    int findPageListCount(UfloTask ufloTask);

    int deleteByPrevTask(@Param("prevTask") String prevTask, @Param("rootProcessInstanceId") long id);

    int deleteByRootId(@Param("rootProcessInstanceId") long ruId);

    int updateById(UfloTask task);

    int updateAssigneeById(UfloTask task);

    UfloTask selectById(long id);
}
