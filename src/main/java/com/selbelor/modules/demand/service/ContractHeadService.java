package com.selbelor.modules.demand.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.entity.ContractHead;
import com.selbelor.modules.demand.entity.ContractItem;

import java.util.List;

/**
 * @Description: 合同主
 */
public interface ContractHeadService extends IService<ContractHead> {

    /**
     * 添加
     * @param contractHead
     * @param contractItemList
     */
    void saveMain(ContractHead contractHead,List<ContractItem> contractItemList);
    
    /**
     * 修改
     * @param contractHead
     * @param contractItemList
     */
    void updateMain(ContractHead contractHead,List<ContractItem> contractItemList);
    
    /**
     * 删除
     * @param id
     */
    void deleteMain(String id);
    
    /**
     * 批量删除
     * @param idList
     */
    void deleteBatchMain(List<String> idList);
}
