/*
 * Creates, updates and deletes custom cost-accounting field records through the MyBatis-Plus base
 * mapper. addToEnterprise copies an existing record into the tenant taken from TenantContext; it
 * first counts that tenant's rows with the same field name and rejects a duplicate, then clears
 * the id and audit fields so that save inserts a fresh row.
 */
package com.selbelor.modules.enquiry.cost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enquiry.cost.entity.CostField;
import com.selbelor.modules.enquiry.cost.mapper.CostFieldMapper;
import com.selbelor.modules.enquiry.cost.service.CostFieldService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 成本核算自定义字段
 */
@Service
public class CostFieldServiceImpl extends ServiceImpl<CostFieldMapper, CostField> implements CostFieldService {

    @Override
    public void saveCostField(CostField costField) {
        baseMapper.insert(costField);
    }

    @Override
    public void updateCostField(CostField costField) {
        baseMapper.updateById(costField);
    }

    @Override
    public void delCostField(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchCostField(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void addToEnterprise(String id) {
        CostField costFiled = this.getById(id);

        LambdaQueryWrapper<CostField> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(CostField::getFieldName, costFiled.getFieldName());
        wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        Integer count = baseMapper.selectCount(wrapper);
        // The count covers only the current tenant, so the same field name may already exist for
        // other accounts.
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_JORIMKWxqVBmN_772c088e", "字段名已存在，不可重复插入"));
        }

        // With the id cleared, save inserts a new row instead of updating the source record, and
        // the creator and updater fields start empty for the copy.
        costFiled.setId(null);
        costFiled.setUpdateBy(null);
        costFiled.setUpdateById(null);
        costFiled.setUpdateTime(null);
        costFiled.setCreateBy(null);
        costFiled.setCreateById(null);
        costFiled.setCreateTime(null);
        costFiled.setElsAccount(TenantContext.getTenant());
        this.save(costFiled);
    }
}
