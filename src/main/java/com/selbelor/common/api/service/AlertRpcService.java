package com.selbelor.common.api.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.util.List;

import groovy.lang.GroovyClassLoader;

/**
 * 预警服务：预警方案（ElsAlertConfig）按服务名找到实现，取出需要预警的单据，并确定每张单据的负责人。
 */
public interface AlertRpcService {

    /**
     * 解析预警通知对象脚本（Groovy）用的类加载器，各预警服务共用
     */
    GroovyClassLoader groovyClassLoader = new GroovyClassLoader();

    /**
     * 获取需要预警的单据列表
     *
     * @param config 预警方案（JSON形式，如 alertDays 等配置项）
     * @return 预警数据，每个元素是一张单据
     */
    List<?> getAlertList(JSONObject config);

    /**
     * 获取某张预警单据的负责人
     *
     * @param obj    {@link #getAlertList(JSONObject)} 返回的一个元素
     * @param config 预警方案
     * @return 负责人子账号
     */
    List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config);

    /**
     * 生成打开预警单据的页面参数（不做urlEncode）。
     * <p>
     * 默认取单据的 id、templateName、templateNumber、templateAccount、templateVersion，
     * 如 {@code id=1&templateName=订单&templateNumber=T001&templateAccount=100000&templateVersion=1}；
     * 单据为空时返回空串。
     *
     * @param obj 预警单据
     * @return 页面参数
     */
    default String buildUrlParamTemplate(Object obj) {
        if (obj == null) {
            return "";
        }
        // The round trip through JSON lets any bean or map be read by property name, and a missing
        // property reads as null.
        JSONObject param = JSON.parseObject(JSON.toJSONString(obj));
        // Values are joined unencoded, and a missing one is written as null, e.g.
        // id=1&templateName=null.
        return "id=" + param.get("id")
                + "&templateName=" + param.get("templateName")
                + "&templateNumber=" + param.get("templateNumber")
                + "&templateAccount=" + param.get("templateAccount")
                + "&templateVersion=" + param.get("templateVersion");
    }

    /**
     * 生成预警单据的链接参数，默认与 {@link #buildUrlParamTemplate(Object)} 相同。
     *
     * @param obj 预警单据
     * @return 链接参数
     */
    default String buildUrlParam(Object obj) {
        // Override this alone to change the link while keeping the page parameters.
        return buildUrlParamTemplate(obj);
    }
}
