/*
 * Lists every non-deleted system setting with one account's values laid over the defaults, for
 * reading settings across accounts.
 */
package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.vo.ElsCompanySetVO;

import java.util.List;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface ElsCompanySetMapper extends ElsBaseMapper<ElsCompanySet> {

    /**
     * Skips tenant-line filtering, so the query can read company rows for two different accounts.
     * The default value is chosen in this order: the supplier's own row, then the purchaser's row,
     * then the system default. For example, if c.default_value is null and p.default_value is "1",
     * the result is "1". If more than one non-deleted company row matches a setting for the same
     * account, that setting appears once for each match.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT s.id, #{elsAccount} AS els_account, s.id AS system_id, s.item_code,"
            + " COALESCE(c.default_value, p.default_value, s.default_value) AS default_value,"
            + " COALESCE(c.remark, s.remark) AS remark, c.fbk1, c.fbk2, c.fbk3, c.fbk4, c.fbk5,"
            + " s.item_name, s.item_name_i18n_key, s.item_desc, s.item_desc_i18n_key, s.item_type, s.dict_code,"
            + " s.configuration_classification, s.configuration_sort"
            + " FROM els_system_set s"
            + " LEFT JOIN els_company_set c ON c.system_id = s.id AND c.els_account = #{elsAccount} AND c.is_deleted = 0"
            + " LEFT JOIN els_company_set p ON p.system_id = s.id AND p.els_account = #{purchaseAccount} AND p.is_deleted = 0"
            + " WHERE s.is_deleted = 0 ORDER BY s.configuration_sort, s.sequence_number")
    List<ElsCompanySetVO> findList(@Param("elsAccount")String supAccount, @Param("purchaseAccount")String purchaseAccount) ;
}
