/*
 * Data-access mapper for PurchaseMineralsSupplier. On top of ElsBaseMapper it adds a boolean
 * delete and a list select, each keyed by mainId.
 */
package com.selbelor.modules.minerals.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.minerals.entity.PurchaseMineralsSupplier;

import java.util.List;

/**
 * @desc   矿产采购单-供应商Mapper
 */
public interface PurchaseMineralsSupplierMapper extends ElsBaseMapper<PurchaseMineralsSupplier> {

    boolean deleteByMainId(String mainId);

    List<PurchaseMineralsSupplier> selectByMainId(String mainId);
}
