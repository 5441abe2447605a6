package com.selbelor.modules.org.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.entity.TreeOrgNode;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Every query here takes elsAccount as a parameter; callers pass the account whose organisations
 * they want.
 */
public interface PurchaseOrganizationInfoMapper extends ElsBaseMapper<PurchaseOrganizationInfo> {

    List<TreeOrgNode> selectByElsAccount(@Param("elsAccount") String elsAccount);

    /**
     * Organisations of the executive side (nature other than business, "0").
     */
    List<TreeOrgNode> selectExecutiveTree(@Param("elsAccount") String elsAccount);

    /**
     * Organisations whose nature is executive ("1").
     */
    List<TreeOrgNode> selectNatureExecutiveTree(@Param("elsAccount") String elsAccount);

    List<TreeOrgNode> selectOrganization(@Param("elsAccount") String elsAccount, @Param("orgCategoryCode") String orgCategoryCode);

    /**
     * Returns full entities rather than tree nodes, unlike selectOrganization, which takes the
     * same two parameters.
     */
    List<PurchaseOrganizationInfo> selectOrgCalendar(@Param("elsAccount") String elsAccount, @Param("orgCategoryCode") String orgCategoryCode);

    /**
     * typeCodeList holds orgCategoryCode_orgCode keys.
     */
    List<PurchaseOrganizationInfoDTO> listOrganizationInfoByTypeAndCode(@Param("typeCodeList") List<String> typeCodeList, @Param("elsAccount") String elsAccount);

    /**
     * Returns a single row, so account, category and code must match at most one organisation;
     * MyBatis throws when a single-row select finds more.
     */
    PurchaseOrganizationInfo selectByElsAccountAndCode(@Param("elsAccount") String elsAccount, @Param("orgCategoryCode") String orgCategoryCode, @Param("orgCode") String orgCode);
}
