/*
 * Carries one line item of a bulk material record, linked to its header row through headId, and
 * inherits base fields from BaseDTO. Lombok's @Data generates accessors, equals, hashCode and
 * toString, and chain accessors make each setter return the instance. Proportion and price use
 * BigDecimal to keep exact decimal values, while coefficient stays a plain string. When fastjson
 * writes or reads priceCreateTime, and when Spring binds it, the value uses the pattern yyyy-MM-dd
 * HH:mm:ss: a date, then a 24-hour time to the second.
 */
package com.selbelor.modules.extend.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p>
 * 散料物料明细信息
 * </p>
 */
@Data
@Accessors(chain = true)
public class BulkMaterialItemDTO extends BaseDTO {

    /**
     * Pins the serialization version of this class.
     */
    private static final long serialVersionUID = 1L;

    /**头表ID*/
    private java.lang.String headId;
    /**行号*/
    private java.lang.String itemNumber;
    /**散料物料编码*/
    private java.lang.String bulkMaterialNumber;
    /**单位*/
    private java.lang.String unit;
    /**规格*/
    private java.lang.String spec;
    /**占比*/
    private BigDecimal proportion;
    /**物料编号*/
    private java.lang.String materialNumber;
    /**物料名称*/
    private java.lang.String materialName;
    /**物料描述*/
    private java.lang.String materialDesc;
    /**物料分类编码*/
    private java.lang.String cateCode;
    /**物料分类名称*/
    private java.lang.String categoryName;
    /**系数*/
    private java.lang.String coefficient;
    /**物料单价*/
    private BigDecimal price;
    /**物料单价创建时间*/
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date priceCreateTime;
}
