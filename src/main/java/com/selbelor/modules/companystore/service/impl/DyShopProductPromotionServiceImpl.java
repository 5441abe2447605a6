/*
 * Provides insert, update and delete for shop product promotion records by delegating to the
 * inherited MyBatis-Plus mapper.
 */
package com.selbelor.modules.companystore.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companystore.entity.DyShopProductPromotion;
import com.selbelor.modules.companystore.mapper.DyShopProductPromotionMapper;
import com.selbelor.modules.companystore.service.DyShopProductPromotionService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class DyShopProductPromotionServiceImpl extends BaseServiceImpl<DyShopProductPromotionMapper, DyShopProductPromotion> implements DyShopProductPromotionService {

    @Override
    public void add(DyShopProductPromotion dyShopProductPromotion) {
        baseMapper.insert(dyShopProductPromotion);
    }

    @Override
    public void edit(DyShopProductPromotion dyShopProductPromotion) {
        int count = baseMapper.updateById(dyShopProductPromotion);
        // An update that changes zero rows, because no record matches the entity, fails the
        // assertion and throws IllegalArgumentException with the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Deleting an id that matches no row is not checked here, unlike edit.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Removes every record whose id is in idList in one batch call.
        baseMapper.deleteBatchIds(idList);
    }
}
