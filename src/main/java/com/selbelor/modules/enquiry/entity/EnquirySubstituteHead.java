package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 询价代报价头: a copy of the supplier's enquiry head (same columns as SaleEnquiryHead), kept for the
 * suppliers who do not work on the platform themselves, so the purchaser can quote for them.
 */
@Data
@TableName("enquiry_substitute_head")
@ApiModel(value = "enquiry_substitute_head对象", description = "询价代报价头")
@EqualsAndHashCode(callSuper = false)
public class EnquirySubstituteHead extends SaleEnquiryHead {

    /**
     * All columns come from SaleEnquiryHead and only the table differs, so field changes there
     * reach both tables.
     */
    private static final long serialVersionUID = 1L;
}
