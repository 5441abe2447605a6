/*
 * Maps one row of table fadada_sign_task_sale to an object describing an electronic signing task,
 * for use through MyBatis-Plus. The row ties the task to a business document, holds task settings
 * and tracks the signing and return state of both parties. Each @TableField gives the column
 * explicitly, and several Java names differ from their columns (sendBack is is_send_back,
 * onlineSealed is is_online_sealed, purchaseName is purcahse_name), so a rename must keep the
 * column string as it is. participateQuantity is marked exist = false, so it is never read from or
 * written to the table. Lombok @Data generates the accessors, and @Dict names the dictionary for
 * each coded flag or status. expiresTime is serialized to JSON as a date in GMT+8, so its time of
 * day is dropped.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 法大大签署任务（采购）
 */
@Data
@TableName("fadada_sign_task_sale")
@Tag(name="fadada_sign_task_sale对象", description="法大大签署任务（采购）")
public class FadadaSignTaskSale extends BaseHeadEntity {

	/**
	 * This is the version id that Java serialization compares when reading an instance back. It
	 * stays fixed at 1 across compatible field additions, so copies serialized earlier can still
	 * be read. Changing it makes every copy serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 业务单据ID
	 */
	@TableField("bus_id")
	@SrmLength(max = 50)
	@Schema(description = "业务单据ID")
	private String busId;

	/**
	 * 业务类型（合同等）
	 */
	@TableField("bus_type")
	@SrmLength(max = 50)
	@Schema(description = "业务类型（合同等）")
	@Dict("electronicSignatureBusType")
	private String busType;

	/**
	 * 业务编号
	 */
	@TableField("bus_number")
	@SrmLength(max = 50)
	@Schema(description = "业务编号")
	private String busNumber;

	/**
	 * 供方ELS账号
	 */
	@TableField("to_els_account")
	@SrmLength(max = 50)
	@Schema(description = "供方ELS账号")
	private String toElsAccount;

	/**
	 * 业务关联id
	 */
	@TableField("relation_id")
	@SrmLength(max = 50)
	@Schema(description = "业务关联id")
	private String relationId;

	/**
	 * 签署主题
	 */
	@TableField("sign_task_subject")
	@SrmLength(max = 100)
	@Schema(description = "签署主题")
	@KeyWord
	private String signTaskSubject;

	/**
	 * 签署文档类型
	 */
	@TableField("sign_doc_type")
	@SrmLength(max = 100)
	@Schema(description = "签署文档类型")
	@Dict("fadadaSignDocType")
	private String signDocType;

	/**
	 * 任务过期时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("expires_time")
	@Schema(description = "任务过期时间")
	private Date expiresTime;

	/**
	 * 签署任务归属的发起方文件夹
	 */
	@TableField("catalog_id")
	@SrmLength(max = 100)
	@Schema(description = "签署任务归属的发起方文件夹")
	private String catalogId;

	/**
	 * 是否自动提交签署任务
	 */
	@TableField("auto_start")
	@SrmLength(max = 10)
	@Schema(description = "是否自动提交签署任务")
	@Dict("fadadaJudge")
	private String autoStart;

	/**
	 * 是否已开启
	 */
	@TableField("is_auto_start")
	@SrmLength(max = 10)
	@Schema(description = "是否已开启")
	@Dict("yn")
	private String isAutoStart;

	/**
	 * 是否自动结束
	 */
	@TableField("auto_finish")
	@SrmLength(max = 10)
	@Schema(description = "是否自动结束")
	@Dict("fadadaJudge")
	private String autoFinish;

	/**
	 * 是否结束
	 */
	@TableField("is_auto_finish")
	@SrmLength(max = 10)
	@Schema(description = "是否结束")
	@Dict("yn")
	private String isAutoFinish;

	/**
	 * 是否自动定稿
	 */
	@TableField("auto_fill_finalize")
	@SrmLength(max = 10)
	@Schema(description = "是否自动定稿")
	@Dict("fadadaJudge")
	private String autoFillFinalize;

	/**
	 * 签署任务控制
	 */
	@TableField("control_task")
	@SrmLength(max = 100)
	@Schema(description = "签署任务控制")
	private String controlTask;

	/**
	 * 签署业务类型id
	 */
	@TableField("business_type_id")
	@SrmLength(max = 100)
	@Schema(description = "签署业务类型id")
	private String businessTypeId;

	/**
	 * 签署流程是否有序
	 */
	@TableField("sign_in_order")
	@SrmLength(max = 100)
	@Schema(description = "签署流程是否有序")
	@Dict("fadadaJudge")
	private String signInOrder;

	/**
	 * 签署参与方使用的签章证书颁发机构
	 */
	@TableField("certca_org")
	@SrmLength(max = 100)
	@Schema(description = "签署参与方使用的签章证书颁发机构")
	private String certcaOrg;

	/**
	 * 发送状态
	 */
	@TableField("send_status")
	@SrmLength(max = 2)
	@Schema(description = "发送状态")
	@Dict("yn")
	private String sendStatus;

	/**
	 * 采购签署人维护状态
	 */
	@TableField(value = "signer_vindicate_status")
	@SrmLength(max = 2)
	@Schema(description = "采购签署人维护状态")
	@Dict("yn")
	private String signerVindicateStatus;

