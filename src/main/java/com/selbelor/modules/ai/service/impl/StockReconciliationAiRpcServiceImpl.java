/*
 * Serves purchase reconciliation records to an RPC caller as text. queryHeadPageList returns a
 * newest-first page filtered by keyword and tenant. queryDetail resolves one head from a
 * reconciliation number and/or supplier name and returns its template-mapped detail. Each method
 * sets the login user's data permission for business type "reconciliation" before the query is
 * generated, then translates dictionary codes before renaming JSON keys. Blank input, several
 * matches, no match and a missing template each produce a fixed message instead of data.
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
import com.selbelor.modules.ai.service.StockReconciliationAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * 采购对账单AI对接
 */
@RpcService
public class StockReconciliationAiRpcServiceImpl implements StockReconciliationAiRpcService {

    /**
     * Provides page, list and queryById for purchase reconciliation heads.
     */
    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseReconciliation param = new PurchaseReconciliation();
        // Only the tenant account is set on the condition template, so the keyword in the
        // parameter map below carries the search.
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});

        // Sets the permission rule before QueryGenerator builds the wrapper.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "reconciliation");
        QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // For example, pageNo 1 with pageSize 20 asks for the first twenty rows in
        // creation-time-descending order.
        Page<PurchaseReconciliation> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PurchaseReconciliation::getCreateTime);
        IPage<PurchaseReconciliation> pageList = purchaseReconciliationService.page(page, queryWrapper);
        // The aspect's return value is discarded, so the dictionary translation is relied on to
        // alter the page's records before the page becomes JSON.
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The key mapping is chosen by the user id and the list name "PurchaseReconciliation".
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseReconciliation");
    }

    @Override
    public String queryDetail(String voucherNumber, String supplierName) {
        // Stops early when both the number and the supplier name are null, empty or whitespace.
        if (StrUtil.isBlank(voucherNumber) && StrUtil.isBlank(voucherNumber) && StrUtil.isBlank(supplierName)) {
            return "对账单号、供应商名称至少传入一个！";
        }

        PurchaseReconciliation param = new PurchaseReconciliation();
        param.setReconciliationNumber(voucherNumber);
        param.setSupplierName(supplierName);

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "reconciliation");
        // No keyword parameters are passed, so only the number and supplier name set on param
        // shape the conditions.
        QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseReconciliation> headList = purchaseReconciliationService.list(queryWrapper);
        if (headList.size() > 1) {
            // Each number keeps its first supplier name when duplicates occur, which gives the
            // caller a compact list to choose from.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseReconciliation::getReconciliationNumber, PurchaseReconciliation::getSupplierName, (key1, key2) -> key1));
            return "查询到多条对账数据，请明确一下入参，查到数据如下：" +headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseReconciliation head = headList.get(0);
            // The full view object is loaded by the matched head's id rather than built from the
            // listed entity.
            PurchaseReconciliationVO headVO = purchaseReconciliationService.queryById(head.getId());
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            JSONObject jsonObject = dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());

            // A null template version becomes the text "null" through String.valueOf.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "对账对应的业务模板不存在，无法展示！";
            }
            // Renames the detail JSON keys using the mapping parsed from this head's template.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            return JsonKeyReplaceUtil.replaceKey(jsonObject,keyMap);
        }
        // No matching row was found.
        return "未查到相关对账数据";
    }
}
