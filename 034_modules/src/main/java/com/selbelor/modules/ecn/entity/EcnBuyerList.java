/*
 * Holds one row of the ecn_buyer_list table as a MyBatis-Plus entity, with Swagger metadata
 * describing each field for API docs. Lombok's @Data generates getters, toString, equals and
 * hashCode. The hand-written setters take the place of Lombok's, so callers can chain them. Each
 * string column carries an @SrmLength maximum, and the department column also carries a @Dict
 * lookup into purchase_organization_info.
 */
package com.selbelor.modules.ecn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so two
 * rows with the same values but different BaseEntity fields count as equal.
 */
@Data
@TableName("ecn_buyer_list")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="ecn_buyer_list对象", description="工程变更通知采购员列表")
public class EcnBuyerList extends BaseEntity{

    private static final long serialVersionUID = 1L;

   	/**
   	 * head_id allows at most 50 characters, the same as sub_account. This is shorter than the 100
   	 * used for the text fields below.
   	 */
   	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position = 2)
    @SrmLength(max=50)
	private String headId;

	@TableField(value = "sub_account")
	@ApiModelProperty(value = "子账号",position = 3)
    @SrmLength(max=50)
	private String subAccount;


   	@TableField(value = "name")
	@ApiModelProperty(value = "名称",position = 4)
    @SrmLength(max=100)
	private String name;

   	@TableField(value = "department")
	@ApiModelProperty(value = "部门",position = 4)
    @SrmLength(max=100)
    @Dict(dicCode = "id = '${department}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String department;
   	@TableField(value = "email")
	@ApiModelProperty(value = "邮箱",position = 4)
    @SrmLength(max=100)
	private String email;
	/**备份字段1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 5)
    @SrmLength(max=100)
	private String fbk1;
	/**备份字段2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 6)
	@SrmLength(max=100)
	private String fbk2;
	/**备份字段3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 7)
	@SrmLength(max=100)
	private String fbk3;
	/**备份字段4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 8)
	@SrmLength(max=100)
	private String fbk4;
	/**备份字段5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 9)
	@SrmLength(max=100)
	private String fbk5;
	/**备份字段6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 10)
	@SrmLength(max=100)
	private String fbk6;
	/**备份字段7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 11)
	@SrmLength(max=100)
	private String fbk7;
	/**备份字段8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 12)
	@SrmLength(max=100)
	private String fbk8;
	/**备份字段9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 13)
    @SrmLength(max=100)
	private String fbk9;
	/**备份字段10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 14)
	@SrmLength(max=100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 15)
    @SrmLength(max=1000)
	private String extendField;
	/**
	 * Lombok skips a setter whose name already exists, so these methods replace the generated void
	 * setters and return this. A call such as new EcnBuyerList().setHeadId(h).setName(n) therefore
	 * builds a row in one expression.
	 */
	public EcnBuyerList setHeadId(String headId) {
		this.headId = headId;
		return this;
	}
	public EcnBuyerList setSubAccount(String subAccount) {
		this.subAccount = subAccount;
		return this;
	}
	public EcnBuyerList setName(String name) {
		this.name = name;
		return this;
	}
	public EcnBuyerList setDepartment(String department) {
		this.department = department;
		return this;
	}
	public EcnBuyerList setEmail(String email) {
		this.email = email;
		return this;
	}
	public EcnBuyerList setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	public EcnBuyerList setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	public EcnBuyerList setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	public EcnBuyerList setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	public EcnBuyerList setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	public EcnBuyerList setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	public EcnBuyerList setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	public EcnBuyerList setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	public EcnBuyerList setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	public EcnBuyerList setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
	/**
	 * extend_field permits up to 1000 characters, ten times the 100-character limit on fbk1
	 * through fbk10.
	 */
	public EcnBuyerList setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}
}
