/*
 * MyBatis mapper for tenant parameter configs that adds custom queries to the base mapper: a list
 * by tenant and purchaser account, one config by tenant and config code, and control configs by
 * tenant and member level.
 */
package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.McnTenantParamConfig;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface McnTenantParamConfigMapper extends ElsBaseMapper<McnTenantParamConfig> {
    /**
     * 根据租户专属页面,采购方编码查询
     * @param elsAccount
     * @param purchaseAccount
     * @return
     */
    List<McnTenantParamConfig> findList(@Param("elsAccount")String elsAccount, @Param("purchaseAccount")String purchaseAccount);

    /**
     * 根据租户账号和配置code获取单条配置项值
     * @param elsAccount
     * @param configCode
     * @return
     */
    McnTenantParamConfig getOneConfig(@Param("elsAccount")String elsAccount, @Param("configCode")String configCode);

    /**
     * The parameters are bound in the SQL mapping under the names elsAccount and memberLev.
     */
    List<McnTenantParamConfig> getControlConfig(@Param("elsAccount")String elsAccount, @Param("memberLev")Integer memberLev);
}
