/*
 * Holds one record linking a template (number, name, integer version, account) to a product
 * category code and name and to a sub-account with its real name, plus a remark and fifteen spare
 * string fields fbk1 to fbk15. It extends BaseDTO, and each field carries a FieldDescribe
 * annotation with its Chinese display name.
 */
package com.selbelor.modules.productcategory.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors; chained setters return this, so setPcCode(a).setSubAccount(b) works.
 * With callSuper false, equals and hashCode compare only fields declared here, so two instances
 * differing only in BaseDTO fields are equal; toString likewise omits inherited fields.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class ProductcategorySubaccountDTO extends BaseDTO {
    /**
     * Fixed Java serialization version; changing it stops instances serialized under the old value
     * from being read back.
     */
    private static final long serialVersionUID = 1L;
	/**模板编号*/
    @FieldDescribe(name ="模板编号")
	private String templateNumber;
	/**模板名称*/
    @FieldDescribe(name ="模板名称")
	private String templateName;
	/**模板版本*/
    @FieldDescribe(name ="模板版本")
	private Integer templateVersion;
	/**模板账号*/
    @FieldDescribe(name ="模板账号")
	private String templateAccount;
	/**品类编码*/
    @FieldDescribe(name ="品类编码")
	private String pcCode;
	/**品类名称*/
    @FieldDescribe(name ="品类名称")
	private String pcName;
	/**子账号*/
    @FieldDescribe(name ="子账号")
	private String subAccount;
	/**真实姓名*/
    @FieldDescribe(name ="真实姓名")
	private String realname;
	/**备注*/
    @FieldDescribe(name ="备注")
	private String remark;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk1;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk2;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk3;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk4;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk5;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk6;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk7;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk8;
	/**备用字段9*/
    @FieldDescribe(name ="备用字段9")
	private String fbk9;
	/**备用字段10*/
    @FieldDescribe(name ="备用字段10")
	private String fbk10;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk11;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk12;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk13;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk14;
	/**备用字段*/
    @FieldDescribe(name ="备用字段")
	private String fbk15;
}
