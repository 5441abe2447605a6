package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 核价管理主表
 * @TableName: purchase_price_evaluation_manage_head
 */
@Data
@Accessors(chain = true)
@ToString(includeFieldNames = true, doNotUseGetters = false)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_price_evaluation_manage_head")
@ApiModel(value = "purchase_price_evaluation_manage_head对象", description = "核价管理主表")
@ReadConfig(ReadConfigType.HEAD)
public class PurchasePriceEvaluationManageHead extends BaseHeadEntity {

    /**
     * Fixed serialization version id; keeping it at 1L means a change to the field list does not
     * alone alter the id, whereas changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 联查id
     */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    /**
     * 父节点id
     */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点id", position = 7)
    private String documentParentId;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 8)
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 单据编号
     */
    @TableField(value = "document_number")
    @ApiModelProperty(value = "单据编号", position = 9)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String documentNumber;

    /**
     * 单据状态0待核价1已核价2已退回3作废
     */
    @TableField(value = "document_status")
    @ApiModelProperty(value = "单据状态0待核价1已核价2已退回3作废", position = 10)
    @SrmLength(max = 100)
    private String documentStatus;

    /**
     * 核价标题
     */
    @TableField(value = "price_title")
    @ApiModelProperty(value = "核价标题", position = 11)
    @SrmLength(max = 100)
    private String priceTitle;

    /**
     * 物料编码
     */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 12)
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料唯一标识
     */
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 物料描述
     */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 13)
    private Object materialDesc;

    /**
     * 物料规格
     */
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 14)
    @SrmLength(max = 1000)
    private String materialSpec;

    /**
     * 物料组
     */
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组", position = 15)
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 16)
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料组名称
     */
    @TableField(value = "material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 17)
    @SrmLength(max = 100)
    private String materialGroupName;

    /**
     * 未税材料成本
     */
    @TableField(value = "material_cost_price")
    @ApiModelProperty(value = "未税材料成本", position = 18)
    @SrmLength(max = 12)
    private BigDecimal materialCostPrice;

    /**
     * 未税加工成本
     */
    @TableField(value = "process_price")
    @ApiModelProperty(value = "未税加工成本", position = 19)
    @SrmLength(max = 12)
    private BigDecimal processPrice;

    /**
     * 未税其他费用
     */
    @TableField(value = "other_price")
    @ApiModelProperty(value = "未税其他费用", position = 20)
    @SrmLength(max = 12)
    private BigDecimal otherPrice;

    /**
     * 含税单价
     */
    @TableField(value = "price")
    @ApiModelProperty(value = "含税单价", position = 21)
    @SrmLength(max = 12)
    private BigDecimal price;

    /**
     * 未税单价
     */
    @TableField(value = "net_price")
    @ApiModelProperty(value = "未税单价", position = 22)
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 23)
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 24)
    @SrmLength(max = 100)
    private String taxRate;

    /**
     * 币别
     */
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 25)
    @SrmLength(max = 100)
    private String currency;

    /**
     * 价格基数
     */
    @TableField(value = "price_base")
    @ApiModelProperty(value = "价格基数", position = 26)
    @SrmLength(max = 100)
    private String priceBase;

    /**
     * 采购单位
     */
    @TableField(value = "purchase_unit")
    @ApiModelProperty(value = "采购单位", position = 27)
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**
     * 公司代码
     */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 28)
    @SrmLength(max = 100)
    private String company;

    /**
     * 公司名称
     */
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 29)
    @SrmLength(max = 100)
    private String companyName;

    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 30)
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 采购组织名称
     */
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 31)
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 32)
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 采购组名称
     */
    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 33)
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**
     * 工厂代码
     */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码", position = 34)
    @SrmLength(max = 100)
    private String factory;

    /**
     * 工厂名称
     */
    @TableField(value = "factory_name")
    @ApiModelProperty(value = "工厂名称", position = 35)
    @SrmLength(max = 100)
    private String factoryName;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 36)
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 审批流程编号
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 37)
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 38)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 39)
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 来源单据ID
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源单据ID", position = 40)
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * 来源单据ID
     */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单据ID", position = 41)
    @SrmLength(max = 100)
    private String sourceNumber;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 42)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 43)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 44)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 45)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 46)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 47)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 48)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 49)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 50)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 51)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 52)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 53)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 54)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 55)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 56)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 57)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 58)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 59)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 60)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 61)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 62)
    @SrmLength(max = 100)
    private String extendField;

    @TableField(value = "is_audit")
    @ApiModelProperty(value = "isAudit", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isAudit;

    /**
     * Selects which workflow engine handles approval for this document; per its own description
     * the value "bpmn" means one engine while null or "uflo" means the uflo engine, so a null here
     * is a meaningful choice rather than a missing value. It is stored as a plain string in
     * work_flow_type, capped at 100 characters.
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * Not a table column: exist = false makes MyBatis-Plus leave it out of generated inserts,
     * updates and selects, so after a plain load it stays null until other code fills it in. Using
     * Integer rather than int keeps that null distinguishable from a count of zero when the object
     * is serialized or read.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    @Excel(name = "价格依据", width = 15)
    @TableField(value = "price_reason")
    @SrmLength(max = 1000)
    private String priceReason;

}
