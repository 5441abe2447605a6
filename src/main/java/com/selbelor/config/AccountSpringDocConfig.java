/*
 * Registers a springdoc API group named "account" that documents only request paths under
 * /account/.
 */
package com.selbelor.config;

import org.springdoc.core.GroupedOpenApi;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AccountSpringDocConfig {

    @Bean
    public GroupedOpenApi accountApi() {
        return GroupedOpenApi.builder().group("account").pathsToMatch("/account/**").build();
    }
}
