/*
 * Data-access mapper for PurchaseMineralsMetal. On top of ElsBaseMapper it adds a boolean delete
 * and a list select, each keyed by mainId.
 */
package com.selbelor.modules.minerals.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.minerals.entity.PurchaseMineralsMetal;

import java.util.List;

/**
 * @desc   矿产采购单-矿产金属Mapper
 */
public interface PurchaseMineralsMetalMapper extends ElsBaseMapper<PurchaseMineralsMetal> {

    boolean deleteByMainId(String mainId);

    List<PurchaseMineralsMetal> selectByMainId(String mainId);
}
