/*
 * Holds one header row of a bill of materials as a plain mutable bean. MyBatis-Plus maps each
 * field to the named column of purchase_bom_head, Jackson and Spring binding read and write it,
 * and the Schema annotations describe it in the OpenAPI document. Lombok generates the accessors,
 * equals, hashCode and toString, so the class has no hand-written logic and its rules live in its
 * annotations. Fields cover template identity, the BOM and material it describes, validity dates,
 * approval state, twenty spare text columns, and source and write-back tracking. The two dates are
 * exchanged as yyyy-MM-dd in GMT+8, so any time of day is dropped on output.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because callSuper is false, the generated equals and hashCode compare only the fields declared
 * here. Two heads that differ only in inherited fields therefore count as equal, which matters
 * before putting instances in a HashSet or using them as map keys. The table name given here is
 * the one MyBatis-Plus uses for every query it builds on this type.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_bom_head")
@Tag(name="purchase_bom_head对象", description="BOM表头信息")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseBomHead extends BaseHeadEntity {

	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /*BOM模板编码*/
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
	@SrmLength(max = 100)
    private java.lang.String templateNumber;
    /*BOM模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
	@SrmLength(max = 100)
    private java.lang.String templateName;
    /*BOM模板版本号*/
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private java.lang.Integer templateVersion;
    /*模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
	@SrmLength(max = 50)
    private java.lang.String templateAccount;

    /*bom单号*/
    @TableField(value = "bom_number")
    @Schema(description = "bom单号")
    @KeyWord
	@SrmLength(max = 100)
    @BusinessNumber
    private java.lang.String bomNumber;
    /*料号*/
    @TableField(value = "material_number")
    @Schema(description = "物料编码")
    @KeyWord
	@SrmLength(max = 100)
    private java.lang.String materialNumber;
	/**
	 * 物料唯一ID
	 */
	@TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
	@SrmLength(max = 50)
    private java.lang.String materialId;
    /*物料描述*/
    @TableField(value = "material_desc")
    @Schema(description = "物料描述")
    @KeyWord
	@SrmLength(max = 1000)
    private java.lang.String materialDesc;
    /*工厂代码*/
    @TableField(value = "factory")
    @Schema(description = "工厂编码")
	@SrmLength(max = 100)
    private java.lang.String factory;
    /*Bom用途*/
    @TableField(value = "bom_purpose")
    @Schema(description = "BOM用途：生产，工程，通用")
    @Dict("srmBomPurpose")
	@SrmLength(max = 100)
    private java.lang.String bomPurpose;
    /*bom版本*/
    @TableField(value = "version")
    @Schema(description = "版本，序号，如1，2，3")
	@SrmLength(max = 100)
    private java.lang.String version;
    /*图纸号*/
    @TableField(value = "drawing_number")
    @Schema(description = "图纸号")
	@SrmLength(max = 100)
    private java.lang.String drawingNumber;
    /*bom状态*/
    @TableField(value = "bom_status")
    @Schema(description = "BOM状态 1：新建；2：正常；3：冻结；4：作废")
    @Dict("srmBomStatus")
	@SrmLength(max = 100)
    private java.lang.String bomStatus;
    /*可选的BOM*/
    @TableField(value = "optional_bom")
    @Schema(description = "可选的BOM")
	@SrmLength(max = 100)
    private java.lang.String optionalBom;
    /*项目代码*/
    @TableField(value = "project_number")
    @Schema(description = "项目编号")
	@SrmLength(max = 100)
    private java.lang.String projectNumber;
    /*组件编号*/
    @TableField(value = "component_number")
    @Schema(description = "组件编号")
	@SrmLength(max = 100)
    private java.lang.String componentNumber;
    /*报废率*/
    @TableField(value = "rejection_rate")
    @Schema(description = "废品率（百分比）")
	@SrmLength(max = 100)
    private java.lang.String rejectionRate;
    /*联产品*/
    @TableField(value = "co_product")
    @Schema(description = "联产品")
	@SrmLength(max = 100)
    private java.lang.String coProduct;
    /*替代项目组*/
    @TableField(value = "replace_project_team")
    @Schema(description = "替代项目组")
	@SrmLength(max = 100)
    private java.lang.String replaceProjectTeam;
    /*生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "effective_date")
    @Schema(description = "生效日期")
    private java.util.Date effectiveDate;
    /*失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @Schema(description = "失效日期")
    private java.util.Date expiryDate;

    /**
     * The flag is coded through the yn dictionary and stored as text, so checks must compare
     * against the code string rather than a boolean.
     */
    @TableField(value = "need_audit")
    @Schema(description = "是否需要审批（yn）")
    @Dict("yn")
	@SrmLength(max = 100)
    private java.lang.String needAudit;
    /**
     * Approval state is stored as a string code from 0 to 3, so a check for approved must compare
     * with "2", not the integer 2. A null value matches none of the four listed states and needs
     * its own handling.
     */
    @TableField(value = "audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict("srmAuditStatus")
	@SrmLength(max = 100)
    private java.lang.String auditStatus;
    /**
     * Process number of the approval flow, held as text with the same 50-character limit as the
     * other identifier fields, materialId and sourceId.
     */
    @TableField(value = "flow_id")
    @Schema(description = "审批路径：审批流程号")
	@SrmLength(max = 50)
    private java.lang.String flowId;
    /**
     * Free-text note with the same 1000 limit as materialDesc, the largest limit declared in this
     * class.
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
	@SrmLength(max = 1000)
    private java.lang.String remark;

    /**
     * Unlike the neighbouring text fields, this one carries no SrmLength annotation, so no length
     * limit is declared for it here.
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private java.lang.String extendFields;

    //备用字段
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * The fields from fbk2 through fbk20 repeat the pattern of fbk1: one text column each with a
     * declared maximum of 100, and no dictionary or keyword marking.
     */
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk2;
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk3;
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk4;
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk5;
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk6;
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk7;
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk8;
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk9;
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk10;
    @TableField(value = "fbk11")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk11;
    @TableField(value = "fbk12")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk12;
    @TableField(value = "fbk13")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk13;
    @TableField(value = "fbk14")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk14;
    @TableField(value = "fbk15")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk15;
    @TableField(value = "fbk16")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk16;
    @TableField(value = "fbk17")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk17;
    @TableField(value = "fbk18")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk18;
    @TableField(value = "fbk19")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk19;
    @TableField(value = "fbk20")
    @Schema(description = "备用字段")
	@SrmLength(max = 100)
    private java.lang.String fbk20;
	/**来源id */
	@TableField(value = "source_id")
	@Schema(description = "来源id")
	@SrmLength(max = 50)
	private java.lang.String sourceId;
	/**来源系统*/
	@TableField(value = "source_system")
	@Schema(description = "来源系统")
	@Dict("srmSourceSystemType")
	@SrmLength(max = 100)
	private java.lang.String sourceSystem;

	/** 回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
	@Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
	@TableField(value="return_state")
	@Dict("returnState")
	@SrmLength(max = 100)
	private java.lang.String returnState;

	/**
	 * Only 100 characters are declared for this message, a tenth of the remark limit, so long
	 * replies from the interface need trimming before they are stored. The sourceType field below
	 * reuses the srmSourceSystemType dictionary of sourceSystem, so both take their codes from the
	 * same list.
	 */
	@Schema(description="接口返回信息")
	@TableField(value="interface_msg")
    @SrmLength(max = 100)
    private java.lang.String interfaceMsg;
	/**来源类型*/
	@Schema(description = "来源类型")
	@TableField(value = "source_type")
	@Dict("srmSourceSystemType")
	@SrmLength(max = 100)
	private java.lang.String sourceType;

}
