package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.SalesContractUnitPrice;

import java.util.List;

/**
 * @Description: 销售合同单价清单
 */
public interface SalesContractUnitPriceService extends IService<SalesContractUnitPrice> {

    /***
     * 通过合同ID获取明细
     * @param mainId
     * @return
     */
    List<SalesContractUnitPrice> selectByMainId(String mainId);


    /***
     * 删除所有明细通过主表ID
     * @param mainId
     */
    void deleteByMainId(String mainId);

}
