package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.TenantParamConfig;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 租户参数配置；平台账号下的行为配置项及其默认值，企业自己的行覆盖默认值
 */
public interface TenantParamConfigMapper extends ElsBaseMapper<TenantParamConfig> {

    /**
     * 企业的全部配置项：平台的每个配置项一行，企业设过值时取企业的值，companyId 为企业那一行的ID
     *
     * @param elsAccount 企业账号
     * @param purchaseAccount 平台账号
     * @return 配置项
     */
    @Select("SELECT p.id, #{elsAccount} AS els_account, p.config_code, p.config_name, p.config_name_i18n_key,"
            + " p.config_desc, p.config_desc_i18n_key, p.remark, p.sequence_number, p.is_deleted,"
            + " IFNULL(c.is_unlimited, p.is_unlimited) AS is_unlimited, IFNULL(c.default_value, p.default_value) AS default_value,"
            + " c.id AS company_id, p.create_time, p.update_time"
            + " FROM els_tenant_param_config p"
            + " LEFT JOIN els_tenant_param_config c ON c.config_code = p.config_code AND c.els_account = #{elsAccount} AND c.is_deleted = 0"
            + " WHERE p.els_account = #{purchaseAccount} AND p.is_deleted = 0 ORDER BY p.sequence_number")
    List<TenantParamConfig> findList(@Param("elsAccount") String elsAccount, @Param("purchaseAccount") String purchaseAccount);

    /**
     * 企业的某个配置项：企业自己的行，没有时取平台的行
     *
     * @param elsAccount 企业账号
     * @param configCode 配置编码
     * @return 配置项，平台也没有时为 null
     */
    default TenantParamConfig getOneConfig(String elsAccount, String configCode) {
        // The platform account is read from SysUtil at call time. selectOneConfig sorts the
        // enterprise's own row as 0 and the platform's as 1, then takes one row, so the enterprise
        // value wins. The result is null only when neither account has an undeleted row for the
        // code.
        return selectOneConfig(elsAccount, SysUtil.getPurchaseAccount(), configCode);
    }

    /**
     * 某账号的某个配置项，没有时取平台账号的
     *
     * @param elsAccount 企业账号
     * @param purchaseAccount 平台账号
     * @param configCode 配置编码
     * @return 配置项
     */
    @Select("SELECT *, is_unlimited AS unlimited FROM els_tenant_param_config WHERE config_code = #{configCode} AND is_deleted = 0"
            + " AND els_account IN (#{elsAccount}, #{purchaseAccount})"
            + " ORDER BY CASE WHEN els_account = #{elsAccount} THEN 0 ELSE 1 END LIMIT 1")
    TenantParamConfig selectOneConfig(@Param("elsAccount") String elsAccount, @Param("purchaseAccount") String purchaseAccount,
                                      @Param("configCode") String configCode);
}
