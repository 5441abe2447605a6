/*
 * Carries a history template head together with its group, config head and config item lists;
 * Lombok generates the accessors, both constructors and a toString that includes the inherited
 * head fields. getAllConfig in the service fills only the two config lists.
 */
package com.selbelor.modules.template.vo;

import com.selbelor.modules.template.entity.TemplateConfigHeadHis;
import com.selbelor.modules.template.entity.TemplateConfigItemHis;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.entity.TemplateHeadHis;

import java.util.List;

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
public class TemplateHeadHisVO extends TemplateHeadHis {
	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;
	
	/**模板组信息*/
	private List<TemplateGroupHis> templateGroupHisList;
	/**模板配置主信息*/
	private List<TemplateConfigHeadHis> templateConfigHeadHisList;
	/**模板配置子信息*/
	private List<TemplateConfigItemHis> templateConfigItemHisList;
	
}
