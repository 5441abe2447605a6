/*
 * Answers supplier master-data queries as strings through two paged searches backed by separate
 * services. Both apply the login user's data permission for their own business type, build a
 * wrapper and add an explicit equality on the current tenant's account. Both then page the
 * results, run dictionary translation and re-key the page JSON with a per-list key. The category
 * search builds its wrapper from empty inputs and adds optional LIKE filters on supply category
 * and supplier name. The certification search takes its conditions from a JSON array, and neither
 * search adds an ordering.
 */
package com.selbelor.modules.ai.open.tool.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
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
import com.selbelor.modules.ai.open.tool.service.SupplierMasterDataAiRpcService;
import com.selbelor.modules.ai.util.JsonKeyReplaceUtil;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class SupplierMasterDataAiRpcServiceImpl implements SupplierMasterDataAiRpcService {

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Autowired
    private PurchaseCertificatedInfoService purchaseCertificatedInfoService;

    // 供应商可供物料品类查询接口
    @Override
    public String materialCategoryQuery(String materialCategory, String supplierName, Integer pageNo, Integer pageSize) {
        // Permission for supplierMasterData is set before the wrapper is built and the page is
        // read.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "supplierMasterData");
        // With an empty entity and map, every filter for this query comes from the lambda calls
        // below.
        QueryWrapper<SupplierMasterData> queryWrapper = QueryGenerator.initQueryWrapper(new SupplierMasterData(), new HashMap<>());
        // The tenant filter is an explicit equality here rather than a field on the probe entity.
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        // The boolean flag skips the condition for null, empty or whitespace input. A non-blank
        // value becomes LIKE '%value%', so materialCategory "abc" matches any access category
        // containing abc.
        queryWrapper.lambda().like(StrUtil.isNotBlank(materialCategory), SupplierMasterData::getAccessCategory, materialCategory);
        // The same rule applies to supplier name; if both are blank, only the tenant filter
        // applies and the tenant's supplier rows are returned page by page.
        queryWrapper.lambda().like(StrUtil.isNotBlank(supplierName), SupplierMasterData::getSupplierName, supplierName);
        // A null pageNo or pageSize throws NullPointerException on unboxing to long.
        Page<SupplierMasterData> page = new Page<>(pageNo, pageSize);
        IPage<SupplierMasterData> pageList = supplierMasterDataService.page(page, queryWrapper);
        // The return value is ignored, so translation reaches the output only through the records
        // of pageList.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "SupplierMasterList");
    }

    @Override
    public String supplierCertificationQuery(JSONArray queryCondition, Integer pageNo, Integer pageSize) {
        // The JSON conditions become the parameter map that supplies this search's filters to
        // initQueryWrapper.
        Map<String, String[]> parameterMap = JsonKeyReplaceUtil.getParameterMap(queryCondition);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "supplierCertificatedInfo");
        QueryWrapper<PurchaseCertificatedInfo> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseCertificatedInfo(), parameterMap);
        // Tenant scoping is added explicitly after the wrapper is built from the empty probe and
        // the caller's map.
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        // A null pageNo or pageSize throws NullPointerException here as well.
        Page<PurchaseCertificatedInfo> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseCertificatedInfo> pageList = purchaseCertificatedInfoService.page(page, queryWrapper);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The page JSON is re-keyed with the login user's id and the PurchaseCertificatedInfo list
        // key, and that string is returned.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseCertificatedInfo");
    }


}
