/*
 * Keeps PurchaseYhCity rows. It inserts through the base save, updates by id with a check that
 * some row changed, and deletes by one id or by a list, all via the inherited mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.PurchaseYhCity;
import com.selbelor.modules.supplier.mapper.PurchaseYhCityMapper;
import com.selbelor.modules.supplier.service.PurchaseYhCityService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 市级表
 */
@Service
public class PurchaseYhCityServiceImpl extends BaseServiceImpl<PurchaseYhCityMapper, PurchaseYhCity> implements PurchaseYhCityService {

    @Override
    public void add(PurchaseYhCity purchaseYhCity) {
        this.save(purchaseYhCity);
    }

    @Override
    public void edit(PurchaseYhCity purchaseYhCity) {
        // The edit fails with IllegalArgumentException when the update touches no row. A caller
        // editing a record that has since gone away therefore sees the translated message instead
        // of a silent success.
        int res = this.baseMapper.updateById(purchaseYhCity);
        Assert.isTrue(res != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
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
