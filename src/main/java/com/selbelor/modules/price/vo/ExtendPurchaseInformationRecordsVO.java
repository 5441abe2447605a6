/*
 * Adds the display text for fbk9 to the purchase record entity; @TableField(exist = false) makes
 * MyBatis-Plus leave this field out of generated SQL.
 */
package com.selbelor.modules.price.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ExtendPurchaseInformationRecordsVO extends PurchaseInformationRecords {

	private static final long serialVersionUID = 1L;

	@TableField(exist = false)
	private String fbk9_dictText;
	
}
