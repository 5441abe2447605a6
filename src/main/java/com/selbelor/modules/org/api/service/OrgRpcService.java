package com.selbelor.modules.org.api.service;

import com.selbelor.modules.org.api.dto.BiOrganizationDTO;
import com.selbelor.modules.org.api.dto.OrgInfoDTO;

import java.util.List;
import java.util.Map;

/**
 * 企业组织
 */
public interface OrgRpcService {

    /**
     * 按组织类型和组织编码获取组织
     *
     * @param elsAccount      企业账号
     * @param orgCategoryCode 组织类型编码
     * @param orgCode         组织编码
     * @return 组织
     */
    OrgInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode);

    /**
     * 按id获取组织
     *
     * @param id 组织id
     * @return 组织
     */
    OrgInfoDTO selectById(String id);

    /**
     * 获取某类组织
     *
     * @param elsAccount 企业账号
     * @param dictCode   组织类型（字典编码）
     * @return 组织
     */
    List<OrgInfoDTO> listByCategoryCode(String elsAccount, String dictCode);

    /**
     * 获取企业的部门，key为部门编码、value为部门id
     *
     * @param elsAccount 企业账号
     * @return 部门
     */
    Map<String, String> getDeptOrganization(String elsAccount);

    /**
     * 按id获取部门，key为部门id、value为“部门编码_部门名称”
     *
     * @param ids 部门id
     * @return 部门
     */
    Map<String, String> listDeptOrganization(List<String> ids);

    /**
     * 获取企业的部门树
     *
     * @param elsAccount 企业账号
     * @return 部门树
     */
    List<BiOrganizationDTO> getDeptOrganizationTree(String elsAccount);

    /**
     * 获取当前账号可用的某类组织，组织名称为“编码_名称”
     *
     * @param elsAccount 企业账号
     * @param dictCode   组织类型（字典编码）
     * @return 组织
     */
    List<OrgInfoDTO> getCurrentAccountOrgList(String elsAccount, String dictCode);
}
