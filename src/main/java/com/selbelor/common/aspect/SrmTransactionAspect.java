/*
 * Wraps each method annotated with SrmTransaction in a programmatic Spring transaction. The around
 * advice opens or joins a transaction, runs the method, then commits on normal return, or rolls
 * back and rethrows on any Throwable. Because propagation is REQUIRED, a nested annotated call on
 * the same thread joins the outer transaction.
 */
package com.selbelor.common.aspect;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * srm事务注解切面处理
 */
@Aspect
@Component
public class SrmTransactionAspect {

    @Resource
    private PlatformTransactionManager txManager;

    /**
     * 事务注解切点配置
     */
    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.SrmTransaction)")
    public void pointCut() {

    }

    /**
     * 环绕事务处理
     */
    @Around("pointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        DefaultTransactionDefinition dtd = new DefaultTransactionDefinition();
        // REQUIRED joins a transaction already active on this thread, so a rollback here only
        // marks the shared transaction rollback-only.
        dtd.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus status = txManager.getTransaction(dtd);
        Object object;
        try {
            object = point.proceed();
        } catch (Throwable e) {
            // Catching Throwable rolls back on checked exceptions and errors as well, not only on
            // runtime exceptions.
            txManager.rollback(status);
            throw e;
        }
        // The commit sits outside the try, so a commit failure propagates without a second
        // rollback call on the same status.
        txManager.commit(status);
        return object;
    }


}
