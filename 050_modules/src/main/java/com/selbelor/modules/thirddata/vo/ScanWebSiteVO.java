/*
 * Serializable value object carrying a scan URL, a bean name, a date, a language and a price
 * source, with Lombok generating accessors, equals and hashCode.
 */
package com.selbelor.modules.thirddata.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
public class ScanWebSiteVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String scanUrl;
    private String beanName;
    /**
     * The date is read and written as year-month-day by Jackson, Spring binding and fastjson
     * alike, and Jackson formats it in the GMT+8 zone.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    private Date time;
    private String language;
    private String priceSource;
}
