/*
 * Holds one sales engineering change notice as a MyBatis-Plus entity mapped to the sale_ecn table,
 * with one field per column and no behaviour of its own. Lombok generates the accessors, chaining
 * setters and equality, and the Swagger annotations describe each field for the API docs. Length
 * ceilings are declared through SrmLength, and status-like string codes carry Dict annotations
 * naming the dictionary they belong to (for example srmECNStatus for ecnStatus and srmAuditStatus
 * for auditStatus). changeApplyTime is read from request parameters and written to JSON as
 * yyyy-MM-dd in GMT+8, so any time of day is not shown. materialDesc, problemDesc and extendFields
 * are typed Object and declare no length limit.
 */
package com.selbelor.modules.ecn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Chain accessors make each setter return this, so a record can be built in one expression such as
 * new SaleEcn().setEcnNumber(n).setSupplierName(s). Because callSuper is false, the generated
 * equals and hashCode compare only the fields declared in this class and ignore everything
 * inherited from BaseEntity. Two notices with identical fields here but different inherited values
 * therefore count as equal and collapse into one entry in a HashSet or as a map key. Keep this in
 * mind before relying on equality to tell stored rows apart.
 */
@TableName("sale_ecn")
@ApiModel(value = "sale_ecn对象", description = "销售工程变更通知单")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SaleEcn extends BaseEntity {

    /**
     * This is a fixed version id for Java serialization. Changing it makes any previously
     * serialized SaleEcn instance fail to deserialize with an InvalidClassException, so leave it
     * as is unless the serialized form is meant to break.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @ApiModelProperty(value = "id", position = 2)
    @TableField(value = "relation_id")
    @com.selbelor.common.validator.SrmLength(max = 50)
    private String relationId;
    /**
     * This holds the purchaser ELS account from the Swagger label and maps to to_els_account, with
     * a declared ceiling of 50 characters. The neighbouring numeric-looking values (wip and
     * stockCount) are kept as strings limited to 50 characters, while supplyDays is an Integer and
     * extraCost a BigDecimal with a SrmLength ceiling of 12. Code that sums or compares quantities
     * must therefore parse wip and stockCount first.
     */
    @ApiModelProperty(value = "采购商ELS号", position = 3)
    @TableField(value = "to_els_account")
    @com.selbelor.common.validator.SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 变更单号
     */
    @ApiModelProperty(value = "变更单号", position = 4)
    @TableField(value = "ecn_number")
    @com.selbelor.common.aspect.annotation.KeyWord
    @com.selbelor.common.validator.SrmLength(max = 100)
    @com.selbelor.common.aspect.annotation.BusinessNumber
    private String ecnNumber;
    /**
     * 采购方名称
     */
    @ApiModelProperty(value = "采购方名称", position = 5)
    @TableField(value = "purchase_name")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String purchaseName;
    /**
     * 供方名称
     */
    @ApiModelProperty(value = "供方名称", position = 6)
    @TableField(value = "supplier_name")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String supplierName;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 7)
    @TableField(value = "material_number")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称", position = 8)
    @TableField(value = "material_name")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String materialName;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 9)
    @TableField(value = "material_desc")
    private Object materialDesc;
    /**
     * 变更原因
     */
    @ApiModelProperty(value = "变更原因", position = 10)
    @TableField(value = "change_reason")
    @com.selbelor.common.validator.SrmLength(max = 1000)
    private String changeReason;
    /**
     * 产品编码集
     */
    @ApiModelProperty(value = "产品编码集", position = 11)
    @TableField(value = "product_number")
    @com.selbelor.common.validator.SrmLength(max = 1000)
    private String productNumber;
    /**
     * 问题描述
     */
    @ApiModelProperty(value = "问题描述", position = 12)
    @TableField(value = "problem_desc")
    private Object problemDesc;
    /**
     * 变更申请日期
     */
    @ApiModelProperty(value = "变更申请日期", position = 13)
    @TableField(value = "change_apply_time")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @com.fasterxml.jackson.annotation.JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date changeApplyTime;
    /**
     * 申请人
     */
    @ApiModelProperty(value = "申请人", position = 14)
    @TableField(value = "apply_person")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String applyPerson;
    /**
     * 申请部门
     */
    @ApiModelProperty(value = "申请部门", position = 15)
    @TableField(value = "apply_dept")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String applyDept;
    /**
     * 在制数量
     */
    @ApiModelProperty(value = "在制数量", position = 16)
    @TableField(value = "wip")
    @com.selbelor.common.validator.SrmLength(max = 50)
    private String wip;
    /**
     * 库存品数量
     */
    @ApiModelProperty(value = "库存品数量", position = 17)
    @TableField(value = "stock_count")
    @com.selbelor.common.validator.SrmLength(max = 50)
    private String stockCount;
    /**
     * 供货周期天数
     */
    @ApiModelProperty(value = "供货周期天数", position = 18)
    @TableField(value = "supply_days")
    private Integer supplyDays;
    /**
     * 额外成本
     */
    @ApiModelProperty(value = "额外成本", position = 19)
    @TableField(value = "extra_cost")
    @com.selbelor.common.validator.SrmLength(max = 12)
    private BigDecimal extraCost;
    /**
     * 查看状态：0-未查看，1-已查看
     */
    @ApiModelProperty(value = "查看状态：0-未查看，1-已查看", position = 20)
    @TableField(value = "view_status")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmHandleFlag")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String viewStatus;
    /**
     * 单据状态：0：新建、1：正常、2：作废
     */
    @ApiModelProperty(value = "单据状态：0：新建、1：正常、2：作废", position = 21)
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmECNStatus")
    @TableField(value = "ecn_status")
    @com.selbelor.common.validator.SrmLength(max = 50)
    private String ecnStatus;
    /**
     * 发送状态: 0:未发布、1:已发布
     */
    @ApiModelProperty(value = "发送状态: 0:未发布、1:已发布", position = 22)
    @TableField(value = "send_status")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmSendStatus")
    @com.selbelor.common.validator.SrmLength(max = 50)
    private String sendStatus;
    /**
     * 是否需要审批：0-否，1-是
     */
    @ApiModelProperty(value = "是否需要审批：0-否，1-是", position = 23)
    @TableField(value = "is_need_approve")
    @com.selbelor.common.validator.SrmLength(max = 50)
    private String needApprove;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 24)
    @TableField(value = "audit_status")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmAuditStatus")
    @com.selbelor.common.validator.SrmLength(max = 50)
    private String auditStatus;
    /**
     * 流程id
     */
    @ApiModelProperty(value = "流程id", position = 25)
    @TableField(value = "flow_id")
    @com.selbelor.common.validator.SrmLength(max = 50)
    private String flowId;
    /**
     * 单据来源
     */
    @ApiModelProperty(value = "单据来源", position = 22)
    @TableField(value = "data_source")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmDataSourceEnum")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String dataSource;
    /**
     * 类型
     */
    @ApiModelProperty(value = "类型", position = 22)
    @TableField(value = "data_type")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmEcnDataTypeEnum")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String dataType;
    /**
     * 变更方式
     */
    @ApiModelProperty(value = "变更方式", position = 22)
    @TableField(value = "alter_mode")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmAlterModeEnum")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String alterMode;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 26)
    @TableField(value = "remark")
    @com.selbelor.common.validator.SrmLength(max = 1000)
    private String remark;
    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 27)
    @TableField(value = "template_number")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 28)
    @TableField(value = "template_name")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String templateName;
    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 29)
    @TableField(value = "template_version")
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 30)
    @TableField(value = "template_account")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String templateAccount;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 31)
    @TableField(value = "extend_fields")
    private Object extendFields;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 32)
    @TableField(value = "fbk1")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 33)
    @TableField(value = "fbk2")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 34)
    @TableField(value = "fbk3")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 35)
    @TableField(value = "fbk4")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 36)
    @TableField(value = "fbk5")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 37)
    @TableField(value = "fbk6")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 38)
    @TableField(value = "fbk7")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 39)
    @TableField(value = "fbk8")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 40)
    @TableField(value = "fbk9")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 41)
    @TableField(value = "fbk10")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk10;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 42)
    @TableField(value = "fbk11")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk11;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 43)
    @TableField(value = "fbk12")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk12;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 44)
    @TableField(value = "fbk13")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk13;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 45)
    @TableField(value = "fbk14")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk14;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 46)
    @TableField(value = "fbk15")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk15;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 47)
    @TableField(value = "fbk16")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk16;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 48)
    @TableField(value = "fbk17")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk17;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 49)
    @TableField(value = "fbk18")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk18;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 50)
    @TableField(value = "fbk19")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk19;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 51)
    @TableField(value = "fbk20")
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String fbk20;


    /**
     * This field maps to material_id and uses the same 50-character ceiling as the other id-like
     * fields. Its Swagger position of 7 is also used by materialNumber. The documented order
     * between those two fields is therefore not fixed by position values alone.
     */
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 7)
    @com.selbelor.common.validator.SrmLength(max = 50)
    private String materialId;


    /**
     * This holds the source document number in column source_number, capped at 100 characters like
     * ecnNumber. Position 32 is shared with fbk1, so these two may appear in either order in the
     * generated docs.
     */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 32)
    @com.selbelor.common.validator.SrmLength(max = 100)
    private String sourceNumber;

    /**
     * This field maps to document_id, and its label reads as a linked-lookup id. Unlike most
     * string fields here it carries no SrmLength annotation, so no length ceiling is declared for
     * it in this class. Any limit comes only from the column itself. It shares Swagger position 6
     * with supplierName and documentParentId.
     */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;


    /**
     * The label reads as a parent node id, stored in document_parent_id next to documentId. Like
     * documentId it declares no length ceiling, and both are plain strings with no Dict mapping.
     */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;


}
