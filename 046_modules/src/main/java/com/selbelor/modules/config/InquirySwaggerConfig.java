/*
 * Registers five springdoc API groups so that the generated OpenAPI docs split this module's
 * endpoints by URL prefix. Each bean ties one group name to every path under the top-level segment
 * of the same name.
 */
package com.selbelor.modules.config;

import org.springdoc.core.models.GroupedOpenApi;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @Description: 询价sw分组
 */
@Configuration
public class InquirySwaggerConfig {

    @Bean
    public GroupedOpenApi ebiddingApi() {
        // A path outside these five prefixes shows up in none of the groups defined here, so a new
        // top-level prefix needs its own bean.
        return GroupedOpenApi.builder()
                .group("ebidding")
                .pathsToMatch("/ebidding/**")
                .build();
    }

    @Bean
    public GroupedOpenApi enquiryApi() {
        return GroupedOpenApi.builder()
                .group("enquiry")
                .pathsToMatch("/enquiry/**")
                .build();
    }

    @Bean
    public GroupedOpenApi biddingApi() {
        return GroupedOpenApi.builder()
                .group("bidding")
                .pathsToMatch("/bidding/**")
                .build();
    }

    @Bean
    public GroupedOpenApi forecastApi() {
        return GroupedOpenApi.builder()
                .group("forecast")
                .pathsToMatch("/forecast/**")
                .build();
    }

    @Bean
    public GroupedOpenApi demandApi() {
        return GroupedOpenApi.builder()
                .group("demand")
                .pathsToMatch("/demand/**")
                .build();
    }

}
