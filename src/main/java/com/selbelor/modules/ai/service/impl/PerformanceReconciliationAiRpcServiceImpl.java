/*
 * Serves performance reconciliation records to an RPC caller as text, either as a keyword-filtered
 * page or as one record's detail. Both methods set a data-permission rule for the login user,
 * build a query through QueryGenerator and run it through the reconciliation service. The list
 * path translates dictionary codes on the page and renames its JSON keys per user and list name.
 * The detail path narrows the match to a single head, loads its full view object, translates it
 * and renames keys from the business template bound to that head. Bad input, ambiguity and missing
 * data come back as plain message strings.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.service.PerformanceReconciliationAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchasePerformanceReconciliationVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * 绩效对账单AI对接
 */
@RpcService
public class PerformanceReconciliationAiRpcServiceImpl implements PerformanceReconciliationAiRpcService {

    /**
     * Provides paging, plain listing and the full view object by id for performance reconciliation
     * heads.
     */
    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        // The param entity is the condition template handed to QueryGenerator, and only the
        // current tenant's account is filled in here.
        PurchasePerformanceReconciliation param = new PurchasePerformanceReconciliation();
        param.setElsAccount(TenantContext.getTenant());
        // The keyword goes in as a request-style parameter map with String[] values, the form
        // QueryGenerator reads.
        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});

        // Runs before the wrapper is built, under business type "performanceReconciliation", so
        // the permission rule is set when the query is generated.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "performanceReconciliation");
        QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // pageNo and pageSize are passed through unchanged; for example, pageNo 2 with pageSize 10
        // asks for rows 11 to 20.
        Page<PurchasePerformanceReconciliation> page = new Page<>(pageNo, pageSize);
        // Newest records come first, by creation time.
        queryWrapper.lambda().orderByDesc(PurchasePerformanceReconciliation::getCreateTime);
        IPage<PurchasePerformanceReconciliation> pageList = purchasePerformanceReconciliationService.page(page, queryWrapper);
        // The aspect is fetched from the Spring context and called directly. Result.ok only wraps
        // the page, and the return value is discarded, so the translation has to change pageList's
        // records before they are serialized below.
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // Keys are renamed with a mapping chosen by the login user's id and the list name
        // "purchasePerformanceReconciliationList".
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchasePerformanceReconciliationList");
    }

    @Override
    public String queryDetail(String voucherNumber, String supplierName) {
        // Returns this message when neither the reconciliation number nor the supplier name has
        // non-whitespace text, which covers null, empty and spaces-only values.
        if (StrUtil.isBlank(voucherNumber) && StrUtil.isBlank(voucherNumber) && StrUtil.isBlank(supplierName)) {
            return "对账单号、供应商名称至少传入一个！";
        }

        PurchasePerformanceReconciliation param = new PurchasePerformanceReconciliation();
        param.setReconciliationNumber(voucherNumber);
        param.setSupplierName(supplierName);

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "performanceReconciliation");
        // The empty map means no keyword, and unlike the list query this param sets no tenant
        // account.
        QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchasePerformanceReconciliation> headList = purchasePerformanceReconciliationService.list(queryWrapper);
        if (headList.size() > 1) {
            // Maps reconciliation number to supplier name. If two rows share a number, the merge
            // function keeps the first one's supplier name, so the message lists each number once.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchasePerformanceReconciliation::getReconciliationNumber, PurchasePerformanceReconciliation::getSupplierName, (key1, key2) -> key1));
            return "查询到多条对账数据，请明确一下入参，查到数据如下：" +headMap.toString();
        } else if (headList.size() == 1) {
            PurchasePerformanceReconciliation head = headList.get(0);
            // Reloads by id to get the view object, which is richer than the listed entity.
            PurchasePerformanceReconciliationVO headVO = purchasePerformanceReconciliationService.queryById(head.getId());
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            // Translates dictionary codes with default aspect parameters and turns the view object
            // into JSON.
            JSONObject jsonObject = dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());

            // The template is looked up by account, number and version. String.valueOf turns a
            // null version into the text "null".
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "对账对应的业务模板不存在，无法展示！";
            }
            // The template's field mapping renames the JSON keys before the result string is
            // returned.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            return JsonKeyReplaceUtil.replaceKey(jsonObject,keyMap);
        }
        // Reached only when the query found zero rows.
        return "未查到相关对账数据";
    }
}
