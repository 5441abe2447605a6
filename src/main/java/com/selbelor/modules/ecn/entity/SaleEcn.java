/*
 * Maps each row of the sale_ecn table, a sales engineering change notice, to one MyBatis-Plus
 * entity, with each field's column named explicitly by @TableField and Lombok @Data generating
 * getters, setters, equals, hashCode and toString. Project annotations add rules on top:
 * @SrmLength caps the length of most text fields, @Dict ties status and type codes to named
 * dictionaries, and @KeyWord with @BusinessNumber mark ecnNumber alone. The single date,
 * changeApplyTime, is bound from requests and written to JSON as yyyy-MM-dd, with the JSON side
 * using GMT+8. Status codes such as ecnStatus, sendStatus and auditStatus are held as digit
 * strings like "0" or "1" rather than enums or numbers.
 */
package com.selbelor.modules.ecn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_ecn对象
 */
@Data
@TableName("sale_ecn")
@Tag(name = "sale_ecn对象", description = "销售工程变更通知单")
public class SaleEcn extends BaseEntity {

    /**
     * Fixed serial version: if this value changes, Java serialization rejects instances stored
     * earlier with InvalidClassException, so keep it when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Labelled only as id in the API docs while mapping to the relation_id column; it is capped at
     * 50 characters, the same cap used for flowId and materialId.
     */
    @Schema(description = "id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 平台账号
     */
    @Schema(description = "采购商ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 产品变更单号
     */
    @Schema(description = "变更单号")
    @TableField(value = "ecn_number")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String ecnNumber;

    /**
     * 采购方
     */
    @Schema(description = "采购方名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 供应商
     */
    @Schema(description = "供方名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 物料编码
     */
    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料名称
     */
    @Schema(description = "物料名称")
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料描述
     */
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    private String materialDesc;

    /**
     * 变更原因
     */
    @Schema(description = "变更原因")
    @TableField(value = "change_reason")
    @SrmLength(max = 1000)
    private String changeReason;

    /**
     * 产品编码集
     */
    @Schema(description = "产品编码集")
    @TableField(value = "product_number")
    @SrmLength(max = 1000)
    private String productNumber;

    /**
     * 问题描述
     */
    @Schema(description = "问题描述")
    @TableField(value = "problem_desc")
    private String problemDesc;

    /**
     * 变更申请日期
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "变更申请日期")
    @TableField(value = "change_apply_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date changeApplyTime;

    /**
     * 申请人
     */
    @Schema(description = "申请人")
    @TableField(value = "apply_person")
    @SrmLength(max = 100)
    private String applyPerson;

    /**
     * 申请部门
     */
    @Schema(description = "申请部门")
    @TableField(value = "apply_dept")
    @SrmLength(max = 100)
    private String applyDept;

    /**
     * 在制数量
     */
    @Schema(description = "在制数量")
    @TableField(value = "wip")
    @SrmLength(max = 50)
    private String wip;

    /**
     * 库存品数量
     */
    @Schema(description = "库存品数量")
    @TableField(value = "stock_count")
    @SrmLength(max = 50)
    private String stockCount;

    /**
     * 供货周期天数
     */
    @Schema(description = "供货周期天数")
    @TableField(value = "supply_days")
    private Integer supplyDays;

    /**
     * 额外成本
     */
    @Schema(description = "额外成本")
    @TableField(value = "extra_cost")
    @SrmLength(max = 12)
    private BigDecimal extraCost;

    /**
     * 查看状态：0-未查看，1-已查看
     */
    @Schema(description = "查看状态：0-未查看，1-已查看")
    @Dict("srmHandleFlag")
    @TableField(value = "view_status")
    @SrmLength(max = 100)
    private String viewStatus;

    /**
     * ecn单状态：0：新建、1：正常、2：作废
     */
    @Schema(description = "单据状态：0：新建、1：正常、2：作废")
    @Dict("srmECNStatus")
    @TableField(value = "ecn_status")
    @SrmLength(max = 50)
    private String ecnStatus;

    /**
     * 推送状态：0：未推送 1：已推送
     */
    @Schema(description = "发送状态: 0:未发布、1:已发布")
    @TableField(value = "send_status")
    @Dict("srmSendStatus")
    @SrmLength(max = 50)
    private String sendStatus;

    /**
     * 是否需要审批：0-否，1-是
     */
    @Schema(description = "是否需要审批：0-否，1-是")
    @TableField(value = "is_need_approve")
    @SrmLength(max = 50)
    private String needApprove;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict("srmAuditStatus")
    @TableField(value = "audit_status")
    @SrmLength(max = 50)
    private String auditStatus;

    /**
     * 流程id
     */
    @Schema(description = "流程id")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 单据来源
     */
    @Schema(description = "单据来源")
    @TableField(value = "data_source")
    @Dict("srmDataSourceEnum")
    @SrmLength(max = 100)
    private String dataSource;

    /**
     * 类型
     */
    @Schema(description = "类型")
    @TableField(value = "data_type")
    @Dict("srmEcnDataTypeEnum")
    @SrmLength(max = 100)
    private String dataType;

    /**
     * 变更方式
     */
    @Schema(description = "变更方式")
    @TableField(value = "alter_mode")
    @Dict("srmAlterModeEnum")
    @SrmLength(max = 100)
    private String alterMode;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 模板编号
     */
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板名称
     */
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @Schema(description = "模板账号")
    @TableField(value = "template_account")
    @SrmLength(max = 100)
    private String templateAccount;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_fields")
    private Object extendFields;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk1 through fbk20 form one block of spare text columns, each mapped to the column of the
     * same name and each capped at 100 characters. From fbk2 onward they carry no Javadoc, only
     * the shared schema text, so the field and column name is the only thing that tells them
     * apart.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;


    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @Schema(description = "备用字段")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @Schema(description = "备用字段")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @Schema(description = "备用字段")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @Schema(description = "备用字段")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @Schema(description = "备用字段")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @Schema(description = "备用字段")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @Schema(description = "备用字段")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @Schema(description = "备用字段")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @Schema(description = "备用字段")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @Schema(description = "备用字段")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 物料唯一标识
     */
    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;

    /**
     * 联查id
     */
    @TableField(value = "document_id")
    @Schema(description = "联查id")
    private String documentId;

    @TableField(value = "document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;

}
