/*
 * Shared entry point for open-API operations, built as a template method. invoke loads the current
 * tenant's business template with its head and item field configs, collects field defaults, checks
 * required fields on every headList entry and its itemList, runs the doParamCheck hook, then hands
 * off to doCreateInvoke. Subclasses supply getBusinessType, which selects the template, and
 * doCreateInvoke, which does the work. The whole call runs in one transaction that rolls back on
 * any Exception, and services are fetched from the Spring context on each call rather than
 * injected.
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
import com.selbelor.common.util.I18nUtil;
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

/**
 * 开发对外接口通过模板方法完成共性参数校验
 */
public abstract class AbstractOpenApiService implements OpenApiService {

    /**
     * Request keys for the head array and each head's nested item array; also used to build the
     * paths in error messages.
     */
    protected static final String HEAD_LIST = "headList";

    protected static final String ITEM_LIST = "itemList";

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
     * Needs a non-blank tenant in TenantContext; when several templates match the account and
     * business type, the first one in the returned list is used.
     */
    protected TemplateHead getTemplateHead() {
        String elsAccount = TenantContext.getTenant();
        if (CharSequenceUtil.isBlank(elsAccount)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jDUiLVW_d90dbede", "用户凭证为空！"));
        }
        // 获取业务模版配置
        List<TemplateHead> list = getTemplateHeadService().getAllByAccountAndType(elsAccount, getBusinessType());
        if (list.isEmpty()){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_businessTemplate", "未配置业务模板！请联系管理员"));
        }
        return list.get(0);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public JSONObject invoke(JSONObject param) {
        // 模板配置查询
        TemplateHead templateHead = getTemplateHead();
        // 模板表头配置
        List<TemplateConfigHead> configHeadList = getTemplateConfigHeadService().selectByMainId(templateHead.getId());
        // 模板明细配置
        List<TemplateConfigItem> configItemList = getTemplateConfigItemService().selectByMainId(templateHead.getId());

        // 公共参数校验
        JSONArray array = param.getJSONArray(HEAD_LIST);
        // An absent or empty headList fails here, before any required-field check.
        if (null == array || array.isEmpty()){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVWWWWWsWsWWWWWWWWsWxOLV_f20bd04c", "接口param参数中headList参数不能为空"));
        }

        //配置了默认值的字段
        //key=字段名称，value=默认值
        Map<String, String> defaultHeadMap = new HashMap<>();
        // If two config rows share a field name, the later row's default wins in the map.
        for (TemplateConfigHead configHead : configHeadList) {
            String defaultValue = configHead.getDefaultValue();
            if (CharSequenceUtil.isNotBlank(defaultValue)){
                defaultHeadMap.put(configHead.getFieldName(), defaultValue);
            }
        }
        //配置了默认值的字段
        Map<String, String> defaultItemMap = new HashMap<>();
        for (TemplateConfigItem configItem : configItemList) {
            String defaultValue = configItem.getDefaultValue();
            if (CharSequenceUtil.isNotBlank(defaultValue)){
                defaultItemMap.put(configItem.getFieldName(), defaultValue);
            }
        }

        //校验必填
        commonParamCheck(array,templateHead,defaultHeadMap,defaultItemMap,configHeadList,configItemList);

        // 基础校验通过，进业务数据处理
        return doCreateInvoke(array, templateHead, defaultHeadMap, defaultItemMap);
    }

    /**
     * 校验实际业务参数
     */
    private void commonParamCheck(JSONArray array, TemplateHead head, Map<String, String> defaultHeadMap,
                                  Map<String, String> defaultItemMap, List<TemplateConfigHead> configHeadList, List<TemplateConfigItem> configItemList){
        //获取配置了必填的字段
        List<String> headRequiredFieldList = configHeadList.stream()
                .filter(x -> "1".equals(x.getRequired()))
                .map(TemplateConfigHead::getFieldName)
                .collect(Collectors.toList());
        // A field counts as required only when its required flag is exactly the string "1".
        List<String> itemRequiredFieldList = configItemList.stream()
                .filter(x -> "1".equals(x.getRequired()))
                .map(TemplateConfigItem::getFieldName)
                .collect(Collectors.toList());

        //把配置了默认值的字段名称从必填字段列表中的删除
        headRequiredFieldList.removeAll(defaultHeadMap.keySet());
        // Fields with a configured default are not demanded from the caller: with required head
        // fields a and b and a default for b, only a is checked.
        itemRequiredFieldList.removeAll(defaultItemMap.keySet());

        // Both branches check items for each head; they differ only in whether head fields are
        // checked. Null or empty head entries are skipped, together with their items.
        if (CollUtil.isNotEmpty(headRequiredFieldList)){
            for (int index = 0; index < array.size(); index++) {
                JSONObject headObj = Convert.convert(JSONObject.class, array.get(index));
                if (null == headObj || headObj.size() == 0){
                    continue;
                }
                //校验表头
                containAndHaveValueCheck(headRequiredFieldList, headObj, index, 0, HEAD_LIST);
                checkItemRequiredParam(headObj, itemRequiredFieldList, index);
            }
        } else {
            for (int index = 0; index < array.size(); index++) {
                JSONObject headObj = Convert.convert(JSONObject.class, array.get(index));
                if (null == headObj || headObj.size() == 0){
                    continue;
                }
                checkItemRequiredParam(headObj, itemRequiredFieldList, index);
            }
        }

        //扩展参数校验
        doParamCheck(array, head, defaultHeadMap, defaultItemMap, configHeadList, configItemList);

    }

    /**
     * Passes silently when no item field is required or when the head has no itemList or an empty
     * one.
     */
    private void checkItemRequiredParam(JSONObject headJsonObj, List<String> itemRequiredFieldList, int headIndex){
        if (CollUtil.isEmpty(itemRequiredFieldList)){
            return;
        }
        if (!headJsonObj.containsKey(ITEM_LIST)){
            return;
        }
        JSONArray arrayParam = headJsonObj.getJSONArray(ITEM_LIST);
        if (null == arrayParam || arrayParam.isEmpty()){
            return;
        }
        for (int itemIndex = 0; itemIndex < arrayParam.size(); itemIndex++) {
            JSONObject object = Convert.convert(JSONObject.class, arrayParam.get(itemIndex));
            containAndHaveValueCheck(itemRequiredFieldList, object, headIndex, itemIndex, ITEM_LIST);
        }
    }

    private void containAndHaveValueCheck(List<String> requiredFieldNameList, JSONObject object, int headIndex,
                                          int itemIndex, String paramItem){
        for (String fieldName : requiredFieldNameList) {
            // Paths are 1-based: head index 0 with item index 2 gives headList[1].itemList[3]; for
            // head checks the item index is ignored.
            String paramPath = ITEM_LIST.equals(paramItem) ?
                    String.format("%s[%s].%s[%s]", HEAD_LIST, headIndex + 1, ITEM_LIST, itemIndex + 1)
                    : String.format("%s[%s]", HEAD_LIST, headIndex + 1);
            // A missing key and a present but null or blank-string value raise different messages;
            // non-string values such as 0 or false count as filled.
            if (!object.containsKey(fieldName)){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_sWWWWWRRlSJOsWJOWWWWW_1679b6c4", "参数${0}缺少必填字段参数字段:${1}", paramPath, fieldName));
            }
            Object fieldValue = object.get(fieldName);
            boolean flag = null == fieldValue || (fieldValue instanceof String && CharSequenceUtil.isBlank((String) fieldValue));
            if (flag){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_sWWWWWJOWWWWWRxOLV_86b6eebf", "参数${0}字段:${1}值不能为空", paramPath, fieldName));
            }
        }
    }

    /**
     * No-op hook run after the required-field checks and before doCreateInvoke, with the same
     * template data; overriding it adds business-specific validation.
     */
    protected void doParamCheck(JSONArray array, TemplateHead head, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHead> configHeadList, List<TemplateConfigItem> configItemList){

    }

    /**
     * Receives the raw headList array, with defaults passed as field-to-value maps for the head
     * and for the items.
     */
    protected abstract JSONObject doCreateInvoke(JSONArray array, TemplateHead head, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap);

    /**
     * 获取业务类型.
     */
    protected abstract String getBusinessType();

}
