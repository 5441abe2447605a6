/*
 * Answers AI tool calls about supplier rectification reports by querying report heads and
 * returning either JSON text or a plain message string. The page query uses the tenant and the
 * keyword, puts newest first, applies dictionary translation, then rewrites keys by a mapping tied
 * to the login user and the entity name. The detail query matches heads by report code and/or
 * supplier name. Only when exactly one head matches does it load the full VO, translate it and
 * rename its keys using the business template's field mapping. Both methods set the same
 * permission business type before the query wrapper is built.
 */
package com.selbelor.modules.ai.open.tool.service.impl;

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
import com.selbelor.modules.ai.open.tool.service.SupplierRectificationAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.vo.PurchaseSupplierRectificationReportHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 供应商整改RPC服务实现
 */
@RpcService
public class SupplierRectificationAiRpcServiceImpl implements SupplierRectificationAiRpcService {

    /**
     * Data access for report heads; both methods page, list or load through it.
     */
    @Autowired
    private PurchaseSupplierRectificationReportHeadService headService;
    /**
     * Returns one page as JSON text; the keyword is passed to the query generator as a
     * request-style parameter, so a null keyword becomes a one-element array holding null.
     */
    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseSupplierRectificationReportHead param = new PurchaseSupplierRectificationReportHead();
        // The current tenant is set on the template entity that initQueryWrapper reads.
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});
        //系统权限过滤
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "supplierRetification");
        QueryWrapper<PurchaseSupplierRectificationReportHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);

        // pageNo and pageSize go straight into the Page; the site inspection tools in this
        // document default them to 1 and 10 before calling their RPC service.
        Page<PurchaseSupplierRectificationReportHead> page = new Page<PurchaseSupplierRectificationReportHead>(pageNo, pageSize);
        // The ordering is added after the generator's conditions, so newest reports come first.
        queryWrapper.lambda().orderByDesc(PurchaseSupplierRectificationReportHead::getCreateTime);
        IPage<PurchaseSupplierRectificationReportHead> pageList = headService.page(page, queryWrapper);
        //解析字段
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        // Translation runs on the page wrapped in a Result, and that same page object is
        // serialized on the next line.
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The login user is read a second time here for its id, which with the entity name selects
        // the key mapping.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseSupplierRectificationReportHead");
    }

    @Override
    public String queryDetail(String reportCode, String supplierName) {
        // Blank means null, empty or whitespace; one non-blank value is enough, and both blank
        // returns a message instead of throwing.
        if (StrUtil.isBlank(reportCode) && StrUtil.isBlank(supplierName)) {
            return "整改单号、供应商名称至少传入一个！";
        }
        PurchaseSupplierRectificationReportHead param = new PurchaseSupplierRectificationReportHead();
        param.setReportCode(reportCode);
        param.setSupplierName(supplierName);
        //系统权限过滤
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "supplierRetification");
        // No request parameters are passed, so only the fields set on param drive the query.
        QueryWrapper<PurchaseSupplierRectificationReportHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<String, String[]>());
        List<PurchaseSupplierRectificationReportHead> headList = headService.list(queryWrapper);
        if (headList.size() > 1) {
            // Duplicate report codes keep the first supplier name: heads (R1, A) and (R1, B) give
            // {R1=A}. The map's text lists the candidates so the caller can narrow the input.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseSupplierRectificationReportHead::getReportCode, PurchaseSupplierRectificationReportHead::getSupplierName, (key1, key2) -> key1));
            return "查询到多条供应商整改数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseSupplierRectificationReportHead head = headList.get(0);
            // Reloads by id to get the VO form rather than the bare head row from the list query.
            PurchaseSupplierRectificationReportHeadVO headVO = headService.queryById(head.getId());
            //解析字段
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            JSONObject jsonObject = dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());

            // The template is found by account, number and version; String.valueOf turns a null
            // version into the text "null".
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "供应商整改对应的业务模板不存在，无法展示！";
            }
            // The template mapping is the base; each put adds a label for a child-list key and
            // replaces any entry of the same name.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            keyMap.put("purchaseSupplierRectificationReportItemList", "供应商整改行信息");
            keyMap.put("purchaseRetificationReviewTeamList", "供应商整评审小组");
            keyMap.put("purchaseAttachmentList", "附件行信息");
            // Keys of the translated JSON are renamed through the combined mapping.
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        } else {
            // Zero matches.
            return "未查到相关供应商整改数据";
        }
    }
}
