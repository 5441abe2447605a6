/*
 * Data-access mapper for PurchaseMineralsDetail. On top of ElsBaseMapper it adds a delete and a
 * select keyed by mainId, plus getAlertList, which takes a VO as its filter and returns VO rows.
 */
package com.selbelor.modules.minerals.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.vo.PurchaseMineralsDetailVO;

import java.util.List;

/**
 * @desc   矿产采购单明细Mapper
 */
public interface PurchaseMineralsDetailMapper extends ElsBaseMapper<PurchaseMineralsDetail> {

    boolean deleteByMainId(String mainId);

    List<PurchaseMineralsDetail> selectByMainId(String mainId);

    List<PurchaseMineralsDetailVO> getAlertList(PurchaseMineralsDetailVO mineralsQueryPage);
}
