package com.selbelor.common.aspect;

import com.selbelor.common.validator.ValidationUtil;

import java.lang.reflect.Method;

import javax.validation.ConstraintDeclarationException;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.support.AopUtils;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 参数校验切面：@SrmValidated 标注的方法执行前校验入参，不通过时抛出业务异常
 * <p>
 * 先校验方法参数上直接标注的约束，再逐个校验带校验注解的参数对象（集合参数逐个校验其元素）。
 */
@Aspect
@Component
@Order(1)
public class SrmValidatedAspect {

    private static final Logger log = LoggerFactory.getLogger(SrmValidatedAspect.class);

    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.SrmValidated)")
    public void pointCut() {

    }

    @Around("pointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        Object[] args = point.getArgs();
        Object target = point.getTarget();
        // The signature may name an interface method. Resolving to the target class's own method
        // lets constraints declared on the implementation be found.
        Method method = AopUtils.getMostSpecificMethod(((MethodSignature) point.getSignature()).getMethod(),
                AopUtils.getTargetClass(target));
        try {
            ValidationUtil.validateParameters(target, method, args);
        } catch (ConstraintDeclarationException e) {
            // An implementation that declares parameter constraints its interface lacks is refused
            // by the validator; the argument objects below are still checked.
            log.warn("parameter constraints of {} not checked: {}", method, e.getMessage());
        }
        // Every argument is checked after the parameter constraints and before the method runs, so
        // a failure stops the call.
        for (Object arg : args) {
            ValidationUtil.validateForObject(arg);
        }
        return point.proceed();
    }
}
