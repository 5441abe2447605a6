/*
 * Carries the parameters of one website scan: the page URL to fetch, the name of the service bean
 * to run, a date, a language and the source site name. The date is read as yyyy-MM-dd by Jackson
 * (in GMT+8), by fastjson and by Spring form binding.
 */
package com.selbelor.modules.thirddata.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class ScanWebSiteVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 要抓的网站Url
     */
    private String scanUrl;

    /**
     * 服务的beanName
     */
    private String beanName;

    /**
     * 根据时间获取数据
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date time;
    /**
     * 语言
     */
    private String language;
    /**
     * 网站名称
     */
    private String priceSource;
}
