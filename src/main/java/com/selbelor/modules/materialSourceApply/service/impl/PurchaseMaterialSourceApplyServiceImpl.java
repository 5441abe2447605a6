/*
 * Implements the application service's write operations, each as a single call on the MyBatis-Plus
 * base mapper. Only edit checks the outcome, turning an update of zero rows into an error with a
 * translated message.
 */
package com.selbelor.modules.materialSourceApply.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.materialSourceApply.entity.PurchaseMaterialSourceApply;
import com.selbelor.modules.materialSourceApply.mapper.PurchaseMaterialSourceApplyMapper;
import com.selbelor.modules.materialSourceApply.service.PurchaseMaterialSourceApplyService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 货源清单冻结解冻申请表
 */
@Service
public class PurchaseMaterialSourceApplyServiceImpl extends BaseServiceImpl<PurchaseMaterialSourceApplyMapper, PurchaseMaterialSourceApply> implements PurchaseMaterialSourceApplyService {
    @Override
    public void add(PurchaseMaterialSourceApply purchaseMaterialSourceApply) {
        baseMapper.insert(purchaseMaterialSourceApply);
    }
    @Override
    public void edit(PurchaseMaterialSourceApply purchaseMaterialSourceApply) {
        // updateById returns the number of affected rows. A result of 0 means no row with this id
        // was updated, and Assert.isTrue then throws IllegalArgumentException, so the controller
        // never reports success.
        int count = baseMapper.updateById(purchaseMaterialSourceApply);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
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
