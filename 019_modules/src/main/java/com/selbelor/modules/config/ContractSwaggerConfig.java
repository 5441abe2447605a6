/*
 * Registers a Springfox Swagger 2 docket bean named "contract" that lists the contract APIs in
 * their own group, "合同管理". It reuses the shared elsApiInfo and SecurityScheme beans and the global
 * request parameters from Swagger2Config.
 */
package com.selbelor.modules.config;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.Swagger2Config;

import io.swagger.annotations.ApiOperation;

import java.util.Collections;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.SecurityScheme;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

/**
 * @Description 合同API
 */
@Configuration
public class ContractSwaggerConfig {

	@Bean(value = "contract")
	public Docket createContractRestApi() {
		// The two apis() selectors are combined with AND, so a handler is documented only if it is
		// in the contract package and also has @ApiOperation.
		return new Docket(DocumentationType.SWAGGER_2)
				.apiInfo(SpringContextUtils.getBean("elsApiInfo", ApiInfo.class))
				.select()
				.apis(RequestHandlerSelectors.basePackage("com.selbelor.modules.contract"))
				.apis(RequestHandlerSelectors.withMethodAnnotation(ApiOperation.class)).paths(PathSelectors.any()).build()
				.securitySchemes(Collections.singletonList(SpringContextUtils.getBean(SecurityScheme.class)))
				.groupName("合同管理").globalRequestParameters(Swagger2Config.globalRequestParameters());
	}

}
