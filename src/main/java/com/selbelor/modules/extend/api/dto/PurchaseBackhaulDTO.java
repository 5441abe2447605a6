/*
 * Carries one purchase backhaul record that fastjson reads and writes under the snake_case keys
 * given in each JSONField, so demandNumber travels as demand_number. Counts and times are kept as
 * plain Strings, and with chain = true each Lombok setter returns this.
 */
package com.selbelor.modules.extend.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class PurchaseBackhaulDTO implements Serializable {
    /**
     * Fixed version id for Java serialization of this Serializable class.
     */
    private static final long serialVersionUID = 1L;

    /**需求编号*/
    @JSONField(name = "demand_number")
    private String demandNumber;

    /**数量*/
    @JSONField(name = "ordered_count")
    private String orderedCount;

    /**单位*/
    @JSONField(name = "units")
    private String units;

    /**数据提报时间*/
    @JSONField(name = "delivery_time")
    private String deliveryTime;

    /**供应商代码*/
    @JSONField(name = "supplier_no")
    private String supplierNo;

    /**供应商名称*/
    @JSONField(name = "supplier_name")
    private String supplierName;

    /**SRM 需求编号*/
    @JSONField(name = "demand_number_srm")
    private String demandNumberSrm;

}
