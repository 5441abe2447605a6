/*
 * Declares the CRUD operations for approval configurations on top of MyBatis-Plus IService; each
 * configuration ties a business type within a tenant to the process name and callback bean used
 * when an approval runs.
 */
package com.selbelor.modules.uflo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.uflo.entity.AuditConfig;

import java.util.List;

public interface AuditConfigService extends IService<AuditConfig> {

    /**
     * 保存审批配置
     * @param auditConfig
     */
    void saveAuditConfig(AuditConfig auditConfig);
    /**
     * 更新审批配置
     * @param auditConfig
     */
    void updateAuditConfig(AuditConfig auditConfig);

    /**
     * 删除 删除审批配置
     * @param id
     */
    void delAuditConfig(String id);

    /**
     * 批量删除 删除审批配置
     * @param idList
     */
    void delBatchAuditConfig(List<String> idList);




}
