/*
 * Around advice for methods marked @TenderPermissions. When TenderFlagInjectionContext holds a
 * subpackage, the current user must pass the check for at least one role listed on the annotation,
 * using that subpackage's id, or ELSBootException is thrown before the method runs. With no
 * subpackage in context, the call goes ahead unchecked.
 */
package com.selbelor.modules.tender.common.aspect;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.TenderPermissionsUtils;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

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
 * 招投标用户权限
 */
@Slf4j
@Aspect
@Component
@Order
public class TenderPermissionsAspect {

    /**
     * 所有方法被@TenderPermissions包裹的方法都会执行
     */
    @Pointcut("@annotation(com.selbelor.modules.tender.common.aspect.TenderPermissions)")
    public void validatedPointCut() {
    }

    @Around(value = "validatedPointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        PurchaseTenderProjectSubpackageInfo subpackageInfo = TenderFlagInjectionContext.getSubpackageInfo();
        if (null != subpackageInfo) {
            MethodSignature signature = (MethodSignature) point.getSignature();
            Method method = signature.getMethod();
            // The annotation is read from the method in the join point's signature.
            TenderPermissions tenderPermissions = method.getAnnotation(TenderPermissions.class);
            //获取标注TenderPermissions注解上的允许的角色
            TenderRoleEnum[] roleEnums = tenderPermissions.value();
            // Starts false, so an empty role array always denies access.
            boolean result = false;
            // Roles are tried in annotation order and the loop stops at the first that grants
            // access; a role handled by no branch leaves result unchanged.
            for (TenderRoleEnum roleEnum : roleEnums) {
                if (TenderRoleEnum.BIDING_ORG == roleEnum) {
                    result = TenderPermissionsUtils.checkBidingOrgPermission(subpackageInfo.getId());
                }
                // 谈判人和询价人拥有一样的权限
                else if (TenderRoleEnum.BIDING_USER == roleEnum || TenderRoleEnum.PURCHASE_EXECUTOR == roleEnum) {
                    result = TenderPermissionsUtils.checkBidingUserAndPurchaseExecutorPermission(subpackageInfo.getId());
                }
                //评委权限，评委有多个，只要是被选中的某个人，那么得到的result便为true
                else if (TenderRoleEnum.JURY_MEMBER == roleEnum) {
                    result = TenderPermissionsUtils.checkJuryMemberPermission(subpackageInfo.getId());
                }
                if (result) {
                    break;
                }
            }
            if (!result) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_StkbWVKHRvj_3eefa87c", "无操作权限，请联系管理员！"));
            }
        }
        // Reached only when access was granted or no subpackage was in context.
        return point.proceed();
    }

}
