/*
 * Maps one header row of the table mcn_purchase_amateur_head to a Java object through
 * MyBatis-Plus, and describes the same fields to Swagger for API docs. It holds template and
 * document references, a document status code, an account value, and a company's registration and
 * contact details. It also holds twenty generic text columns. There is no logic of its own: Lombok
 * supplies the accessors, and the base class supplies the shared header fields.
 */
package com.selbelor.modules.amateur.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. Because callSuper defaults to
 * false, equals and hashCode compare only the fields declared in this class, not those inherited
 * from BaseHeadEntity. With chain = true each setter returns this, so calls such as
 * setTemplateName(a).setDocumentStatus(b) can be chained.
 */
@Data
@Accessors(chain = true)
@TableName("mcn_purchase_amateur_head")
@ApiModel(value="mcn_purchase_amateur_head对象", description="素人ELS账号管理")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseAmateurHead extends BaseHeadEntity {
	/**
	 * Pinned to 1L so that Java serialization does not compute a class-shape hash, which would
	 * change whenever a field is added or removed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each TableField names its column explicitly. Renaming a Java field therefore does not change
	 * the column it maps to. Swagger position values run from 2 upward in declaration order and
	 * set the property order in the generated docs.
	 */
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
	private String templateNumber;

	@TableField("template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	private String templateName;

	@TableField("template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	private String templateVersion;

	@TableField("template_account")
	@ApiModelProperty(value = "模板账号",position = 5)
	private String templateAccount;

	@TableField("document_id")
	@ApiModelProperty(value = "联查id",position = 6)
	private String documentId;

	@TableField("document_parent_id")
	@ApiModelProperty(value = "父节点id",position = 7)
	private String documentParentId;

	@TableField("bus_account")
	@ApiModelProperty(value = "业务账号",position = 8)
	private String busAccount;

	@TableField("relation_id")
	@ApiModelProperty(value = "关联id",position = 9)
	private String relationId;

	@TableField("document_number")
	@ApiModelProperty(value = "单据编号",position = 10)
	private String documentNumber;

	/**
	 * The API description lists codes 0 new, 1 unbound, 2 in effect and 3 frozen. The value is
	 * kept as a String, so comparisons must use text such as "2", not the number 2.
	 */
	@TableField("document_status")
	@ApiModelProperty(value = "单据状态0新建;1未绑定;2生效;3冻结",position = 11)
	private String documentStatus;

	@TableField("to_els_account")
	@ApiModelProperty(value = "素人elsAccount",position = 12)
	private String toElsAccount;

	@TableField("credit_code")
	@ApiModelProperty(value = "统一社会信用代码",position = 13)
	private String creditCode;

	@TableField("enterprise_name")
	@ApiModelProperty(value = "企业名称",position = 14)
	private String enterpriseName;

	/**
	 * JsonFormat controls Jackson reading and writing in GMT+8, for example "2021-03-04 09:30:00".
	 * DateTimeFormat controls Spring request-parameter binding, which uses the server's default
	 * zone. The same text can therefore become different instants if the server does not run in
	 * GMT+8.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("establish_time")
	@ApiModelProperty(value = "成立日期",position = 15)
	private Date establishTime;

	@TableField("company_org_type")
	@ApiModelProperty(value = "企业类型",position = 16)
	private String companyOrgType;

	@TableField("legal_person_name")
	@ApiModelProperty(value = "法定代表人",position = 17)
	private String legalPersonName;

	@TableField("address")
	@ApiModelProperty(value = "住所",position = 18)
	private String address;

	@TableField("relation_person")
	@ApiModelProperty(value = "联系人",position = 19)
	private String relationPerson;

	@TableField("phone_number")
	@ApiModelProperty(value = "企业联系方式",position = 20)
	private String phoneNumber;

	@TableField("email")
	@ApiModelProperty(value = "邮箱",position = 21)
	private String email;

	/**
	 * fbk1 through fbk20 are untyped String columns, with Swagger positions 22 to 41. Nothing in
	 * this class gives them a meaning or validates them.
	 */
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 22)
	private String fbk1;

	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 23)
	private String fbk2;

	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 24)
	private String fbk3;

	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 25)
	private String fbk4;

	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 26)
	private String fbk5;

	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 27)
	private String fbk6;

	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 28)
	private String fbk7;

	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 29)
	private String fbk8;

	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 30)
	private String fbk9;

	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 31)
	private String fbk10;

	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11",position = 32)
	private String fbk11;

	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12",position = 33)
	private String fbk12;

	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13",position = 34)
	private String fbk13;

	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14",position = 35)
	private String fbk14;

	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15",position = 36)
	private String fbk15;

	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16",position = 37)
	private String fbk16;

	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17",position = 38)
	private String fbk17;

	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18",position = 39)
	private String fbk18;

	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19",position = 40)
	private String fbk19;

	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20",position = 41)
	private String fbk20;

}
