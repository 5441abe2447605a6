/*
 * Maintains the list of enterprises barred from trading and checks suppliers against it. Add, edit
 * and delete write rows through the MyBatis-Plus mapper. queryByNameOrCreditCode returns nothing:
 * it completes normally only when no barred row matches the given credit code or supplier name,
 * and throws otherwise.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.SupplierRejectData;
import com.selbelor.modules.supplier.mapper.SupplierRejectDataMapper;
import com.selbelor.modules.supplier.service.SupplierRejectDataService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 禁止交易企业
 */
@Service
public class SupplierRejectDataServiceImpl extends BaseServiceImpl<SupplierRejectDataMapper, SupplierRejectData>
        implements SupplierRejectDataService {

    @Resource
    private SupplierRejectDataMapper supplierRejectDataMapper;

    @Override
    public void add(SupplierRejectData supplierRejectData) {
        this.baseMapper.insert(supplierRejectData);
    }

    @Override
    public void edit(SupplierRejectData supplierRejectData) {
        // updateById returns the affected row count, and zero means no row was updated for this
        // id, which is reported as stale data.
        int count = this.baseMapper.updateById(supplierRejectData);
        Assert.isTrue(count!=0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        supplierRejectDataMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void queryByNameOrCreditCode(SupplierRejectData supplierRejectData) {
        LambdaQueryWrapper<SupplierRejectData> queryWrapper = new LambdaQueryWrapper<>();
        String creditCode = supplierRejectData.getCreditCode();
        if (StringUtils.isNotBlank(creditCode)) {
            // or() joins this condition to the name condition below, so with both values set the
            // filter reads credit code = ? OR supplier name = ?.
            queryWrapper.eq(SupplierRejectData::getCreditCode,creditCode).or();
        }
        String supplierName = supplierRejectData.getSupplierName();
        if (StringUtils.isNotBlank(supplierName)) {
            queryWrapper.eq(SupplierRejectData::getSupplierName,supplierName);
        }
        // If both inputs are blank the wrapper has no conditions and every row is listed, so any
        // stored row makes the check below fail.
        List<SupplierRejectData> list = list(queryWrapper);
        // Throws IllegalArgumentException with this message when at least one barred row matches.
        Assert.isTrue(CollectionUtil.isEmpty(list),"该供应商为禁止交易企业，禁止引入或合作！");
    }
}
