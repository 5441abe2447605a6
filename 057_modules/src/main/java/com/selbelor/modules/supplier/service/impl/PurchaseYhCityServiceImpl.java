/*
 * Inserts, updates and deletes city rows through the inherited baseMapper. edit throws an
 * IllegalArgumentException with a translated refresh message when updateById changes no row;
 * single and batch deletes pass ids straight to the mapper and report nothing when no row matches.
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
 * @Description: 城市
 */
@Service
public class PurchaseYhCityServiceImpl extends BaseServiceImpl<PurchaseYhCityMapper, PurchaseYhCity> implements PurchaseYhCityService {

    @Override
    public void add(PurchaseYhCity purchaseYhCity) {
        baseMapper.insert(purchaseYhCity);
    }

    @Override
    public void edit(PurchaseYhCity purchaseYhCity) {
        int i = baseMapper.updateById(purchaseYhCity);
        // Zero updated rows means no row matched the entity's id.
        Assert.isTrue(i != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
