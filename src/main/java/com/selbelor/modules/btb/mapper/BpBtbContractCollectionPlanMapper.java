package com.selbelor.modules.btb.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.btb.entity.BpBtbContractCollectionPlan;

import java.util.List;

/**
 * @Description: BpBtbContractCollectionPlan
 */
public interface BpBtbContractCollectionPlanMapper extends ElsBaseMapper<BpBtbContractCollectionPlan> {

    /**
     * 通过主表id删除子表数据
     */
    boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询子表数据
     */
    List<BpBtbContractCollectionPlan> selectByMainId(String mainId);
}
