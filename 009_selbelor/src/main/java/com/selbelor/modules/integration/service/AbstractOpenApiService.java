/*
 * Runs the shared flow for open API services that create records from a caller's headList. invoke
 * finds the current tenant's business template, loads its head and item field configs, collects
 * their default values and checks required fields. It then hands the array, template and default
 * maps to the subclass's doCreateInvoke, which does its own checks and saving. Subclasses name
 * their template through getBusinessType and may add checks by overriding doParamCheck. All of
 * invoke runs in one transaction that rolls back on any exception.
 */
package com.selbelor.modules.integration.service;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateConfigHeadService;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateHeadService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.transaction.annotation.Transactional;

public abstract class AbstractOpenApiService implements OpenApiService {

    /**
     * These are the keys of the request JSON: the array of head records in the data object, and
     * the array of items inside each head.
     */
    protected static final String HEAD_LIST = "headList";
    protected static final String ITEM_LIST = "itemList";

    /**
     * The template services are fetched from the Spring context on each call instead of being
     * injected.
     */
    protected TemplateHeadService getTemplateHeadService() {
        return SpringContextUtils.getBean(TemplateHeadService.class);
    }

    protected TemplateConfigHeadService getTemplateConfigHeadService() {
        return SpringContextUtils.getBean(TemplateConfigHeadService.class);
    }

    protected TemplateConfigItemService getTemplateConfigItemService() {
        return SpringContextUtils.getBean(TemplateConfigItemService.class);
    }

    /**
     * 获取业务类型对应的模板数据
     */
    protected TemplateHead getTemplateHead() {
        // The tenant account must be set in TenantContext before invoke runs; a blank one stops
        // the call here.
        String elsAccount = TenantContext.getTenant();
        if (CharSequenceUtil.isBlank(elsAccount)) {
            throw new ELSBootException("用户凭证为空！");
        }
        List<TemplateHead> list = getTemplateHeadService().getAllByAccountAndType(elsAccount, getBusinessType());
        //校验是否配置了业务模板
        if (list.isEmpty()) {
            throw new ELSBootException("未配置业务模板！请联系管理员");
        }
        // When several templates match the account and business type, only the first one returned
        // is used.
        return list.get(0);
    }

    protected abstract JSONObject doCreateInvoke(JSONArray array, TemplateHead templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap);

    protected abstract String getBusinessType();

