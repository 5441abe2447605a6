/*
 * Handles PurchaseYhProvince rows with the same four operations as the sibling PurchaseYh
 * services. Each operation is forwarded to the save method or mapper inherited from
 * BaseServiceImpl.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.PurchaseYhProvince;
import com.selbelor.modules.supplier.mapper.PurchaseYhProvinceMapper;
import com.selbelor.modules.supplier.service.PurchaseYhProvinceService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 省级表
 */
@Service
public class PurchaseYhProvinceServiceImpl extends BaseServiceImpl<PurchaseYhProvinceMapper, PurchaseYhProvince> implements PurchaseYhProvinceService {

    @Override
    public void add(PurchaseYhProvince purchaseYhProvince) {
        this.save(purchaseYhProvince);
    }

    @Override
    public void edit(PurchaseYhProvince purchaseYhProvince) {
        // For example, editing an entity whose row was already deleted yields res = 0, so the
        // assertion throws instead of returning normally. Any count of one or more passes.
        int res = this.baseMapper.updateById(purchaseYhProvince);
        Assert.isTrue(res != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * The whole list goes to the mapper in one call, with no per-id check.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }
}
