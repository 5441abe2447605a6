/*
 * Counts purchase-side and sale-side information-record request heads for an account, keeping
 * those whose status is in a given list and whose is_deleted is 0. Each count first calls
 * initPermissionData for the account business type, then builds a new wrapper from an empty entity
 * and an empty parameter map before adding its filters. Only the purchase count also narrows the
 * results to records created by the account number that the permission utility returns.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.modules.material.api.service.MainDataTodoListRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestHead;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.SaleInformationRecordsRequestHeadService;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MainDataTodoListSingleServiceImpl implements MainDataTodoListRpcService {

    @Resource
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;
    @Autowired
    private SaleInformationRecordsRequestHeadService saleInformationRecordsRequestHeadService;
    @Autowired
    private PermissionDataQueryUtil permissionDataQueryUtil;

    @Override
    public Integer countPurchaseInformationRecordsRequestHeadList(String elsAccount, List<String> statusList,String accountBusinessType) {
        //初始化es公司拥有的权限
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        PurchaseInformationRecordsRequestHead purchaseHead = new PurchaseInformationRecordsRequestHead();
        QueryWrapper<PurchaseInformationRecordsRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseHead, new HashMap<>());
        // getAccount is called only after initPermissionData for the same accountBusinessType.
        String accountNumber = permissionDataQueryUtil.getAccount(accountBusinessType);
        // A null or empty account number adds no create_by condition, so records from every
        // creator under the account are counted.
        if(!StringUtils.isEmpty(accountNumber)){
            queryWrapper.eq("create_by",accountNumber);
        }
        // in() with a single value acts as equality, giving els_account IN (elsAccount) and
        // is_deleted IN (0). Only status is filtered against a real list.
        queryWrapper.in("els_account",elsAccount);
        queryWrapper.in("status",statusList);
        queryWrapper.in("is_deleted",0);
        int count = purchaseInformationRecordsRequestHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countSaleInformationRecordsRequestHeadList(String elsAccount, List<String> statusList,String accountBusinessType) {
        //初始化es公司拥有的权限
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        SaleInformationRecordsRequestHead saleHead = new SaleInformationRecordsRequestHead();
        // Uses the same filters as the purchase count but has no create_by condition, so
        // getAccount is never called here.
        QueryWrapper<SaleInformationRecordsRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(saleHead, new HashMap<>());
        queryWrapper.in("els_account",elsAccount);
        queryWrapper.in("status",statusList);
        queryWrapper.in("is_deleted",0);
        int count = saleInformationRecordsRequestHeadService.count(queryWrapper);
        return count;
    }
}
