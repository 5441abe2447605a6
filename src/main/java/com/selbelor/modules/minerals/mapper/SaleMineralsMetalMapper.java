/*
 * Data-access mapper for SaleMineralsMetal. On top of ElsBaseMapper it adds a boolean delete and a
 * list select keyed by mainId.
 */
package com.selbelor.modules.minerals.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.minerals.entity.SaleMineralsMetal;

import java.util.List;

/**
 * @desc   矿产销售单-矿产金属Mapper
 */
public interface SaleMineralsMetalMapper extends ElsBaseMapper<SaleMineralsMetal> {

    boolean deleteByMainId(String mainId);

    List<SaleMineralsMetal> selectByMainId(String mainId);
}
