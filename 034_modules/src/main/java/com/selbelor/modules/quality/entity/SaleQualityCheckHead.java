/*
 * Holds the head record of a sales incoming-material inspection, mapped by MyBatis-Plus onto the
 * sale_quality_check_head table, with one column per field plus the columns inherited from
 * BaseEntity. Rows are read into it, request JSON and form parameters bind onto it, and it is
 * written back as JSON, with both check dates as year-month-day in GMT+8. Status-like values such
 * as check status, source type and the sync and send flags are short code strings, not enums, so
 * callers compare coded text. participateQuantity is left out of the table mapping and lives only
 * in memory and in JSON.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@ToString
@TableName("sale_quality_check_head")
@ApiModel(value = "sale_quality_check_head对象", description = "销售来料检测单")
@ReadConfig(ReadConfigType.HEAD)
public class SaleQualityCheckHead extends BaseEntity {

    /**
     * Pins the serialization version at 1, so Java serialization of this entity stays compatible
     * across builds as long as field changes remain compatible. Changing this value makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**busAccount*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "busAccount", position = 2)
    @SrmLength(max = 50)
    private String busAccount;

    /**收货凭证号*/
    @TableField(value = "srm_receipt_number")
    @ApiModelProperty(value = "收货凭证号", position = 7)
    @SrmLength(max = 100)
    private String srmReceiptNumber;

    /**templateName*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "templateName", position = 3)
    @SrmLength(max = 100)
    private String templateName;

    /**templateNumber*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "templateNumber", position = 4)
    @SrmLength(max = 100)
    private String templateNumber;

    /**templateVersion*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "templateVersion", position = 5)
    @SrmLength(max = 12)
    private Integer templateVersion;


    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 100)
    private String templateAccount;

    /**relationId*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "relationId", position = 6)
    @SrmLength(max = 50)
    private String relationId;

    /**根据物料主数据的“是否质检”判断是否生成检验单:检验单号*/
    @TableField(value = "check_number")
    @ApiModelProperty(value = "根据物料主数据的“是否质检”判断是否生成检验单:检验单号", position = 7)
    @SrmLength(max = 100)
    @BusinessNumber
    private String checkNumber;

    /**检验单状态：0新建，1检验中，2检验完成*/
    @TableField(value = "check_status")
    @ApiModelProperty(value = "检验单状态：0新建，1检验中，2检验完成", position = 8)
    @SrmLength(max = 100)
    private String checkStatus;

    /**来源：0自动创建、1手工创建、2外部系统创建（列出系统名称）*/
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源：0自动创建、1手工创建、2外部系统创建（列出系统名称）", position = 9)
    @SrmLength(max = 100)
    private String sourceType;

    /**责任人*/
    @TableField(value = "responsible")
    @ApiModelProperty(value = "责任人", position = 10)
    @SrmLength(max = 100)
    private String responsible;

    /**公司*/
    @TableField(value = "company")
    @ApiModelProperty(value = "公司", position = 11)
    @SrmLength(max = 100)
    private String company;

    /**工厂*/
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂", position = 12)
    @SrmLength(max = 100)
    private String factory;

    /**库存地点*/
    @TableField(value = "storage_location")
    @ApiModelProperty(value = "库存地点", position = 13)
    @SrmLength(max = 100)
    private String storageLocation;

    /**采购方公司名称*/
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购方公司名称", position = 14)
    @SrmLength(max = 100)
    private String purchaseName;

    /**对方ELS账号*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "对方ELS账号", position = 15)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商编码*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 16)
    @SrmLength(max = 50)
    private String supplierCode;

    /**供应商名称*/
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 17)
    @SrmLength(max = 100)
    private String supplierName;

    /**检验开始日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "check_start_date")
    @ApiModelProperty(value = "检验开始日期", position = 18)
    private Date checkStartDate;

    /**检验结束日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "check_end_date")
    @ApiModelProperty(value = "检验结束日期", position = 19)
    private Date checkEndDate;

    /**是否需要审批：0要，1不需要*/
    @TableField(value = "is_publish_audit")
    @ApiModelProperty(value = "是否需要审批：0要，1不需要", position = 20)
    @SrmLength(max = 50)
    private String publishAudit;

    /**流程id*/
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id", position = 21)
    @SrmLength(max = 50)
    private String flowId;

    /**审批状态*/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 22)
    @SrmLength(max = 50)
    private String auditStatus;

    /**结果同步供应商:0同步，1不同步*/
    @TableField(value = "is_result_sync_supplier")
    @ApiModelProperty(value = "结果同步供应商:0同步，1不同步", position = 23)
    @SrmLength(max = 50)
    private String resultSyncSupplier;

    /**0已送，1未发送*/
    @TableField(value = "send_status")
    @ApiModelProperty(value = "0已送，1未发送", position = 24)
    @SrmLength(max = 50)
    private String sendStatus;

    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 25)
    @SrmLength(max = 1000)
    private String remark;


    /**备用字段1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1", position = 26)
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2", position = 27)
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3", position = 28)
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4", position = 29)
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5", position = 30)
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6", position = 31)
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7", position = 32)
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8", position = 33)
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 34)
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 35)
    @SrmLength(max = 100)
    private String fbk10;

    /**参与数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    @SrmLength(max = 12)
    private Integer participateQuantity;

}
