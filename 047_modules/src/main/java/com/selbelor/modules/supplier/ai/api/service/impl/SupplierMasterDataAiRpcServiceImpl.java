/*
 * Answers AI-facing RPC queries for supplier master data and supplier certification records,
 * returning each result page as a JSON string. Both methods follow the same sequence. They
 * register the login user's data-permission filter for a business type, build a query limited to
 * the current tenant's account with optional fuzzy filters, and fetch one page through the
 * entity's service. They then pass the page to the dictionary translation aspect, serialize it,
 * and hand the JSON to PageListJsonKeyReplaceUtil with the user id and a list key.
 */
package com.selbelor.modules.supplier.ai.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.api.ai.service.SupplierMasterDataAiRpcService;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 供应商主数据AI查询服务实现类
 */
@RpcService
public class SupplierMasterDataAiRpcServiceImpl implements SupplierMasterDataAiRpcService {

    /**
     * Pages supplier master data for materialCategoryQuery.
     */
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    /**
     * Pages certification records for supplierCertificationQuery.
     */
    @Autowired
    private PurchaseCertificatedInfoService purchaseCertificatedInfoService;

    /**
     * The permission filter is set before the query is built and run, so it is already in place
     * when the page is fetched.
     */
    @Override
    public String materialCategoryQuery(String materialCategory, String supplierName, Integer pageNo, Integer pageSize) {
        // 设置权限数据筛选
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "supplierMasterData");
        QueryWrapper<SupplierMasterData> queryWrapper = QueryGenerator.initQueryWrapper(new SupplierMasterData(), new HashMap());
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        // Each like clause is added only when its argument is not blank, so a null, empty or
        // whitespace-only value such as "  " leaves that column unfiltered.
        queryWrapper.lambda().like(StrUtil.isNotBlank(materialCategory),SupplierMasterData::getAccessCategory, materialCategory);
        queryWrapper.lambda().like(StrUtil.isNotBlank(supplierName),SupplierMasterData::getSupplierName, supplierName);
        // pageNo and pageSize are unboxed into the page constructor, so neither may be null; for
        // example pageNo 2 with pageSize 10 requests rows 11 to 20.
        Page<SupplierMasterData> page = new Page<SupplierMasterData>(pageNo, pageSize);
        IPage<SupplierMasterData> pageList = supplierMasterDataService.page(page, queryWrapper);
        //字典翻译
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        // This runs before serialization, so the JSON is built from the page after the aspect has
        // handled it.
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The login user is read again here to pass its id, along with a list key, to the key
        // replacement.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(),"SupplierMasterList");
    }

    /**
     * Mirrors materialCategoryQuery, but uses the certification business type, the certification
     * service and a different list key.
     */
    @Override
    public String supplierCertificationQuery(String supplierName, String certificationName, Integer pageNo, Integer pageSize) {
        // 设置权限数据筛选
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "supplierCertificatedInfo");
        QueryWrapper<PurchaseCertificatedInfo> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseCertificatedInfo(), new HashMap());
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        // A blank certificationName or supplierName skips its filter, so both blank returns every
        // record that passes the tenant and permission filters.
        queryWrapper.lambda().like(StrUtil.isNotBlank(certificationName),PurchaseCertificatedInfo::getCertificationName, certificationName);
        queryWrapper.lambda().like(StrUtil.isNotBlank(supplierName),PurchaseCertificatedInfo::getSupplierName, supplierName);
        Page<PurchaseCertificatedInfo> page = new Page<PurchaseCertificatedInfo>(pageNo, pageSize);
        IPage<PurchaseCertificatedInfo> pageList = purchaseCertificatedInfoService.page(page, queryWrapper);
        //字典翻译
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(),"PurchaseCertificatedInfo");
    }
    
}
