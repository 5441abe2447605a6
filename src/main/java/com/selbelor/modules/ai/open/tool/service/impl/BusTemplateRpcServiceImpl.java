/*
 * Turns document-template data into JSON text for tool callers: a paged, keyword-filtered,
 * newest-first list of template heads for the current tenant, a flat list of the default templates
 * for a business type, and a field-by-field description of one template. All three read through
 * the injected TemplateHeadService. queryDetail also calls getDictValueArray to inline the option
 * list of each dictionary-backed base field. A missing template is reported as a message string
 * rather than thrown, so every outcome reaches the caller as text.
 */
package com.selbelor.modules.ai.open.tool.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.DictUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.open.tool.service.BusTemplateRpcService;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class BusTemplateRpcServiceImpl implements BusTemplateRpcService {

    @Autowired
    private TemplateHeadService templateHeadService;

    @Override
    public String queryPageList(String businessType, String keyWord, Integer pageNo, Integer pageSize) {
        TemplateHead param = new TemplateHead();
        // The tenant and business type set on this entity, together with the keyword map, are what
        // QueryGenerator turns into the query conditions.
        param.setElsAccount(TenantContext.getTenant());
        param.setBusinessType(businessType);
        Map<String, String[]> parameterMap = new HashMap<>();
        // The keyword goes in as a one-element array, the shape of a request parameter map; a null
        // keyWord still adds the key, holding a null element.
        parameterMap.put("keyWord", new String[]{keyWord});

        // 按单据模板业务类型设置数据权限
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(),"busTemplate");
        // 查询条件
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // Page takes long arguments, so a null pageNo or pageSize fails on unboxing here before
        // any query runs.
        Page<TemplateHead> page = new Page<>(pageNo, pageSize);

        // 排序方式
        queryWrapper.lambda().orderByDesc((SFunction<TemplateHead, ?> & Serializable) BaseEntity::getCreateTime);
        // The newest-first ordering is added to the wrapper before the query, so pageNo 2 with
        // pageSize 10 returns the 11th to 20th most recently created matching heads.
        IPage<TemplateHead> pageList = templateHeadService.page(page, queryWrapper);

        // 数据字典置换
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        // dictTranslate takes a Result, so the page is wrapped; the Result holds the same pageList
        // object that is serialized below.
        Result<IPage<TemplateHead>> dictResult = Result.ok(pageList);
        dictTranslateAspect.dictTranslate(dictResult);

        // 组装数据
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The page JSON, the login user's id and the "TemplateHead" key go to
        // PageListJsonKeyReplaceUtil, and its returned string is the tool result.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "TemplateHead");
    }

    @Override
    public String queryAvailableList(String businessType) {
        // 根据使用范围，获取默认模板数据
        List<TemplateHead> headList = this.templateHeadService.getDefaultTemplateByType(businessType);
        // Each default head becomes one object with five keys; an empty headList yields the string
        // "[]".
        JSONArray result = new JSONArray();
        for (TemplateHead head : headList) {
            JSONObject obj = new JSONObject();
            obj.put("ID", head.getId());
            obj.put("templateName", head.getTemplateName());
            obj.put("templateNumber", head.getTemplateNumber());
            // templateAccount carries the head's elsAccount value.
            obj.put("templateAccount", head.getElsAccount());
            obj.put("templateVersion", head.getTemplateVersion());
            result.add(obj);
        }
        return result.toJSONString();
    }

    @Override
    public String queryDetail(String id) {
        TemplateHeadVO headVO = null;
        // An exception from getTemplateById and a null result both give the same not-found text,
        // so the caller cannot tell a failed lookup from an unknown id.
        try {
            headVO = this.templateHeadService.getTemplateById(id);
        }catch (Exception e){
            return "ID: "+id+" 在数据库中不存在！";
        }
        if(headVO == null){
            return "ID: "+id+" 在数据库中不存在！";
        }
        JSONArray result = new JSONArray();
        // 处理基础字段
        List<TemplateConfigHead> templateConfigHeadList = headVO.getTemplateConfigHeadList();
        // Base fields come first in the result, one flat object each, and only those whose
        // purchaseShow equals "1"; in the required flag, "1" becomes 是 and anything else, null
        // included, becomes 否.
        for (TemplateConfigHead head : templateConfigHeadList) {
            if (!"1".equals(head.getPurchaseShow())) {
                continue;
            }
            JSONObject headObj = new JSONObject();
            headObj.put("字段编码", head.getFieldName());
            headObj.put("字段名称", head.getFieldLabel());
            headObj.put("字段类型", head.getFieldType());
            headObj.put("默认值", head.getDefaultValue());
            headObj.put("是否必填", "1".equals(head.getRequired()) ? "是" : "否");
            // 如果是下拉框，获取下拉框数据字典编码
            if (StrUtil.isNotBlank(head.getDictCode())) {
                // getDictValueArray returns a JSON string, so the options are nested as a string
                // value rather than as a real array.
                headObj.put("字段值规则", getDictValueArray(head.getDictCode()));
            }
            if (StrUtil.isNotBlank(head.getDataFormat())) {
                headObj.put("字段值数据格式", head.getDataFormat());
            }
            result.add(headObj);
        }
        List<TemplateConfigItem> templateConfigItemList = headVO.getTemplateConfigItemList();
        // Row fields with a blank group code are dropped. groupingBy collects into a HashMap, so
        // groups come out in no fixed order, while items inside a group keep their list order.
        Map<String, List<TemplateConfigItem>> itemMap = templateConfigItemList.stream()
                .filter(item -> StrUtil.isNotBlank(item.getGroupCode()))
                .collect(Collectors.groupingBy(TemplateConfigItem::getGroupCode));
        // Each group follows the base fields as a one-key object, group code to field array. A
        // group whose items are all hidden still appears with an empty array; for example, three
        // items with one having purchaseShow "0" give a two-element array.
        for(String groupCode : itemMap.keySet()){
            List<TemplateConfigItem> itemList = itemMap.get(groupCode);
            JSONArray itemArray = new JSONArray();
            for(TemplateConfigItem item : itemList) {
                if (!"1".equals(item.getPurchaseShow())) {
                    continue;
                }
                JSONObject itemObj = new JSONObject();
                itemObj.put("字段编码", item.getFieldName());
                itemObj.put("字段名称", item.getFieldLabel());
                itemObj.put("字段类型", item.getFieldType());
                itemObj.put("默认值", item.getDefaultValue());
                itemObj.put("是否必填", "1".equals(item.getRequired()) ? "是" : "否");
                if (StrUtil.isNotBlank(item.getDataFormat())) {
                    itemObj.put("字段值数据格式", item.getDataFormat());
                }
                itemArray.add(itemObj);
            }
            // Unlike base fields, row fields get no dictionary option list.
            JSONObject itemObj = new JSONObject();
            itemObj.put(groupCode, itemArray);
            result.add(itemObj);
        }
        return result.toJSONString();
    }

    /**
     * Looks up the items of dictCode for the current tenant and maps each to a value and label
     * pair, returned as JSON text for queryDetail to embed.
     */
    private String getDictValueArray(String dictCode) {
        List<DictItemDTO> dictItemList = DictUtil.getItemListByCode(dictCode, TenantContext.getTenant());
        JSONArray result = new JSONArray();
        for (DictItemDTO item : dictItemList) {
            JSONObject itemObj = new JSONObject();
            itemObj.put("value", item.getItemValue());
            itemObj.put("label", item.getItemText());
            result.add(itemObj);
        }
        return result.toJSONString();
    }

}
