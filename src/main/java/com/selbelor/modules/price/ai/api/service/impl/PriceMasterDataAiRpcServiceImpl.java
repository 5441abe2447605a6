/*
 * Answers RPC price lookups over information records and returns JSON strings. The paged overload
 * filters by the material number on the probe entity and adds fuzzy name and supplier conditions
 * only when they are non-blank; the caller picks the page. The list overload matches any of
 * several material numbers, excludes records in NEW status and reads a fixed window. Both
 * overloads apply price data permissions before building the query and translate dictionary fields
 * on the loaded page. Both also run key replacement with the same list name.
 */
package com.selbelor.modules.price.ai.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.modules.price.api.ai.service.PriceMasterDataAiRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class PriceMasterDataAiRpcServiceImpl implements PriceMasterDataAiRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public String materialPriceQuery(String materialNumber, String materialName, String supplierName, Integer pageNo, Integer pageSize) {
        PurchaseInformationRecords param = new PurchaseInformationRecords();
        param.setMaterialNumber(materialNumber);

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "price");
        QueryWrapper<PurchaseInformationRecords> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        // The boolean first argument decides whether each like condition is added. A blank
        // materialName adds no name clause, which widens the search instead of matching empty
        // text.
        queryWrapper.lambda().like(StrUtil.isNotBlank(materialName), PurchaseInformationRecords::getMaterialName, materialName);
        queryWrapper.lambda().like(StrUtil.isNotBlank(supplierName), PurchaseInformationRecords::getSupplierName, supplierName);
        // Neither overload adds an ordering, so rows arrive in database order. The other page
        // queries sort by creation time, newest first.
        Page<PurchaseInformationRecords> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseInformationRecords> pageList = purchaseInformationRecordsService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseInformationRecordsList");
    }

    @Override
    public String materialPriceQuery(List<String> materialNumberList) {
        // Fetches a single page of up to 1000 non-new records for the given material numbers
        PurchaseInformationRecords param = new PurchaseInformationRecords();
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "price");
        // The probe entity is empty and the map holds no keyword. The material number filter comes
        // only from the in clause below.
        QueryWrapper<PurchaseInformationRecords> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        queryWrapper.lambda().in(PurchaseInformationRecords::getMaterialNumber, materialNumberList);
        // Both conditions are ANDed onto the generated wrapper. A record must match one listed
        // number and must not be NEW.
        queryWrapper.lambda().ne(PurchaseInformationRecords::getRecordStatus, PriceStatusEnum.NEW.getValue());
        Page<PurchaseInformationRecords> page = new Page<>(1, 1000);
        IPage<PurchaseInformationRecords> pageList = purchaseInformationRecordsService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseInformationRecordsList");
    }
}
