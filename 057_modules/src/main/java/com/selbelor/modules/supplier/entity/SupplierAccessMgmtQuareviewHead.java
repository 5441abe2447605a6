package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * @Description: 准入管理-资质审查(头)
 */
@Data
@TableName("supplier_access_mgmt_quareview_head")
@Accessors(chain = true)
@ApiModel(value = "supplier_access_mgmt_quareview_head对象", description = "准入管理-资质审查(头)")
@ReadConfig(ReadConfigType.HEAD)
public class SupplierAccessMgmtQuareviewHead extends BaseEntity {
    /**
     * Java serialization compares this value with the one recorded in a serialized instance, so
     * changing it makes instances written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号",position = 4)
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 创建方名称
     */
    @TableField("purchase_name")
    @ApiModelProperty(value = "创建方名称",position = 2)
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 资质审查编号
     */
    @TableField("quareview_number")
    @ApiModelProperty(value = "资质审查编号",position = 2)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String quareviewNumber;

    /**
     * 资质审查标题
     */
    @TableField("quareview_title")
    @ApiModelProperty(value = "资质审查标题",position = 2)
    @KeyWord
    @SrmLength(max = 100)
    private String quareviewTitle;

    /**
     * 资质审查状态：0-新建，1-待回复，2-未审查，3-审查通过，4-审查拒绝，5-作废
     */
    @TableField("quareview_status")
    @ApiModelProperty(value = "资质审查状态：0-新建，1-待回复，2-未审查，3-审查通过，4-审查拒绝，5-作废",position = 3)
    @Dict(dicCode = "srmQuareviewStatus")
    @SrmLength(max = 100)
    private String quareviewStatus;

    /**
     * 供应商ELS账号
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号",position = 4)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 5)
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 6)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织",position = 7)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 采购组织名称
     */
    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称",position = 8)
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**
     * 准入策略编号
     */
    @TableField("policy_number")
    @ApiModelProperty(value = "准入策略编号",position = 9)
    @SrmLength(max = 100)
    private String policyNumber;

    /**
     * 准入策略描述
     */
    @TableField("policy_desc")
    @ApiModelProperty(value = "准入策略描述",position = 10)
    @SrmLength(max = 1000)
    private String policyDesc;

    /**
     * 准入策略备注
     */
    @TableField("policy_remark")
    @ApiModelProperty(value = "准入策略备注",position = 11)
    @SrmLength(max = 1000)
    private String policyRemark;

    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 12)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 40)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 43)
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 41)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 42)
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 备用字段
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段 ",position = 13)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段 ",position = 14)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段 ",position = 15)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段 ",position = 16)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段 ",position = 17)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段 ",position = 18)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段 ",position = 19)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段 ",position = 20)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段 ",position = 21)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段 ",position = 22)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段 ",position = 33)
    @SrmLength(max = 100)
    private String extendFields;

    /**
     * 参与数量
     */
    @TableField(exist = false,value ="participate_quantity")
    private Integer participateQuantity;

    /**
     * The item rows that belong to this header. Because exist = false keeps the field out of every
     * generated SQL statement, an entity read through the mapper has this list null until code
     * sets it, and saving the header never saves these items. The same holds for
     * participateQuantity above, whose value attribute names a column that is never used.
     */
    @TableField(exist = false)
    private List<SupplierAccessMgmtQuareviewItem> itemList;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 17)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程id
     */
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id",position = 18)
    @SrmLength(max = 50)
    private String flowId;

    /**
     * Declared by hand, so Lombok skips generating its own setter for itemList. Unlike the
     * generated setters, which return this under chain = true, this one returns void and cannot
     * sit in the middle of a chained call. A chain must therefore end with it or call it
     * separately.
     */
    public void setItemList(List<SupplierAccessMgmtQuareviewItem> itemList) {
        // Stores the caller's list reference as given, null included, so later changes the caller
        // makes to that list show up through getItemList.
        this.itemList = itemList;
    }

}
