/*
 * Serves mould master data to AI tools as JSON or message text. The page query builds a
 * permission-filtered keyword search sorted newest first, runs dictionary translation and renames
 * keys using the login user's id. The detail query lists matching heads by mould number and
 * supplier name. When exactly one matches, it translates that row and renames its keys through the
 * row's business template. Both methods read the login user.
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
import com.selbelor.modules.ai.open.tool.service.MouldDataAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.service.PurchaseMouldDataService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class MouldDataAiRpcServiceImpl implements MouldDataAiRpcService {

    @Autowired
    private PurchaseMouldDataService headService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseMouldData param = new PurchaseMouldData();
        // The template entity carries only the tenant account; the keyword goes in the parameter
        // map as a one-element array, even when null.
        param.setElsAccount(TenantContext.getTenant());

        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});

        // Done before initQueryWrapper, matching the order in queryDetail.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "mouldData");
        QueryWrapper<PurchaseMouldData> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PurchaseMouldData> page = new Page<>(pageNo, pageSize);

        // Newest records come first, ordered by creation time descending.
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchaseMouldData> pageList = headService.page(page, queryWrapper);

        // Only the call's effect matters; the returned value is unused and pageList itself is
        // serialized below.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));

        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The fixed name "PurchaseMouldDataList" and the user id are passed together with the page
        // JSON for key replacement.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseMouldDataList");
    }

    @Override
    public String queryDetail(String mouldNumber, String supplierName) {
        // Both blank returns a message string instead of throwing, e.g. ("", null) yields the hint
        // text.
        if (StrUtil.isBlank(mouldNumber) && StrUtil.isBlank(supplierName)) {
            return "模具编号、供应商名称至少传入一个！";
        }
        PurchaseMouldData param = new PurchaseMouldData();
        param.setMouldNumber(mouldNumber);
        param.setSupplierName(supplierName);

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "mouldData");
        QueryWrapper<PurchaseMouldData> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());

        List<PurchaseMouldData> headList = headService.list(queryWrapper);
        if (headList.size() > 1) {
            // On duplicate mould numbers the first supplier name wins, so toMap does not throw;
            // the message then shows each distinct number once.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseMouldData::getMouldNumber, PurchaseMouldData::getSupplierName, (key1, key2) -> key1));
            return "查询到多条模具主数据数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseMouldData head = headList.get(0);
            // Unlike the 8D service, the listed row itself is translated; no reload by id takes
            // place.
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(head, new DictTranslateAspectParam());
            //生成key的映射关系
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "模具主数据对应的业务模板不存在，无法展示！";
            }
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            // Only template-derived key labels apply here; no extra child-list labels are added.
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        // Reached only when no head matched.
        return "未查到相关模具主数据数据";
    }
}
