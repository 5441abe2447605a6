package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_quality_check_head
 */
@Data
@TableName("sale_quality_check_head")
@Tag(name = "sale_quality_check_head对象", description = "销售来料检测单")
@ReadConfig(ReadConfigType.HEAD)
public class SaleQualityCheckHead extends BaseEntity {

    /**
     * Fixing the serialization version at 1 means Java deserialization checks this constant
     * instead of computing a value from the class structure, which would change whenever a field
     * is added or removed and make previously serialized objects unreadable. With the constant
     * fixed, a stream that lacks a newly added field still deserializes and leaves that field at
     * its default. A stream whose stored field has a different type still fails to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**busAccount*/
    @TableField(value = "bus_account")
    @Schema(description = "busAccount")
    @SrmLength(max = 50)
    private String busAccount;
    /**收货凭证号*/
    @TableField(value = "srm_receipt_number")
    @Schema(description = "收货凭证号")
    @SrmLength(max = 100)
    private String srmReceiptNumber;
    /**templateName*/
    @TableField(value = "template_name")
    @Schema(description = "templateName")
    @SrmLength(max = 100)
    private String templateName;
    /**templateNumber*/
    @TableField(value = "template_number")
    @Schema(description = "templateNumber")
    @SrmLength(max = 100)
    private String templateNumber;
    /**templateVersion*/
    @TableField(value = "template_version")
    @Schema(description = "templateVersion")
    @SrmLength(max = 12)
    private Integer templateVersion;
    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;
    /**relationId*/
    @TableField(value = "relation_id")
    @Schema(description = "relationId")
    @SrmLength(max = 50)
    private String relationId;
    /**根据物料主数据的“是否质检”判断是否生成检验单:检验单号*/
    @TableField(value = "check_number")
    @Schema(description = "根据物料主数据的“是否质检”判断是否生成检验单:检验单号")
    @SrmLength(max = 100)
    @BusinessNumber
    private String checkNumber;
    /**检验单状态：0新建，1检验中，2检验完成*/
    @TableField(value = "check_status")
    @Schema(description = "检验单状态：0新建，1检验中，2检验完成")
    @SrmLength(max = 100)
    private String checkStatus;
    /**来源：0自动创建、1手工创建、2外部系统创建（列出系统名称）*/
    @TableField(value = "source_type")
    @Schema(description = "来源：0自动创建、1手工创建、2外部系统创建（列出系统名称）")
    @SrmLength(max = 100)
    private String sourceType;
    /**责任人*/
    @TableField(value = "responsible")
    @Schema(description = "责任人")
    @SrmLength(max = 100)
    private String responsible;
    /**公司*/
    @TableField(value = "company")
    @Schema(description = "公司")
    @SrmLength(max = 100)
    private String company;
    /**工厂*/
    @TableField(value = "factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;
    /**库存地点*/
    @TableField(value = "storage_location")
    @Schema(description = "库存地点")
    @SrmLength(max = 100)
    private String storageLocation;
    /**采购方公司名称*/
    @TableField(value = "purchase_name")
    @Schema(description = "采购方公司名称")
    @SrmLength(max = 100)
    private String purchaseName;
    /**对方ELS账号*/
    @TableField(value = "to_els_account")
    @Schema(description = "对方ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商编码*/
    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 50)
    private String supplierCode;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**检验开始日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "check_start_date")
    @Schema(description = "检验开始日期")
    private Date checkStartDate;
    /**检验结束日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "check_end_date")
    @Schema(description = "检验结束日期")
    private Date checkEndDate;
    /**是否需要审批：0要，1不需要*/
    @TableField(value = "is_publish_audit")
    @Schema(description = "是否需要审批：0要，1不需要")
    @SrmLength(max = 50)
    private String publishAudit;
    /**流程id*/
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**审批状态*/
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @SrmLength(max = 50)
    private String auditStatus;
    /**结果同步供应商:0同步，1不同步*/
    @TableField(value = "is_result_sync_supplier")
    @Schema(description = "结果同步供应商:0同步，1不同步")
    @SrmLength(max = 50)
    private String resultSyncSupplier;
    /**0已送，1未发送*/
    @TableField(value = "send_status")
    @Schema(description = "0已送，1未发送")
    @SrmLength(max = 50)
    private String sendStatus;
    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**备用字段1*/
    @TableField(value = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段2*/
    @TableField(value = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段3*/
    @TableField(value = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段4*/
    @TableField(value = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段5*/
    @TableField(value = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段6*/
    @TableField(value = "fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段7*/
    @TableField(value = "fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段8*/
    @TableField(value = "fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**参与数量*/
    @TableField(exist = false)
    @Schema(description = "参与数量")
    @SrmLength(max = 12)
    private Integer participateQuantity;
}