	/**
	 * 签署任务ID
	 */
	@TableField("sign_task_id")
	@SrmLength(max = 50)
	@Schema(description = "签署任务ID")
	private String signTaskId;

	/**
	 * sign_progress：签署中
	 * sign_completed：签署已完成
	 * task_finished：任务已完成
	 * task_terminated：任务已终止
	 */
	@TableField(value = "sign_task_status")
	@SrmLength(max = 2)
	@Schema(description = "sign_progress：签署中," +
			"sign_completed：签署已完成 ," +
			"task_finished：任务已完成," +
			"task_terminated：任务已终止")
	@Dict("fadadaSignTaskStatus")
	private String signTaskStatus;

	/**
	 * 签署失败原因
	 */
	@TableField("reason")
	@SrmLength(max = 65535)
	@Schema(description = "签署失败原因")
	private Object reason;

	/**
	 * 采方签署状态
	 */
	@TableField(value = "purchase_esign_status")
	@SrmLength(max = 2)
	@Schema(description = "采方签署状态")
	private String purchaseEsignStatus;

	/**
	 * 供方签署状态
	 */
	@TableField(value = "sale_esign_status")
	@SrmLength(max = 2)
	@Schema(description = "供方签署状态")
	private String saleEsignStatus;

	/**
	 * 是否退回（0-否，1-是）
	 */
	@TableField(value = "is_send_back")
	@SrmLength(max = 2)
	@Schema(description = "是否退回（0-否，1-是）")
	@Dict("yn")
	private String sendBack;

	/**
	 * 单据退回标识（0-否，1-是）
	 */
	@TableField(value = "voucher_send_back_flag")
	@SrmLength(max = 2)
	@Schema(description = "单据退回标识（0-否，1-是）")
	@Dict("yn")
	private String voucherSendBackFlag;

	/**
	 * 哪一方先盖章(purchase-采方，sale-供方)
	 */
	@TableField(value = "first_seal")
	@SrmLength(max = 20)
	@Schema(description = "哪一方先盖章(purchase-采方，sale-供方)")
	@Dict("srmSignatoryType")
	private String firstSeal;

	/**
	 * 供应商是否线上盖章(默认是)
	 */
	@TableField(value = "is_online_sealed")
	@SrmLength(max = 20)
	@Schema(description = "供应商是否线上盖章(默认是)")
	@Dict("yn")
	private String onlineSealed;

	/**
	 * 供应商签署文件是否上传
	 */
	@TableField(value = "is_sign_file_uploaded")
	@SrmLength(max = 20)
	@Schema(description = "供应商签署文件是否上传")
	@Dict("yn")
	private String signFileUploaded;

	/**
	 * 当前处理人ID
	 */
	@TableField(value = "current_by_id")
	@SrmLength(max = 50)
	@Schema(description = "当前处理人ID")
	private String currentById;

	/** fbk1 */
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	@Schema(description = "fbk1")
	private String fbk1;

	/** fbk2 */
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	@Schema(description = "fbk2")
	private String fbk2;

	/** fbk3 */
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	@Schema(description = "fbk3")
	private String fbk3;

	/** fbk4 */
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	@Schema(description = "fbk4")
	private String fbk4;

	/** fbk5 */
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	@Schema(description = "fbk5")
	private String fbk5;

	/** fbk6 */
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	@Schema(description = "fbk6")
	private String fbk6;

	/** fbk7 */
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	@Schema(description = "fbk7")
	private String fbk7;

	/** fbk8 */
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	@Schema(description = "fbk8")
	private String fbk8;

	/** fbk9 */
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	@Schema(description = "fbk9")
	private String fbk9;

	/** fbk10 */
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	@Schema(description = "fbk10")
	private String fbk10;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
	private Integer participateQuantity;

    /**
     * 采方名称
     */
    @TableField("purcahse_name")
    @SrmLength(max = 100)
    @Schema(description = "采方名称")
    private String purchaseName;

    /**
     * 供方名称
     */
    @TableField("sale_name")
    @SrmLength(max = 100)
    @Schema(description = "供方名称")
    private String saleName;

    /**
     * 发起签署人类型
     */
    @TableField("id_type")
    @SrmLength(max = 100)
    @Schema(description = "发起签署人类型")
    private String idType;

    /**
     * 发起签署人openId
     */
    @TableField("open_id")
    @SrmLength(max = 100)
    @Schema(description = "发起签署人openId")
    private String openId;

    /**
     * 供应商签署文件是否上传
     */
    @TableField("is_sale_file_uploaded")
    @SrmLength(max = 20)
    @Schema(description = "供应商签署文件是否上传")
    @Dict("yn")
    private String saleFileUploaded;

    /**
     * 退回原因
     */
    @TableField("send_back_reson")
    @SrmLength(max = 100)
    @Schema(description = "退回原因")
    private String sendBackReson;

    /**
     * 免签场景码
     */
    @TableField("business_id")
    @SrmLength(max = 50)
    @Schema(description = "免签场景码")
    private String businessId;
    /**
     * 供方签署人是否提交
     */
    @TableField("sale_signer_submint_status")
    @SrmLength(max = 2)
    @Schema(description = "供方签署人是否提交")
    @Dict("yn")
    private String saleSignerSubmintStatus;

}
