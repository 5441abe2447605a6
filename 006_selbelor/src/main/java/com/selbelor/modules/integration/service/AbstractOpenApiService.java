/*
 * Validates an inbound open-API request against the business template configured for the current
 * tenant, then hands it to a subclass to process. invoke finds the tenant's template through
 * getBusinessType, loads its head and item field configs, and builds maps from field name to
 * default value. commonParamCheck then requires every required field that has no default to be
 * present and non-blank in each headList entry and in its itemList rows. It then calls the
 * doParamCheck hook, and doCreateInvoke does the actual work, all inside one transaction.
 */
package com.selbelor.modules.integration.service;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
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

public abstract class AbstractOpenApiService implements OpenApiService {


    /**
     * Key of the request array of head records; when passed as paramItem, error paths take the
     * plain headList[i] form.
     */
    protected static final String HEAD_LIST = "headList";

    /**
     * Key of each head record's nested rows; as the paramItem argument it switches error paths to
     * the headList[i].itemList[j] form.
     */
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
     * Resolves the template for the current tenant and the subclass's business type. A blank
     * tenant or no matching template throws an exception, and when several templates match, only
     * the first one returned is used.
     */
    protected TemplateHead getTemplateHead(){
        String elsAccount = TenantContext.getTenant();
        if (CharSequenceUtil.isBlank(elsAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jDUiLV_7a9d5083", "用户凭证为空！"));
        }
        List<TemplateHead> list = getTemplateHeadService().getAllByAccountAndType(elsAccount,getBusinessType());
        if (list.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERESIrWVKHRvj_e4b81c26", "未配置业务模板！请联系管理员"));
        }
        return list.get(0);

    }



    /**
     * Rollback covers any Exception, so an exception from doParamCheck or doCreateInvoke undoes
     * whatever they wrote during this call.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public JSONObject invoke(JSONObject param) {

        TemplateHead templateHead = getTemplateHead();

        List<TemplateConfigHead> configHeadList = getTemplateConfigHeadService().selectByMainId(templateHead.getId());
        List<TemplateConfigItem> configItemList = getTemplateConfigItemService().selectByMainId(templateHead.getId());


        // Only headList is read from param; a missing or empty array is rejected before any field
        // check runs.
        JSONArray array = param.getJSONArray(HEAD_LIST);
        if (null == array || array.isEmpty()){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVWWWWWsWsWWWWWWWWsWxOLV_f20bd04c", "接口param参数中headList参数不能为空"));
        }
        //默认值
        Map<String, String> defaultHeadMap = new HashMap<>();
        // Only non-blank defaults are kept; if two configs share a field name, the later one
        // overwrites the earlier in the map.
        for (TemplateConfigHead configHead : configHeadList) {
            if (CharSequenceUtil.isNotBlank(configHead.getDefaultValue())) {
                defaultHeadMap.put(configHead.getFieldName(), configHead.getDefaultValue());
            }
        }
        Map<String, String> defaultItemMap = new HashMap<>();
        for (TemplateConfigItem configItem : configItemList) {
            if (CharSequenceUtil.isNotBlank(configItem.getDefaultValue())) {
                defaultItemMap.put(configItem.getFieldName(), configItem.getDefaultValue());
            }
        }

        //公共参数校验
        commonParamCheck(array,templateHead,defaultHeadMap,defaultItemMap,configHeadList,configItemList);

        //实现类具体实现
        return doCreateInvoke(array,templateHead,defaultHeadMap,defaultItemMap);
    }




    /**
     * 参数校验
     * @param array
     * @param templateHead
     * @param defaultHeadMap
     * @param defaultItemMap
     * @param configHeadList
     * @param configItemList
     */
    private void commonParamCheck(JSONArray array, TemplateHead templateHead, Map<String, String> defaultHeadMap,
                                  Map<String, String> defaultItemMap, List<TemplateConfigHead> configHeadList,
                                  List<TemplateConfigItem> configItemList) {

        // A config counts as required only when its required flag equals the string "1"; any other
        // value, including null, leaves the field optional.
        List<String> headRequiredFieldList = configHeadList.stream().filter(x -> ("1").equals(x.getRequired())).map(TemplateConfigHead::getFieldName).collect(Collectors.toList());
        List<String> itemRequiredFieldList = configItemList.stream().filter(x -> ("1").equals(x.getRequired())).map(TemplateConfigItem::getFieldName).collect(Collectors.toList());

        //需要删除默认值字段
        headRequiredFieldList.removeAll(defaultHeadMap.keySet());
        // Fields with a default are dropped from the required lists, since the default can fill
        // them. Example: code and name are required and only name has a default, so only code is
        // checked.
        itemRequiredFieldList.removeAll(defaultItemMap.keySet());

        // Both branches skip null or empty head entries, along with their items. The else branch
        // checks only itemList rows because no head field is left as required.
        if (CollUtil.isNotEmpty(headRequiredFieldList)){
            for (int index = 0; index < array.size(); index++) {
                JSONObject head = Convert.convert(JSONObject.class, array.get(index));
                if (null == head || head.size() == 0){
                    continue;
                }
                containAndHaveValueCheck(headRequiredFieldList, head, index, 0, HEAD_LIST);
                //itemList
                checkItemRequiredParam(head, itemRequiredFieldList, index);
            }
        }else {
            for (int index = 0; index < array.size(); index++) {
                JSONObject head = Convert.convert(JSONObject.class, array.get(index));
                if (null == head || head.size() == 0){
                    continue;
                }
                //itemList
                checkItemRequiredParam(head, itemRequiredFieldList, index);
            }
        }


        // The subclass hook runs only after every common check has passed, and receives the same
        // inputs.
        doParamCheck(array,templateHead,defaultHeadMap, defaultItemMap,configHeadList,configItemList);
    }


    /**
     * 校验itemList的参数,是否包含必填字段
     * @param head
     * @param itemRequiredFieldList
     * @param headIndex
     */
    private void checkItemRequiredParam(JSONObject head, List<String> itemRequiredFieldList, int headIndex) {
        // There is nothing to check when no item field is required, or when the head has no
        // itemList or an empty one, so a head without items is accepted.
        if (CollUtil.isEmpty(itemRequiredFieldList)){
            return;
        }
        if (!head.containsKey(ITEM_LIST)){
            return;
        }
        JSONArray arrayParam = head.getJSONArray(ITEM_LIST);
        if (null == arrayParam || arrayParam.isEmpty()){
            return;
        }
        for (int itemIndex = 0; itemIndex < arrayParam.size(); itemIndex++) {
            // Unlike head entries, empty item rows are not skipped, so an empty row fails on the
            // first required field.
            JSONObject object = Convert.convert(JSONObject.class, arrayParam.get(itemIndex));
            containAndHaveValueCheck(itemRequiredFieldList, object, headIndex,itemIndex, ITEM_LIST);
        }
    }

    /**
     * 校验必填字段是否为空,是否包含
     * @param requiredFieldNameList
     * @param object
     * @param headIndex
     * @param itemIndex
     * @param paramItem
     */
    private void containAndHaveValueCheck(List<String> requiredFieldNameList,JSONObject object,int headIndex,int itemIndex,String paramItem){
        // Indexes are shown one-based: headIndex 0 and itemIndex 2 give headList[1].itemList[3].
        // For head checks, itemIndex is ignored.
        String paramPath = ITEM_LIST.equals(paramItem) ? String.format("headList[%s].itemList[%s]",headIndex+1,itemIndex+1):String.format("headList[%s]",headIndex+1);
        for (String fieldName : requiredFieldNameList) {
            // A missing key and a present but empty value raise different messages; the formatted
            // text serves as the translation's fallback.
            if (!object.containsKey(fieldName)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_sWWWRRlSJOsWJOWWW_667f6fa5", String.format("参数%s缺少必填字段参数字段:%s", paramPath, fieldName)));
            }
            Object fieldValue = object.get(fieldName);
            // Only null and blank strings count as empty; values such as 0, false or an empty
            // array pass.
            boolean falg = null == fieldValue || ((fieldValue instanceof String) && CharSequenceUtil.isBlank((String)fieldValue));
            if (falg){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_sWWWJOWWWRxOLV_2e48863e", String.format("参数%s字段:%s值不能为空",paramPath, fieldName)));
            }
        }
    }



    /**
     * 供实现类重写的扩展参数校验,在公共参数校验之后调用
     * @param array
     * @param templateHead
     * @param defaultHeadMap
     * @param defaultItemMap
     * @param configHeadList
     * @param configItemList
     */
    protected void doParamCheck(JSONArray array, TemplateHead templateHead, Map<String, String> defaultHeadMap,
                                Map<String, String> defaultItemMap, List<TemplateConfigHead> configHeadList,
                                List<TemplateConfigItem> configItemList) {

    }

    /**
     * 由实现类完成具体的业务调用
     * @param array
     * @param templateHead
     * @param defaultHeadMap
     * @param defaultItemMap
     * @return
     */
    protected abstract JSONObject doCreateInvoke(JSONArray array, TemplateHead templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap);

    /**
     * Selects which template getTemplateHead loads for the tenant.
     */
    protected abstract String getBusinessType();

}
