/*
 * Contract for parsers that fill a template data source from business data. It adds shared
 * helpers: dictionary translation through a DictTranslateService looked up in the Spring context,
 * copying chosen variables into the data source, and writing the tender flags into
 * TenderFlagInjectionContext.
 */
package com.selbelor.modules.tender.common.service;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @description: 标书变量库解析抽象类
 **/
public interface PurchaseTenderDataParse {

    /**
     * 解析逻辑
     */
    void parse(String businessId, Map<String, Object> dataSource, List<String> variableList, List<PurchaseTenderVariableLibrary> libraryList, Map<String, Object> object);


    /**
     * 将数据字典翻译
     * @param object
     * @return
     */
    default JSONObject translateDictText(Object object) {
        // Looked up from the Spring context on each call, because an interface default method
        // cannot have injected fields.
        DictTranslateService storeInAndOutService = SpringContextUtils.getBean(DictTranslateService.class);
        JSONObject jsonObject = storeInAndOutService.parseJson(object, new DictTranslateAspectParam());
        return jsonObject;
    }


    /**
     * 装配数据源
     * @param data
     */
    default JSONObject putDataSource(Map<String, Object> dataSource, List<String> variableList, Serializable data) {
        JSONObject jsonObject = new JSONObject();
        // Empty data skips translation, so every variable is then written as an empty string.
        if (ObjectUtil.isNotEmpty(data)) {
            jsonObject = translateDictText(data);
        }

        // Every requested variable ends up in the data source: one that is absent or null in the
        // translated JSON is stored as "", and any earlier value under that key is overwritten.
        for (String variable : variableList) {
            Object o = jsonObject.get(variable);
            dataSource.put(variable, o == null ? "" : o);
        }

        return jsonObject;

    }


    /**
     * 设置，定投标字段注入的
     *
     * @param checkType
     * @param processType
     * @param currentStep
     */
    default void setFlagInjectionContext(String checkType, String processType, String currentStep) {
        // All three flags are always written, so passing null clears a flag left by an earlier
        // call.
        TenderFlagInjectionContext.setTenderCheckType(checkType);

        TenderFlagInjectionContext.setTenderProcessType(processType);

        TenderFlagInjectionContext.setTenderCurrentStep(currentStep);

    }



}
