/*
 * Extends the template payload with the tenant's existing header and lists, held next to the
 * incoming ones, so both sides travel in one object.
 */
package com.selbelor.modules.template.vo;

import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
public class TemplateHeadImportVO extends TemplateHeadVO {
	
	/**
	 * 租户中当前的数据
	 */
	private TemplateHead myTemplateHead;
	
	
	/**
	 * 租户中当前的数据
	 */
	private List<TemplateGroup> myTemplateGroupList;
	
	/**
	 * 租户中当前的数据
	 */
	private List<TemplateConfigHead> myTemplateConfigHeadList;
	
	
	/**
	 * 租户中当前的数据
	 */
	private List<TemplateConfigItem> myTemplateConfigItemList;

	
}
