/*
 * Holds one purchase-side electronic signing task as a MyBatis-Plus entity mapped to the table
 * named in @TableName. It carries links to the business document, the settings used to start the
 * signing task, the purchaser and supplier signing states, return flags and ten spare text
 * columns. Fields marked exist = false are never read from or written to the table. Only
 * autoStart, autoFinish and signInOrder have field initializers, each set to the string "true", so
 * a new instance carries those three values until a setter replaces them.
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("fadada_sign_task_purchase")
@ApiModel(value = "fadada_sign_task_purchase对象", description = "法大大签署任务（采购）")
public class FadadaSignTaskPurchase extends BaseHeadEntity {

/**
 * Kept at 1L so serialized instances stay compatible across builds as long as the field layout is
 * meant to be the same. Change it only if older serialized forms must be rejected.
 */
private static final long serialVersionUID = 1L;

    /**业务账号 */
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "业务账号",position =  2)
    private String busAccount;
    /**业务单据ID */
    @TableField(value = "bus_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "业务单据ID",position =  3)
    private String busId;
    /**业务类型（合同等） */
    @TableField(value = "bus_type")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "业务类型（合同等）",position =  3)
    @Dict(dicCode = "electronicSignatureBusType")
    private String busType;
    /**业务编号 */
    @TableField(value = "bus_number")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "业务编号",position =  4)
    @KeyWord
    private String busNumber;
    /**供方ELS账号 */
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供方ELS账号",position =  5)
    private String toElsAccount;
    /**业务关联id */
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "业务关联id",position =  6)
    private String relationId;
    /**签署主题 */
    @TableField(value = "sign_task_subject")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "签署主题",position =  7)
    @KeyWord
    private String signTaskSubject;
    /**签署文档类型 */
    @TableField(value = "sign_doc_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "签署文档类型",position =  8)
    @Dict(dicCode = "fadadaSignDocType")
    private String signDocType;
    /**任务过期时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expires_time")
    @ApiModelProperty(value = "任务过期时间",position =  9)
    private Date expiresTime;
    /**签署任务归属的发起方文件夹 */
    @TableField(value = "catalog_id")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "签署任务归属的发起方文件夹",position =  10)
    private String catalogId;
    /**是否自动提交签署任务 */
    @TableField(value = "auto_start")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "是否自动提交签署任务",position =  11)
    @Dict(dicCode = "fadadaJudge")
    private String autoStart ="true";
    /**是否已开启 */
    @TableField(value = "is_auto_start")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "是否已开启",position =  12)
    @Dict(dicCode = "yn")
    private String isAutoStart;
    /**是否自动结束 */
    @TableField(value = "auto_finish")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "是否自动结束",position =  13)
    @Dict(dicCode = "fadadaJudge")
    private String autoFinish ="true";
    /**是否结束 */
    @TableField(value = "is_auto_finish")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "是否结束",position =  14)
    @Dict(dicCode = "yn")
    private String isAutoFinish;
    /**是否自动定稿 */
    @TableField(value = "auto_fill_finalize")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "是否自动定稿",position =  15)
    @Dict(dicCode = "fadadaJudge")
    private String autoFillFinalize;
    /**签署任务控制 */
    @TableField(value = "control_task")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "签署任务控制",position =  16)
    private String controlTask;
    /**签署业务类型ID */
    @TableField(value = "business_type_id")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "签署业务类型id",position =  17)
    private String businessTypeId;
    /**签署流程是否有序 */
    @TableField(value = "sign_in_order")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "签署流程是否有序",position =  18)
    @Dict(dicCode = "fadadaJudge")
    private String signInOrder ="true";
    /**签署参与方使用的签章证书颁发机构 */
    @TableField(value = "certca_org")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "签署参与方使用的签章证书颁发机构",position =  19)
    private String certcaOrg;
    /**发送状态 */
    @TableField(value = "send_status")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "发送状态",position =  20)
    @Dict(dicCode = "srmSendStatus")
    private String sendStatus;
    /**采购签署人维护状态 */
    @TableField(value = "signer_vindicate_status")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "采购签署人维护状态",position =  21)
    @Dict(dicCode = "yn")
    private String signerVindicateStatus;
    /**签署任务ID */
    @TableField(value = "sign_task_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "签署任务ID",position =  22)
    private String signTaskId;
    /**sign_progress：签署中,sign_completed：签署已完成 ,task_finished：任务已完成,task_terminated：任务已终止 */
    @TableField(value = "sign_task_status")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "sign_progress：签署中,sign_completed：签署已完成 ,task_finished：任务已完成,task_terminated：任务已终止",position =  23)
    @Dict(dicCode = "fadadaSignTaskStatus")
    private String signTaskStatus;
    /**签署失败原因 */
    @TableField(value = "reason")
    @SrmLength(max = 65535)
    @ApiModelProperty(value = "签署失败原因",position =  24)
    private String reason;
    /**采方签署状态 */
    @TableField(value = "purchase_esign_status")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "采方签署状态",position =  25)
    private String purchaseEsignStatus;
    /**供方签署状态 */
    @TableField(value = "sale_esign_status")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "供方签署状态",position =  26)
    private String saleEsignStatus;
    /**是否退回（0-否，1-是） */
    @TableField(value = "is_send_back")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "是否退回（0-否，1-是）",position =  27)
    @Dict(dicCode = "yn")
    private String sendBack;
    /**单据退回标识（0-否，1-是） */
    @TableField(value = "voucher_send_back_flag")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "单据退回标识（0-否，1-是）",position =  27)
    @Dict(dicCode = "yn")
    private String voucherSendBackFlag;
    /**哪一方先盖章(purchase-采方，sale-供方) */
    @TableField(value = "first_seal")
    @SrmLength(max = 20)
    @ApiModelProperty(value = "哪一方先盖章(purchase-采方，sale-供方)",position =  28)
    @Dict(dicCode = "srmSignatoryType")
    private String firstSeal;

    /**供应商是否线上盖章(默认是) */


    @TableField(value = "is_online_sealed")

    @SrmLength(max = 20)
    @ApiModelProperty(value = "供应商是否线上盖章(默认是)",position =  29)
    @Dict(dicCode = "yn")
    private String onlineSealed;

    /**签署文件是否上传 */
    @TableField(value = "is_sign_file_uploaded")
    @SrmLength(max = 20)
    @ApiModelProperty(value = "签署文件是否上传",position =  30)
    @Dict(dicCode = "yn")
    private String signFileUploaded;

    /**当前处理人ID */
    @TableField(value = "current_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "当前处理人ID",position =  31)
    private String currentById;

    /**fbk1 */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk1",position =  32)
    private String fbk1;
    /**fbk2 */
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk2",position =  33)
    private String fbk2;
    /**fbk3 */
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk3",position =  34)
    private String fbk3;
    /**fbk4 */
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk4",position =  35)
    private String fbk4;
    /**fbk5 */
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk5",position =  36)
    private String fbk5;
    /**fbk6 */
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk6",position =  37)
    private String fbk6;
    /**fbk7 */
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk7",position =  38)
    private String fbk7;
    /**fbk8 */
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk8",position =  39)
    private String fbk8;
    /**fbk9 */
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk9",position =  40)
    private String fbk9;
    /**fbk10 */
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk10",position =  41)
    private String fbk10;

    /**
     * Marked exist = false, so MyBatis-Plus leaves this field out of every insert, update and
     * select on fadada_sign_task_purchase. It is only filled by code that sets it directly, and it
     * is null on any entity loaded from the table.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position =  25)
    private Integer participateQuantity;
    /**采方名称 */
    @TableField(value = "purcahse_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采方名称",position =  41)
    private String purchaseName;
    /**供方名称 */
    @TableField(value = "sale_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供方名称",position =  41)
    private String saleName;
    /**发起签署人类型 */
    @TableField(value = "id_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "发起签署人类型",position =  41)
    private String idType;
    /**发起签署人openId */
    @TableField(value = "open_id")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "发起签署人openId",position =  41)
    private String openId;

    /**供应商签署文件是否上传 */
    @TableField(value = "is_sale_file_uploaded")
    @SrmLength(max = 20)
    @ApiModelProperty(value = "供应商签署文件是否上传",position =  30)
    @Dict(dicCode = "yn")
    private String saleFileUploaded;



    /**
     * Column name is spelled "sale_signer_submint_status" (and the field
     * "saleSignerSubmintStatus"), so both must keep that spelling to match the table. The value is
     * checked against the "yn" dictionary and is limited to 2 characters.
     */
    @TableField(value = "sale_signer_submint_status")
    @SrmLength(max = 2)
    @ApiModelProperty(value = "供方签署人是否提交",position =  20)
    @Dict(dicCode = "yn")
    private String saleSignerSubmintStatus;
    /**退回原因 */
    @TableField(value = "send_back_reson")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "退回原因",position =  27)
    private String sendBackReson;
    /**免签场景码 */
    @TableField(value = "business_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "免签场景码",position =  27)
    private String businessId;

    /**
     * Not a column. It is left out of generated SQL, so any value set here is only carried in
     * memory or in the JSON response and is gone when the record is read back.
     */
    @TableField(exist = false)
    private String reportUrl;
    /**
     * Not a column. Like reportUrl it never reaches the table, and it is null on every entity
     * loaded through MyBatis-Plus.
     */
    @TableField(exist = false)
    private String token;

    /**供应商是否参与签署 */
    @TableField(value = "sale_take_part_in")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商是否参与签署",position =  27)
    private String saleTakePartIn;
    /**打印模板id */
    @TableField(value = "print_template_id")
    @SrmLength(max = 50)
    private String printTemplateId;

    /**是否自动化 */
    @TableField(value = "is_auto")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "是否自动化",position =  27)
    private String isAuto;





}
