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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * BOM表头信息
 *
 */
@Data
@Accessors(chain = true)
@TableName(value = "purchase_bom_head")
@ApiModel(value="purchase_bom_head对象", description="BOM表头信息")
@ReadConfig(value = ReadConfigType.HEAD)
public class PurchaseBomHead extends BaseHeadEntity {
    /**
     * Pinned to 1L so that the serialized form keeps the same version identifier when fields are
     * added or removed; if it changed, Java serialization would reject instances written under the
     * old value with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 2)
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 3)
    @SrmLength(max = 100)
    private String templateName;
    /**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    private Integer templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
    private String templateAccount;
    /**bom单号*/
    @TableField("bom_number")
    @ApiModelProperty(value = "bom单号",position = 5)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String bomNumber;
    /**物料编码*/
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码",position = 5)
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料唯一标识*/
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识",position = 9)
    @SrmLength(max = 50)
    private java.lang.String materialId;
    /**物料描述*/
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 6)
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;
    /**工厂编码*/
    @TableField("factory")
    @ApiModelProperty(value = "工厂编码",position = 7)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info" , dicText = "org_name")
    @SrmLength(max = 100)
    private String factory;
    /**BOM用途：生产，工程，通用*/
    @TableField("bom_purpose")
    @ApiModelProperty(value = "BOM用途：生产，工程，通用",position = 8)
    @Dict(dicCode = "srmBomPurpose")
    @SrmLength(max = 100)
    private String bomPurpose;
    /**版本，序号，如1，2，3*/
    @TableField("version")
    @ApiModelProperty(value = "版本，序号，如1，2，3",position = 9)
    @SrmLength(max = 100)
    private String version;
    /**图纸号*/
    @TableField("drawing_number")
    @ApiModelProperty(value = "图纸号",position = 10)
    @SrmLength(max = 100)
    private String drawingNumber;
    /**BOM状态 1：新建；2：正常；3：冻结；4：作废*/
    @TableField("bom_status")
    @ApiModelProperty(value = "BOM状态 1：新建；2：正常；3：冻结；4：作废",position = 11)
    @Dict(dicCode = "srmBomStatus")
    @SrmLength(max = 100)
    private String bomStatus;
    /**可选的BOM*/
    @TableField("optional_bom")
    @ApiModelProperty(value = "可选的BOM",position = 12)
    @SrmLength(max = 100)
    private String optionalBom;
    /**项目编号*/
    @TableField("project_number")
    @ApiModelProperty(value = "项目编号",position = 13)
    @SrmLength(max = 100)
    private String projectNumber;
    /**组件编号*/
    @TableField("component_number")
    @ApiModelProperty(value = "组件编号",position = 14)
    @SrmLength(max = 100)
    private String componentNumber;
    /**废品率（百分比）*/
    @TableField("rejection_rate")
    @ApiModelProperty(value = "废品率（百分比）",position = 15)
    @SrmLength(max = 100)
    private String rejectionRate;
    /**联产品*/
    @TableField("co_product")
    @ApiModelProperty(value = "联产品",position = 16)
    @SrmLength(max = 100)
    private String coProduct;
    /**替代项目组*/
    @TableField("replace_project_team")
    @ApiModelProperty(value = "替代项目组",position = 17)
    @SrmLength(max = 100)
    private String replaceProjectTeam;
    /**生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期",position = 18)
    private Date effectiveDate;
    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期",position = 19)
    private Date expiryDate;
    /**是否需要审批（yn）*/
    @TableField("need_audit")
    @ApiModelProperty(value = "是否需要审批（yn）",position = 20)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String needAudit;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 21)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**审批路径：审批流程号*/
    @TableField("flow_id")
    @ApiModelProperty(value = "审批路径：审批流程号",position = 22)
    @SrmLength(max = 50)
    private String flowId;
    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 23)
    @SrmLength(max = 1000)
    private String remark;
    /**扩展字段*/
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 24)
    private String extendFields;
    /**备用字段*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 25)
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 26)
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 27)
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 28)
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 29)
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 30)
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 31)
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 32)
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 33)
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 34)
    @SrmLength(max = 100)
    private String fbk10;
    /**备用字段*/
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段",position = 35)
    @SrmLength(max = 100)
    private String fbk11;
    /**备用字段*/
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段",position = 36)
    @SrmLength(max = 100)
    private String fbk12;
    /**备用字段*/
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段",position = 37)
    @SrmLength(max = 100)
    private String fbk13;
    /**备用字段*/
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段",position = 38)
    @SrmLength(max = 100)
    private String fbk14;
    /**备用字段*/
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段",position = 39)
    @SrmLength(max = 100)
    private String fbk15;
    /**备用字段*/
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段",position = 40)
    @SrmLength(max = 100)
    private String fbk16;
    /**备用字段*/
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段",position = 41)
    @SrmLength(max = 100)
    private String fbk17;
    /**备用字段*/
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段",position = 42)
    @SrmLength(max = 100)
    private String fbk18;
    /**备用字段*/
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段",position = 43)
    @SrmLength(max = 100)
    private String fbk19;
    /**备用字段*/
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段",position = 44)
    @SrmLength(max = 100)
    private String fbk20;
    /**来源id*/
    @TableField("source_id")
    @ApiModelProperty(value = "来源id", position = 45)
    @SrmLength(max = 50)
    private String sourceId;
    /**来源系统*/
    @TableField("source_system")
    @ApiModelProperty(value = "来源系统", position = 46)
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 47)
    @TableField("return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;
    @ApiModelProperty(value = "接口返回信息", position = 48)
    @TableField("interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;
    /**
     * Shares the srmSourceSystemType dictionary with sourceSystem, so both fields translate their
     * codes against the same list of entries, and adding a new code to that dictionary affects the
     * display of both. The value is stored as a string of at most 100 characters and is listed
     * last, at position 49, in the generated API documentation.
     */
    @ApiModelProperty(value = "来源类型", position = 49)
    @TableField("source_type")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceType;
}
