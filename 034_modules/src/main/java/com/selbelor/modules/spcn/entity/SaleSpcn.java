/*
 * Maps one SPCN change-request record to the sale_spcn table through MyBatis-Plus. Each field is
 * bound to its column by @TableField and tagged with a length limit via @SrmLength, and coded
 * fields also carry a dictionary code via @Dict; spcnNumber is additionally marked with @KeyWord
 * and @BusinessNumber. Lombok generates accessors whose setters return this, so calls can chain,
 * and equals/hashCode that compare only the fields declared here, not those inherited from
 * BaseEntity. Status fields hold string codes, as listed in each field's comment. changeApplyTime
 * is read and written as yyyy-MM-dd in GMT+8, so an instant at 20:00 UTC is shown as the following
 * day.
 */
package com.selbelor.modules.spcn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

//SPCN列表
@Data
@TableName("sale_spcn")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="sale_spcn对象", description="SPCN")
public class SaleSpcn extends BaseEntity {
    /**
     * Pinned to 1 so that, if the class is serialized through its parent, Java serialization does
     * not compute a new id from the class shape each time a field is added or removed, which would
     * make older serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**关联id*/
    @ApiModelProperty(value = "关联id",position = 2)
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**业务ELS号*/
    @ApiModelProperty(value = "业务ELS号",position = 3)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**采购方ELS号*/
    @ApiModelProperty(value = "采购方ELS号",position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**变更单号*/
    @ApiModelProperty(value = "变更单号", position = 5)
    @TableField("spcn_number")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String spcnNumber;
    /**采购方名称*/
    @ApiModelProperty(value = "采购方名称",position = 6)
    @TableField("purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 7)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**产品编码*/
    @ApiModelProperty(value = "产品编码", position = 8)
    @TableField("product_number")
    @SrmLength(max = 100)
    private String productNumber;

    /**产品名称*/
    @ApiModelProperty(value = "产品名称", position = 9)
    @TableField("product_name")
    @SrmLength(max = 100)
    private String productName;

    /**部件号*/
    @ApiModelProperty(value ="部件号", position = 10)
    @TableField("part_number")
    @SrmLength(max = 100)
    private String partNumber;

    /**P.O号*/
    @ApiModelProperty(value = "P.O号", position = 11)
    @TableField("order_numbers")
    @SrmLength(max = 100)
    private String orderNumbers;

    /**控制号*/
    @ApiModelProperty(value = "控制号",position = 12)
    @TableField("control_number")
    @SrmLength(max = 100)
    private String controlNumber;

    /**申请变更信息*/
    @ApiModelProperty(value = "申请变更信息",position = 13)
    @TableField("apply_change_info")
    @Dict(dicCode = "srmSpcnApplyChangeInfo")
    @SrmLength(max = 100)
    private String applyChangeInfo;

    /**当前要求或过程*/
    @ApiModelProperty(value ="当前要求或过程",position = 14)
    @TableField("current_request")
    @SrmLength(max = 1000)
    private Object currentRequest;

    /**申请变更内容*/
    @ApiModelProperty(value ="申请变更内容", position = 15)
    @TableField("apply_content")
    @SrmLength(max = 1000)
    private Object applyContent;

    /**申请变更的原因或措施*/
    @ApiModelProperty(value = "申请变更的原因或措施", position = 16)
    @TableField("apply_change_reasont")
    @SrmLength(max = 1000)
    private Object applyChangeReasont;

    /**变更申请日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "变更申请日期", position = 17)
    @TableField("change_apply_time")
    private Date changeApplyTime;

    /**数量*/
    @ApiModelProperty(value = "数量",position = 18)
    @TableField("quantity")
    @SrmLength(max = 100)
    private String quantity;

    /**本申请影响内容*/
    @ApiModelProperty(value = "本申请影响内容", position = 19)
    @TableField("affect_content")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmSPCNChangeAffect")
    private String affectContent;

    /**单据状态：0：新建、1：正常、2：作废*/
    @ApiModelProperty(value = "单据状态：0：新建、1：正常、2：作废",position = 20)
    @TableField("spcn_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmECNStatus")
    private String spcnStatus;

    /**发送状态: 0:未发布、1:已发布、2-已撤回*/
    @ApiModelProperty(value = "发送状态: 0:未发布、1:已发布、2-已撤回", position =21 )
    @TableField("send_status")
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 50)
    private String sendStatus;

    /**采购确认状态: 0:未确认、1:已确认、2-已拒绝*/
    @ApiModelProperty(value = "采购确认状态: 0:未确认、1:已确认、2-已拒绝",position = 22)
    @TableField("purchase_confirm_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmSpcnConfirmStatus")
    private String purchaseConfirmStatus;

    /**是否需要审批：0-否，1-是*/
    @ApiModelProperty(value ="是否需要审批：0-否，1-是",position = 23)
    @TableField("is_need_approve")
    @SrmLength(max = 50)
    @Dict(dicCode = "yn")
    private String needApprove;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 24)
    @TableField("audit_status")
    @SrmLength(max = 50)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**流程id*/
    @ApiModelProperty(value ="流程id",position = 25)
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;


    /**备注*/
    @ApiModelProperty(value = "备注",position = 26)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;
    /**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 27)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 28)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 29)
    @TableField("template_version")
    @SrmLength(max = 12)
    private Integer templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 30)
    @TableField("template_account")
    @SrmLength(max = 100)
    private String templateAccount;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段",position = 31)
    @TableField("extend_fields")
    private  Object extendFields;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 32)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 33)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 34)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 35)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 36)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 37)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 38)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 39)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 40)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 41)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 42)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 43)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 44)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 45)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 46)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 47)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 48)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 49)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 50)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 51)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
}
