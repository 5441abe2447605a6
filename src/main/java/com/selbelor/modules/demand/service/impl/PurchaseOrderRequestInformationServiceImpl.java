/*
 * Stores and reads the link rows between purchase order items and purchase requests through the
 * inherited MyBatis-Plus mapper. Add, edit and the two deletes go straight to baseMapper. The
 * lookup by order item ids builds a lambda IN condition and runs it through the inherited list
 * method.
 */
package com.selbelor.modules.demand.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.demand.mapper.PurchaseOrderRequestInformationMapper;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 订单需求关联表
 */
@Service
public class PurchaseOrderRequestInformationServiceImpl extends BaseServiceImpl<PurchaseOrderRequestInformationMapper, PurchaseOrderRequestInformation> implements PurchaseOrderRequestInformationService {

    @Override
    public void add(PurchaseOrderRequestInformation purchaseOrderRequestInformation) {
        baseMapper.insert(purchaseOrderRequestInformation);
    }

    @Override
    public void edit(PurchaseOrderRequestInformation purchaseOrderRequestInformation) {
        // updateById returns the number of rows it changed.
        int count = baseMapper.updateById(purchaseOrderRequestInformation);
        // A count of 0 means no row was updated for this id, so Spring's Assert throws
        // IllegalArgumentException with the translated refresh-and-resubmit message. The insert
        // and the deletes make no such check.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<PurchaseOrderRequestInformation> selectOrderRequstListByOrderItemIds(List<String> orderItemIds) {
        LambdaQueryWrapper<PurchaseOrderRequestInformation> lambdaQueryWrapper = new QueryWrapper<PurchaseOrderRequestInformation>().lambda();
        // Matches rows whose orderItemId is any of the given ids, for example ids [a, b] gives
        // orderItemId IN (a, b); the caller supplies the list contents.
        lambdaQueryWrapper.in(PurchaseOrderRequestInformation::getOrderItemId,orderItemIds);
        return this.list(lambdaQueryWrapper);
    }
}