    /**
     * Rollback covers checked exceptions too, so a failed check or save in doCreateInvoke undoes
     * every write of this call. The transaction applies when invoke is reached through the Spring
     * bean, as the controller does.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public JSONObject invoke(JSONObject param) {
        // 1.根据业务类型获取模板头表数据
        TemplateHead templateHead = getTemplateHead();
        // 2.获取配置信息
        List<TemplateConfigHead> configHeadList = getTemplateConfigHeadService().selectByMainId(templateHead.getId());
        List<TemplateConfigItem> configItemList = getTemplateConfigItemService().selectByMainId(templateHead.getId());
        // 3.获取 接口参数
        JSONArray array = param.getJSONArray(HEAD_LIST);
        // A missing or empty headList stops the call before any checks or saving.
        if (null == array || array.isEmpty()) {
            throw new ELSBootException("接口param参数中headList参数不能为空");
        }

        // 4.将配置默认值信息归类
        // 头表默认值
        Map<String, String> defaultHeadMap = new HashMap<>();
        // Only non-blank defaults are kept; if two configs share a field name, the later one
        // overwrites the earlier.
        for (TemplateConfigHead configHead : configHeadList) {
            if (CharSequenceUtil.isNotBlank(configHead.getDefaultValue())) {
                defaultHeadMap.put(configHead.getFieldName(), configHead.getDefaultValue());
            }
        }
        // 子表默认值
        Map<String, String> defaultItemMap = new HashMap<>();
        for (TemplateConfigItem configItem : configItemList) {
            if (CharSequenceUtil.isNotBlank(configItem.getDefaultValue())) {
                defaultItemMap.put(configItem.getFieldName(), configItem.getDefaultValue());
            }
        }

        //5. 公共模板校验,不能为空，默认值和传值中包含字段
        // 5.1 校验必填是否为空已经包含
        commonParamCheck(array, templateHead, defaultHeadMap, defaultItemMap, configHeadList, configItemList);
        //6. 子类属性校验，保存数据库
        return this.doCreateInvoke(array, templateHead, defaultHeadMap, defaultItemMap);
    }

    /**
     * Required fields are those whose config has required "1"; fields with a default are dropped,
     * since the default will fill them. Example: required head fields code and name, with a
     * default for name, leave only code to check in each head.
     */
    private void commonParamCheck(JSONArray array, TemplateHead templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHead> configHeadList, List<TemplateConfigItem> configItemList) {
        List<String> headRequiredFieldList = configHeadList.stream().filter(x -> "1".equals(x.getRequired())).map(TemplateConfigHead::getFieldName).collect(Collectors.toList());
        List<String> itemRequiredFieldList = configItemList.stream().filter(x -> "1".equals(x.getRequired())).map(TemplateConfigItem::getFieldName).collect(Collectors.toList());
        headRequiredFieldList.removeAll(defaultHeadMap.keySet());
        itemRequiredFieldList.removeAll(defaultItemMap.keySet());

        // Head fields are checked only when some remain; item fields are checked in both branches.
        if (CollUtil.isNotEmpty(headRequiredFieldList)) {
            //必填主表参数检查是否都已包含
            for (int index = 0; index < array.size(); index++) {
                JSONObject head = Convert.convert(JSONObject.class, array.get(index));
                if (null != head) {
                    // Heads that convert to null or to an empty object are skipped, so they escape
                    // both the head and the item checks.
                    if (head.size() == 0) {
                        continue;
                    }
                    containAndHaveValueCheck(headRequiredFieldList, head, index, 0, HEAD_LIST);
                    checkItemRequiredParam(head, itemRequiredFieldList, index);
                }

            }
        } else {
            for (int index = 0; index < array.size(); index++) {
                JSONObject head = Convert.convert(JSONObject.class, array.get(index));
                if (null != head) {
                    if (head.size() == 0) {
                        continue;
                    }
                    checkItemRequiredParam(head, itemRequiredFieldList, index);
                }

            }
        }
        // The subclass hook runs only after every common check has passed.
        this.doParamCheck(array, templateHead, defaultHeadMap, defaultItemMap, configHeadList, configItemList);
    }

    private void checkItemRequiredParam(JSONObject head, List<String> itemRequiredFieldList, int headIndex) {
        if (CollUtil.isEmpty(itemRequiredFieldList)) {
            return;
        }
        // A head without itemList, or with an empty one, is not checked, so required item fields
        // are enforced only on items actually sent.
        if (!head.containsKey(ITEM_LIST)) {
            return;
        }
        JSONArray arrayParam = head.getJSONArray(ITEM_LIST);
        if (null == arrayParam || arrayParam.isEmpty()) {
            return;
        }
        for (int itemIndex = 0; itemIndex < arrayParam.size(); itemIndex++) {
            JSONObject object = Convert.convert(JSONObject.class, arrayParam.get(itemIndex));
            this.containAndHaveValueCheck(itemRequiredFieldList, object, headIndex, itemIndex, ITEM_LIST);

        }
    }

    private void containAndHaveValueCheck(List<String> requiredFieldNameList, JSONObject object, int headIndex, int itemIndex, String paramItem) {
        for (String fieldName : requiredFieldNameList) {
            // Positions are shown 1-based, e.g. headIndex 0 and itemIndex 2 give
            // headList[1].itemList[3].
            String location = ITEM_LIST.equals(paramItem) ? String.format("headList[%s].itemList[%s]", headIndex + 1, itemIndex + 1) : String.format("headList[%s]", headIndex + 1);
            if (!object.containsKey(fieldName)) {
                throw new ELSBootException(String.format("参数%s缺少必填字段参数字段:%s", location, fieldName));
            }
            Object fieldValue = object.get(fieldName);
            // A value fails when it is null or a blank string; values of other types, such as 0 or
            // an empty array, pass.
            boolean flag = null == fieldValue || (fieldValue instanceof String && CharSequenceUtil.isBlank((String) fieldValue));
            if (flag) {
                throw new ELSBootException(String.format("参数%s字段:%s值不能为空", location, fieldName));
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to add their own checks, and any exception
     * it throws stops the call before doCreateInvoke.
     */
    protected void doParamCheck(JSONArray array, TemplateHead templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHead> configHeadList, List<TemplateConfigItem> configItemList) {

    }
}
