package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.entity.CompanyInterfaceConfig;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 企业接口配置
 */
public interface CompanyInterfaceConfigService extends IService<CompanyInterfaceConfig> {

    void updateCompanyInterfaceConfig(CompanyInterfaceConfig config);

    CompanyInterfaceConfig getOneConfig(String elsAccount, String srmInterfaceCode);

    String getSsoUrl(String elsAccount);

    String getIpassSsoUrl(String elsAccount);

    void addBySys(CompanyInterfaceConfig invokeInterface);

    JSONObject invoke(String purchaseAccount, String company, String srmInterfaceCode, JSONObject urlParam, JSONObject headerParam, String body);

    /**
     * 按id物理删除（不做逻辑删除）
     */
    default boolean deleteAbsoluteById(String id) {
        // Table and key column come from the MyBatis-Plus entity metadata, so the SQL follows the
        // entity mapping.
        TableInfo tableInfo = TableInfoHelper.getTableInfo(getEntityClass());
        // Only the table and key names are concatenated; the id is bound as a parameter.
        String sql = "DELETE FROM " + tableInfo.getTableName() + " WHERE " + tableInfo.getKeyColumn() + " = ?";
        // Plain JdbcTemplate skips the mapper, so the row is removed, not flagged; returns true
        // only if a row went.
        return SpringContextUtils.getBean(JdbcTemplate.class).update(sql, id) > 0;
    }
}
