/*
 * Registers three springdoc API groups, "base", "message" and "im". Each covers only the request
 * paths under its matching prefix, so each appears as a separate document.
 */
package com.selbelor.config;

import org.springdoc.core.GroupedOpenApi;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class BaseSpringDocConfig {

    @Bean
    public GroupedOpenApi baseApi() {
        return GroupedOpenApi.builder().group("base").pathsToMatch("/base/**").build();
    }

    @Bean
    public GroupedOpenApi messageApi() {
        return GroupedOpenApi.builder().group("message").pathsToMatch("/message/**").build();
    }

    @Bean
    public GroupedOpenApi imApi() {
        return GroupedOpenApi.builder().group("im").pathsToMatch("/im/**").build();
    }
}
