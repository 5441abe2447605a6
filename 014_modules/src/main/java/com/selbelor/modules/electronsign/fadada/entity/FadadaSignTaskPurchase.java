/*
 * Maps one row of the fadada_sign_task_purchase table through MyBatis-Plus: a purchase-side
 * e-signature task that ties a business document (account, id, type, number, supplier account) to
 * a signing task's settings, its remote task id and its signing progress on each side. Lombok's
 * @Data generates the getters, setters and toString, so other code reads and writes every field
 * through those accessors. Each column name comes from the @TableField value rather than from the
 * Java field name, and fields marked exist = false are left out of generated SQL. Yes/no settings
 * are held as short strings tagged with @Dict dictionaries rather than as booleans, and autoStart,
 * autoFinish and signInOrder start as "true", so a newly constructed object carries those defaults
 * until a setter or a loaded row replaces them.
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
@TableName("fadada_sign_task_purchase")
@Tag(name = "fadada_sign_task_purchase对象", description = "法大大签署任务（采购）")
public class FadadaSignTaskPurchase extends BaseHeadEntity {

    /**
     * Fixed serialization version; if instances are serialized, changing this value makes data
     * written with the old value unreadable.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 业务单据ID
     */
    @TableField(value = "bus_id")
    @Schema(description = "业务单据ID")
    @SrmLength(max = 50)
    private String busId;
    /**
     * 业务类型（合同等）
     */
    @TableField(value = "bus_type")
    @Schema(description = "业务类型（合同等）")
    @Dict("electronicSignatureBusType")
    @SrmLength(max = 50)
    private String busType;
    /**
     * 业务编号
     */
    @TableField(value = "bus_number")
    @Schema(description = "业务编号")
    @KeyWord
    @SrmLength(max = 50)
    private String busNumber;
    /**
     * 供方els账号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供方ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 业务关联id
     */
    @TableField(value = "relation_id")
    @Schema(description = "业务关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 签署主题
     */
    @TableField(value = "sign_task_subject")
    @Schema(description = "签署主题")
    @KeyWord
    @SrmLength(max = 100)
    private String signTaskSubject;
    /**
     * 签署文档类型
     */
    @TableField(value = "sign_doc_type")
    @Schema(description = "签署文档类型")
    @Dict("fadadaSignDocType")
    @SrmLength(max = 100)
    private String signDocType;
    /**
     * 任务过期时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expires_time")
    @Schema(description = "任务过期时间")
    private Date expiresTime;
    /**
     * 签署任务归属的发起方文件夹
     */
    @TableField(value = "catalog_id")
    @Schema(description = "签署任务归属的发起方文件夹")
    @SrmLength(max = 100)
    private String catalogId;
    /**
     * 是否自动提交签署任务,默认是
     */
    @TableField(value = "auto_start")
    @Schema(description = "是否自动提交签署任务")
    @Dict("fadadaJudge")
    @SrmLength(max = 10)
    private String autoStart = "true";//默认是

    /**
     * Kept apart from autoStart: that field holds the requested setting under the fadadaJudge
     * dictionary with a "true" default, while this one has no default and is coded with the yn
     * dictionary, so the two are read on different scales and need not agree.
     */
    @TableField(value = "is_auto_start")
    @Schema(description = "是否已开启")
    @Dict("yn")
    @SrmLength(max = 10)
    private String isAutoStart;
    /**
     * 是否自动触发任务结束动作,默认是
     */
    @TableField(value = "auto_finish")
    @Schema(description = "是否自动结束")
    @Dict("fadadaJudge")
    @SrmLength(max = 10)
    private String autoFinish = "true";//默认是

    /**
     * Paired with autoFinish the same way as isAutoStart is paired with autoStart: the request
     * uses fadadaJudge and defaults to "true", while this column uses yn and stays null until set.
     */
    @TableField(value = "is_auto_finish")
    @Schema(description = "是否结束")
    @Dict("yn")
    @SrmLength(max = 10)
    private String isAutoFinish;
    /**
     * 是否自动定稿
     */
    @TableField(value = "auto_fill_finalize")
    @Schema(description = "是否自动定稿")
    @Dict("fadadaJudge")
    @SrmLength(max = 10)
    private String autoFillFinalize;
    /**
     * 签署任务控制
     */
    @TableField(value = "control_task")
    @Schema(description = "签署任务控制")
    @SrmLength(max = 100)
    private String controlTask;
    /**
     * 签署业务类型id
     */
    @TableField(value = "business_type_id")
    @Schema(description = "签署业务类型id")
    @SrmLength(max = 100)
    private String businessTypeId;
    /**
     * 签署流程是否有序
     */
    @TableField(value = "sign_in_order")
    @Schema(description = "签署流程是否有序")
    @Dict("fadadaJudge")
    @SrmLength(max = 100)
    private String signInOrder = "true";

    /**
     * 签署参与方使用的签章证书颁发机构
     */
    @TableField(value = "certca_org")
    @Schema(description = "签署参与方使用的签章证书颁发机构")
    @SrmLength(max = 100)
    private String certcaOrg;
    /**
     * 是否已发送法大大
     */
    @TableField(value = "send_status")
    @Schema(description = "发送状态")
    @Dict("srmSendStatus")
    @SrmLength(max = 2)
    private String sendStatus;


    /**
     * 是否维护采购电子签名人员
     */
    @TableField(value = "signer_vindicate_status")
    @Schema(description = "采购签署人维护状态")
    @Dict("yn")
    @SrmLength(max = 2)
    private String signerVindicateStatus;

    /**
     * 签署任务ID
     */
    @TableField(value = "sign_task_id")
    @Schema(description = "签署任务ID")
    @SrmLength(max = 50)
    private String signTaskId;

    /**
     * 签署任务状态： sign_progress：签署中 ,sign_completed：签署已完成 ,task_finished：任务已完成,task_terminated：任务已终止
     */
    @TableField(value = "sign_task_status")
    @Schema(description = "sign_progress：签署中,sign_completed：签署已完成 ,task_finished：任务已完成,task_terminated：任务已终止")
    @Dict("fadadaSignTaskStatus")
    @SrmLength(max = 2)
    private String signTaskStatus;

    /**
     * 签署失败原因
     */
    @TableField(value = "reason")
    @Schema(description = "签署失败原因")
    @SrmLength(max = 65535)
    private String reason;


    /**
     * 采方签署状态
     */
    @TableField(value = "purchase_esign_status")
    @Schema(description = "采方签署状态")
    @SrmLength(max = 2)
    private String purchaseEsignStatus;


    /**
     * 供方签署状态
     */
    @TableField(value = "sale_esign_status")
    @Schema(description = "供方签署状态")
    @SrmLength(max = 2)
    private String saleEsignStatus;

    /**
     * 是否退回：0-否； 1-是
     */
    @TableField(value = "is_send_back")
    @Schema(description = "是否退回（0-否，1-是）")
    @Dict("yn")
    @SrmLength(max = 2)
    private String sendBack;

    /**
     * 单据退回标识：0-否； 1-是
     */
    @TableField(value = "voucher_send_back_flag")
    @Schema(description = "单据退回标识（0-否，1-是）")
    @Dict("yn")
    @SrmLength(max = 2)
    private String voucherSendBackFlag;

    /**
     *  哪一方先盖章 (purchase-采方，sale-供方)
     */
    @TableField(value = "first_seal")
    @Schema(description = "哪一方先盖章(purchase-采方，sale-供方)")
    @Dict("srmSignatoryType")
    @SrmLength(max = 20)
    private String firstSeal;

    /**
     *  供应商是否线上盖章
     */
    @TableField(value = "is_online_sealed")
    @Schema(description = "供应商是否线上盖章(默认是)")
    @Dict("yn")
    @SrmLength(max = 20)
    private String onlineSealed;

    /**
     *  签署文件是否上传
     */
    @TableField(value = "is_sign_file_uploaded")
    @Schema(description = "签署文件是否上传")
    @Dict("yn")
    @SrmLength(max = 20)
    private String signFileUploaded;

    /**
     *  当前处理人id
     */
    @TableField(value = "current_by_id")
    @Schema(description = "当前处理人ID")
    @SrmLength(max = 50)
    private String currentById;

    /**
     * 其余字段
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


    /**
     * 虚拟字段
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    @TableField(value = "purcahse_name")
    @Schema(description = "采方名称")
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * Supplier name as stored on this task row, with the same max of 100 as purchaseName.
     */
    @TableField(value = "sale_name")
    @Schema(description = "供方名称")
    @SrmLength(max = 100)
    private String saleName;

    /**
     * Together with openId this describes the party that starts the signing, as the two schema
     * descriptions state; neither field has a dictionary, so the stored value is kept as given.
     */
    @TableField(value = "id_type")
    @Schema(description = "发起签署人类型")
    @SrmLength(max = 100)
    private String idType;

    /**
     * Read alongside idType, which says what kind of party this identifier belongs to.
     */
    @TableField(value = "open_id")
    @Schema(description = "发起签署人openId")
    @SrmLength(max = 100)
    private String openId;
    /**
     * 供应商签署文件是否上传
     */
    @TableField(value = "is_sale_file_uploaded")
    @Schema(description = "供应商签署文件是否上传")
    @Dict("yn")
    @SrmLength(max = 20)
    private String saleFileUploaded;

    /**
     * 供应商签署人是否已提交
     */
    @TableField(value = "sale_signer_submint_status")
    @Schema(description = "供方签署人是否提交")
    @Dict("yn")
    @SrmLength(max = 2)
    private String saleSignerSubmintStatus;

    /**
     * Bounded at a max of 100, much tighter than the 65535 allowed for the signing failure reason,
     * so a long return reason needs a wider bound here as well as in the column.
     */
    @TableField(value = "send_back_reson")
    @Schema(description = "退回原因")
    @SrmLength(max = 100)
    private String sendBackReson;
    /**
     * 免签场景码
     */
    @TableField(value = "business_id")
    @Schema(description = "免签场景码")
    @SrmLength(max = 50)
    private String businessId;

    @TableField(exist = false)
    private String reportUrl;
    /**
     * Also transient for persistence like reportUrl; a value set here is lost once the object is
     * saved and reloaded.
     */
    @TableField(exist = false)
    private String token;

    @TableField(value = "sale_take_part_in")
    @Schema(description = "供应商是否参与签署")
    @SrmLength(max = 50)
    private String saleTakePartIn;

    /**
     * 打印模板id
     */
    @TableField(value = "print_template_id")
    @SrmLength(max = 50)
    private String printTemplateId;

}
