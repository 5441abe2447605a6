/*
 * Extends the enquiry line entity with ladder and cost data, each held as a string map of values
 * plus a list of string maps describing its columns. Lombok generates accessors, an empty and an
 * all-fields constructor, and a toString that includes the parent's fields.
 */
package com.selbelor.modules.enquiry.vo;

import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;

import javax.validation.Valid;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
* @Description:   询价单行
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEnquiryItemVO extends PurchaseEnquiryItem {
    /**
     * Set explicitly so the serialization id does not fall back to the default computed from the
     * class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 阶梯数据
     */
    @Valid
    private Map<String, String> ladderDataMap;
    /**
     * 阶梯结构
     */
    @Valid
    private List<Map<String, String>> ladderColumn;
    /**
     * 成本数据
     */
    @Valid
    private Map<String, String> costDataMap;
    /**
     * 成本结构
     */
    @Valid
    private List<Map<String, String>> costColumn;
}
