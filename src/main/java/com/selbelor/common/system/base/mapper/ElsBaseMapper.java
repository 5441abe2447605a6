package com.selbelor.common.system.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 项目通用 Mapper
 *
 * BaseMapper plus the batch statements that MybatisInjector adds to every mapper.
 */
public interface ElsBaseMapper<T> extends BaseMapper<T> {

    /**
     * Inserts all rows in one statement, writing every column (null values included).
     *
     * @param entityList rows to insert, not empty
     * @return number of rows inserted
     */
    int insertBatchSomeColumn(List<T> entityList);

    /**
     * Updates the row with the entity's id, writing every column, so null fields clear their
     * columns.
     *
     * @param entity row with its id set
     * @return number of rows updated
     */
    int alwaysUpdateSomeColumnById(@Param(Constants.ENTITY) T entity);
}
