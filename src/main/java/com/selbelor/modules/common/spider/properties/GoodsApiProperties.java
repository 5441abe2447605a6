/*
 * Binds the string settings under spider-api.method.goods, such as products-items, into fields
 * exposed through Lombok-generated getters.
 */
package com.selbelor.modules.common.spider.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "spider-api.method.goods")
public class GoodsApiProperties {

    private String productsItems;

    private String productsList;

}
