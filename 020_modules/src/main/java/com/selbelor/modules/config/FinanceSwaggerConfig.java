/*
 * Registers a springdoc API group named finance that gathers only the endpoints under the finance
 * path, so their docs are listed apart from other groups.
 */
package com.selbelor.modules.config;

import org.springdoc.core.models.GroupedOpenApi;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FinanceSwaggerConfig {

    /**
     * The explicit name, not the method name api, becomes this bean's id in the Spring context.
     */
    @Bean("financeApi")
    public GroupedOpenApi api() {
        return GroupedOpenApi.builder()
                // 分组的名称
                .group("finance")
                // api-docs的路径，可以对应多个
                .pathsToMatch("/finance/**")
                .build();
    }


}
