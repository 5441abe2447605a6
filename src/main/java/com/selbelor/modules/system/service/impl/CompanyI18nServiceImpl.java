/*
 * Thin MyBatis-Plus service for CompanyI18n rows. Each method passes straight to the mapper to
 * insert, update by id, delete by one id or a list of ids, or delete by account and i18n id. All
 * methods return void, so the mapper's row counts are dropped.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.mapper.CompanyI18nMapper;
import com.selbelor.modules.system.service.CompanyI18nService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: CompanyI18nServiceImpl
 */
@Service
public class CompanyI18nServiceImpl extends ServiceImpl<CompanyI18nMapper, CompanyI18n> implements CompanyI18nService {

    @Override
    public void saveCompanyI18n(CompanyI18n companyI18n) {
        baseMapper.insert(companyI18n);
    }

    @Override
    public void updateCompanyI18n(CompanyI18n companyI18n) {
        baseMapper.updateById(companyI18n);
    }

    @Override
    public void delCompanyI18n(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchCompanyI18n(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * The delete is scoped by both elsAccount and i18nId through a custom mapper method.
     */
    @Override
    public void deleteByI18nId(String elsAccount, String i18nId) {
         baseMapper.deleteByI18nId(elsAccount, i18nId);
    }

}
