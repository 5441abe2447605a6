/*
 * Holds one product-category-to-material record: template number, name, version and account,
 * category code and name, material number, name and description, a remark, and fifteen spare
 * string fields. Lombok @Data generates getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this so that setters can be chained. Each
 * field except serialVersionUID carries a FieldDescribe display name.
 */
package com.selbelor.modules.productcategory.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 品类物料
 */
@Data
@Accessors(chain = true)
public class ProductcategoryMaterialDTO extends BaseDTO {

	/**
	 * Java serialization compares this id when reading a stored instance of a serializable class.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@FieldDescribe(name = "模板编号")
	private String  templateNumber;
	/**模板名称*/
	@FieldDescribe(name = "模板名称")
	private String  templateName;
	/**模板版本*/
	@FieldDescribe(name = "模板版本")
	private Integer templateVersion;
	/**模板账号*/
	@FieldDescribe(name = "模板账号")
	private String  templateAccount;
	/**品类编码*/
	@FieldDescribe(name = "品类编码")
	private String  pcCode;
	/**品类名称*/
	@FieldDescribe(name = "品类名称")
	private String  pcName;
	/**物料编码*/
	@FieldDescribe(name = "物料编码")
	private String  materialNumber;
	/**物料名称*/
	@FieldDescribe(name = "物料名称")
	private String  materialName;
	/**物料描述*/
	@FieldDescribe(name = "物料描述")
	private String  materialDesc;
	/**备注*/
	@FieldDescribe(name = "备注")
	private String  remark;
	/**
	 * Spare fields fbk1 to fbk15 hold plain strings whose meaning this class does not fix.
	 */
	@FieldDescribe(name = "备用字段")
	private String fbk1;
	@FieldDescribe(name = "备用字段")
	private String fbk2;
	@FieldDescribe(name = "备用字段")
	private String fbk3;
	@FieldDescribe(name = "备用字段")
	private String fbk4;
	@FieldDescribe(name = "备用字段")
	private String fbk5;
	@FieldDescribe(name = "备用字段")
	private String fbk6;
	@FieldDescribe(name = "备用字段")
	private String fbk7;
	@FieldDescribe(name = "备用字段")
	private String fbk8;
	/**
	 * Only fbk9 and fbk10 have numbered display names; the other thirteen spare fields share one
	 * identical name, so their labels alone do not tell them apart.
	 */
	@FieldDescribe(name = "备用字段9")
	private String fbk9;
	@FieldDescribe(name = "备用字段10")
	private String fbk10;
	@FieldDescribe(name = "备用字段")
	private String fbk11;
	@FieldDescribe(name = "备用字段")
	private String fbk12;
	@FieldDescribe(name = "备用字段")
	private String fbk13;
	@FieldDescribe(name = "备用字段")
	private String fbk14;
	@FieldDescribe(name = "备用字段")
	private String fbk15;
	
}
