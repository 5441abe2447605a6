/*
 * Binds the call-back-url.nuonuo setting into a Spring bean; Lombok's generated setters let the
 * binder fill it.
 */
package com.selbelor.modules.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "call-back-url")
public class MuonuoProperties {
    private String nuonuo;
}
