/*
 * Spring configuration contributing one springdoc grouped OpenAPI bean, so supplier endpoints get
 * their own API document.
 */
package com.selbelor.modules.config;

import org.springdoc.core.GroupedOpenApi;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Registers an OpenAPI document group named supplier.
 */
@Configuration
public class SupplierSwaggerConfig {

    /**
     * The explicit name replaces Spring's default bean name, the method name api.
     */
    @Bean("supplierApi")
    public GroupedOpenApi api() {
        return GroupedOpenApi.builder()
                .group("supplier")
                .pathsToMatch("/supplier/**")
                .build();
    }

}
