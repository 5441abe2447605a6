/*
 * Holds one purchase cost center record as a plain data carrier. Lombok generates accessors,
 * equals, hashCode and toString, and setters return the object itself so they can be chained.
 */
package com.selbelor.modules.costcenter.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PurchaseCostCenterDTO extends BaseDTO {
	private static final long serialVersionUID = 1L;
    @FieldDescribe(name = "公司代码")
	private String company;
    @FieldDescribe(name = "成本中心编码")
	private String costCenterCode;
    @FieldDescribe(name = "成本中心描述")
	private String costCenterDesc;
    @FieldDescribe(name = "部门类型")
	private String departmentType;
    /**
     * Stored as text, so the 0/1 convention in the label is not checked here and any string is
     * accepted.
     */
    @FieldDescribe(name = "冻结标识：0否，1是")
	private String frozenIdentification;
	@FieldDescribe(name = "创建人ID")
	private String createById;
	@FieldDescribe(name = "修改人ID")
	private String updateById;
    @FieldDescribe(name = "备注")
	private String remark;
    /**
     * Typed as Object, so any structure fits and callers must cast or inspect it.
     */
    @FieldDescribe(name = "扩展字段")
	private Object extendFields;
    @FieldDescribe(name = "备用字段1")
	private String fbk1;
    @FieldDescribe(name = "备用字段2")
	private String fbk2;
    @FieldDescribe(name = "备用字段3")
	private String fbk3;
    @FieldDescribe(name = "备用字段4")
	private String fbk4;
    @FieldDescribe(name = "备用字段5")
	private String fbk5;
    @FieldDescribe(name = "备用字段6")
	private String fbk6;
    @FieldDescribe(name = "备用字段7")
	private String fbk7;
    @FieldDescribe(name = "备用字段8")
	private String fbk8;
    @FieldDescribe(name = "备用字段9")
	private String fbk9;
    @FieldDescribe(name = "备用字段10")
	private String fbk10;
    /**
     * Integer rather than int, so an unset version stays null instead of becoming zero.
     */
    @FieldDescribe(name = "版本号")
	private Integer dataVersion;
	@FieldDescribe(name = "控制范围")
	private String controllingArea;
	/**
	 * Both validity dates are plain strings, so this class enforces no date format and no
	 * from-before-to order.
	 */
	@FieldDescribe(name = "有效截至日期")
	private String validTo;
	@FieldDescribe(name = "开始生效日期")
	private String validFrom;
	@FieldDescribe(name = "实际初级成本的冻结标志")
	private String actualPrimaryCosts;
	@FieldDescribe(name = "计划初级成本冻结标志")
	private String planPrimaryCosts;
	@FieldDescribe(name = "业务范围")
	private String businessArea;
	@FieldDescribe(name = "成本中心类型")
	private String costCenterCategory;
	@FieldDescribe(name = "货币码")
	private String currency;
	@FieldDescribe(name = "功能范围")
	private String functionalArea;
}
