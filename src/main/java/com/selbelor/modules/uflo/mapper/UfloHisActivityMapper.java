/*
 * MyBatis mapper that updates or deletes history activity records addressed by node name together
 * with process instance id; both return affected row counts.
 */
package com.selbelor.modules.uflo.mapper;

import com.selbelor.modules.uflo.vo.UfloHisActivityVO;

import org.apache.ibatis.annotations.Param;

/**
 *  UfloHisActivity Mapper 接口
 */
public interface UfloHisActivityMapper {
    int updateByNodeNameAndProcessId(UfloHisActivityVO historyActivity);

    int deleteByNodeNameAndProcessId(@Param("nodeName") String nodeName, @Param("processInstanceId") long processId);
}
