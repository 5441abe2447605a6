package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.BpRebateContractUnitPrice;

import java.util.List;

/**
 * @Description: bp_rebate_contract_unit_price
 */
public interface BpRebateContractUnitPriceService extends IService<BpRebateContractUnitPrice> {

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<BpRebateContractUnitPrice>
     */
    public List<BpRebateContractUnitPrice> selectByMainId(String mainId);

    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 主表id
     */
    public void deleteByMainId(String mainId);
}
