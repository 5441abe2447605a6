package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 询价代报价行: a copy of the supplier's enquiry item (same columns as SaleEnquiryItem), kept for the
 * suppliers who do not work on the platform themselves, so the purchaser can quote for them.
 */
@Data
@TableName("enquiry_substitute_item")
@ApiModel(value = "enquiry_substitute_item对象", description = "询价代报价行")
@EqualsAndHashCode(callSuper = false)
public class EnquirySubstituteItem extends SaleEnquiryItem {

    /**
     * All columns come from SaleEnquiryItem and only the table differs, so field changes there
     * reach both tables.
     */
    private static final long serialVersionUID = 1L;
}
