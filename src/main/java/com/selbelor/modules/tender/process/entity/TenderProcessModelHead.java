/*
 * Maps one row of the tender_process_model_head table to a Java object through MyBatis-Plus. Each
 * row holds a tender process template's identity, its name and description, and coded choices for
 * purchasing, review, sign-up, bid sale, bid opening and evaluation. Lombok generates the
 * accessors, and its setters return the object so calls can be chained. Equality and hashing cover
 * only the fields declared here, not those inherited from BaseHeadEntity. The coded fields are
 * short strings whose allowed values are listed in their API descriptions and tied to dictionary
 * codes.
 */
package com.selbelor.modules.tender.process.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@TableName("tender_process_model_head")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "tender_process_model_head对象", description = "招标流程")
public class TenderProcessModelHead extends BaseHeadEntity{

	private static final long serialVersionUID = 1L;

	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 2)
	@SrmLength(max = 100)
	private String templateName;

	@TableField("template_number")
	@ApiModelProperty(value = "模板编码", position = 3)
	@SrmLength(max = 100)
	private String templateNumber;

	/**
	 * This is the only numeric field. It is an Integer wrapper, so it stays null until it is set.
	 */
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	private Integer templateVersion;

	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 5)
	@SrmLength(max = 50)
	private String templateAccount;

	@TableField("tender_process_number")
	@ApiModelProperty(value = "流程编码", position = 2)
	@SrmLength(max = 100)
	private String tenderProcessNumber;

	@TableField("tender_process_name")
	@ApiModelProperty(value = "流程名称", position = 3)
	@KeyWord
	@SrmLength(max = 100)
	private String tenderProcessName;

	@TableField("tender_process_describe")
	@ApiModelProperty(value = "流程描述", position = 3)
	@SrmLength(max = 1000)
	private String tenderProcessDescribe;

	/**
	 * Codes are "0" for tendering, "1" for competitive consultation, "2" for competitive
	 * negotiation and "3" for single source; no other values are described.
	 */
	@TableField("purchase_type")
	@ApiModelProperty(value = "采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源", position = 26)
	@Dict(dicCode = "modelPurchaseType")
	@SrmLength(max = 2)
	private String purchaseType;

	/**
	 * "0" selects the one-step procedure and "1" the two-step procedure.
	 */
	@TableField("process_type")
	@ApiModelProperty(value = "招标程序：0-一步法、1-两步法", position = 13)
	@Dict(dicCode = "tenderProcessType")
	@SrmLength(max = 2)
	private String processType;

	/**
	 * Qualification is checked either before bidding ("0", pre-qualification) or after it ("1",
	 * post-qualification).
	 */
	@TableField("check_type")
	@ApiModelProperty(value = "审查方式：0-预审、1-后审", position = 7)
	@Dict(dicCode = "tenderCheckType")
	@SrmLength(max = 2)
	private String checkType;


	/**
	 * "0" means invited tendering and "1" means open tendering.
	 */
	@TableField("tender_type")
	@Dict(dicCode = "srmBiddingType")
	@ApiModelProperty(value = "招标类型：0：邀请招标、1：公开招标", position = 10)
	@SrmLength(max = 2)
	private String tenderType;


	/**
	 * The Java name drops the is_ prefix of its column, so the column link depends on the
	 * TableField value. "0" means no and "1" means yes, and the bidding field below uses the same
	 * codes.
	 */
	@TableField("is_sign_up")
	@ApiModelProperty(value = "是否报名：0-否、1-是", position = 7)
	@Dict(dicCode = "yn")
	@SrmLength(max = 2)
	private String signUp;

	@TableField("is_bidding")
	@ApiModelProperty(value = "是否售标：0-否、1-是", position = 7)
	@Dict(dicCode = "yn")
	@SrmLength(max = 2)
	private String bidding;

	/**
	 * This field shares the operationType dictionary with evaluationType, whose codes are "0" for
	 * all, "1" for online and "2" for offline.
	 */
	@TableField("bid_open_type")
	@ApiModelProperty(value = "开标方式：0-全部、1-线上、2-线下", position = 8)
	@Dict(dicCode = "operationType")
	@SrmLength(max = 2)
	private String bidOpenType;

	@TableField("evaluation_type")
	@ApiModelProperty(value = "评标方式：0-全部、1-线上、2-线下", position = 9)
	@Dict(dicCode = "operationType")
	@SrmLength(max = 2)
	private String evaluationType;

	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段", position = 10)
	@SrmLength(max = 100)
	private String extendField;

	/**
	 * "0" marks a template that is not yet effective and "1" one that is effective.
	 */
	@TableField("status")
	@ApiModelProperty(value = "模板状态：0-未生效,1-已生效", position = 11)
	@Dict(dicCode = "tenderProcessModelHeadStatus")
	@SrmLength(max = 100)
	private String status;

	/**
	 * This is the first of ten string columns, fbk1 to fbk10. They share the same annotation
	 * pattern and are described only as spare fields.
	 */
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
	private String fbk1;

	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
	private String fbk2;

	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
	private String fbk3;

	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
	private String fbk4;

	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
	private String fbk5;

	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
	private String fbk6;

	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
	private String fbk7;

	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
	private String fbk8;

	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
	private String fbk9;

	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
	private String fbk10;

}
