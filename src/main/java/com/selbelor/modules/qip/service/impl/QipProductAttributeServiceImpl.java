package com.selbelor.modules.qip.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.qip.entity.QipProductAttribute;
import com.selbelor.modules.qip.mapper.QipProductAttributeMapper;
import com.selbelor.modules.qip.service.QipProductAttributeService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * QIP产品属性
 */
@Service
public class QipProductAttributeServiceImpl extends BaseServiceImpl<QipProductAttributeMapper, QipProductAttribute> implements QipProductAttributeService {

    /**
     * Inserted as given; the link to its product must already be set by the caller.
     */
    @Override
    public void saveQipProductAttribute(QipProductAttribute qipProductAttribute) {
        this.baseMapper.insert(qipProductAttribute);
    }

    @Override
    public void updateQipProductAttribute(QipProductAttribute qipProductAttribute) {
        this.baseMapper.updateById(qipProductAttribute);
    }

    /**
     * Removes the attribute row only; its billing items and control conditions are not deleted
     * here.
     */
    @Override
    public void delQipProductAttribute(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchQipProductAttribute(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<QipProductAttribute> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }
}
