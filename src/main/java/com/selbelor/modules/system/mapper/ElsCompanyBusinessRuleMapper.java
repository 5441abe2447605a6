package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsCompanyBusinessRule;
import com.selbelor.modules.system.vo.ElsCompanyBusinessRuleVO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 企业业务规则；一行为企业对某条系统业务规则（els_system_business_rule）设定的值
 */
public interface ElsCompanyBusinessRuleMapper extends ElsBaseMapper<ElsCompanyBusinessRule> {

    /**
     * 系统业务规则的公共列，企业设了值时取企业的值；id 为系统规则ID
     */
    String RULE_COLUMNS = "s.id, s.business_type, s.item_code, s.item_name, s.item_name_i18n_key, s.item_desc,"
            + " s.item_desc_i18n_key, s.item_type, s.dict_code, s.remark, c.system_id,"
            + " IFNULL(c.default_value, s.default_value) AS default_value, #{elsAccount} AS els_account";

    /**
     * 企业的全部业务规则：每条系统规则一行
     *
     * @param elsAccount 企业账号
     * @return 规则
     */
    @Select("SELECT " + RULE_COLUMNS + " FROM els_system_business_rule s"
            + " LEFT JOIN els_company_business_rule c ON c.system_id = s.id AND c.els_account = #{elsAccount} AND c.is_deleted = 0"
            + " WHERE s.is_deleted = 0 ORDER BY s.business_type, s.item_code")
    List<ElsCompanyBusinessRuleVO> findList(@Param("elsAccount") String elsAccount);

    /**
     * 企业在某业务类型下某规则项的设定
     *
     * @param elsAccount 企业账号
     * @param businessType 业务类型
     * @param itemCode 规则项编码
     * @return 规则，无此规则时为 null
     */
    @Select("SELECT " + RULE_COLUMNS + " FROM els_system_business_rule s"
            + " LEFT JOIN els_company_business_rule c ON c.system_id = s.id AND c.els_account = #{elsAccount} AND c.is_deleted = 0"
            + " WHERE s.is_deleted = 0 AND s.business_type = #{businessType} AND s.item_code = #{itemCode} LIMIT 1")
    ElsCompanyBusinessRuleVO findByElsAccountAndBusinessTypeAndItemCode(@Param("elsAccount") String elsAccount,
                                                                       @Param("businessType") String businessType,
                                                                       @Param("itemCode") String itemCode);

    /**
     * 删除企业在这些业务类型下的设定
     *
     * @param elsAccount 企业账号
     * @param businessTypes 业务类型
     */
    @Delete("<script>DELETE FROM els_company_business_rule WHERE els_account = #{elsAccount} AND business_type IN"
            + " <foreach collection='businessTypes' item='type' open='(' separator=',' close=')'>#{type}</foreach></script>")
    void deleteByAccountAndbusinessType(@Param("elsAccount") String elsAccount, @Param("businessTypes") List<String> businessTypes);
}
