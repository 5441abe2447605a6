/*
 * Answers add-cost queries from an RPC caller with plain strings, backed by
 * PurchaseAddCostService. queryHeadPageList runs a tenant-filled, keyword-driven page query
 * ordered newest first, runs dictionary translation and serializes the page with its keys
 * rewritten for the login user. queryDetail rejects calls with neither a cost number nor a
 * supplier name, then lists matching heads. No match gives a not-found message, several give a
 * number-to-supplier summary, and exactly one is reloaded as a VO, translated to JSON and re-keyed
 * by its business template. Both methods call the permission setup for "addCost" before building
 * their query wrapper.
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
import com.selbelor.modules.ai.service.AddCostAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.vo.PurchaseAddCostVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class AddCostAiRpcServiceImpl implements AddCostAiRpcService {

    /**
     * Provides page, list and queryById, the three reads this class makes; injected by Spring.
     */
    @Autowired
    private PurchaseAddCostService purchaseAddCostService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseAddCost param = new PurchaseAddCost();
        // Only the tenant account from TenantContext is set on the probe entity; the search text
        // travels separately in the parameter map below.
        param.setElsAccount(TenantContext.getTenant());
        Map<String,String[]> parameterMap = new HashMap<>();
        // The keyword is wrapped as a one-element array because the map has the String-to-String[]
        // shape of servlet request parameters.
        parameterMap.put("keyWord",new String[]{keyWord});
        // Permission setup for the "addCost" business type runs with the current login user before
        // the wrapper is generated.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "addCost");
        QueryWrapper<PurchaseAddCost> queryWrapper = QueryGenerator.initQueryWrapper(param,parameterMap);
        Page<PurchaseAddCost> page = new Page<PurchaseAddCost>(pageNo, pageSize);
        // Ordering is appended after the wrapper is generated, so rows come newest-created first.
        // With pageNo 2 and pageSize 10, the page holds the 11th to 20th newest matches.
        queryWrapper.lambda().orderByDesc(PurchaseAddCost::getCreateTime);
        IPage<PurchaseAddCost> pageList = purchaseAddCostService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        // Result.ok only wraps pageList for the aspect call. Its return value is not kept, and
        // pageList itself is what gets serialized next.
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The page JSON, the login user's id and the list key "purchaseAddCostList" go to the key
        // replacement, whose string is the method's result.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseAddCostList");
    }

    @Override
    public String queryDetail(String costNumber, String supplierName) {
        // StrUtil.isBlank counts null, empty and whitespace-only as blank. A caller sending only
        // spaces for both fields therefore gets this prompt and no query runs.
        if(StrUtil.isBlank(costNumber) && StrUtil.isBlank(supplierName)){
            return "费用单号、供应商名称至少传入一个！";
        }
        // Both search values go onto a fresh probe entity. The wrapper is then built from it with
        // an empty parameter map, so no keyword filter takes part here.
        PurchaseAddCost param = new PurchaseAddCost();
        param.setCostNumber(costNumber);
        param.setSupplierName(supplierName);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "addCost");
        QueryWrapper<PurchaseAddCost> queryWrapper = QueryGenerator.initQueryWrapper(param,new HashMap<>());
        List<PurchaseAddCost> headList = purchaseAddCostService.list(queryWrapper);
        // Branches on the match count: 0 reports nothing found, 1 returns the detail, and 2 or
        // more return a summary so the caller can narrow the input.
        if (headList.size() > 1 ){
            //取出附加费用单号和供应商名称准备输出
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseAddCost::getCostNumber,PurchaseAddCost::getSupplierName, (key1, key2) -> key1));
            // The map above keeps the first supplier when two heads share a cost number, so C1→A
            // then C1→B prints as {C1=A}. HashMap.toString gives no fixed entry order.
            return "查询到多条附加费用数据，请明确一下入参，查到数据如下："+headMap.toString();
        } else if (headList.size() == 1) {
            //查到一条数据时根据单号和供应商名称，提供明细信息
            PurchaseAddCost head = headList.get(0);
            // The list row is reloaded by id through queryById to get the VO form, and that VO is
            // what gets translated and returned.
            PurchaseAddCostVO headVO = purchaseAddCostService.queryById(head.getId());
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            // parseJson turns the VO into a JSONObject under a default DictTranslateAspectParam.
            // This object is the one whose keys are rewritten at the end.
            JSONObject jsonObject = dictTranslateService.parseJson(headVO,new DictTranslateAspectParam());
            // The template is found from the list row's template account, number and version. The
            // version is passed through String.valueOf because getConfig takes a string.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            // Without a template there is no key mapping, so the method returns this message
            // instead of the translated JSON.
            if (template == null) {
                return "附加费用对应的业务模板不存在，无法展示！";
            }
            //json替换为模板配置（或者中文key）的形式
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            // parseMapping derives the key map from the template, and replaceKey applies it to the
            // translated JSON to produce the returned string.
            return JsonKeyReplaceUtil.replaceKey(jsonObject,keyMap);
        }else{
            //没查到数据
            return "未查到相关附加费用数据";
        }
    }

}
