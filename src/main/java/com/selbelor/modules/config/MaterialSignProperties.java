package com.selbelor.modules.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Settings (material.sign.*) of the key of the request signature of the material interface.
 */
@Data
@Component
@ConfigurationProperties(prefix = "material.sign")
public class MaterialSignProperties {

    private String signKey;
}
