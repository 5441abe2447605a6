/*
 * Registers EmailProperties so Spring binds its fields from application configuration.
 */
package com.selbelor.modules.system.config;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties({EmailProperties.class})
class EmailPropertiesConfig {
}
