/*
 * Holds one expense type record, which the expense type API takes for save and update and returns
 * in lists from the lookup by item codes. Lombok generates getters, setters that return this so
 * calls can be chained, toString, and equals and hashCode that ignore the fields inherited from
 * BaseDTO. Every field is a String except extendFields, which holds any object, and dataVersion,
 * an Integer.
 */
package com.selbelor.modules.expensetype.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 费用类型
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseExpenseTypeDTO extends BaseDTO{

	/**
	 * If BaseDTO makes this class Serializable, Java serialization checks this value, so changing
	 * it would stop previously serialized copies from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**编码*/
	@FieldDescribe(name = "编码")
	private String itemCode;
	/**名称*/
	@FieldDescribe(name = "名称")
	private String itemName;
	/**描述*/
	@FieldDescribe(name = "描述")
	private String description;
	/**内部代码*/
	@FieldDescribe(name = "内部代码")
	private String internalCode;
	/**级别*/
	@FieldDescribe(name = "级别")
	private String level;
	/**使用状态：0否，1是*/
	@FieldDescribe(name = "使用状态：0否，1是")
	private String status;
	/**创建人ID*/
	@FieldDescribe(name = "创建人ID")
	private String createById;
	/**修改人ID*/
	@FieldDescribe(name = "修改人ID")
	private String updateById;
	/**备注*/
	@FieldDescribe(name = "备注")
	private String remark;
	/**扩展字段*/
	@FieldDescribe(name = "扩展字段")
	private Object extendFields;
	/**备用字段1*/
	@FieldDescribe(name = "备用字段1")
	private String fbk1;
	/**备用字段2*/
	@FieldDescribe(name = "备用字段2")
	private String fbk2;
	/**备用字段3*/
	@FieldDescribe(name = "备用字段3")
	private String fbk3;
	/**备用字段4*/
	@FieldDescribe(name = "备用字段4")
	private String fbk4;
	/**备用字段5*/
	@FieldDescribe(name = "备用字段5")
	private String fbk5;
	/**备用字段6*/
	@FieldDescribe(name = "备用字段6")
	private String fbk6;
	/**备用字段7*/
	@FieldDescribe(name = "备用字段7")
	private String fbk7;
	/**备用字段8*/
	@FieldDescribe(name = "备用字段8")
	private String fbk8;
	/**备用字段9*/
	@FieldDescribe(name = "备用字段9")
	private String fbk9;
	/**备用字段10*/
	@FieldDescribe(name = "备用字段10")
	private String fbk10;
	/**版本号*/
	@FieldDescribe(name = "版本号")
	private Integer dataVersion;

}
