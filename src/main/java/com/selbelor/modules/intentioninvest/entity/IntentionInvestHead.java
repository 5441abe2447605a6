/*
 * Maps one record of the mcn_intention_invest_head table for MyBatis-Plus, with each field bound
 * to the column named in its TableField, alongside whatever columns BaseEntity contributes. Lombok
 * supplies the accessors. Dict annotations name the dictionary code or lookup table that goes with
 * the document status, result audit strategy, result audit status and company fields. SrmLength
 * declares a maximum length on every string field, from 50 for busAccount up to 255 for remark.
 * The quantity field lives only in memory and is never saved.
 */
package com.selbelor.modules.intentioninvest.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("mcn_intention_invest_head")
@ApiModel(value = "mcn_intention_invest_head对象", description = "投放意向表头")
public class IntentionInvestHead extends BaseEntity {

    /**
     * Fixed at 1 so the serialized form keeps the same version id across recompiles; changing it
     * makes instances serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号",position = 2)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板账号",position = 5)
    private String templateAccount;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "业务账号",position = 6)
    private String busAccount;

    /**
     * 单据编号
     */
    @TableField(value = "bus_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "单据编号",position = 7)
    @KeyWord
    private String busNumber;

    /**
     * 单据状态
     */
    @TableField(value = "bus_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "intentionInvestStatus")
    @ApiModelProperty(value = "单据状态",position = 8)
    private String busStatus;

    /**
     * 公司
     */
    @TableField(value = "company")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "公司",position = 9)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String companyCode;

    /**
     * 品牌
     */
    @TableField(value = "brand")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "品牌",position = 11)
    private String brand;

    /**
     * 投放项目名称
     */
    @TableField(value = "project_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "投放项目名称",position = 12)
    private String projectName;

    /**
     * 项目负责人
     */
    @TableField(value = "project_admin")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "项目负责人",position = 13)
    private String projectAdmin;

    /**
     * 合作方公司
     */
    @TableField(value = "partner_company")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "合作方公司",position = 14)
    private String partnerCompany;

    /**
     * 达人昵称
     */
    @TableField(value = "topman_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "达人昵称",position = 15)
    private String topmanName;

    /**
     * 姓名
     */
    @TableField(value = "name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "姓名",position = 16)
    private String name;

    /**
     * 区域
     */
    @TableField(value = "region")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "区域",position = 17)
    private String region;

    /**
     * 微信号
     */
    @TableField(value = "wechat")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "微信号",position = 18)
    private String wechat;

    /**
     * 手机号
     */
    @TableField(value = "phone")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "手机号",position = 19)
    private String phone;

    /**
     * 邮箱
     */
    @TableField(value = "email")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "邮箱",position = 20)
    private String email;

    /**
     * 邮寄地址
     */
    @TableField(value = "mail_address")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "邮寄地址",position = 21)
    private String mailAddress;

    /**
     * 结果审批策略
     */
    @TableField(value = "result_audit")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "结果审批策略",position = 22)
    private String resultAudit;

    /**
     * 结果审批状态
     */
    @TableField(value = "result_audit_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmAuditStatus")
    @ApiModelProperty(value = "结果审批状态",position = 23)
    private String resultAuditStatus;

    /**
     * 结果审批流程ID
     */
    @TableField(value = "result_flow_id")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "结果审批流程ID",position = 24)
    private String resultFlowId;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "备注",position = 25)
    private String remark;
    
    /**
     * 数量，非数据库字段
     */
    @TableField(exist = false)
    private int quantity;

}
