/*
 * Answers performance-report queries as strings over PurchaseNewPerformanceReportHead records. It
 * follows the same flow as the performance-management service, but with the
 * performanceManageReport permission type and its own keys. The paged query turns JSON conditions
 * into a parameter map, applies data permission and builds a wrapper from a probe carrying the
 * tenant. It then pages newest first, translates dictionary values and re-keys the page JSON. The
 * detail query needs a report number or name and also puts the tenant on its probe. It answers
 * ambiguity or absence with a message, and for exactly one match loads the view object, translates
 * it and renames keys via the business template.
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
import com.selbelor.modules.ai.open.tool.service.PerformanceReportAiRpcService;
import com.selbelor.modules.ai.util.JsonKeyReplaceUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportHead;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportHeadService;
import com.selbelor.modules.performance.vo.PurchaseNewPerformanceReportHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class PerformanceReportAiRpcServiceImpl implements PerformanceReportAiRpcService {

    @Autowired
    private PurchaseNewPerformanceReportHeadService headService;

    @Override
    public String queryHeadPageList(JSONArray queryCondition, Integer pageNo, Integer pageSize) {
        PurchaseNewPerformanceReportHead param = new PurchaseNewPerformanceReportHead();
        // The tenant account on the probe is the only entity-side value, and JSON conditions are
        // added through parameterMap.
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = JsonKeyReplaceUtil.getParameterMap(queryCondition);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "performanceManageReport");
        QueryWrapper<PurchaseNewPerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // Unboxing to long makes a null pageNo or pageSize throw NullPointerException.
        Page<PurchaseNewPerformanceReportHead> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchaseNewPerformanceReportHead> pageList = headService.page(page, queryWrapper);
        // Runs before serialization, and its return value is unused, so any translation must land
        // in pageList's records.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The list key passed here is PurchaseNewPerformanceReportHead, together with the login
        // user's id, and the re-keyed string is returned as is.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseNewPerformanceReportHead");
    }

    @Override
    public String queryDetail(String reportNumber, String reportName) {
        // The prompt is returned only when both are blank (null, empty or whitespace), and one
        // usable value is enough.
        if (StrUtil.isBlank(reportNumber) && StrUtil.isBlank(reportName)) {
            return "报表编号、报表名称至少传入一个！";
        }
        PurchaseNewPerformanceReportHead param = new PurchaseNewPerformanceReportHead();
        param.setReportNumber(reportNumber);
        param.setReportName(reportName);
        // The tenant account is set on the probe alongside number and name, so it is part of the
        // lookup conditions.
        param.setElsAccount(TenantContext.getTenant());
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "performanceManageReport");
        QueryWrapper<PurchaseNewPerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseNewPerformanceReportHead> headList = headService.list(queryWrapper);
        // Two or more matches produce a candidate list instead of a detail, e.g. rows (N1, Q) and
        // (N2, Q) put both pairs into the message.
        if (headList.size() > 1) {
            // The merge function keeps the first name when numbers repeat, so toMap does not throw
            // on duplicate keys.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseNewPerformanceReportHead::getReportNumber, PurchaseNewPerformanceReportHead::getReportName, (key1, key2) -> key1));
            return "查询到多条绩效报告数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseNewPerformanceReportHead head = headList.get(0);
            // queryById reloads the head by id, and this view object, not the listed row, is
            // translated.
            PurchaseNewPerformanceReportHeadVO headVO = headService.queryById(head.getId());
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
            // The template lookup uses the head's account, number and version, and a missing
            // template stops the call with a message.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "绩效报告对应的业务模板不存在，无法展示！";
            }
            Map<String, String> keyMap = com.selbelor.common.util.JsonKeyReplaceUtil.parseMapping(template);
            // Adds a label for the item list on top of the template mapping, overwriting any
            // template entry with the same key.
            keyMap.put("purchaseNewPerformanceReportItemList", "绩效明细行信息");
            return com.selbelor.common.util.JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        // Reached only when nothing matched.
        return "未查到相关绩效报告数据";
    }

}
