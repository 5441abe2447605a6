/*
 * Carries a template header together with its groups, configuration heads and configuration rows,
 * so one object holds a full template definition. Lombok generates getters, setters and a toString
 * that includes the superclass fields. Each list has an ExcelCollection annotation with a display
 * name. ConfigPageGeneJsUtil passes this object to its templates as "data".
 */
package com.selbelor.modules.template.vo;

import com.selbelor.framework.poi.excel.annotation.ExcelCollection;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;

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
public class TemplateHeadVO extends TemplateHead {
	private static final long serialVersionUID = 1L;

	/**业务模板分组*/
	@ExcelCollection(name= "业务模板分组")
	private List<TemplateGroup> templateGroupList;
	/**业务模板配置头信息表*/
	@ExcelCollection(name= "业务模板配置头信息表")
	private List<TemplateConfigHead> templateConfigHeadList;
	/**业务模板配置行信息表*/
	@ExcelCollection(name= "业务模板配置行信息表")
	private List<TemplateConfigItem> templateConfigItemList;

    public TemplateHeadVO() {
        super();
    }

    /**
     * Stores the three given list references directly; the inherited header fields keep whatever
     * defaults super() leaves.
     */
    public TemplateHeadVO(List<TemplateGroup> templateGroupList, 
                          List<TemplateConfigHead> templateConfigHeadList, 
                          List<TemplateConfigItem> templateConfigItemList) {
        super();
        this.templateGroupList = templateGroupList;
        this.templateConfigHeadList = templateConfigHeadList;
        this.templateConfigItemList = templateConfigItemList;
    }
}
