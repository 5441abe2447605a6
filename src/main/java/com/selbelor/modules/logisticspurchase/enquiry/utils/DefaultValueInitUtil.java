/*
 * Supplies template default values for enquiry fields. Header defaults come straight from the
 * template service, row defaults are built from the template's config items, and getFieldValue
 * prefers a caller's value over the default.
 */
package com.selbelor.modules.logisticspurchase.enquiry.utils;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * 初始化默认值工具类
 */
public class DefaultValueInitUtil {

    private DefaultValueInitUtil(){

    }

    public static Map<String, String> getHeadDefaultValue(String elsAccount, String templateNumber, String templateVersion){
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultValueMap(elsAccount,templateNumber,templateVersion);
    }

    public static Map<String, String> getItemDefaultValue(String elsAccount, String templateNumber, String templateVersion){

        TemplateHeadDTO templateConfig = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(elsAccount,templateNumber,templateVersion);
        //沒配置就沒有默認值
        if(CollectionUtils.isEmpty(templateConfig.getTemplateConfigItemList())){
            return Maps.newHashMap();
        }
        // Items with a blank default are dropped; when two items share a field name the later
        // default wins, so defaults '1' then '2' for one field keep '2'.
        return templateConfig.getTemplateConfigItemList().stream().filter(head -> StrUtil.isNotBlank(head.getDefaultValue())).collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getDefaultValue,(k1,k2)->k2));

    }


    /**
     * A non-blank original value is returned as is; otherwise the default for the field, or null
     * when the map has none.
     */
    public static String getFieldValue(Map<String, String> valueMap,String fieldName,String orginalValue){

         if(StrUtil.isNotBlank(orginalValue)){
            return orginalValue;
        }

        return valueMap.get(fieldName);

    }


}
