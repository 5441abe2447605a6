/*
 * Lets RPC callers look up information-record request heads and their line items, always answering
 * with a string. queryDetail finds heads by request number and/or supplier name under the user's
 * data permissions and branches on how many match. Several matches give a list of candidates, one
 * gives a translated detail whose JSON keys are renamed from its business template, and none gives
 * a not-found message. queryPageList and queryPageItemList page through heads and items. They
 * differ in permission business type, filter inputs and the service method that loads the page.
 */
package com.selbelor.modules.price.ai.api.service.impl;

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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.price.api.ai.service.InformationRecordsRequestRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsRequestHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class InformationRecordsRequestAiRpcServiceImpl implements InformationRecordsRequestRpcService {

    @Autowired
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;
    @Autowired
    private PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService;

    @Override
    public String queryDetail(String requestNumber, String supplierName) {
        // Only the case where both values are blank is rejected. Either value alone is enough to
        // filter on.
        if (StrUtil.isBlank(requestNumber) && StrUtil.isBlank(supplierName)) {
            return "价格申请编号供应商名称至少传入一个！";
        }
        // This probe sets no tenant account, unlike the paging methods. The empty parameter map
        // means no keyword filter.
        PurchaseInformationRecordsRequestHead param = new PurchaseInformationRecordsRequestHead();
        param.setRequestNumber(requestNumber);
        param.setSupplierName(supplierName);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "informationRecordsRequest");
        QueryWrapper<PurchaseInformationRecordsRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseInformationRecordsRequestHead> headList = purchaseInformationRecordsRequestHeadService.list(queryWrapper);
        // Several matches are summarised as request number to supplier name. A repeated request
        // number keeps the first supplier, so heads R1/A and R1/B appear as {R1=A}.
        if (headList.size() > 1) {
            Map<String, String> headMap = headList.stream().collect(
                    Collectors.toMap(PurchaseInformationRecordsRequestHead::getRequestNumber, PurchaseInformationRecordsRequestHead::getSupplierName, (key1, key2) -> key1)
            );
            return "查询到多条价格申请单数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseInformationRecordsRequestHead head = headList.get(0);
            // The single match is reloaded by id through queryById to get the VO form, rather than
            // serialising the list row.
            PurchaseInformationRecordsRequestHeadVO headVO = purchaseInformationRecordsRequestHeadService.queryById(head.getId());
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            // parseJson translates dictionary fields with default parameters. It yields the JSON
            // object whose keys are renamed below.
            JSONObject jsonObject = dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());
            // The template is found from the head's own account, number and version. The version
            // is converted to text with String.valueOf for the lookup.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            // Without a template there is no key mapping, so the method returns a message instead
            // of raw keys.
            if (template == null) {
                return "价格申请单对应的业务模板不存在，无法展示！";
            }
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        } else {
            return "未查到相关价格申请单数据";
        }
    }

    @Override
    public String queryPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseInformationRecordsRequestHead param = new PurchaseInformationRecordsRequestHead();
        param.setElsAccount(TenantContext.getTenant());

        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "informationRecordsRequest");
        QueryWrapper<PurchaseInformationRecordsRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PurchaseInformationRecordsRequestHead> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchaseInformationRecordsRequestHead> pageList = purchaseInformationRecordsRequestHeadService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseInformationRecordsRequestHeadList");
    }

    @Override
    public String queryPageItemList(JSONObject params, Integer pageNo, Integer pageSize) {
        // Four filters come from the JSON params, and getString yields null for any absent key.
        // All four, plus the tenant, go onto the probe item.
        String requestNumber = params.getString("requestNumber");
        String supplierName = params.getString("supplierName");
        String materialNumber = params.getString("materialNumber");
        String materialDesc = params.getString("materialDesc");
        PurchaseInformationRecordsRequestItem param = new PurchaseInformationRecordsRequestItem();
        param.setElsAccount(TenantContext.getTenant());
        param.setRequestNumber(requestNumber);
        param.setSupplierName(supplierName);
        param.setMaterialNumber(materialNumber);
        param.setMaterialDesc(materialDesc);

        // The map stays empty, so items are filtered only by the probe fields, never by a keyword.
        Map<String, String[]> parameterMap = new HashMap<>();

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "informationRecordsRequestItem");
        QueryWrapper<PurchaseInformationRecordsRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PurchaseInformationRecordsRequestItem> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        // Items are loaded through itemPage rather than the generic page call, with the same
        // wrapper and window.
        IPage<PurchaseInformationRecordsRequestItem> pageList = purchaseInformationRecordsRequestItemService.itemPage(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseInformationRecordsRequestItem");
    }

}
