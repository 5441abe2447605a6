/*
 * Maps one row of the purchase_material_source table through MyBatis-Plus, tying a material or
 * material group to a supplier, factory, purchasing organisation and company, with a quota, a
 * validity window, a status, approval fields and a write-back state. Every field with a plain
 * @TableField column name is read and written with the row. participateQuantity is marked exist =
 * false, so it is never stored and only travels with the object in memory or JSON. Lombok @Data
 * generates the accessors, and its equals and hashCode compare only the fields declared here, not
 * the inherited BaseHeadEntity ones. effectiveDate and expiryDate are written to JSON as
 * yyyy-MM-dd in GMT+8 and bound from request parameters with the same pattern, so any time of day
 * is dropped on output.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/** @Description: 物料货源清单 */
@TableName("purchase_material_source")
@Tag(name = "purchase_material_source对象", description = "物料货源清单")
@ReadConfig(ReadConfigType.HEAD)
@Data
public class PurchaseMaterialSource extends BaseHeadEntity {

    /**
     * The serialization identifier is pinned to 1, so adding or removing fields does not change it
     * on its own, and older serialized instances still deserialize: missing fields come back as
     * null, and unknown fields are ignored. Changing this value makes the Java runtime reject any
     * previously serialized copy with an InvalidClassException, so change it only when old
     * serialized data must stop loading.
     */
    private static final long serialVersionUID = 1L;

    /** 模板编号 */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /** 参与数量 */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    /** 模板名称 */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /** 模板版本 */
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /** 模板账号 */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /** 业务账号 */
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /** 货源清单id */
    @TableField("source_id")
    @Schema(description = "货源清单id")
    @KeyWord
    @SrmLength(max = 50)
    @BusinessNumber
    private String sourceId;

    /** 货源类型：物料或物料组 */
    @TableField("material_source_type")
    @Schema(description = "货源类型：物料或物料组")
    @Dict("materialSourceType")
    @SrmLength(max = 100)
    private String materialSourceType;

