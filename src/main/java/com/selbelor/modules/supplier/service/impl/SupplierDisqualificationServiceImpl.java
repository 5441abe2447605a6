/*
 * Thin layer over the inherited mapper for disqualification records. add inserts, edit updates by
 * id and fails when nothing matched, and delete and deleteBatch remove records by id.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.SupplierDisqualification;
import com.selbelor.modules.supplier.mapper.SupplierDisqualificationMapper;
import com.selbelor.modules.supplier.service.SupplierDisqualificationService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * <p>
 * 供应商取消资格 服务实现类
 * </p>
 *
 */
@Service
public class SupplierDisqualificationServiceImpl extends BaseServiceImpl<SupplierDisqualificationMapper, SupplierDisqualification> implements SupplierDisqualificationService {

    @Override
    public void add(SupplierDisqualification supplierDisqualification) {
        baseMapper.insert(supplierDisqualification);
    }

    @Override
    public void edit(SupplierDisqualification supplierDisqualification) {
        int count = baseMapper.updateById(supplierDisqualification);
        // Spring's Assert throws IllegalArgumentException with the translated message when the
        // update touched no row, for example on a stale or unknown id.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Removes all ids in one batch call rather than one call per id.
        baseMapper.deleteBatchIds(idList);
    }
}
