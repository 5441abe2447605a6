/*
 * Serves e-bidding purchase documents to RPC callers: detail lookup by number or description,
 * paged head and item lists, and a price comparison bundle. Each query method first calls
 * PermissionDataQueryUtil with the login user and a business type, then builds a QueryGenerator
 * wrapper from a partly filled entity. The detail and comparison paths reload the full VO and
 * convert it to JSON through DictTranslateService. They then rename its keys with a mapping read
 * from the document's business template, so a missing template ends the call with a message.
 * Lookup problems come back as plain message strings, not exceptions.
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
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.AiResultUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.open.tool.service.EbiddingRpcService;
import com.selbelor.modules.ai.open.tool.service.PriceMasterDataAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.order.ai.rpc.service.OrderAiRpcService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class EbiddingRpcServiceImpl implements EbiddingRpcService {

    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    /**
     * The result depends on the inputs and the match count: a prompt when both inputs are blank, a
     * number-to-description listing when several heads match, the key-renamed detail JSON when
     * exactly one matches, and a not-found message otherwise.
     */
    @Override
    public String queryDetail(String ebiddingNumber, String ebiddingDesc) {
        if (StrUtil.isBlank(ebiddingNumber) && StrUtil.isBlank(ebiddingDesc)) {
            return "竞价单号竞价描述至少传入一个！";
        }

        PurchaseEbiddingHead param = new PurchaseEbiddingHead();
        param.setEbiddingNumber(ebiddingNumber);
        param.setEbiddingDesc(ebiddingDesc);

        // Runs before initQueryWrapper, so the ebidding permission setting for the current user is
        // in place when the wrapper is built.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(),"ebidding");
        // Only the number and description set on param feed the conditions here, because the
        // parameter map is empty.
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseEbiddingHead> headList = purchaseEbiddingHeadService.list(queryWrapper);
        if (headList.size() > 1) {
            // For a repeated number, the first description seen is kept. For example, two heads
            // numbered A with descriptions x and y give {A=x}, and the map's toString is appended
            // to the message.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseEbiddingHead::getEbiddingNumber, PurchaseEbiddingHead::getEbiddingDesc, (key1, key2) -> key1));
            return "查询到多条竞价单数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseEbiddingHead head = headList.get(0);
            // The list row supplies only the id. queryById reloads the head as a VO with its
            // nested lists for translation.
            PurchaseEbiddingHeadVO headVO = purchaseEbiddingHeadService.queryById(head.getId());

           DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            JSONObject jsonObject = dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());

            // String.valueOf turns a null version into the text "null", so the lookup always
            // receives a string.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "竞价单对应的业务模板不存在，无法展示！";
            }

            // Labels for nested list and probe keys are added to the template mapping. Each put
            // replaces any entry the template already had for the same key.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            keyMap.put("purchaseEbiddingItemList","竞价行信息");
            keyMap.put("purchaseEbiddingItemHisList","采购报价历史行列表");
            keyMap.put("purchaseEbiddingSupplierList","参加采购竞价供应商列表");
            keyMap.put("purchaseAwardOpinionList","授标意见列表");
            keyMap.put("probeResultList","围标探测结果列表");
            keyMap.put("probeResult","围标探测结果");

            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        } else {
            return "未查到相关竞价单数据";
        }
    }

    /**
     * The head query is scoped to the current tenant through elsAccount. Conditions come from
     * queryCondition, converted by the modules.ai JsonKeyReplaceUtil rather than the common one
     * imported above.
     */
    @Override
    public Object queryPageList(JSONObject requestParam,JSONArray queryCondition, Integer pageNo, Integer pageSize) {
        PurchaseEbiddingHead param = new PurchaseEbiddingHead();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = com.selbelor.modules.ai.util.JsonKeyReplaceUtil.getParameterMap(queryCondition);

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(),"ebidding");
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);

        // pageNo and pageSize are unboxed when passed to Page, so neither may be null. Sorting by
        // creation time descending puts the newest heads on the first page.
        Page<PurchaseEbiddingHead> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PurchaseEbiddingHead::getCreateTime);

        IPage<PurchaseEbiddingHead> pageList = purchaseEbiddingHeadService.page(page, queryWrapper);
        // The page, requestParam and the key purchaseEbiddingHead go to AiResultUtil, which builds
        // the returned object.
        return AiResultUtil.buildResultObject(pageList, requestParam,"purchaseEbiddingHead");
    }

    /**
     * Follows queryPageList's steps for item rows, using the ebiddingItem permission type and the
     * item service's itemPage instead of page.
     */
    @Override
    public Object queryPageItemList(JSONObject requestParam,JSONArray queryCondition, Integer pageNo, Integer pageSize) {
        PurchaseEbiddingItem param = new PurchaseEbiddingItem();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = com.selbelor.modules.ai.util.JsonKeyReplaceUtil.getParameterMap(queryCondition);

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(),"ebiddingItem");
        QueryWrapper<PurchaseEbiddingItem> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);

        Page<PurchaseEbiddingItem> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PurchaseEbiddingItem::getCreateTime);

        IPage<PurchaseEbiddingItem> pageList = purchaseEbiddingItemService.itemPage(page, queryWrapper);
        return AiResultUtil.buildResultObject(pageList, requestParam,"purchaseEbiddingItem");
    }

    /**
     * Builds one JSON string holding the document's translated quote detail. When its items carry
     * material numbers, it also adds historical prices from price master data and from orders.
     */
    public String getPriceCompareResult(String ebiddingNumber) {

        PurchaseEbiddingHead param = new PurchaseEbiddingHead();
        param.setEbiddingNumber(ebiddingNumber);

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(),"enquiry");
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseEbiddingHead> headList = purchaseEbiddingHeadService.list(queryWrapper);
        if (headList.isEmpty()) {
            return "未查到相关竞价单数据！";
        }

        // Only the first matching head is used, even if several share the number.
        PurchaseEbiddingHead head = headList.get(0);
        // Statuses 0 through 3 stop the comparison with a message. Any other value, null included,
        // continues; for example, status 4 proceeds while 2 returns.
        List<String> statusList = Arrays.asList("0", "1", "2", "3");
        if (statusList.contains(head.getEbiddingStatus())) {
            return "当前竞价单状态不允许比价！";
        }
        JSONObject result = new JSONObject();
        PurchaseEbiddingHeadVO headVO = purchaseEbiddingHeadService.queryById(head.getId());

        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());

        TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
        if (template == null) {
            return "竞价单对应的业务模板不存在，无法展示！";
        }

        // Unlike queryDetail, no labels for nested lists are added to the mapping here.
        Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);

        String currentQuotePrice = JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        result.put("当前竞价单供应商报价信息", currentQuotePrice);

        // Blank material numbers are dropped and repeats removed, so M1, blank, M1, M2 gives [M1,
        // M2].
        List<String> materialNumberList = headVO.getPurchaseEbiddingItemList().stream().filter(it -> StrUtil.isNotBlank(it.getMaterialNumber())).map(PurchaseEbiddingItem::getMaterialNumber).distinct().toList();
        // With no material numbers, both remote lookups are skipped and the result holds only the
        // quote entry.
        if (!materialNumberList.isEmpty()) {
            // Each service is resolved through SrmRpcUtil at call time. Its string reply is stored
            // as a plain value, so the output nests strings rather than JSON objects.
            String priceMasterDate = SrmRpcUtil.getExecuteServiceImpl(PriceMasterDataAiRpcService.class).materialPriceQuery(materialNumberList);
            result.put("价格主数据物料历史价格", priceMasterDate);

            String orderBuyPrice = SrmRpcUtil.getExecuteServiceImpl(OrderAiRpcService.class).queryMaterialBuyPrice(materialNumberList);

            result.put("订单物料历史采购价格", orderBuyPrice);
        }

        return result.toJSONString();
    }
}
