/*
 * Data-access mapper for SaleMineralsDetail. On top of ElsBaseMapper it adds a boolean delete and
 * a list select keyed by mainId.
 */
package com.selbelor.modules.minerals.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.minerals.entity.SaleMineralsDetail;

import java.util.List;

/**
 * @desc   矿产销售单明细Mapper
 */
public interface SaleMineralsDetailMapper extends ElsBaseMapper<SaleMineralsDetail> {

    boolean deleteByMainId(String mainId);

    List<SaleMineralsDetail> selectByMainId(String mainId);
}
