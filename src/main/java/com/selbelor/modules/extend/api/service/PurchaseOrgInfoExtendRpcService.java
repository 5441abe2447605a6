package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrganizationInfoExtDTO;

import java.util.List;
import java.util.Map;

/**
 * @description: 采购结构接口消息
 */
public interface PurchaseOrgInfoExtendRpcService {

    /**
     * Looks up a single organization by its id.
     */
    PurchaseOrganizationInfoExtDTO selectById(String id);

    /**
     * Returns the organizations of one account that fall under the given organization category
     * code.
     */
    List<PurchaseOrganizationInfoExtDTO> selectByElsAccountAndOrgCategoryCode(String elsAccount, String orgCategoryCode);

    /**
     * Looks up an organization by its code alone, with no account given.
     */
    PurchaseOrganizationInfoExtDTO getByCode(String code);

    /**
     * Returns the organizations of one account that match any of the given codes.
     */
    List<PurchaseOrganizationInfoExtDTO> selectByElsAccountAndCode(String elsAccount, List<String> codes);

    /**
     * 查询公司列表最顶层的父级信息
     * @return
     */
    Map<String,Object> getSuperiorOrganization();

    /**
     * 根据 父级id 获取所有子节点
     * @param parentId 父级id
     * @return
     */
    List<PurchaseOrganizationInfoExtDTO> selectByParentId(String parentId);

    /**
     * 根据父级id 和当前用户的elsAccount 查询所属公司
     * @param parentId
     * @return
     */
    List<PurchaseOrganizationInfoExtDTO> selectCompanyByParentId(String parentId,String elsAccount);

    /**
     * 根据组织名称查询组织详细信息
     * @param orgName
     * @return
     */
    PurchaseOrganizationInfoExtDTO selectByOrgName(String orgName);
    /**
     * 根据编号和组织机构编码和类型查询
     * @param elsAccount
     * @param codes
     * @return
     */
    List<PurchaseOrganizationInfoExtDTO> selectByElsAccountAndCodeAndOrgCategoryCode(String elsAccount, List<String> codes,String orgCategoryCode);

    /**
     * 根据id查询组织信息列表
     * @return
     */
    List<PurchaseOrganizationInfoExtDTO> selectByIds(List<String> orgIds);
}
