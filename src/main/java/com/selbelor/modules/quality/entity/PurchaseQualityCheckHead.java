/*
 * Holds the header of a purchase incoming-material inspection document as a MyBatis-Plus entity,
 * each field bound by @TableField to a column of purchase_quality_check_head, except
 * participateQuantity, whose exist = false keeps it out of generated SQL so it only travels in API
 * payloads. Status fields such as checkStatus, returnState and sendStatus are plain strings
 * holding numeric codes, not enums. Lombok generates the accessors, and with callSuper = false
 * equals and hashCode compare only fields declared here, so two heads that differ only in
 * BaseEntity fields count as equal. Both check dates are read and written as yyyy-MM-dd, with JSON
 * rendered in GMT+8.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购来料检测单
 */
@Data
@TableName("purchase_quality_check_head")
@Tag(name = "purchase_quality_check_head对象", description = "采购来料检测单")
@ReadConfig(ReadConfigType.HEAD)
@EqualsAndHashCode(callSuper = false)
public class PurchaseQualityCheckHead extends BaseEntity {
    /**
     * Java serialization compares this identifier when it reads an object back, so changing it
     * makes instances serialized before the change unreadable, while leaving it at 1L keeps them
     * readable after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @Schema(description = "templateName")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @Schema(description = "templateNumber")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    @SrmLength(max = 12)
    private Integer participateQuantity;

    /**
     * 模板版本
     */
    @TableField("template_version")
    @Schema(description = "templateVersion")
    @SrmLength(max = 12)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;

    /**
     * 业务账号
     */
    @TableField("bus_account")
    @Schema(description = "busAccount")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 关联ID
     */
    @TableField("relation_id")
    @Schema(description = "relationId")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 检验单号
     */
    @TableField("check_number")
    @Schema(description = "根据物料主数据的“是否质检”判断是否生成检验单:检验单号")
    @KeyWord
    @BusinessNumber
    @SrmLength(max = 100)
    private String checkNumber;

    /**
     * 收货凭证号
     */
    @TableField("srm_receipt_number")
    @Schema(description = "收货凭证号")
    @SrmLength(max = 100)
    private String srmReceiptNumber;


    /**
     * 检验单状态：0新建，1检验中，2检验完成
     */
    @TableField("check_status")
    @Schema(description = "检验单状态：0新建，1检验中，2检验完成")
    @Dict("srmCheckStatus")
    @SrmLength(max = 100)
    private String checkStatus;

    /**
     * 来源：0自动创建、1手工创建、2外部系统创建（列出系统名称）
     */
    @TableField("source_type")
    @Schema(description = "来源：0自动创建、1手工创建、2外部系统创建（列出系统名称）")
    @SrmLength(max = 100)
    private String sourceType;


    /**
     * 来源系统
     */
    @Schema(description = "来源系统")
    @TableField("source_system")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * 来源id
     */
    @Schema(description = "来源id")
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;


    /**
     * 回写状态: 0未推送，1已推送，2推送失败，3无需推送
     */
    @TableField("return_state")
    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @Dict("returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * 接口返回信息
     */
    @TableField("interface_msg")
    @Schema(description = "接口返回信息")
    @SrmLength(max = 1000)
    private String interfaceMsg;

    /**
     * 责任人
     */
    @TableField("responsible")
    @Schema(description = "责任人")
    @SrmLength(max = 100)
    private String responsible;

    /**
     * 公司
     */
    @TableField("company")
    @Schema(description = "公司")
    @SrmLength(max = 100)
    private String company;

    /**
     * 工厂
     */
    @TableField("factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 库存地点
     */
    @TableField("storage_location")
    @Schema(description = "库存地点")
    @SrmLength(max = 100)
    private String storageLocation;

    /**
     * 采购方公司名称
     */
    @TableField("purchase_name")
    @Schema(description = "采购方公司名称")
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 对方ELS账号
     */
    @TableField("to_els_account")
    @Schema(description = "对方ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商编码
     */
    @TableField("supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 50)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 检验开始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("check_start_date")
    @Schema(description = "检验开始日期")
    private Date checkStartDate;

    /**
     * 检验结束日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("check_end_date")
    @Schema(description = "检验结束日期")
    private Date checkEndDate;

    /**
     * 是否需要审批：0要，1不需要
     */
    @TableField("is_publish_audit")
    @Schema(description = "是否需要审批：0要，1不需要")
    @SrmLength(max = 50)
    private String publishAudit;

    /**
     * 流程id
     */
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;


    /**
     * 审批状态
     */
    @TableField("audit_status")
    @Schema(description = "审批状态")
    @SrmLength(max = 50)
    private String auditStatus;

    /**
     * 结果同步供应商:0同步，1不同步
     */
    @TableField("is_result_sync_supplier")
    @Schema(description = "结果同步供应商:0同步，1不同步")
    @SrmLength(max = 50)
    private String resultSyncSupplier;


    /**
     * 0已送，1未发送
     */
    @TableField("send_status")
    @Schema(description = "0已送，1未发送")
    @SrmLength(max = 50)
    private String sendStatus;

    /**
     * 备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段8
     */
    @TableField("fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**采购员*/
    @TableField(value = "buyer")
    @Schema(description = "采购员")
    @SrmLength(max = 100)
    private String buyer;

    /**来料检验员*/
    @TableField(value = "incoming_material_inspector")
    @Schema(description = "来料检验员")
    @SrmLength(max = 100)
    private String incomingMaterialInspector;

    /**供应商管理员*/
    @TableField(value = "supplier_administrator")
    @Schema(description = "供应商管理员")
    @SrmLength(max = 100)
    private String supplierAdministrator;

    /**质量负责人*/
    @TableField(value = "quality_supervisor")
    @Schema(description = "质量负责人")
    @SrmLength(max = 100)
    private String qualitySupervisor;

    /**厂长*/
    @TableField(value = "factory_director")
    @Schema(description = "厂长")
    @SrmLength(max = 100)
    private String factoryDirector;

    /**供应总监*/
    @TableField(value = "supply_director")
    @Schema(description = "供应总监")
    @SrmLength(max = 100)
    private String supplyDirector;

    /**质量总监*/
    @TableField(value = "quality_director")
    @Schema(description = "质量总监")
    @SrmLength(max = 100)
    private String qualityDirector;

    /**事制*/
    @TableField(value = "service_system")
    @Schema(description = "事制")
    @SrmLength(max = 100)
    private String serviceSystem;

    /**集供*/
    @TableField(value = "aggregate_supply")
    @Schema(description = "集供")
    @SrmLength(max = 100)
    private String aggregateSupply;

    /**集群制*/
    @TableField(value = "cluster_system")
    @Schema(description = "集群制")
    @SrmLength(max = 100)
    private String clusterSystem;
}
