package com.selbelor.modules.org.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.entity.TreeOrgNode;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper of PurchaseOrganizationInfo.
 */
public interface PurchaseOrganizationInfoMapper extends ElsBaseMapper<PurchaseOrganizationInfo> {

    /**
     * 企业的全部组织（树节点）
     */
    List<TreeOrgNode> selectByElsAccount(@Param("elsAccount") String elsAccount);

    /**
     * 企业的行政组织（组织性质不为业务组织）
     */
    List<TreeOrgNode> selectExecutiveTree(@Param("elsAccount") String elsAccount);

    /**
     * 企业性质为行政组织（1）的组织
     */
    List<TreeOrgNode> selectNatureExecutiveTree(@Param("elsAccount") String elsAccount);

    /**
     * 企业某类别的组织
     */
    List<TreeOrgNode> selectOrganization(@Param("elsAccount") String elsAccount, @Param("orgCategoryCode") String orgCategoryCode);

    /**
     * 企业某类别的正常组织（工作日历用）
     */
    List<PurchaseOrganizationInfo> selectOrgCalendar(@Param("elsAccount") String elsAccount, @Param("orgCategoryCode") String orgCategoryCode);

    /**
     * "类别,编码" 列表中的组织
     */
    List<PurchaseOrganizationInfoDTO> listOrganizationInfoByTypeAndCode(@Param("typeCodeList") List<String> typeCodeList, @Param("elsAccount") String elsAccount);

    /**
     * 企业某类别某编码的组织
     */
    PurchaseOrganizationInfo selectByElsAccountAndCode(@Param("elsAccount") String elsAccount, @Param("orgCategoryCode") String orgCategoryCode, @Param("orgCode") String orgCode);
}
