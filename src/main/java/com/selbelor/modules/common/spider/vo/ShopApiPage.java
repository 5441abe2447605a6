/*
 * Maps one page of shop results, a total and the shop records, and types the spider response
 * around it.
 */
package com.selbelor.modules.common.spider.vo;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ShopApiPage implements Serializable {
    private static final long serialVersionUID = 12312311141662L;

    @JsonProperty("Total")
    private Integer total;

    @JsonProperty("ShopDatas")
    private List<ShopApiVO> shopDatas;

    @Data
    public static class Response extends SpiderResponse<ShopApiPage> implements Serializable{

        private static final long serialVersionUID = -958242810876753592L;
    }
}
