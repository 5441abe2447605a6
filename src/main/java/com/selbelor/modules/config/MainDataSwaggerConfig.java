/*
 * Registers a Springdoc OpenAPI group, mainData, that documents only endpoints under /mainData.
 */
package com.selbelor.modules.config;

import org.springdoc.core.GroupedOpenApi;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MainDataSwaggerConfig {

	@Bean("mainDataApi")
	public GroupedOpenApi api() {
		return GroupedOpenApi.builder()
				.group("mainData")
				.pathsToMatch("/mainData/**")
				.build();
	}
}
