/*
 * Holds a history copy of a template header along with its history groups, configuration heads and
 * configuration rows. It mirrors TemplateHeadVO field by field, using the history entity types
 * instead. Lombok generates getters, setters and a toString that also prints the inherited header
 * fields. Each list has an ExcelCollection annotation whose name marks it as history.
 */
package com.selbelor.modules.template.vo;

import com.selbelor.framework.poi.excel.annotation.ExcelCollection;
import com.selbelor.modules.template.entity.TemplateConfigHeadHis;
import com.selbelor.modules.template.entity.TemplateConfigItemHis;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.entity.TemplateHeadHis;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 业务模板头信息
 */
@Getter
@Setter
@ToString(callSuper = true)
public class TemplateHeadHisVO extends TemplateHeadHis {
	private static final long serialVersionUID = 1L;

	/**业务模板分组*/
	@ExcelCollection(name= "业务模板分组历史")
	private List<TemplateGroupHis> templateGroupHisList;
	/**业务模板配置头信息表*/
	@ExcelCollection(name= "业务模板配置头信息历史")
	private List<TemplateConfigHeadHis> templateConfigHeadHisList;
	/**业务模板配置行信息表历史*/
	@ExcelCollection(name= "业务模板配置行信息表历史")
	private List<TemplateConfigItemHis> templateConfigItemHisList;

    public TemplateHeadHisVO() {
        super();
    }

    /**
     * Assigns the three given list references as they are, and the inherited history header fields
     * stay at the defaults left by super().
     */
    public TemplateHeadHisVO(List<TemplateGroupHis> templateGroupHisList, 
                          List<TemplateConfigHeadHis> templateConfigHeadHisList, 
                          List<TemplateConfigItemHis> templateConfigItemHisList) {
        super();
        this.templateGroupHisList = templateGroupHisList;
        this.templateConfigHeadHisList = templateConfigHeadHisList;
        this.templateConfigItemHisList = templateConfigItemHisList;
    }
}
