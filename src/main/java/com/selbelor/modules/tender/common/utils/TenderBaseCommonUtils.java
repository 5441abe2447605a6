/*
 * Reads and writes bean properties by reflection, optionally switching to a stage-specific
 * property chosen from the tender flags in TenderFlagInjectionContext. getFieldValue and
 * setFieldValue build an accessor name and a field name. executeMethod then finds the class that
 * declares the field by walking up the superclasses, and invokes the accessor whose parameter type
 * matches the field's type. Failures are logged and turn into a null result instead of being
 * thrown. The context flags must be set before any call that asks for the prefix.
 */
package com.selbelor.modules.tender.common.utils;

import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public final class TenderBaseCommonUtils {

    private TenderBaseCommonUtils() {

    }

    /**
     * These are the name prefixes for the pre-trial variant and for every other stage variant,
     * except post-trial two-step first step, which keeps the plain name.
     */
    private static String ADVANCE = "pre";
    private static String RESULT = "result";

    /**
     * For prefix "get" and field "price", pre-trial gives "getPrePrice", post-trial two-step first
     * step gives "getPrice", and any other flag combination, including unset flags, gives
     * "getResultPrice".
     */
    private static String getMethodName(String prefix, String fileName) {
        String methodPrefix = "";
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        // The enum value is on the left of each comparison, so null flags do not throw; they fall
        // through to the result branch.
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            methodPrefix = ADVANCE + captureName(fileName);
        }else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType) && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
        && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep)) {
            methodPrefix = captureName(fileName);
        } else {
            methodPrefix = RESULT + captureName(fileName);
        }
        return prefix + captureName(methodPrefix);
    }

    /**
     * Uses the same branching as getMethodName but returns the field name: "prePrice", "price" or
     * "resultPrice". The two methods must stay in step, or the field lookup and the accessor will
     * point at different properties.
     */
    private static String getfieldName(String fileName) {
        String methodPrefix = "";
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            methodPrefix = ADVANCE + captureName(fileName);
        }else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType) && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep)) {
            methodPrefix = fileName;
        } else {
            methodPrefix = RESULT + captureName(fileName);
        }
        return methodPrefix;
    }

    /**
     * 执行方法的内部实现
     */
    private static Object executeMethod(Object obj, Object value, String methodName, String fileName) {
        log.info("executeMethod,methodName:{},fileName:{},value:{}", methodName, fileName, value);
        Class<?> aClass = obj.getClass();
        try {
            // 得到类对象
            aClass = getDeclaredField(aClass, fileName);
            // 获取申明字段
            Field declaredField = aClass.getDeclaredField(fileName);
            // 获取该字段类型
            Class<?> paramsType = declaredField.getType();
            // A null value with a non-setter name means a getter call with no arguments; a setter
            // may still be used to store null.
            if (value == null && !methodName.startsWith("set")) {
                Method declaredMethod = aClass.getDeclaredMethod(methodName);
                return declaredMethod.invoke(obj);
            }
            // The setter is found by the field's exact type, so the value must be assignable to
            // that type for invoke to succeed.
            Method declaredMethod = aClass.getDeclaredMethod(methodName, paramsType);
            return declaredMethod.invoke(obj, value);
        } catch (Exception e) {
            // This covers reflection failures and exceptions thrown inside the accessor itself,
            // which arrive wrapped in InvocationTargetException; only the message is logged.
            log.error(e.getMessage());
        }
        return null;
    }

    /**
     * 获取该字段并返回他的类对象
     */
    private static Class<?> getDeclaredField(Class<?> aClass, String fileName) {
        // If no class in the hierarchy declares the field, the recursion passes Object and gets a
        // null superclass. The next getDeclaredFields call then throws NullPointerException, which
        // executeMethod catches and turns into null.
        Field[] declaredFields = aClass.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            String name = declaredField.getName();
            if (name.equals(fileName)) {
                return aClass;
            }
        }
        return getDeclaredField(aClass.getSuperclass(), fileName);
    }


    /**
     * 将属性首字母大写
     */
    private static String captureName(String name) {
        // For example, "price" becomes "Price". An empty string throws
        // StringIndexOutOfBoundsException from substring.
        name = name.substring(0, 1).toUpperCase() + name.substring(1);
        return name;
    }


    /**
     * The result of the setter is discarded, so failures show only in the error log.
     */
    public static void setFieldValue(Object obj, String fieldName, Object value, boolean appendPrefixName) {
        String methodName = "set" + captureName(fieldName);
        String name = fieldName;
        if (appendPrefixName) {
            methodName = getMethodName("set", fieldName);
            name = getfieldName(fieldName);
        }
        executeMethod(obj, value, methodName, name);
    }

    /**
     * Passing null as the value makes executeMethod take the no-argument branch, because the name
     * starts with "get". A null return can mean either a null property or a failed call.
     */
    public static Object getFieldValue(Object obj, String fieldName, boolean appendPrefixName) {
        String methodName = "get" + captureName(fieldName);
        String name = fieldName;
        if (appendPrefixName) {
            methodName = getMethodName("get", fieldName);
            name = getfieldName(fieldName);
        }
        return executeMethod(obj, null, methodName, name);
    }

}
