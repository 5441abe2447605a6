package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.SensitiveField;

import java.util.List;

/**
 * 敏感字段
 */
public interface SensitiveFieldService extends IService<SensitiveField> {

    void saveSensitiveField(SensitiveField sensitiveField);

    void updateSensitiveField(SensitiveField sensitiveField);

    void delSensitiveField(String id);

    void delBatchSensitiveField(List<String> idList);

    /**
     * Returns the sensitive field groups of the account.
     */
    List<SensitiveField> findAllGroup(String elsAccount);

    /**
     * Returns the account's sensitive fields for the given groups value.
     */
    List<SensitiveField> findSensitiveFieldByGroup(String elsAccount, String groups);
}
