/*
 * A MyBatis-Plus entity mapped to table sale_tender_project_open_info that records a supplier's
 * bid-opening state for one subpackage of a tender project. It holds the linking IDs, the review
 * mode, the quote-publication flag, the open status and time, three per-step status flags and ten
 * spare columns, all on top of the fields inherited from BaseHeadEntity. Every status is kept as a
 * string code, not an enum or number. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_tender_project_open_info
 */
@Data
@TableName("sale_tender_project_open_info")
@Tag(name = "sale_tender_project_open_info对象", description = "供应商招标项目开标基本信息")
public class SaleTenderProjectOpenInfo extends BaseHeadEntity {
	/**
	 * Pins the serialization id, so serialized instances stay compatible as long as this value is
	 * left unchanged.
	 */
	private static final long serialVersionUID = 1L;

	@Schema(description = "分包唯一标识")
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	@Schema(description = "头Id")
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;
	@Schema(description = "项目ID")
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	@Schema(description = "审查方式：0-预审，1-后审")
	@TableField("check_type")
	@SrmLength(max = 100)
	private String checkType;
	@Schema(description = "是否公布报价：0-不公布，1-公布")
	@TableField("is_anno_quote")
	@SrmLength(max = 100)
	private String annoQuote;
	@Schema(description = "开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束")
	@Dict("tenderOpenBidStatus")
	@TableField("open_bid_status")
	@SrmLength(max = 100)
	private String openBidStatus;
	/**
	 * JSON output is always rendered in GMT+8. Incoming form values are parsed with the same
	 * pattern but with no zone given.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "开标时间")
	@TableField("open_bid_time")
	private Date openBidTime;
	@Schema(description = "解密状态：0-未解密，1-已解密")
	@TableField("decryption_status")
	@SrmLength(max = 100)
	private String decryptionStatus;
	@Schema(description = "签名状态：0-未签名，1-已签名")
	@TableField("signature_status")
	@SrmLength(max = 100)
	private String signatureStatus;
	@Schema(description = "签到状态：0-未签到，1-已签到")
	@TableField("sign_in_status")
	@SrmLength(max = 100)
	private String signInStatus;
	/**
	 * The ten spare columns fbk1 to fbk10 share the same 100-character cap, and no code in this
	 * class reads them.
	 */
	@Schema(description = "备用字段")
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	@Schema(description = "备用字段")
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@Schema(description = "备用字段")
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@Schema(description = "备用字段")
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	@Schema(description = "备用字段")
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	@Schema(description = "备用字段")
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	@Schema(description = "备用字段")
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	@Schema(description = "备用字段")
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	@Schema(description = "备用字段")
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	@Schema(description = "备用字段")
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}
