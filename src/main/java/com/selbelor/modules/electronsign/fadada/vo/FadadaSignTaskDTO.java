/*
 * Carries the header of a signing task between layers. Each persisted field maps to a table column
 * through @TableField, @SrmLength caps its length, and @Dict fields hold codes from the named
 * dictionaries. Lombok's @Data supplies the accessors, equals, hashCode and toString, but the
 * generated equals and hashCode compare only the fields declared here, not those inherited from
 * BaseHeadEntity.
 */
package com.selbelor.modules.electronsign.fadada.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class FadadaSignTaskDTO extends BaseHeadEntity {

	/**
	 * Fixed version for Java serialization; changing it makes instances serialized under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@TableField("bus_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "业务账号", position = 2)
	private  String busAccount;

	/**业务单据ID*/
	@TableField("bus_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "业务单据ID", position = 3)
	private  String busId;

	/**业务类型（合同等）*/
	@TableField("bus_type")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "业务类型（合同等）", position = 3)
	@Dict(dicCode = "electronicSignatureBusType")
	private  String busType;

	/**业务编号*/
	@TableField("bus_number")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "业务编号", position = 4)
	@KeyWord
	private  String busNumber;

	/**供方ELS账户*/
	@TableField("to_els_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "供方ELS账号", position = 5)
	private  String toElsAccount;

	/**签署主题*/
	@TableField("sign_task_subject")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "签署主题", position = 7)
	@KeyWord
	private  String signTaskSubject;

	/**签署文档类型*/
	@TableField("sign_doc_type")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "签署文档类型", position = 8)
	@Dict(dicCode = "fadadaSignDocType")
	private  String signDocType;

	/**任务过期时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("expires_time")
	@ApiModelProperty(value = "任务过期时间", position = 9)
	private  Date expiresTime;

	/**哪一方先盖章(purchase-采方，sale-供方)*/
	@TableField("first_seal")
	@SrmLength(max = 20)
	@ApiModelProperty(value = "哪一方先盖章(purchase-采方，sale-供方)", position = 28)
	@Dict(dicCode = "srmSignatoryType")
	private  String firstSeal;

	/**供应商签署文件是否上传*/
	@TableField("is_sale_file_uploaded")
	@SrmLength(max = 20)
	@ApiModelProperty(value = "供应商签署文件是否上传", position = 30)
	@Dict(dicCode = "yn")
	private  String saleFileUploaded;

	/**供方签署人是否提交*/
	@TableField("sale_signer_submint_status")
	@SrmLength(max = 2)
	@ApiModelProperty(value = "供方签署人是否提交", position = 20)
	@Dict(dicCode = "yn")
	private  String saleSignerSubmintStatus;

	/**退回原因*/
	@TableField("send_back_reson")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "退回原因", position = 27)
	private  String sendBackReson;

	/**免签场景码*/
	@TableField("business_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "免签场景码", position = 27)
	private  String businessId;

	/**报告URL地址*/
	@TableField(exist = false)
	private  String reportUrl;

	/**
	 * Like reportUrl, this field has exist = false, so MyBatis-Plus leaves it out of inserts,
	 * updates and selects. Only code or request and response bodies fill it.
	 */
	@TableField(exist = false)
	private  String token;

	/**供应商是否参与签署*/
	@TableField("sale_take_part_in")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "供应商是否参与签署", position = 27)
	private  String saleTakePartIn;
	/**打印模板ID*/
	@TableField("print_template_id")
	@SrmLength(max = 50)
	private  String printTemplateId;
	/**是否自动化*/
	@TableField("is_auto")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "是否自动化", position = 27)
	private  String isAuto;
}
