package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.SalesContractModuleProgress;

import java.util.List;

/**
 * @Description: 销售合同模块进度
 */
public interface SalesContractModuleProgressService extends IService<SalesContractModuleProgress> {

    /***
     * 通过合同ID获取明细
     * @param mainId
     * @return
     */
    List<SalesContractModuleProgress> selectByMainId(String mainId);


    /***
     * 删除所有明细通过主表ID
     * @param mainId
     */
    void deleteByMainId(String mainId);
}
