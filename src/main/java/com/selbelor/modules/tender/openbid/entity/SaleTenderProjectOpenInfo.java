/*
 * Maps one row of table sale_tender_project_open_info, the bid-opening record of a supplier
 * tender, to a MyBatis-Plus entity whose fields bind to the columns named in each TableField. The
 * row links to its subpackage, header and tender project through string ids marked SrmLength max
 * 50. Check type, quote publication and the decryption, signature and sign-in states are string
 * codes such as "0" or "1" rather than booleans, marked SrmLength max 100, so any code must match
 * those strings exactly. openBidStatus runs through codes 0 to 5 and carries the dictionary code
 * tenderOpenBidStatus. openBidTime is written to and read from JSON as yyyy-MM-dd HH:mm:ss in
 * GMT+8, so a value stored as midnight UTC comes out as 08:00:00. Lombok generates accessors whose
 * setters return this for chaining, and equals and hashCode that ignore fields inherited from
 * BaseHeadEntity, so two rows that differ only in those inherited fields compare equal.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_tender_project_open_info对象
 */
@Data
@TableName("sale_tender_project_open_info")
@ApiModel(value = "sale_tender_project_open_info对象", description = "供应商招标项目开标基本信息")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleTenderProjectOpenInfo extends BaseHeadEntity {
	/**
	 * Fixes the serialization version at 1 so that adding or removing the ten fbk spare columns or
	 * other fields does not change the version Java would otherwise compute from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**分包唯一标识*/
	@ApiModelProperty(value = "分包唯一标识",position = 2)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
	private String subpackageId;

	/**头Id*/
	@ApiModelProperty(value = "头Id",position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
	private String relationId;

	/**项目ID*/
	@ApiModelProperty(value = "项目ID",position = 4)
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
	private String tenderProjectId;

	/**审查方式：0-预审，1-后审*/
	@ApiModelProperty(value = "审查方式：0-预审，1-后审",position = 5)
    @TableField(value = "check_type")
    @SrmLength(max = 100)
	private String checkType;

	/**是否公布报价：0-不公布，1-公布*/
	@ApiModelProperty(value = "是否公布报价：0-不公布，1-公布",position = 6)
    @TableField(value = "is_anno_quote")
    @SrmLength(max = 100)
	private String annoQuote;

	/**开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束*/
	@ApiModelProperty(value = "开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束",position = 7)
	@Dict(dicCode = "tenderOpenBidStatus")
    @TableField(value = "open_bid_status")
    @SrmLength(max = 100)
	private String openBidStatus;

	/**开标时间*/
	@ApiModelProperty(value = "开标时间",position = 8)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "open_bid_time")
	private Date openBidTime;

	/**解密状态：0-未解密，1-已解密*/
	@ApiModelProperty(value = "解密状态：0-未解密，1-已解密",position = 9)
    @TableField(value = "decryption_status")
    @SrmLength(max = 100)
	private String decryptionStatus;

	/**签名状态：0-未签名，1-已签名*/
	@ApiModelProperty(value = "签名状态：0-未签名，1-已签名",position = 10)
    @TableField(value = "signature_status")
    @SrmLength(max = 100)
	private String signatureStatus;

	/**签到状态：0-未签到，1-已签到*/
	@ApiModelProperty(value = "签到状态：0-未签到，1-已签到",position = 11)
    @TableField(value = "sign_in_status")
    @SrmLength(max = 100)
	private String signInStatus;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 12)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 13)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 14)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 15)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 16)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 17)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 18)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 19)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 20)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 21)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;
}
