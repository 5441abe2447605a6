/*
 * Exposes the module names of a sales contract's module-progress rows through an RPC-facing
 * interface. The row lookup by contract id is delegated to the module-progress service.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.selbelor.modules.contract.entity.SalesContractModuleProgress;
import com.selbelor.modules.contract.service.SalesContractModuleProgressRpcService;
import com.selbelor.modules.contract.service.SalesContractModuleProgressService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesContractModuleProgressBeanServiceImpl implements SalesContractModuleProgressRpcService {

    @Autowired
    private SalesContractModuleProgressService salesContractModuleProgressService;

    @Override
    /**
     * 根据销售合同id获取销售合同项目阶段子表模块列表
     * @param id
     * @return
     */
    public List<String> getModuleListByMainId(String id) {
        List<SalesContractModuleProgress> salesContractModuleProgressList =  salesContractModuleProgressService.selectByMainId(id);
        // 所有模块集合
        List<String> moduleProgressList = salesContractModuleProgressList.stream()
                .map(SalesContractModuleProgress::getModuleName).collect(Collectors.toList());
        return moduleProgressList;
    }
}
