/*
 * Maps one row of the purchase_tender_project_eva_bid_attachment_info table, which records a file
 * attached to a bid evaluation result. Each row ties together the subpackage, tender project,
 * stored attachment, evaluation info record and head through string ids of at most 50 characters.
 * It also carries the file's name, a content body and the template it came from, plus ten spare
 * columns, fbk1 to fbk10. fileType, checkType, processType and currentStep hold codes such as 0 or
 * 1, and @Dict ties each one to a named dictionary. Every @SrmLength annotation caps a field's
 * length, and content is the only field with no cap. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString. @Accessors(chain = true) makes each setter return this,
 * so a row can be built as new
 * PurchaseTenderProjectEvaBidAttachmentInfo().setSubpackageId(a).setFileType("1"). The columns
 * shared with other head tables come from BaseHeadEntity.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_tender_project_eva_bid_attachment_info对象
 */
@Data
@Accessors(chain = true)
@TableName("purchase_tender_project_eva_bid_attachment_info")
@ApiModel(value = "purchase_tender_project_eva_bid_attachment_info对象", description = "评标结果附件")
public class PurchaseTenderProjectEvaBidAttachmentInfo extends BaseHeadEntity {

	/**
	 * Fixing the serialization version at 1L means adding or removing fields does not change the
	 * stream identifier that Java serialization would otherwise compute from the class shape.
	 * Changing this value would make instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**分包Id*/
	@ApiModelProperty(value = "分包Id",position = 2)
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;

    /**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id",position = 3)
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;

    /**附件Id*/
	@ApiModelProperty(value = "附件Id",position = 4)
	@TableField("attachment_id")
	@SrmLength(max = 50)
	private String attachmentId;

	/**采购评标信息Id*/
	@TableField("eva_info_id")
	@ApiModelProperty(value = "采购评标信息Id",position = 2)
	@SrmLength(max = 50)
	private String evaInfoId;

	/**头Id*/
	@ApiModelProperty(value = "头Id",position = 4)
	@TableField("head_id")
	@SrmLength(max = 50)
	private String headId;

	/**文件名称*/
	@ApiModelProperty(value = "文件名称",position = 5)
	@TableField("file_name")
	@SrmLength(max = 100)
	private String fileName;

	/**文件类型：0-评标表格，1-评标报告，2-评审承诺书，3-评委签到表，4-招标人代表授权书，5-其他*/
	@ApiModelProperty(value = "文件类型：0-评标表格，1-评标报告，2-评审承诺书，3-评委签到表，4-招标人代表授权书，5-其他",position = 6)
	@TableField("file_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "offlineBidEvaluationFileType")
	private String fileType;

	/**审查方式 0-预审 1-后审*/
	@ApiModelProperty(value = "审查方式 0-预审 1-后审",position = 15)
	@TableField("check_type")
	@Dict(dicCode = "tenderCheckType")
	@SrmLength(max = 100)
	private String checkType;

	/**招标程序 0-一步法 1-二步法*/
	@ApiModelProperty(value = "招标程序 0-一步法 1-二步法",position = 15)
	@TableField("process_type")
	@Dict(dicCode = "processType")
	@SrmLength(max = 100)
	private String processType;

	/**招标程序步骤：0-第一步、1-第二步*/
	@TableField("current_step")
	@ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步",position = 12)
	@SrmLength(max = 100)
	@Dict(dicCode = "resultTenderEvaluationPeriod")
	private String currentStep;

	/**内容*/
	@ApiModelProperty(value = "内容",position = 2)
	@TableField("content")
	private String content;

	/**模板ID*/
	@ApiModelProperty(value = "模板ID",position = 7)
	@TableField("template_library_id")
	@SrmLength(max = 100)
	private String templateLibraryId;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 7)
	@TableField("template_library_name")
	@SrmLength(max = 100)
	private String templateLibraryName;

    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 7)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 8)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 9)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 10)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 11)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 12)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 13)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 14)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 15)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 16)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}
