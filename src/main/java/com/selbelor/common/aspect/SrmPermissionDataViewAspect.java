package com.selbelor.common.aspect;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SrmUtil;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.stereotype.Component;

/**
 * 数据权限（查看）切面：@PermissionDataView 标注的方法执行前，按当前用户和注解的业务类型
 * 设置数据权限条件，方法内由 QueryGenerator 构建的查询条件随之带上数据权限过滤
 */
@Aspect
@Component
public class SrmPermissionDataViewAspect {

    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.PermissionDataView)")
    public void pointCut() {

    }

    @Around("pointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        Method method = ((MethodSignature) point.getSignature()).getMethod();
        // The merged lookup resolves the value/businessType alias, so either attribute works.
        PermissionDataView view = AnnotatedElementUtils.findMergedAnnotation(method, PermissionDataView.class);
        // The condition is set before proceeding so queries built inside the method pick it up.
        // Without a user or business type, the method runs unfiltered.
        if (view != null && CharSequenceUtil.isNotBlank(view.businessType()) && SrmUtil.getLoginUser() != null) {
            PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), view.businessType());
        }
        return point.proceed();
    }
}
