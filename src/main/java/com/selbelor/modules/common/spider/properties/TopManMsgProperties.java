/*
 * Holds the top-man-msg settings: a limit, a page size and a frequency kept as text.
 */
package com.selbelor.modules.common.spider.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "top-man-msg")
public class TopManMsgProperties {
    /**
     * Both ints are primitives, so they read as 0 when their key is missing.
     */
    private int limit;
    private int pageSize;
    private String frequency;
}
