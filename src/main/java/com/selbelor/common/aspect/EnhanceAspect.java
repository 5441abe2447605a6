package com.selbelor.common.aspect;

import com.selbelor.common.aspect.annotation.Enhance;
import com.selbelor.common.groovy.EnhanceGroovyFactory;
import com.selbelor.common.service.EnhanceService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.EnhanceConfig;
import com.selbelor.modules.system.service.EnhanceConfigService;
import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

import javax.annotation.Resource;

/**
 * Runs the tenant's enhance code of an @Enhance point around the marked method: executeBefore
 * with the arguments, the method, then executeAfter with the arguments and the result. Without a
 * configuration (or when the code says it does not enhance) the method runs alone.
 */
@Aspect
@Component
public class EnhanceAspect {

    @Resource
    private EnhanceConfigService enhanceConfigService;

    @Around("@annotation(enhance)")
    public Object around(ProceedingJoinPoint point, Enhance enhance) throws Throwable {
        // The config is looked up on each call by the current tenant and the point named on the
        // annotation.
        EnhanceConfig config = enhanceConfigService.findEnhanceConfig(TenantContext.getTenant(), enhance.enhancePoint());
        EnhanceService service = null;
        if (config != null && StringUtils.isNotBlank(config.getEnhanceBean())) {
            service = EnhanceGroovyFactory.getInstance().getEnhanceServiceFromCode(config.getEnhanceBean());
        }
        // When isEnhance is false the code opts out, and the method runs with its original
        // arguments.
        if (service == null || !service.isEnhance()) {
            return point.proceed();
        }
        Object[] args = point.getArgs();
        service.executeBefore(args);
        // The same array goes to executeBefore and to proceed, so elements it replaces reach the
        // method.
        Object result = point.proceed(args);
        // If the method throws, executeAfter is skipped and the exception propagates.
        service.executeAfter(args, result);
        return result;
    }
}
