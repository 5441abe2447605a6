/*
 * Adds, edits and deletes SupplierBehindRelationship records through the inherited save and
 * baseMapper methods. Edit is the only write that checks how many rows it changed, and it fails
 * when the answer is none.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.SupplierBehindRelationship;
import com.selbelor.modules.supplier.mapper.SupplierBehindRelationshipMapper;
import com.selbelor.modules.supplier.service.SupplierBehindRelationshipService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 供应商幕后关系
 */
@Service
public class SupplierBehindRelationshipServiceImpl extends BaseServiceImpl<SupplierBehindRelationshipMapper, SupplierBehindRelationship> implements SupplierBehindRelationshipService {

    @Override
    public void add(SupplierBehindRelationship supplierBehindRelationship) {
        this.save(supplierBehindRelationship);
    }

    @Override
    public void edit(SupplierBehindRelationship supplierBehindRelationship) {
        // updateById returns the number of rows changed. Zero means no row matched, and
        // Assert.isTrue then throws IllegalArgumentException carrying the text that
        // I18nUtil.translate returns for the key and default message.
        int count = this.baseMapper.updateById(supplierBehindRelationship);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }
}
