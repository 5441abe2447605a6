/*
 * Implements configuration CRUD by passing each call straight to the MyBatis-Plus base mapper,
 * with no validation and no result returned.
 */
package com.selbelor.modules.uflo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.uflo.entity.AuditConfig;
import com.selbelor.modules.uflo.mapper.AuditConfigMapper;
import com.selbelor.modules.uflo.service.AuditConfigService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class AuditConfigServiceImpl  extends ServiceImpl<AuditConfigMapper, AuditConfig> implements AuditConfigService {

    public AuditConfigServiceImpl() {
    }

    public void saveAuditConfig(AuditConfig auditConfig) {

        baseMapper.insert(auditConfig);
    }

    public void updateAuditConfig(AuditConfig auditConfig) {
        // updateById writes the row whose primary key matches the entity id; the affected-row
        // count is discarded, so an unknown id causes no error.
        baseMapper.updateById(auditConfig);
    }

    public void delAuditConfig(String id) {
        baseMapper.deleteById(id);

    }

    public void delBatchAuditConfig(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
