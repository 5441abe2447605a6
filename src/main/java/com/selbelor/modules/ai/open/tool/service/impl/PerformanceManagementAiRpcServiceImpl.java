/*
 * Answers performance-management queries as strings, reading report heads through the injected
 * head service. The paged query turns JSON conditions into a parameter map and applies the login
 * user's data permission for the performanceReport business type. It then builds a MyBatis-Plus
 * wrapper, pages newest first, runs dictionary translation and re-keys the page JSON. The detail
 * query needs a report number or a name and reports ambiguity or absence as a message. Otherwise
 * it loads the report, translates it and renames its keys using the report's business template.
 */
package com.selbelor.modules.ai.open.tool.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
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
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.open.tool.service.PerformanceManagementAiRpcService;
import com.selbelor.modules.ai.util.JsonKeyReplaceUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.vo.PurchasePerformanceReportHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class PerformanceManagementAiRpcServiceImpl implements PerformanceManagementAiRpcService {

    @Autowired
    private PurchasePerformanceReportHeadService headService;

    @Override
    public String queryHeadPageList(JSONArray queryCondition, Integer pageNo, Integer pageSize) {
        // The probe entity carries only the current tenant's account, and all caller-supplied
        // conditions reach the wrapper through parameterMap instead.
        PurchasePerformanceReportHead param = new PurchasePerformanceReportHead();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = JsonKeyReplaceUtil.getParameterMap(queryCondition);
        // Sets the login user's data permission for the performanceReport business type before the
        // wrapper is built and the page is read.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "performanceReport");
        QueryWrapper<PurchasePerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // pageNo and pageSize are unboxed to long here, so a null value throws
        // NullPointerException.
        Page<PurchasePerformanceReportHead> page = new Page<>(pageNo, pageSize);
        // Newest records come first, ordered by creation time.
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchasePerformanceReportHead> pageList = headService.page(page, queryWrapper);
        // The Result wrapper is built only to feed the translator, and its return value is
        // dropped. Translation can therefore reach the output only through the records of
        // pageList, which is serialized next.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The page JSON is passed along with the login user's id and this list key, and the string
        // produced is the method's result.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchasePerformanceReportHeadList");
    }

    @Override
    public String queryDetail(String reportNumber, String reportName) {
        // Either argument alone is enough, so a blank number with the name "Q1" passes. Null,
        // empty and whitespace-only values all count as blank; if both are blank, the prompt is
        // returned.
        if (StrUtil.isBlank(reportNumber) && StrUtil.isBlank(reportName)) {
            return "报表编号、报表名称至少传入一个！";
        }
        PurchasePerformanceReportHead param = new PurchasePerformanceReportHead();
        param.setReportNumber(reportNumber);
        param.setReportName(reportName);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "performanceReport");
        // With an empty parameter map, the only inputs to the wrapper are the probe's report
        // number and name.
        QueryWrapper<PurchasePerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchasePerformanceReportHead> headList = headService.list(queryWrapper);
        // Several matches are not resolved automatically: the caller gets the candidates and is
        // asked to narrow the input.
        if (headList.size() > 1) {
            // The map is keyed by report number, and on duplicate numbers the first row's name
            // wins, e.g. rows (R1, A) and (R1, B) give {R1=A}. Because it is a HashMap, the listed
            // order is not stable.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchasePerformanceReportHead::getReportNumber, PurchasePerformanceReportHead::getReportName, (key1, key2) -> key1));
            return "查询到多条绩效管理数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchasePerformanceReportHead head = headList.get(0);
            // Reloads the chosen head by id through queryById, and this view object, not the
            // listed row, is what gets translated and returned.
            PurchasePerformanceReportHeadVO headVO = headService.queryById(head.getId());
            // Translates dictionary fields with default parameters, producing the JSON that is
            // re-keyed below.
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
            // The template is looked up by the head's own account, number and version, with the
            // version passed in its string form.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "绩效管理对应的业务模板不存在，无法展示！";
            }
            // The template's mapping is extended with labels for the child lists, and put
            // overwrites any same-named entry from the template.
            Map<String, String> keyMap = com.selbelor.common.util.JsonKeyReplaceUtil.parseMapping(template);
            keyMap.put("purchasePerformanceReportItemList", "绩效报表行信息");
            keyMap.put("purchasePerformanceNormGradList", "评分细则");
            keyMap.put("purchasePerformanceReportNormWeightList", "指标类型权重");
            keyMap.put("purchasePerformanceReportSupplierList", "适用供应商");
            keyMap.put("purchasePerformanceReportAttachmentList", "附件行信息");
            return com.selbelor.common.util.JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        // Reached only when the list is empty.
        return "未查到相关绩效管理数据";
    }

}
