/*
 * Holds one header of the supplier mass-production approval document, mapped by MyBatis-Plus to
 * table sale_mass_prod_head, with Lombok @Data generating accessors, equals, hashCode and
 * toString. Each field names its column through @TableField, so renaming a Java field keeps the
 * mapping, but editing the value string changes the SQL. Status and flags are strings:
 * documentsStatus takes codes 0 to 3 from dictionary purchase_mass_prod_head_doc_status, while
 * supplierPpapFile and pushToSource use dictionary yn. The two source-list dates are read and
 * written as yyyy-MM-dd HH:mm:ss, with JSON output in GMT+8. @SrmLength sets a maximum for each
 * field, but documentId and documentParentId have none.
 */
package com.selbelor.modules.massProduction.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 供应商量产批准单表头
 */
@Data
@TableName("sale_mass_prod_head")
@Tag(name = "sale_mass_prod_head对象", description = "供应商量产批准单表头")
public class SaleMassProdHead extends BaseEntity {
    /**
     * When instances go through Java serialization, this fixed value lets the class count as the
     * same version after fields are added or removed. Changing it makes bytes written under the
     * old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 模板账号 */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;

    /** 模板名称 */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /** 模板编码 */
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /** 模板版本 */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = Integer.MAX_VALUE, dataClass = Integer.class)
    private Integer templateVersion;

    /** 采购方账号 */
    @TableField(value = "bus_account")
    @Schema(description = "采购方账号")
    @SrmLength(max = 50)
    private String busAccount;

    /** 关联id */
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /** 单据编号 */
    @TableField(value = "documents_serial_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    @BusinessNumber
    private String documentsSerialNumber;

    /** 单据状态，0新建，1待上传资料，2待确认，3已确认 */
    @TableField(value = "documents_status")
    @Schema(description = "单据状态，0新建，1待上传资料，2待确认，3已确认")
    @Dict(value = "purchase_mass_prod_head_doc_status")
    @SrmLength(max = 50)
    private String documentsStatus;

    /** 物料编码 */
    @TableField(value = "material_code")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialCode;

    /** 物料名称 */
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;

    /** 物料描述 */
    @TableField(value = "material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;

    /** 物料类型 */
    @TableField(value = "material_type")
    @Schema(description = "物料类型")
    @SrmLength(max = 100)
    private String materialType;

    /** 产品名称 */
    @TableField(value = "product_name")
    @Schema(description = "产品名称")
    @SrmLength(max = 100)
    private String productName;

    /** 物料规格 */
    @TableField(value = "material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;

    /** 物料组 */
    @TableField(value = "material_group")
    @Schema(description = "物料组")
    @SrmLength(max = 100)
    private String materialGroup;

    /** 物料组名称 */
    @TableField(value = "material_group_name")
    @Schema(description = "物料组名称")
    @SrmLength(max = 100)
    private String materialGroupName;

    /** 物料分类编码 */
    @TableField(value = "cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;

    /** 物料分类名称 */
    @TableField(value = "cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;

    /** 项目名称 */
    @TableField(value = "project_name")
    @Schema(description = "项目名称")
    @SrmLength(max = 100)
    private String projectName;

    /** 负责人 */
    @TableField(value = "person_in_charge")
    @Schema(description = "负责人")
    @SrmLength(max = 100)
    private String personInCharge;

    /** 量产可行性说明 */
    @TableField(value = "mass_production_feasibility_explain")
    @Schema(description = "量产可行性说明")
    @SrmLength(max = 1000)
    private String massProductionFeasibilityExplain;

    /** 是否需供应商上传PPAP资料，0否，1是 */
    @TableField(value = "supplier_ppap_file")
    @Schema(description = "是否需供应商上传PPAP资料，0否，1是")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String supplierPpapFile;

    /** 是否推送货源清单，0否，1是 */
    @TableField(value = "push_to_source")
    @Schema(description = "是否推送货源清单，0否，1是")
    @Dict(value = "yn")
    @SrmLength(max = 50)
    private String pushToSource;

    /** 货源清单有效开始时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "source_valid_begin_time")
    @Schema(description = "货源清单有效开始时间")
    private Date sourceValidBeginTime;

    /** 货源清单有效结束时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "source_valid_end_time")
    @Schema(description = "货源清单有效结束时间")
    private Date sourceValidEndTime;

    /** 采购组 */
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /** 采购组名称 */
    @TableField(value = "purchase_group_name")
    @Schema(description = "采购组名称")
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /** 采购组织 */
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /** 采购组织名称 */
    @TableField(value = "purchase_org_name")
    @Schema(description = "采购组织名称")
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /** 公司代码 */
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    /** 公司名称 */
    @TableField(value = "company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100)
    private String companyName;

    /** 工厂编码 */
    @TableField(value = "factory")
    @Schema(description = "工厂编码")
    @SrmLength(max = 100)
    private String factory;

    /** 工厂名称 */
    @TableField(value = "factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100)
    private String factoryName;

    /** 是否已上传文件， 0否， 1是*/
    @TableField(value = "upload_ppap")
    @Schema(description = "是否已上传文件， 0否， 1是")
    @SrmLength(max = 100)
    private String uploadPpap;

    /** 备注 */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /** fbk1 */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6 */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7 */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8 */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** fbk11 */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /** fbk12 */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /** fbk13 */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /** fbk14 */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /** fbk15 */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /** fbk16 */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /** fbk17 */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /** fbk18 */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /** fbk19 */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /** fbk20 */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /** 扩展字段 */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;
    
    /** 物料id */
    @Schema(description = "物料id")
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;
    
    /** 联查id */
    @TableField(value = "document_id")
    @Schema(description = "联查id")
    private String documentId;

    /** 父节点ID */
    @TableField(value = "document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;
}
