package com.selbelor.modules.uflo.config;

import com.bstek.uflo.console.UfloServlet;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;

/**
 * Registers the UFLO console servlet, the JPA scan of the UFLO model package and the beans defined
 * in uflo-console-context.xml, so the engine classes are wired before the audit controllers use
 * them.
 */
@Configuration
@EntityScan(value = "com.bstek.uflo.model")
@ImportResource(locations = "classpath:uflo-console-context.xml")
public class UfloServletConfig {


	@Bean
	public ServletRegistrationBean<UfloServlet> buildUfloServlet() {
		// Every request under /uflo/ goes to this servlet instead of the Spring dispatcher.
		return new ServletRegistrationBean<UfloServlet>(new UfloServlet(), "/uflo/*");
	}

}
