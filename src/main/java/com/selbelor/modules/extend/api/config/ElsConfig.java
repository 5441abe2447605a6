/*
 * An empty Spring configuration class with no bean definitions of its own.
 */
package com.selbelor.modules.extend.api.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class ElsConfig {
}
