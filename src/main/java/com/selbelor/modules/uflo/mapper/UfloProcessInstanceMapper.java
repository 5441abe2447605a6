/*
 * MyBatis mapper that removes process instances one at a time, in a batch of ids or by root
 * instance, and updates one from a VO.
 */
package com.selbelor.modules.uflo.mapper;

import com.selbelor.modules.uflo.vo.UfloProcessInstanceVO;

import java.util.List;

/**
 *  UfloProcessInstance Mapper 接口
 */
public interface UfloProcessInstanceMapper{
    int deleteById(long id);

    int deleteByRootId(long root);

    int batchDeleteById(List<Long> ids);

    int updateById(UfloProcessInstanceVO process);
}
