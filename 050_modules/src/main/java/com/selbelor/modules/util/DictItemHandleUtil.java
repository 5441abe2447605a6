/*
 * Replaces the display text held in an object's @Dict-annotated String fields with the matching
 * dictionary item value, looked up through the Spring-managed DictService for the current tenant.
 * The public entry either tries every field or only the fields named by getter lambdas, and both
 * paths end in the same per-field rewrite.
 */
package com.selbelor.modules.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.func.LambdaUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictService;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class DictItemHandleUtil {

    /**
     * With null or empty varargs every field ReflectUtil returns for the class is tried; otherwise
     * only the fields behind the given getters, in argument order.
     */
    @SafeVarargs
    public static <T> void rewriteDictText(T e, Func1<T, ?> ...funcs){
        if(funcs == null || funcs.length == 0){
            Field[] fields = ReflectUtil.getFields(e.getClass());
            if(fields == null || fields.length == 0){
                return;
            }
            Arrays.stream(fields).forEach(field -> rewriteDictText(e, field));
            return;
        }
        for (Func1<T, ?> func1 : funcs) {
            rewriteDictText(e, func1);
        }
    }

    /**
     * Works in place and returns at the first unmet check: annotation, non-blank dicCode,
     * DictService bean, non-blank String value, non-empty item list.
     */
    private static <T> void rewriteDictText(T e, Field field){
        if(field.isAnnotationPresent(Dict.class) == false){
            return;
        }
        Dict dictAnno = field.getAnnotation(Dict.class);
        String dictCode = dictAnno.dicCode();
        DictService dictService = SpringContextUtils.getBean(DictService.class);
        if(dictService == null || StrUtil.isBlank(dictCode)){
            return;
        }
        Object fieldValueObj = ReflectUtil.getFieldValue(e, field);
        if(fieldValueObj instanceof String == false){
            return;
        }
        String fieldValue = (String) fieldValueObj;
        if(StrUtil.isBlank(fieldValue)){
            return;
        }
        // Items are fetched on every call, so each annotated field makes its own service lookup.
        List<DictModel> dictModels = dictService.queryDictItemsByCode(dictCode, TenantContext.getTenant(), "0");
        if(CollUtil.isEmpty(dictModels)){
            return;
        }
        // Exact, case-sensitive match on item text, first hit wins: "Enabled" with an item whose
        // text is "Enabled" and value "1" becomes "1"; with no match the text stays.
        dictModels.stream().filter(dictModel -> fieldValue.equals(dictModel.getText()))
                .findFirst()
                .ifPresent(dictModel -> ReflectUtil.setFieldValue(e, field, dictModel.getValue()));
    }

    /**
     * A blank resolved name or a field absent on the runtime class is skipped.
     */
    private static <T> void rewriteDictText(T e, Func1<T, ?> func){
        String fieldName = LambdaUtil.getFieldName(func);
        if(StrUtil.isBlank(fieldName)){
            return;
        }
        Field field = ReflectUtil.getField(e.getClass(), fieldName);
        if(field == null || field.isAnnotationPresent(Dict.class) == false){
            return;
        }
        rewriteDictText(e, field);
    }

    public static void main(String[] args) {
        DictItem dictItem = new DictItem();
        // The intersection cast makes the reference Serializable, which LambdaUtil needs to read
        // the getter name.
        rewriteDictText(dictItem, (Func1<DictItem, String> & Serializable) DictItem::getStatus);
    }
}
