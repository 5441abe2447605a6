package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.PermissionSensitiveField;
import com.selbelor.modules.system.mapper.PermissionSensitiveFieldMapper;
import com.selbelor.modules.system.service.PermissionSensitiveFieldService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 权限组的敏感字段权限
 */
@Service
public class PermissionSensitiveFieldServiceImpl extends ServiceImpl<PermissionSensitiveFieldMapper, PermissionSensitiveField>
        implements PermissionSensitiveFieldService {

    /**
     * mainId is matched against the group_id column by its raw name, so the compiler does not
     * check it against the entity.
     */
    @Override
    public List<PermissionSensitiveField> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PermissionSensitiveField>().eq("group_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every sensitive-field row of the group.
        this.remove(new QueryWrapper<PermissionSensitiveField>().eq("group_id", mainId));
    }
}
