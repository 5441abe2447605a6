package com.selbelor.modules.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Settings (material.interface.*) of the interface platform through which the material interface forwards a request.
 */
@Data
@Component
@ConfigurationProperties(prefix = "material.interface")
public class MaterialInterfaceProperties {

    private String url;

    private String key;

    private String secret;
}
