package com.selbelor.modules.material.ai.rpc.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.FieldUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.ai.rpc.service.MaterialMasterDataRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 物料主数据 AI RPC 服务：物料主数据（头、工厂行、计量单位）的查询、新建、修改和删除，结果为 JSON 字符串
 */
@RpcService
public class MaterialMasterDataRpcServiceImpl implements MaterialMasterDataRpcService {

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Override
    public String queryDetail(String id) {
        PurchaseMaterialHeadVO head = purchaseMaterialHeadService.queryById(id);
        if (head == null) {
            throw new ELSBootException("物料主数据不存在：" + id);
        }
        return JSON.toJSONString(head);
    }

    /**
     * headForm is the business template (templateNumber, templateName, templateVersion,
     * templateAccount) the material is made with.
     */
    @Override
    public String create(JSONObject headForm, JSONObject formData) {
        // Any id sent in the form is cleared, so the save creates a new record instead of
        // overwriting one.
        PurchaseMaterialHeadVO head = formData.toJavaObject(PurchaseMaterialHeadVO.class);
        head.setId(null);
        head.setTemplateNumber(headForm.getString("templateNumber"));
        head.setTemplateName(headForm.getString("templateName"));
        head.setTemplateVersion(headForm.getInteger("templateVersion"));
        // A null or empty templateAccount falls back to the current tenant. A blank one such as "
        // " is kept.
        head.setTemplateAccount(StrUtil.emptyToDefault(headForm.getString("templateAccount"), TenantContext.getTenant()));
        purchaseMaterialHeadService.saveMain(head, head.getPurchaseMaterialItemList(), head.getPurchaseMaterialMeterUnitList(), head.getAttachmentList());
        // Reread after saving, so the reply holds the stored head with its lines and the id
        // assigned on save.
        return JSON.toJSONString(purchaseMaterialHeadService.queryById(head.getId()));
    }

    @Override
    public String update(JSONObject masterData) {
        PurchaseMaterialHeadVO head = masterData.toJavaObject(PurchaseMaterialHeadVO.class);
        // A blank id or an id with no stored head is rejected before any line is touched.
        if (StrUtil.isBlank(head.getId()) || purchaseMaterialHeadService.getById(head.getId()) == null) {
            throw new ELSBootException("物料主数据不存在：" + head.getId());
        }
        purchaseMaterialHeadService.updateMain(head, head.getPurchaseMaterialItemList(), head.getPurchaseMaterialMeterUnitList(), head.getAttachmentList());
        return JSON.toJSONString(purchaseMaterialHeadService.queryById(head.getId()));
    }

    @Override
    public String delete(String ids) {
        // Split on commas without trimming: "a,b" gives [a, b], but "a, b" gives [a, " b"].
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMaterialHeadService.delBatchMain(idList);
        JSONObject result = new JSONObject();
        result.put("ids", idList);
        result.put("deleted", true);
        return result.toJSONString();
    }

    /**
     * Conditions on fields that are no column of the material head are left out; operators are
     * =, !=, &gt;, &gt;=, &lt;, &lt;=, like and in (a comma separated value).
     */
    @Override
    public String queryPageList(JSONArray conditions, Integer pageNo, Integer pageSize) {
        // Maps field names to column names. Only names found here ever reach the wrapper as
        // columns.
        Map<String, String> columns = FieldUtil.getFieldMap(new PurchaseMaterialHead());
        QueryWrapper<PurchaseMaterialHead> queryWrapper = new QueryWrapper<>();
        // The tenant filter is always applied first, whatever the conditions say.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        for (int i = 0; i < conditions.size(); i++) {
            JSONObject condition = conditions.getJSONObject(i);
            String column = columns.get(condition.getString("field"));
            Object value = condition.get("value");
            // Conditions with an unknown field or a null value are dropped silently.
            if (column == null || value == null) {
                continue;
            }
            // A missing operator means "=". Case and padding are ignored, so " LIKE " matches
            // like. Any unlisted operator falls to equality.
            String operator = StrUtil.emptyToDefault(condition.getString("operator"), "=").trim().toLowerCase();
            switch (operator) {
                case "!=":
                case "<>":
                    queryWrapper.ne(column, value);
                    break;
                case ">":
                    queryWrapper.gt(column, value);
                    break;
                case ">=":
                    queryWrapper.ge(column, value);
                    break;
                case "<":
                    queryWrapper.lt(column, value);
                    break;
                case "<=":
                    queryWrapper.le(column, value);
                    break;
                case "like":
                    queryWrapper.like(column, value);
                    break;
                case "in":
                    // The value is split on commas, for example "A,B" becomes IN ('A','B').
                    queryWrapper.in(column, Arrays.asList(String.valueOf(value).split(",")));
                    break;
                default:
                    queryWrapper.eq(column, value);
            }
        }
        // Newest first.
        queryWrapper.orderByDesc("create_time");
        IPage<PurchaseMaterialHead> pageList = purchaseMaterialHeadService.page(new Page<>(pageNo, pageSize), queryWrapper);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // Page keys are rewritten for the logged-in user, and the list is returned under
        // purchaseMaterialHeadList.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseMaterialHeadList");
    }
}
