package com.selbelor.modules.contract.service;

import java.util.List;

/**
 * 销售合同模块进展的查询服务
 */
public interface SalesContractModuleProgressRpcService {

    /**
     * 根据销售合同id获取销售合同项目阶段子表的模块名称列表
     */
    List<String> getModuleListByMainId(String id);
}
