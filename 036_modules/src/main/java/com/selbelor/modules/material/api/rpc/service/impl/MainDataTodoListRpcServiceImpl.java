/*
 * Counts an account's purchase and sale information-record request heads whose status is in a
 * given list and whose is_deleted column is 0. Each method builds a MyBatis-Plus QueryWrapper from
 * the same three conditions and passes it to its entity's service count, so the two methods differ
 * only in entity and service.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.material.api.service.MainDataTodoListRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestHead;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.SaleInformationRecordsRequestHeadService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MainDataTodoListRpcServiceImpl implements MainDataTodoListRpcService {

    @Resource
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;
    @Autowired
    private SaleInformationRecordsRequestHeadService saleInformationRecordsRequestHeadService;

    @Override
    public Integer countPurchaseInformationRecordsRequestHeadList(String elsAccount, List<String> statusList) {
        QueryWrapper<PurchaseInformationRecordsRequestHead> queryWrapper = new QueryWrapper<>();
        // Passing a single value to in produces an IN clause with one element, which matches the
        // same rows as an equality test.
        queryWrapper.in("els_account", elsAccount);
        // Consecutive conditions on the wrapper are joined with AND, so a row must match the
        // account, a listed status and the deletion flag.
        queryWrapper.in("status", statusList);
        // Only rows whose is_deleted equals 0 are counted.
        queryWrapper.in("is_deleted", 0);
        return purchaseInformationRecordsRequestHeadService.count(queryWrapper);
    }

    @Override
    public Integer countSaleInformationRecordsRequestHeadList(String elsAccount, List<String> statusList) {
        QueryWrapper<SaleInformationRecordsRequestHead> queryWrapper = new QueryWrapper<>();
        // These conditions repeat the purchase query's conditions so that both counts filter rows
        // the same way.
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("status", statusList);
        queryWrapper.in("is_deleted", 0);
        return saleInformationRecordsRequestHeadService.count(queryWrapper);
    }
}
