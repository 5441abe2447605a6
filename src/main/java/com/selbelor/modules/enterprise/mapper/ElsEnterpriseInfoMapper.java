/*
 * Declares the queries on enterprise info rows beyond the generic ElsBaseMapper methods, looked up
 * by account, by name or by a list of accounts. Each @Param name is the placeholder name the
 * mapped SQL binds the argument to.
 */
package com.selbelor.modules.enterprise.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ElsEnterpriseInfoMapper extends ElsBaseMapper<ElsEnterpriseInfo> {

    /**
     * tenantLine = "true" makes the tenant-line interceptor skip this statement, so the lookup is
     * not limited to the caller's tenant.
     */
    @InterceptorIgnore(tenantLine = "true")
    ElsEnterpriseInfo getByElsAccount(@Param("elsAccount") String elsAccount);

    /**
     * The enterprise with this name; returns the first row when several share the name.
     */
    @InterceptorIgnore(tenantLine = "true")
    ElsEnterpriseInfo getByName(@Param("name") String name);

    List<ElsEnterpriseInfo> getByList(@Param("elsAccount")String elsAccount);

    /**
     * Rows come back as column-to-value maps, not entities.
     */
    List<Map<String, Object>> getSupplierMasterElsAccount(@Param("elsAccountList") List<String> elsAccountList);

    List<ElsEnterpriseInfo> selectWithoutElsAccountByElsAccountList(@Param("elsAccountList") List<String> elsAccountList);

    /**
     * 通过elsAccount更新税号
     */
    int updateTaxNumber(@Param("elsAccount") String elsAccount, @Param("taxNumber") String taxNumber);
}
