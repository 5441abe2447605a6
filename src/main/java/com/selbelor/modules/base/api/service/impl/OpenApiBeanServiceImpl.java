/*
 * Checks OpenAPI JSON submissions against the current tenant's business template before the data
 * is used. preInvokeVerify resolves a template head, loads its head and item field configurations,
 * collects the fields that carry default values into two maps, and copies the template into the
 * returned DTO. commonParamCheck then walks each submitted head object. It checks the required
 * head fields, and through checkItemRequiredParam the required fields of each nested item row.
 * containAndHaveValueCheck throws on the first missing or blank field and names its JSON path. The
 * default maps must be on the DTO before commonParamCheck runs, because it uses them to exempt
 * required fields that have defaults.
 */
package com.selbelor.modules.base.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.dto.OpenApiExtendDTO;
import com.selbelor.modules.extend.api.dto.TemplateHeadDTO;
import com.selbelor.modules.extend.api.service.OpenApiExtendService;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OpenApiBeanServiceImpl implements OpenApiExtendService {

    @Autowired
    private TemplateHeadService templateHeadService;

    @Autowired
    private TemplateConfigHeadService templateConfigHeadService;

    @Autowired
    private TemplateConfigItemService templateConfigItemService;


    @Override
    public OpenApiExtendDTO preInvokeVerify(JSONObject param, String businessType, String headName, String itemName, boolean multipleForm) {
        // Throws instead of returning null when there is no tenant or no matching template, so the
        // lookups below can use the id directly.
        TemplateHead templateHead = getTemplateHead(businessType);

        // Head and item configurations are both keyed by the template head's id.
        List<TemplateConfigHead> configHeadList = templateConfigHeadService.selectByMainId(templateHead.getId());
        List<TemplateConfigItem> configItemList = templateConfigItemService.selectByMainId(templateHead.getId());

        JSONArray array = new JSONArray();
        // With multipleForm, param[headName] must be an array of head objects. Otherwise the
        // single head object is wrapped in a one-element array, so commonParamCheck handles both
        // shapes with the same loop.
        if (multipleForm) {
            array = param.getJSONArray(headName);
        } else {
            array.add(param.getJSONObject(headName));
        }

        // In multiple-form mode, a missing key gives a null array, which is rejected here along
        // with an empty one.
        if (null == array || array.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("", "接口param参数中${0}参数不能为空", new String[]{headName}));
        }
        // Only non-blank defaults are recorded. If two configurations share a fieldName, the later
        // one's default overwrites the earlier one.
        Map<String, String> defaultHeadMap = new HashMap<>();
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

        OpenApiExtendDTO openApiExtendDTO = new OpenApiExtendDTO();
        openApiExtendDTO.setDefaultHeadMap(defaultHeadMap);
        openApiExtendDTO.setDefaultItemMap(defaultItemMap);
        TemplateHeadDTO templateHeadDTO = new TemplateHeadDTO();
        // Copies the properties whose names match from the entity into the DTO handed back to the
        // caller.
        BeanUtils.copyProperties(templateHead, templateHeadDTO);
        openApiExtendDTO.setTemplateHeadDTO(templateHeadDTO);
        // Throws ELSBootException on the first violation; the DTO is returned only when every
        // check passes.
        commonParamCheck(array, openApiExtendDTO, configHeadList, configItemList, headName, itemName, multipleForm);
        return openApiExtendDTO;
    }

    /**
     * Picks the template for the tenant held in TenantContext; a blank tenant is rejected before
     * any query.
     */
    private TemplateHead getTemplateHead(String businessType) {
        String elsAccount = TenantContext.getTenant();
        if (CharSequenceUtil.isBlank(elsAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jDUiLV_7a9d5083", "用户凭证为空！"));
        }

        List<TemplateHead> list;

        // A type containing "#" selects by template number, taken as the text after the first "#":
        // "order#T01" queries templateNumber "T01". That query filters only on the template
        // number, not on the account.
        if (StringUtils.isNotBlank(businessType) && businessType.contains("#")) {
            String templateNumber = businessType.split("#")[1];
            list = templateHeadService.lambdaQuery().eq(TemplateHead::getTemplateNumber, templateNumber).list();
        } else {
            // Without "#", templates are looked up by the tenant account together with the
            // business type.
            list = templateHeadService.getAllByAccountAndType(elsAccount, businessType);
        }
        if (list.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_businessTemplate", "未配置业务模板！请联系管理员"));
        }
        // When several templates match, the first one in the returned list is used.
        return list.get(0);
    }

    /**
     * 对OpenApI-Json方式接口提交的数据的通用校验,判断这些数据是否满足构建模板Json数据的前提条件
     *
     * @param array                业务数据json
     * @param openApiExtendDTO     业务模板
     * @param configHeadList       业务模板的表头配置
     * @param configItemList       业务模板的表体配置
     * @param headName             表头名称
     * @param itemName             表体名称
     * @param isHeadItemPralishing 是否是多表头场景
     */
    private void commonParamCheck(JSONArray array,
                                  OpenApiExtendDTO openApiExtendDTO,
                                  List<TemplateConfigHead> configHeadList,
                                  List<TemplateConfigItem> configItemList,
                                  String headName,
                                  String itemName,
                                  boolean isHeadItemPralishing) {
        // A field counts as required only when its required flag is exactly the string "1".
        List<String> headRequiredFieldList = configHeadList.stream()
                .filter(x -> "1".equals(x.getRequired()))
                .map(TemplateConfigHead::getFieldName)
                .collect(Collectors.toList());
        List<String> itemRequiredFieldList = configItemList.stream()
                .filter(x -> "1".equals(x.getRequired()))
                .map(TemplateConfigItem::getFieldName)
                .collect(Collectors.toList());

        //必填字段列表中 去掉默认值数据
        headRequiredFieldList.removeAll(openApiExtendDTO.getDefaultHeadMap().keySet());
        itemRequiredFieldList.removeAll(openApiExtendDTO.getDefaultItemMap().keySet());

        // When no head field is still required, the else branch skips head checks and validates
        // only the item rows.
        if (CollUtil.isNotEmpty(headRequiredFieldList)) {
            for (int index = 0; index < array.size(); index++) {
                // A null or empty head element is skipped completely, including any item rows it
                // would contain.
                JSONObject head = Convert.convert(JSONObject.class, array.get(index));
                if (null == head || head.size() == 0) {
                    continue;
                }
                // Error paths look like "head[2]" in multiple-form mode and plain "head"
                // otherwise.
                String headLocation = isHeadItemPralishing ? headName + "[" + index + "]" : headName;
                containAndHaveValueCheck(headRequiredFieldList, head, headLocation);
                // The %s is filled with the row index later. For example, "head[2].items[%s]"
                // becomes "head[2].items[0]" for the first row.
                String itemLocation = isHeadItemPralishing ? headName + "[" + index + "]." + itemName + "[%s]" : headName + "." + itemName + "[%s]";
                checkItemRequiredParam(head, itemRequiredFieldList, itemName, itemLocation);
            }
        } else {
            for (int index = 0; index < array.size(); index++) {
                JSONObject head = Convert.convert(JSONObject.class, array.get(index));
                if (null == head || head.size() == 0) {
                    continue;
                }
                String itemLocation = isHeadItemPralishing ? headName + "[" + index + "]." + itemName + "[%s]" : headName + "." + itemName + "[%s]";
                checkItemRequiredParam(head, itemRequiredFieldList, itemName, itemLocation);
            }
        }

    }

    /**
     * A head with no item key, or with a null or empty item array, is accepted; only rows that are
     * present get checked.
     */
    private void checkItemRequiredParam(JSONObject head, List<String> itemRequiredFieldList, String itemName, String location) {
        if (CollUtil.isEmpty(itemRequiredFieldList)) {
            return;
        }
        if (!head.containsKey(itemName)) {
            return;
        }
        JSONArray arrayParam = head.getJSONArray(itemName);
        if (null == arrayParam || arrayParam.isEmpty()) {
            return;
        }
        for (int itemIndex = 0; itemIndex < arrayParam.size(); itemIndex++) {
            JSONObject object = Convert.convert(JSONObject.class, arrayParam.get(itemIndex));
            // Each row is checked at its own path, so an error names the exact row index.
            containAndHaveValueCheck(itemRequiredFieldList, object, String.format(location, itemIndex));
        }

    }


    /**
     * Fields are checked in list order and the first failure throws. An absent key and a present
     * but empty value give two different messages.
     */
    private void containAndHaveValueCheck(List<String> requiredFieldNameList, JSONObject object, String location) {
        for (String fieldName : requiredFieldNameList) {
            if (!object.containsKey(fieldName)) {
                throw new ELSBootException(I18nUtil.translate("", String.format("参数%s缺少必填字段参数字段:%s", location, fieldName)));
            }
            Object fieldValue = object.get(fieldName);

            // && binds tighter than ||, so a value fails when it is null, or when it is a String
            // that is blank. Values such as 0 or an empty array pass.
            boolean flag = null == fieldValue || fieldValue instanceof String && CharSequenceUtil.isBlank((String) fieldValue);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("", String.format("参数%s字段:%s值不能为空", location, fieldName)));
            }
        }
    }

}
