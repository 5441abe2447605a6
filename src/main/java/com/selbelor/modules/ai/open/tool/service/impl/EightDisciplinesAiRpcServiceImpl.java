/*
 * Serves 8D report data to AI tools as JSON or message text. The page query builds a
 * permission-filtered keyword search sorted newest first, runs dictionary translation and renames
 * keys for the login user. The detail query goes further only when exactly one head matches. In
 * that case it loads the head's full view, translates it and renames its keys by the record's
 * business template plus three fixed child-list labels. Both methods read the login user.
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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.open.tool.service.EightDisciplinesAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class EightDisciplinesAiRpcServiceImpl implements EightDisciplinesAiRpcService {

    @Autowired
    private PurchaseEightDisciplinesZeroService headService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseEightDisciplinesZero param = new PurchaseEightDisciplinesZero();
        // Only the tenant account is filled in on the template entity; the keyword travels
        // separately in the parameter map.
        param.setElsAccount(TenantContext.getTenant());

        Map<String, String[]> parameterMap = new HashMap<>();
        // A null keyWord is still wrapped, giving a one-element array holding null.
        parameterMap.put("keyWord",new String[]{keyWord});

        // Registered before initQueryWrapper, the same permission-then-build order used in
        // queryDetail.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "eightDisciplines");
        QueryWrapper<PurchaseEightDisciplinesZero> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PurchaseEightDisciplinesZero> page = new Page<>(pageNo, pageSize);

        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchaseEightDisciplinesZero> pageList = headService.page(page, queryWrapper);

        // The return value is discarded; the page serialized next is the same pageList object
        // handed in here.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));

        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseEightDisciplinesHead");
    }

    @Override
    public String queryDetail(String eightDisciplinesNumber, String supplierName) {
        // Blank input is answered with a message string, not an exception, so callers receive it
        // as an ordinary result.
        if (StrUtil.isBlank(eightDisciplinesNumber) && StrUtil.isBlank(supplierName)) {
            return "8D报告编号、供应商名称至少传入一个！";
        }
        PurchaseEightDisciplinesZero param = new PurchaseEightDisciplinesZero();
        param.setEightDisciplinesNumber(eightDisciplinesNumber);
        param.setSupplierName(supplierName);

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "eightDisciplines");
        QueryWrapper<PurchaseEightDisciplinesZero> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());

        List<PurchaseEightDisciplinesZero> headList = headService.list(queryWrapper);
        if (headList.size() > 1) {
            // The merge function keeps the first supplier name when two heads share a number, so
            // duplicate keys do not make toMap throw; e.g. two rows numbered D1 collapse to one
            // entry.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseEightDisciplinesZero::getEightDisciplinesNumber, PurchaseEightDisciplinesZero::getSupplierName,(key1, key2) -> key1));
            return "查询到多条8D改进数据，请明确一下入参，查到数据如下："+headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseEightDisciplinesZero head = headList.get(0);
            // The row is reloaded by id through queryById, and that view object, not the list row,
            // is what gets serialized.
            PurchaseEightDisciplinesZeroVO headVO = headService.queryById(head.getId());
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
            //生成key的映射关系
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            // The template is chosen by the head's template account, number and version; a null
            // version becomes the text "null". Without a template, only a message is returned.
            if (template == null) {
                return "8D改进对应的业务模板不存在，无法展示！";
            }
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            // These three child-list keys get fixed labels on top of the template mapping,
            // replacing any template entry with the same key.
            keyMap.put("purchaseSupplierRectificationReportItemList","8D改进行信息");
            keyMap.put("purchaseRetificationReviewTeamList","供应商整评审小组");
            keyMap.put("purchaseAttachmentList","附件行信息");
            return JsonKeyReplaceUtil.replaceKey(jsonObject,keyMap);
        }
        // Reached only when the list is empty.
        return "未查到相关8D改进数据";
    }
}
