/*
 * Maps rows of table enquiry_substitute_item_lp to an entity with no fields of its own, so every
 * column and accessor comes from SaleEnquiryItemLp.
 */
package com.selbelor.modules.logisticspurchase.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: enquiry_substitute_item
 */
@Data
@TableName("enquiry_substitute_item_lp")
@Tag(name = "enquiry_substitute_item对象", description = "询价代报价行")
@EqualsAndHashCode(callSuper = false)
public class EnquirySubstituteItemLp extends SaleEnquiryItemLp {
	/**
	 * Fixed serialization version, which takes effect only if the inherited type is Serializable.
	 */
	private static final long serialVersionUID = 1L;
	
}
