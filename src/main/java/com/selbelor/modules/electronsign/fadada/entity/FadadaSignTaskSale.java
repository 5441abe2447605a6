/*
 * Holds one signing-task record for the Fadada e-signature flow, mapped by MyBatis-Plus to the
 * fadada_sign_task_sale table, one column per field through @TableField. Lombok generates the
 * accessors, with setters that return this so that calls can be chained. Lombok also generates
 * equals and hashCode over this class's own fields only, so two records that differ only in fields
 * inherited from BaseHeadEntity compare equal. Most status flags are short strings tied to a
 * dictionary code through @Dict, and @SrmLength sets the maximum length of each one.
 * participateQuantity is marked exist = false, so it is carried in memory but never read from or
 * written to the table. expiresTime is handled as a date-only yyyy-MM-dd value in GMT+8 for both
 * JSON and form binding, so any time of day it holds is dropped when it is sent out.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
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
 * @Description: 法大大签署任务（采购）
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
@Accessors(chain = true)
@TableName("fadada_sign_task_sale")
@ApiModel(value="fadada_sign_task_sale对象", description="法大大签署任务（采购）")
public class FadadaSignTaskSale extends BaseHeadEntity {
    /**
     * The fixed value stops Java serialization from computing its own UID, so adding or removing
     * fields does not make older serialized copies fail a version check, while changing this
     * number would make them fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**业务单据ID*/
	@TableField("bus_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "业务单据ID", position = 3)
	private String busId;

	/**业务类型（合同等）*/
	@TableField("bus_type")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "业务类型（合同等）", position = 2)
	@Dict(dicCode = "electronicSignatureBusType")
	private String busType;

	/**业务编号*/
	@TableField("bus_number")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "业务编号", position = 3)
	private String busNumber;

	/**供方ELS账号*/
	@TableField("to_els_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "供方ELS账号", position = 4)
	private String toElsAccount;

	/**业务关联id*/
	@TableField("relation_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "业务关联id", position = 5)
	private String relationId;

	/**签署主题*/
	@TableField("sign_task_subject")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "签署主题", position = 6)
	@KeyWord
	private String signTaskSubject;

	/**签署文档类型*/
	@TableField("sign_doc_type")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "签署文档类型", position = 7)
	@Dict(dicCode = "fadadaSignDocType")
	private String signDocType;

	/**任务过期时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("expires_time")
	@ApiModelProperty(value = "任务过期时间", position = 8)
	private Date expiresTime;

	/**签署任务归属的发起方文件夹*/
	@TableField("catalog_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "签署任务归属的发起方文件夹", position = 9)
	private String catalogId;

	/**是否自动提交签署任务*/
	@TableField("auto_start")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "是否自动提交签署任务", position = 10)
	@Dict(dicCode = "fadadaJudge")
	private String autoStart;

	/**是否已开启*/
	@TableField("is_auto_start")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "是否已开启", position = 11)
	@Dict(dicCode = "yn")
	private String isAutoStart;

	/**是否自动结束*/
	@TableField("auto_finish")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "是否自动结束", position = 12)
	@Dict(dicCode = "fadadaJudge")
	private String autoFinish;

	/**是否结束*/
	@TableField("is_auto_finish")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "是否结束", position = 13)
	@Dict(dicCode = "yn")
	private String isAutoFinish;

	/**是否自动定稿*/
	@TableField("auto_fill_finalize")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "是否自动定稿", position = 14)
	@Dict(dicCode = "fadadaJudge")
	private String autoFillFinalize;

	/**签署任务控制*/
	@TableField("control_task")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "签署任务控制", position = 15)
	private String controlTask;

	/**签署业务类型id*/
	@TableField("business_type_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "签署业务类型id", position = 16)
	private String businessTypeId;

	/**签署流程是否有序*/
	@TableField("sign_in_order")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "签署流程是否有序", position = 17)
	@Dict(dicCode = "fadadaJudge")
	private String signInOrder;

	/**签署参与方使用的签章证书颁发机构*/
	@TableField("certca_org")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "签署参与方使用的签章证书颁发机构", position = 18)
	private String certcaOrg;

	/**发送状态*/
	@TableField("send_status")
	@SrmLength(max = 2)
	@ApiModelProperty(value = "发送状态", position = 19)
	@Dict(dicCode = "yn")
	private String sendStatus;

	/**采购签署人维护状态*/
	@TableField("signer_vindicate_status")
	@SrmLength(max = 2)
	@ApiModelProperty(value = "采购签署人维护状态", position = 20)
	@Dict(dicCode = "yn")
	private String signerVindicateStatus;

	/**签署任务ID*/
	@TableField("sign_task_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "签署任务ID", position = 21)
	private String signTaskId;

	/**sign_progress：签署中,sign_completed：签署已完成 ,task_finished：任务已完成,task_terminated：任务已终止*/
	@TableField("sign_task_status")
	@SrmLength(max = 2)
	@ApiModelProperty(value = "sign_progress：签署中,sign_completed：签署已完成 ,task_finished：任务已完成,task_terminated：任务已终止", position = 22)
	@Dict(dicCode = "fadadaSignTaskStatus")
	private String signTaskStatus;

	/**签署失败原因*/
	@TableField("reason")
	@SrmLength(max = 65535)
	@ApiModelProperty(value = "签署失败原因", position = 23)
	private Object reason;

	/**采方签署状态*/
	@TableField("purchase_esign_status")
	@SrmLength(max = 2)
	@ApiModelProperty(value = "采方签署状态", position = 24)
	private String purchaseEsignStatus;

	/**供方签署状态*/
	@TableField("sale_esign_status")
	@SrmLength(max = 2)
	@ApiModelProperty(value = "供方签署状态", position = 25)
	private String saleEsignStatus;

	/**是否退回（0-否，1-是）*/
	@TableField("is_send_back")
	@SrmLength(max = 2)
	@ApiModelProperty(value = "是否退回（0-否，1-是）", position = 26)
	@Dict(dicCode = "yn")
	private String sendBack;

	/**单据退回标识（0-否，1-是）*/
	@TableField("voucher_send_back_flag")
	@SrmLength(max = 2)
	@ApiModelProperty(value = "单据退回标识（0-否，1-是）", position = 27)
	@Dict(dicCode = "yn")
	private String voucherSendBackFlag;
	
	/**哪一方先盖章*/
	@TableField("first_seal")
	@SrmLength(max = 20)
	@ApiModelProperty(value = "哪一方先盖章(purchase-采方，sale-供方)", position = 27)
	@Dict(dicCode = "srmSignatoryType")
	private String firstSeal;

	/**供应商签署时是否线上盖章*/
	@TableField("is_online_sealed")
	@SrmLength(max = 20)
	@ApiModelProperty(value = "供应商是否线上盖章(默认是)", position = 28)
	@Dict(dicCode = "yn")
	private String onlineSealed;
	
	/**供应商签署文档上传状态*/
	@TableField("is_sign_file_uploaded")
	@SrmLength(max = 20)
	@ApiModelProperty(value = "供应商签署文件是否上传", position = 29)
	@Dict(dicCode = "yn")
	private String signFileUploaded;
	
	/**当前处理人ID*/
	@TableField("current_by_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "当前处理人ID", position = 30)
	private String currentById;

	/**备用字段1*/
	@TableField("fbk1")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk1", position = 31)
	private String fbk1;

	/**备用字段2*/
	@TableField("fbk2")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk2", position = 32)
	private String fbk2;

	/**备用字段3*/
	@TableField("fbk3")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk3", position = 33)
	private String fbk3;

	/**备用字段4*/
	@TableField("fbk4")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk4", position = 34)
	private String fbk4;

	/**备用字段5*/
	@TableField("fbk5")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk5", position = 35)
	private String fbk5;

	/**备用字段6*/
	@TableField("fbk6")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk6", position = 36)
	private String fbk6;

	/**备用字段7*/
	@TableField("fbk7")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk7", position = 37)
	private String fbk7;

	/**备用字段8*/
	@TableField("fbk8")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk8", position = 38)
	private String fbk8;

	/**备用字段9*/
	@TableField("fbk9")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk9", position = 39)
	private String fbk9;

	/**备用字段10*/
	@TableField("fbk10")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk10", position = 40)
	private String fbk10;

	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量", position = 25)
	private Integer participateQuantity;
	
	/**采方名称*/
	@TableField("purcahse_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "采方名称", position = 41)
	private String purchaseName;
	
	/**供方名称*/
	@TableField("sale_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供方名称", position = 41)
	private String saleName;

	/**发起签署人类型*/
	@TableField("id_type")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "发起签署人类型", position = 41)
	private String idType;
	
	/**发起签署人openId*/
	@TableField("open_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "发起签署人openId", position = 41)
	private String openId;
	
	/**供应商签署文档上传状态*/
	@TableField("is_sale_file_uploaded")
	@SrmLength(max = 20)
	@ApiModelProperty(value = "供应商签署文件是否上传", position = 30)
	@Dict(dicCode = "yn")
	private String saleFileUploaded;
	
	/**退回原因*/
	@TableField("send_back_reson")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "退回原因", position = 27)
	private String sendBackReson;
	
	/**免签场景码*/
	@TableField("business_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "免签场景码", position = 27)
	private String businessId;
	
	/**供方签署人是否提交*/
	@TableField("sale_signer_submint_status")
	@SrmLength(max = 2)
	@ApiModelProperty(value = "供方签署人是否提交", position = 20)
	@Dict(dicCode = "yn")
	private String saleSignerSubmintStatus;
	
	/**是否自动化*/
	@TableField("is_auto")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "是否自动化", position = 27)
	private String isAuto;
}
