/*
 * MyBatis mapper for SaleMineralsCollect. It adds one query that takes a list of relation ids,
 * bound by @Param under the name "relationIds" for the statement.
 */
package com.selbelor.modules.minerals.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.minerals.entity.SaleMineralsCollect;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @desc   矿产销售单Mapper
 */
public interface SaleMineralsCollectMapper extends ElsBaseMapper<SaleMineralsCollect> {
    List<SaleMineralsCollect> selectWithoutElsAccountByRelationIds(@Param("relationIds") List<String> relationIds);
}
