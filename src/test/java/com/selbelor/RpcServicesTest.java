package com.selbelor;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Every @RpcService of the build is found by its callers under its name, as an implementation of
 * the service interfaces it declares.
 */
class RpcServicesTest extends SrmTestSupport {

    @Test
    void everyRpcServiceIsFoundUnderItsName() throws Exception {
        // false leaves out the default component filters, so only classes with @RpcService are
        // found.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(RpcService.class));
        List<String> missing = new ArrayList<>();
        int checked = 0;
        for (BeanDefinition candidate : scanner.findCandidateComponents("com.selbelor")) {
            Class<?> type = Class.forName(candidate.getBeanClassName());
            String name = type.getAnnotation(RpcService.class).value();
            // A blank name falls back to the simple class name with a small first letter, e.g.
            // FooServiceImpl becomes fooServiceImpl.
            if (!StringUtils.hasText(name)) {
                name = StringUtils.uncapitalize(type.getSimpleName());
            }
            for (Class<?> service : ClassUtils.getAllInterfacesForClass(type)) {
                // Interfaces of libraries are not looked up; only the program's own are checked.
                if (!service.getName().startsWith("com.selbelor")) {
                    continue;
                }
                checked++;
                if (SrmRpcUtil.getExecuteServiceImpl(name, service) == null) {
                    missing.add(name + " as " + service.getName());
                }
            }
        }
        // Guards against passing when the scan finds nothing.
        assertThat(checked).isGreaterThan(100);
        assertThat(missing).isEmpty();
    }
}