    /** 来源类型 */
    @TableField("source_type")
    @Schema(description = "来源类型")
    @Dict("materialCreateSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /** 排除标识 */
    @TableField("exclusion_mark")
    @Schema(description = "排除标识")
    @Dict("yn")
    @SrmLength(max = 100)
    private String exclusionMark;

    /** 物料编码 */
    @TableField("material_number")
    @Schema(description = "物料编码")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    /** 物料描述 */
    @TableField("material_desc")
    @Schema(description = "物料描述")
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;

    /** 供应商物料编号 */
    @Schema(description = "供应商物料编号")
    @TableField("sale_material_number")
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /** 工厂 */
    @TableField("factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;

    /** 工厂名称 */
    @TableField("factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100)
    private String factoryName;

    /** 原产地 */
    @TableField("country_of_origin")
    @Schema(description = "原产地")
    @SrmLength(max = 100)
    private String countryOfOrigin;

    /** 原产地证书编号 */
    @TableField("certificate_of_origin")
    @Schema(description = "原产地证书编号")
    @SrmLength(max = 100)
    private String certificateOfOrigin;

    /** 制造商 */
    @TableField("manufacturer")
    @Schema(description = "制造商")
    @SrmLength(max = 100)
    private String manufacturer;

    /** 品牌 */
    @TableField("brand")
    @Schema(description = "品牌")
    @SrmLength(max = 100)
    private String brand;

    /** 首选供应商 Y/N */
    @TableField("preferred_supplier")
    @Schema(description = "首选供应商(Y/N)")
    @Dict("yn")
    @SrmLength(max = 100)
    private String preferredSupplier;

    /** 供应商ELS账号 */
    @TableField("to_els_account")
    @Schema(description = "供应商ELS账号")
    @KeyWord
    @SrmLength(max = 100)
    private String toElsAccount;

    /** 供应商ERP编码 */
    @FieldDescribe(name = "供应商ERP编码")
    @TableField("supplier_code")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierCode;

    /** 供应商ELS名称 */
    @TableField("to_els_desc")
    @Schema(description = "供应商ELS名称")
    @KeyWord
    @SrmLength(max = 1000)
    private String toElsDesc;

    /** 物料组 */
    @TableField("material_group")
    @Schema(description = "物料组")
    @Dict("MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;

    /** 物料组描述 */
    @TableField("material_group_desc")
    @Schema(description = "物料组描述")
    @SrmLength(max = 1000)
    private String materialGroupDesc;

    /** 物料类别 */
    @TableField("material_category")
    @Schema(description = "物料类别")
    @SrmLength(max = 100)
    private String materialCategory;

    /** 物料类别描述 */
    @TableField("material_category_desc")
    @Schema(description = "物料类别描述")
    @SrmLength(max = 1000)
    private String materialCategoryDesc;

    /** 采购组织 */
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /** 采购组 */
    @Schema(description = "采购组")
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /** 采购组织描述 */
    @TableField("purchase_org_name")
    @Schema(description = "采购组织描述")
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /** 公司代码 */
    @TableField("company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    /** 公司名称 */
    @TableField("company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100)
    private String companyName;

    /** 配额 */
    @TableField("quota")
    @Schema(description = "配额")
    @SrmLength(max = 12)
    private BigDecimal quota;

    /** 状态 1：正常；2：冻结；3：作废 */
    @TableField("status")
    @Schema(description = "状态 1：正常；2：冻结；3：作废")
    @Dict("sourceStatus")
    @SrmLength(max = 100)
    private String status;

    /** 有效开始日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    @Schema(description = "有效开始日期")
    private Date effectiveDate;

    /** 有效结束日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    @Schema(description = "有效结束日期")
    private Date expiryDate;

    /** 是否需要审批（yn） */
    @TableField("need_audit")
    @Schema(description = "是否需要审批（yn）")
    @SrmLength(max = 100)
    private String needAudit;

    /** 审批流程编号 */
    @TableField("flow_id")
    @Schema(description = "审批流程编号")
    @SrmLength(max = 50)
    private String flowId;

    /** 审批状态 */
    @TableField("audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /** 备注 */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /** 拓展字段 */
    @TableField("extend_fields")
    @Schema(description = "拓展字段")
    @SrmLength(max = 100)
    private String extendFields;

    /** 备用字段1 */
    @TableField("fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段2 */
    @TableField("fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段3 */
    @TableField("fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段4 */
    @TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段5 */
    @TableField("fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段6 */
    @TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段7 */
    @TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段8 */
    @TableField("fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    /** 备用字段9 */
    @TableField("fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;

    /** 备用字段10 */
    @TableField("fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;

    /** 备用字段11 */
    @TableField("fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100)
    private String fbk11;

    /** 备用字段12 */
    @TableField("fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100)
    private String fbk12;

    /** 备用字段13 */
    @TableField("fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100)
    private String fbk13;

    /** 备用字段14 */
    @TableField("fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100)
    private String fbk14;

    /** 备用字段15 */
    @TableField("fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100)
    private String fbk15;

    /** 备用字段16 */
    @TableField("fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100)
    private String fbk16;

    /** 备用字段17 */
    @TableField("fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100)
    private String fbk17;

    /** 备用字段18 */
    @TableField("fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100)
    private String fbk18;

    /** 备用字段19 */
    @TableField("fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100)
    private String fbk19;

    /** 备用字段20 */
    @TableField("fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100)
    private String fbk20;

    /** 来源系统 */
    @TableField("source_system")
    @Schema(description = "来源系统")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /** 回写状态 */
    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @TableField("return_state")
    @Dict("returnState")
    @SrmLength(max = 100)
    private String returnState;

    /** 接口返回信息 */
    @Schema(description = "接口返回信息")
    @TableField("interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;

    /** 物料ID */
    @TableField("material_id")
    @SrmLength(max = 50)
    private String materialId;

	/**订单单位*/
	@TableField("order_unit")
	private String orderUnit;

	/**交货周期*/
	@TableField("lead_time")
	private String leadTime;

	/**导入类型*/
	@TableField("import_type")
	private String importType;

	/**校验内容*/
	@TableField("check_content")
	private String checkContent;

	/**代理商ELS账号*/
	@TableField("agent_to_als_account")
	private String agentToAlsAccount;

	/**代理商供应商编码*/
	@TableField("agent_supplier_code")
	private String agentSupplierCode;

	/**代理商供应商名称*/
	@TableField("agent_supplier_name")
	private String agentSupplierName;

	/**SAP库*/
	@TableField("sap_library")
	private String sapLibrary;
}
