/*
 * Extends the MyBatis-Plus base mapper with batch, selective-update and physical-delete
 * statements.
 */
package com.selbelor.modules.extend.api.base.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface TyBaseMapper<T> extends BaseMapper<T> {

    int deleteByIdWithFill(T t);

    int insertBatchSomeColumn(List<T> et);

    /**
     * 通过主键ID更新全部字段
     * @param et 实体对象
     */
    int alwaysUpdateSomeColumnById(@Param("et") T et);

    void updateSelective(@Param("et") T et, @Param("ew") Wrapper<T> wrapper, @Param("ancs") Set<String> alwaysNotNullColumns);

    void updateSelectiveBatchById(@Param("ets") List<T> entityList, @Param("ancs") Set<String> alwaysNotNullColumns);

    /**
     * The physical deletes are distinct from the inherited deleteById.
     */
    void deletePhysicalById(@Param("id") String id);

    void deletePhysicalByHeadId(@Param("headId") String headId);

    void deletePhysicalByIds(@Param("ids") List<String> bizIds);
}
