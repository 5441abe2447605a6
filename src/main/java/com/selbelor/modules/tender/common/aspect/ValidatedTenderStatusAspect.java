/*
 * Around advice for methods marked @ValidatedTenderStatus. It blocks the call when the subpackage
 * held in TenderFlagInjectionContext has a status equal to any status listed on the annotation.
 * The thrown ELSBootException names the matching status. With no subpackage in context, or an
 * empty status list, the method always proceeds.
 */
package com.selbelor.modules.tender.common.aspect;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import java.lang.reflect.Method;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 做个状态校验
 */
@Slf4j
@Aspect
@Component
@Order
public class ValidatedTenderStatusAspect {

    /**
     * 所有方法被@ValidatedTenderStatus包裹的方法都会执行
     */
    @Pointcut("@annotation(com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus)")
    public void validatedPointCut() {
    }

    @Around(value = "validatedPointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        PurchaseTenderProjectSubpackageInfo subpackageInfo = TenderFlagInjectionContext.getSubpackageInfo();
        if (null != subpackageInfo) {
            MethodSignature signature = (MethodSignature) point.getSignature();
            Method method = signature.getMethod();
            ValidatedTenderStatus validatedTenderStatus = method.getAnnotation(ValidatedTenderStatus.class);
            //获取标注ValidatedTenderStatus注解上的状态
            TenderProjectSubpackageStatusEnum[] subpackageStatusEnums = validatedTenderStatus.value();
            // The listed statuses are forbidden ones; the first match stops the call.
            for (TenderProjectSubpackageStatusEnum subpackageStatusEnum : subpackageStatusEnums) {
                // 只要状态与当前 subpackageInfo 状态一致就不允许进行当前操作
                if (subpackageStatusEnum.getValue() == subpackageInfo.getStatus()) {
                    // The {0} placeholder is filled with the description of the status that
                    // matched.
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APzszELWWWWWWWxiTHEAPtkW_5491347a", "当前分包状态为【{0}】, 不允许进行当前操作！", subpackageStatusEnum.getDesc()));
                }
            }
        }
        // Reached only when no listed status matched or no subpackage was in context.
        return point.proceed();
    }

}
