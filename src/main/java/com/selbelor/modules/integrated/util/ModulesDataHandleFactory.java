/*
 * Runs a data-fetching method chosen by business type and returns its result as fastjson data. A
 * static table, filled once when the class loads, maps each business type to a ModulesInvokeConfig
 * taken from the SrmModulesEnum constants. Each getDataHandle overload looks up that config, loads
 * the named class, finds the Spring bean of that class, calls the named method on it by
 * reflection, and turns the result into a JSONObject or a JSONArray through a JSON round trip. An
 * unknown type, or any failure during lookup, call or conversion, ends in an ELSBootException.
 */
package com.selbelor.modules.integrated.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.integrated.entity.ModulesInvokeConfig;
import com.selbelor.modules.integrated.enumerate.SrmModulesEnum;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * 模块数据集成获取工厂类
 *
 */
@Slf4j
public class ModulesDataHandleFactory {

    /**
     * Keyed by business type; it is only written in the static block, so lookups after class
     * loading read a fixed table.
     */
    private static final Map<String, ModulesInvokeConfig> modulesInvokeConfigHashMap = new HashMap<>(8);

    static {
        // Every enum constant is registered; if two constants share a business type, the later one
        // replaces the earlier in the map.
        for (SrmModulesEnum modulesEnum : SrmModulesEnum.values()) {
            ModulesInvokeConfig gatewayEntity = modulesEnum.getModulesInvokeConfig();
            ModulesInvokeConfig modulesInvokeConfig = gatewayEntity;
            modulesInvokeConfigHashMap.put(modulesInvokeConfig.getBusinessType(),modulesInvokeConfig);
        }
    }

    /**
     * 通过业务类型获取远程方法信息并执行
     */
    public static JSONObject getDataHandle(String type,String id){
        JSONObject result = null;

        // A null or unregistered type yields no config and goes to the exception below.
        ModulesInvokeConfig modulesInvokeConfig = modulesInvokeConfigHashMap.get(type);
        if (modulesInvokeConfig != null){
            try {
                Class<?> targetClass = Class.forName(modulesInvokeConfig.getClassName());
                // getMethod matches parameter types exactly, so the target must declare a single
                // String parameter; a null id throws here inside the try and ends in the wrapped
                // exception.
                Method method = targetClass.getMethod(modulesInvokeConfig.getMethodName(), id.getClass());
                // The instance comes from the Spring context by class, so the target class must be
                // registered there as a bean.
                Object invokeBean = method.invoke(SpringContextUtils.getBean(targetClass),id);
                if (invokeBean != null){
                    // Serializing and then parsing gives a detached JSONObject; a result that does
                    // not serialize to a JSON object makes parsing fail and lands in the catch.
                    result = JSONObject.parseObject(JSONObject.toJSONString(invokeBean));
                }else {
                    // A null result becomes an empty object, so a normal return never yields null.
                    result = new JSONObject();
                }
            } catch (Exception e){
                // The cause is only logged; the thrown exception carries just the translated
                // message.
                log.error("获取远程数据出错" + e);
                throw new ELSBootException(I18nUtil.translate("i18n_alert_ShDjjLChHVGKEWF_a8f84dc5", "无法调用远程方法更新初始化数据"));
            }
        }else if (modulesInvokeConfig == null){
            // Raised when the type has no registered config.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_BjERXHjBSA_871a82b3", "没有配置远程调用服务"));
        }


        return result ;
    }

    /**
     * 通过业务类型获取远程方法信息并执行
     */
    public static JSONArray getDataHandle(String type,List<String> id){
        JSONArray result = null;

        ModulesInvokeConfig modulesInvokeConfig = modulesInvokeConfigHashMap.get(type);
        if (modulesInvokeConfig != null){
            try {
                Class<?> targetClass = Class.forName(modulesInvokeConfig.getClassName());
                // The parameter type is the list's runtime class, for example ArrayList when an
                // ArrayList is passed, so a target method declared with List does not match and
                // the call ends in the exception below.
                Method method = targetClass.getMethod(modulesInvokeConfig.getMethodName(), id.getClass());
                Object invokeBean = method.invoke(SpringContextUtils.getBean(targetClass),id);
                if (invokeBean != null){
                    // The result must serialize to a JSON array; a null result becomes an empty
                    // array instead.
                    result = JSONArray.parseArray(JSON.toJSONString(invokeBean));
                }else {
                    result = new JSONArray();
                }
            } catch (Exception e){
                log.error("获取远程数据出错" + e);
                throw new ELSBootException(I18nUtil.translate("i18n_alert_ShDjjLChHVGKEWF_a8f84dc5", "无法调用远程方法更新初始化数据"));
            }
        }else if (modulesInvokeConfig == null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_BjERXHjBSA_871a82b3", "没有配置远程调用服务"));
        }


        return result ;
    }

}
