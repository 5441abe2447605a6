/*
 * Maps one row of the purchase_tender_eva_clarification_head table through MyBatis-Plus: the
 * header of a clarification raised during bid evaluation. It links the clarification to its
 * evaluation info, subpackage and tender project, and records the purchasing enterprise, title,
 * number, deadline, content, status and ten spare text columns. Lombok generates the accessors,
 * and @SrmLength caps string lengths at 50 or 100 characters. The deadline is written to JSON as
 * "yyyy-MM-dd HH:mm:ss" in GMT+8 and parsed from request parameters with the same pattern.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Setters return this, so calls chain, e.g. new
 * PurchaseTenderEvaClarificationHead().setStatus("0").setContent(text). With callSuper = false,
 * equals and hashCode compare only the fields declared in this class and ignore those inherited
 * from BaseHeadEntity, so two heads with equal local fields but different inherited values count
 * as equal. toString likewise prints only the local fields.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("purchase_tender_eva_clarification_head")
@ApiModel(value="purchase_tender_eva_clarification_head对象", description="采购评标澄清头")
public class PurchaseTenderEvaClarificationHead extends BaseHeadEntity {

	/**
	 * Fixing the version at 1 stops Java serialization from deriving one from the class shape, so
	 * adding a field does not by itself make earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**子账号*/
	@ApiModelProperty(value = "子账号", hidden = true)
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private String subAccount;

	/**采购评标信息Id*/
	@TableField(value = "eva_info_id")
	@ApiModelProperty(value = "采购评标信息Id",position = 2)
    @SrmLength(max = 50)
    private String evaInfoId;

	/**分包Id*/
	@TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包Id",position = 3)
    @SrmLength(max = 50)
    private String subpackageId;

	/**招标项目Id*/
	@TableField(value = "tender_project_id")
	@ApiModelProperty(value = "招标项目Id",position = 4)
    @SrmLength(max = 50)
    private String tenderProjectId;

	/**招标单位账号*/
	@TableField(value = "purchase_enterprise_account")
	@ApiModelProperty(value = "招标单位账号",position = 5)
    @SrmLength(max = 50)
    private String purchaseEnterpriseAccount;

	/**招标单位名称*/
	@TableField(value = "purchase_enterprise_name")
	@ApiModelProperty(value = "招标单位名称",position = 6)
    @SrmLength(max = 100)
    private String purchaseEnterpriseName;

    @ApiModelProperty(value = "审查方式 0-预审 1-后审",position = 15)
    @TableField("check_type")
    @Dict(dicCode = "tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;
	/**标题*/
	@TableField(value = "clarification_title")
	@ApiModelProperty(value = "标题",position = 7)
    @KeyWord
    @SrmLength(max = 100)
    private String clarificationTitle;

	/**澄清单号*/
	@TableField(value = "clarification_number")
	@ApiModelProperty(value = "澄清单号",position = 8)
    @SrmLength(max = 100)
    private String clarificationNumber;

	/**澄清截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "file_clarification_end_time")
	@ApiModelProperty(value = "澄清截止时间",position = 9)
    private Date fileClarificationEndTime;

	/**澄清内容*/
	@TableField(value = "content")
	@ApiModelProperty(value = "澄清内容",position = 10)
    private String content;

	/**状态：0-已保存，1-已发出*/
	@TableField(value = "status")
	@ApiModelProperty(value = "状态：0-已保存，1-已发出",position = 12)
    @Dict(dicCode = "tenderEvaClarificationStatus")
    @SrmLength(max = 100)
    private String status;

	@Excel(name = "采购方真实姓名", width = 15)
	@TableField(value = "real_name")
	@ApiModelProperty(value = "采购方真实姓名",position = 5)
	@SrmLength(max = 100)
	private String realName;

	/**备用字段*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk1;

	/**备用字段*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk2;

	/**备用字段*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk3;

	/**备用字段*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk4;

	/**备用字段*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private String fbk5;

	/**备用字段*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private String fbk6;

	/**备用字段*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk7;

	/**备用字段*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private String fbk8;

	/**备用字段*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max = 100)
    private String fbk9;

	/**备用字段*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position = 22)
    @SrmLength(max = 100)
    private String fbk10;

}
