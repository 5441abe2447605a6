package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.DepartmentPrincipalData;

import java.util.List;
import java.util.Set;

/**
 * 部门负责人数据表
 */
public interface DepartmentPrincipalDataService extends IService<DepartmentPrincipalData> {

    /**
     * 添加
     * @param departmentPrincipalData
     */
    void saveDepartmentPrincipalData(DepartmentPrincipalData departmentPrincipalData);

    /**
     * 编辑
     * @param departmentPrincipalData
     */
    void updateDepartmentPrincipalData(DepartmentPrincipalData departmentPrincipalData);

    /**
     * 通过id删除
     * @param id
     */
    void delDepartmentPrincipalData(String id);

    /**
     * 批量删除
     * @param idList
     */
    void delBatchDepartmentPrincipalData(List<String> idList);

    /**
     * 获取对应部门负责人
     * @param departmentCode
     * @param principalField
     * @return
     */
    List<String> getDepartmentPrincipal(String departmentCode, String principalField);

    /**
     * 获取对应业务数据审批人
     * @param businessId
     * @param businessType
     * @param principalField
     * @return
     */
    List<String> getUserIds(String businessId, String businessType, String principalField);

    /**
     * 根据个人角色获取对应部门
     * @param elsAccount
     * @param principal
     * @return
     */
    Set<String> getDataByPrincipal(String elsAccount, String principal);
}
