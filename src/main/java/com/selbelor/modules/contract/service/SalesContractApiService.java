package com.selbelor.modules.contract.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 销售合同：项目模块所用的接口
 */
public interface SalesContractApiService {

    /**
     * 合同立项：记下立项的部门
     */
    void projectApproval(String id, String dept, String deptId);

    /**
     * 取消合同的立项
     */
    void cancelProjectApproval(String id);

    /**
     * 合同编号
     */
    String selectById(String id);

    /**
     * 合同
     */
    Object getById(String id);

    /**
     * 合同附件
     */
    JSONArray updateProjectEnclosures(String id);

    /**
     * 合同的签章文件
     */
    JSONArray updateProjectEnclosures1(String id);
}
