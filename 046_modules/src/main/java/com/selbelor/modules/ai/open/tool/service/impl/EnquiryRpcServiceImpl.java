/*
 * Serves purchase enquiry documents to RPC callers in four ways: detail lookup by number or
 * description, paged head lists, paged item lists and a price comparison bundle. Each query method
 * calls PermissionDataQueryUtil with the login user and a business type before building its
 * QueryGenerator wrapper. Detail and comparison reload the full VO, translate it to JSON through
 * DictTranslateService, and rename keys using the document's business template mapping. They stop
 * with a message when the template is missing. All key-mapping and parameter-map work uses the
 * modules.ai JsonKeyReplaceUtil.
 */
package com.selbelor.modules.ai.open.tool.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.AiResultUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.open.tool.service.EnquiryRpcService;
import com.selbelor.modules.ai.open.tool.service.PriceMasterDataAiRpcService;
import com.selbelor.modules.ai.util.JsonKeyReplaceUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.order.ai.rpc.service.OrderAiRpcService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class EnquiryRpcServiceImpl implements EnquiryRpcService {

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    /**
     * Returns one of four results. A prompt comes back when neither argument has text, and a
     * number-to-description listing when more than one head matches. A single match yields the
     * translated detail with renamed keys, and no match yields a not-found message.
     */
    @Override
    public String queryDetail(String enquiryNumber, String enquiryDesc) {
        if (StrUtil.isBlank(enquiryNumber) && StrUtil.isBlank(enquiryDesc)) {
            return "询价单号询价描述至少传入一个！";
        }

        PurchaseEnquiryHead param = new PurchaseEnquiryHead();
        param.setEnquiryNumber(enquiryNumber);
        param.setEnquiryDesc(enquiryDesc);

        // Runs before the wrapper is built, so the enquiry permission setting for the current user
        // already applies to it.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(),"enquiry");
        // Conditions come only from the number and description on param, since the parameter map
        // passed in is empty.
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseEnquiryHead> headList = purchaseEnquiryHeadService.list(queryWrapper);
        if (headList.size() > 1) {
            // A number found twice keeps its first description. For example, heads B/p and B/q
            // collapse to {B=p} in the message.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseEnquiryHead::getEnquiryNumber, PurchaseEnquiryHead::getEnquiryDesc, (key1, key2) -> key1));
            return "查询到多条询价单数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseEnquiryHead head = headList.get(0);
            // The matched row is used only for its id. queryDetailById returns the VO with its
            // nested data for translation.
            PurchaseEnquiryHeadVO headVO = purchaseEnquiryHeadService.queryDetailById(head.getId());

            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            JSONObject jsonObject = dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());


            // Template account, number and version come from the head row. A null version becomes
            // the string "null" through String.valueOf.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "询价单对应的业务模板不存在，无法展示！";
            }

            // Only the probe result keys get extra labels here. Each put overrides a same-named
            // key from the template mapping.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            keyMap.put("probeResultList","围标探测结果列表");
            keyMap.put("probeResult","围标探测结果");

            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        } else {
            return "未查到相关询价单数据";
        }
    }

    @Override
    public Object queryPageList(JSONObject requestParam, JSONArray queryCondition, Integer pageNo, Integer pageSize) {
        // queryCondition is turned into a parameter map first. Both it and the tenant-scoped param
        // then feed the wrapper.
        Map<String, String[]> parameterMap = JsonKeyReplaceUtil.getParameterMap(queryCondition);

        PurchaseEnquiryHead param = new PurchaseEnquiryHead();
        param.setElsAccount(TenantContext.getTenant());

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(),"enquiry");
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);

        // Page takes long arguments, so null pageNo or pageSize cannot be unboxed. Ordering by
        // creation time descending places the newest enquiries first.
        Page<PurchaseEnquiryHead> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PurchaseEnquiryHead::getCreateTime);

        IPage<PurchaseEnquiryHead> pageList = purchaseEnquiryHeadService.page(page, queryWrapper);
        // PurchaseEnquiryList is the key handed to AiResultUtil together with the page and
        // requestParam.
        return AiResultUtil.buildResultObject(pageList, requestParam,"PurchaseEnquiryList");
    }

    /**
     * Mirrors queryPageList for item rows, with the enquiryItem permission type and the item
     * service's page method.
     */
    @Override
    public Object queryPageItemList(JSONObject requestParam, JSONArray queryCondition, Integer pageNo, Integer pageSize) {
        PurchaseEnquiryItem param = new PurchaseEnquiryItem();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = JsonKeyReplaceUtil.getParameterMap(queryCondition);

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(),"enquiryItem");
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);

        Page<PurchaseEnquiryItem> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PurchaseEnquiryItem::getCreateTime);

        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        return AiResultUtil.buildResultObject(pageList, requestParam,"PurchaseEnquiryItemList");
    }

    /**
     * Returns a JSON string combining the enquiry's translated quote detail with historical
     * material prices from price master data and orders. A message is returned instead when the
     * enquiry is missing, its status blocks comparison, or its template is absent.
     */
    public String getPriceCompareResult(String enquiryNumber) {

        PurchaseEnquiryHead param = new PurchaseEnquiryHead();
        param.setEnquiryNumber(enquiryNumber);

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(),"enquiry");
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseEnquiryHead> headList = purchaseEnquiryHeadService.list(queryWrapper);
        if (headList.isEmpty()) {
            return "未查到相关询价单数据！";
        }

        // If several heads share the number, the first one returned decides the outcome.
        PurchaseEnquiryHead head = headList.get(0);
        // Statuses 0, 1, 3, 10, 12, 13 and 14 are refused. Others such as 2 or 11, and a null
        // status, continue to the comparison.
        List<String> statusList = Arrays.asList("0", "1", "3", "10", "12", "13", "14");
        if (statusList.contains(head.getEnquiryStatus())) {
            return "当前询价单状态不允许比价！";
        }
        JSONObject result = new JSONObject();
        PurchaseEnquiryHeadVO headVO = purchaseEnquiryHeadService.queryDetailById(head.getId());

        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());

        TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
        if (template == null) {
            return "询价单对应的业务模板不存在，无法展示！";
        }

        // Here the template mapping is used as is, without the probe labels that queryDetail adds.
        Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);

        String currentQuotePrice = JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        result.put("当前询价单供应商报价信息", currentQuotePrice);

        // Materials come from the VO's item list, with blanks removed and duplicates dropped. For
        // example, X, X, blank gives [X].
        List<String> materialNumberList = headVO.getPurchaseEnquiryItemList().stream().filter(it -> StrUtil.isNotBlank(it.getMaterialNumber())).map(PurchaseEnquiryItem::getMaterialNumber).distinct().toList();
        // The price lookups run only when at least one material number remains. Otherwise the JSON
        // has just the quote entry.
        if (!materialNumberList.isEmpty()) {
            String priceMasterDate = SrmRpcUtil.getExecuteServiceImpl(PriceMasterDataAiRpcService.class).materialPriceQuery(materialNumberList);
            result.put("价格主数据物料历史价格", priceMasterDate);

            // Both remote replies are strings, so they are stored under their labels as text and
            // not as nested JSON.
            String orderBuyPrice = SrmRpcUtil.getExecuteServiceImpl(OrderAiRpcService.class).queryMaterialBuyPrice(materialNumberList);

            result.put("订单物料历史采购价格", orderBuyPrice);
        }
        return result.toJSONString();
    }
}
