/*
 * Maps one evaluation regulation row of the bidding_evaluation_regulation table through
 * MyBatis-Plus, with each field bound to its column by @TableField. Lombok @Data generates the
 * accessors, and @Accessors(chain = true) makes each setter return this so that setter calls can
 * be chained. Most text fields are capped at 100 characters by @SrmLength, with selectId and
 * templateAccount capped at 50. The @Dict fields take their display text either from a dictionary
 * code or from purchase_organization_info, where the condition embeds the field's own value
 * through ${company} or ${purchaseOrg} and the text joins org_code and org_name with an
 * underscore. The field must is stored in the is_must column, fullMark is kept as a BigDecimal,
 * and used has exist = false, so it is never read from or written to a column.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: bidding_evaluation_regulation
 */
@Data
@Accessors(chain = true)
@TableName("bidding_evaluation_regulation")
@ApiModel(value="bidding_evaluation_regulation对象", description="评标条例")
public class BiddingEvaluationRegulation extends BaseHeadEntity {

	/**
	 * Java serialization compares this value with the one recorded in the stream, so changing it
	 * makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**条例编号*/
	@TableField(value = "regulation_number")
	@ApiModelProperty(value = "条例编号", position = 2)
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String regulationNumber;
	/**条例名称*/
	@TableField(value = "regulation_name")
	@ApiModelProperty(value = "条例名称", position = 3)
	@KeyWord
	@SrmLength(max = 100)
	private String regulationName;
	/**条例类型(1:商务;2:技术)*/
	@TableField(value = "regulation_type")
	@ApiModelProperty(value = "条例类型(1:商务;2:技术)", position = 4)
	@Dict(dicCode = "srmEvaluationBiddingType")
	@SrmLength(max = 100)
	private String regulationType;
	/**类型名称*/
	@TableField(value = "regulation_type_name")
	@ApiModelProperty(value = "类型名称", position = 5)
	@SrmLength(max = 100)
	private String regulationTypeName;
	/**条例描述*/
	@TableField(value = "regulation_detail")
	@ApiModelProperty(value = "条例描述", position = 6)
	@SrmLength(max = 100)
	private String regulationDetail;

	/**填写类型(1:手工输入,2:单选 ,3:多选)*/
	@TableField(value = "input_type")
	@ApiModelProperty(value = "填写类型(1:手工输入,2:单选 ,3:多选)", position = 7)
	@Dict(dicCode = "regulationFillInType")
	@SrmLength(max = 100)
	private String inputType;
	/**手输题参考答案*/
	@TableField(value = "input_value")
	@ApiModelProperty(value = "手输题参考答案", position = 8)
	@SrmLength(max = 100)
	private String inputValue;
	/**条例选项标号（该条例的总共选项号）*/
	@TableField(value = "select_id")
	@ApiModelProperty(value = "条例选项标号（该条例的总共选项号）", position = 9)
	@SrmLength(max = 50)
	private String selectId;
	/**是否需要附件(1 需要 2 不需要)*/
	@TableField(value = "upload_file_flag")
	@ApiModelProperty(value = "是否需要附件(1 需要 2 不需要)", position = 10)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String uploadFileFlag;
	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 11)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	@SrmLength(max = 100)
	private String company;
	/**公司名称*/
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称", position = 12)
	@SrmLength(max = 100)
	private String companyName;

	/**采购组织代码*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织代码", position = 13)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织名称", position = 14)
	@SrmLength(max = 100)
	private String purchaseOrgName;

	/**满分*/
	@TableField(value = "full_mark")
	@ApiModelProperty(value = "满分", position = 15)
	@SrmLength(max = 12)
	private BigDecimal fullMark;
	/**是否必填*/
	@TableField(value = "is_must")
	@ApiModelProperty(value = "是否必填", position = 16)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String must;

	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 17)
	@SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 18)
	@SrmLength(max = 100)
	private String templateVersion;
	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码", position = 19)
	@SrmLength(max = 100)
	private String templateNumber;

	/**备用字段*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 25)
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 26)
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 27)
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 28)
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 29)
	@SrmLength(max = 100)
	private String fbk10;
	/**非数据库字段*/
	@TableField(exist = false)
	@SrmLength(max = 100)
	private String used;

	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private String templateAccount;

}
