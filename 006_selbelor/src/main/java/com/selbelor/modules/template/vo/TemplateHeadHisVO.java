/*
 * Bundles a historical template header, inherited from TemplateHeadHis, with its historical group,
 * config-head and config-item lists, and Bean Validation cascades into each list element.
 */
package com.selbelor.modules.template.vo;

import com.selbelor.modules.template.entity.TemplateConfigHeadHis;
import com.selbelor.modules.template.entity.TemplateConfigItemHis;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.entity.TemplateHeadHis;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's all-args constructor takes only the three lists declared here, so inherited header
 * fields have to be set through setters.
 */
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
public class TemplateHeadHisVO extends TemplateHeadHis {
	private static final long serialVersionUID = 1L;
	
	@Valid
	private List<TemplateGroupHis> templateGroupHisList;
	@Valid
	private List<TemplateConfigHeadHis> templateConfigHeadHisList;
	@Valid
	private List<TemplateConfigItemHis> templateConfigItemHisList;
	
}
