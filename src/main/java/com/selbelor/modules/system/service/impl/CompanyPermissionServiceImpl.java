/*
 * Stores and removes CompanyPermission records by passing each call straight to the inherited
 * MyBatis-Plus baseMapper, with no checks or extra logic. Besides insert, update by id, and single
 * or batch delete by id, it exposes one custom mapper query that returns a list of strings for an
 * elsAccount.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.mapper.CompanyPermissionMapper;
import com.selbelor.modules.system.service.CompanyPermissionService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class CompanyPermissionServiceImpl extends ServiceImpl<CompanyPermissionMapper, CompanyPermission> implements CompanyPermissionService {
    @Override
    public void saveCompanyPermission(CompanyPermission companyPermission) {
        baseMapper.insert(companyPermission);
    }

    @Override
    public void updateCompanyPermission(CompanyPermission companyPermission) {
        baseMapper.updateById(companyPermission);
    }

    @Override
    public void delCompanyPermission(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchCompanyPermission(List<String> idList) {
        // All given ids are removed in a single mapper call.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<String> selectWithoutElsAccountToListCompanyPermission(String elsAccount) {
        return baseMapper.selectWithoutElsAccountToListCompanyPermission(elsAccount);
    }
}
