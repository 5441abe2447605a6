/*
 * Maps one row of table mcn_popularize_project_head to a MyBatis-Plus entity, with Lombok
 * generating getters, setters, equals, hashCode and toString. Each column name is given explicitly
 * by @TableField, and several code fields carry @Dict or @KeyWord markers for handling elsewhere.
 * Three extra fields marked exist = false travel with the header but are never read from or
 * written to the table: a plan item list, a cooperation item list and a quantity.
 */
package com.selbelor.modules.popularize.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("mcn_popularize_project_head")
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_popularize_project_head对象", description = "推广项目管理头信息")
public class PopularizeProjectHead extends BaseEntity {
    /**
     * A fixed serialization version keeps serialized instances readable across builds while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**模板编码*/
    @ApiModelProperty(value = "模板编码",position = 1)
    @TableField(value = "template_number")
    private String templateNumber;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 2)
    @TableField(value = "template_name")
    private String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 3)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 4)
    @TableField(value = "template_account")
    private String templateAccount;

    /**单据编号*/
    @ApiModelProperty(value = "单据编号",position = 5)
    @TableField(value = "popularize_number")
    @KeyWord
    private String popularizeNumber;

    /**单据状态*/
    @ApiModelProperty(value = "单据状态",position = 6)
    @TableField(value = "popularize_status")
    @Dict(dicCode = "popularizeProjectStatus")
    private String popularizeStatus;

    /**公司*/
    @ApiModelProperty(value = "公司",position = 7)
    @TableField(value = "company")
    @Dict(dicCode="org_code = '${company}' and org_category_code = 'companyCode'",dictTable ="purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**公司名称*/
    @ApiModelProperty(value = "公司名称",position = 8)
    @TableField(value = "company_name")
    private String companyName;

    /**品牌*/
    @ApiModelProperty(value = "品牌",position = 9)
    @TableField(value = "brand")
    @Dict(dicCode = "brand")
    private String brand;

    /**项目名称*/
    @ApiModelProperty(value = "项目名称",position = 10)
    @TableField(value = "project_name")
    @KeyWord
    private String projectName;

    /**成立日期*/
    @ApiModelProperty(value = "成立日期",position = 11)
    @TableField(value = "found_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date foundDate;

    /**项目负责人*/
    @ApiModelProperty(value = "项目负责人",position = 12)
    @TableField(value = "project_person")
    private String projectPerson;

    /**总预算*/
    @ApiModelProperty(value = "总预算",position = 13)
    @TableField(value = "all_budget")
    private BigDecimal allBudget;

    /**币别*/
    @ApiModelProperty(value = "币别",position = 14)
    @TableField(value = "currency")
    @Dict(dicCode = "srmCurrency")
    private String currency;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 15)
    @TableField(value = "remark")
    private String remark;

    /**发布审批策略*/
    @ApiModelProperty(value = "发布审批策略",position = 16)
    @TableField(value = "is_need_audit")
    @Dict(dicCode = "yn")
    private String isNeedAudit;

    /**发布审批状态*/
    @ApiModelProperty(value = "发布审批状态",position = 17)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**发布审批流程ID*/
    @ApiModelProperty(value = "发布审批流程ID",position = 18)
    @TableField(value = "flow_id")
    private String flowId;

    /**发布状态*/
    @ApiModelProperty(value = "发布状态",position = 19)
    @TableField(value = "submit_status")
    @Dict(dicCode = "srmSendStatus")
    private String submitStatus;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 20)
    @TableField(value = "fbk1")
    private String fbk1;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 21)
    @TableField(value = "fbk2")
    private String fbk2;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 22)
    @TableField(value = "fbk3")
    private String fbk3;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 23)
    @TableField(value = "fbk4")
    private String fbk4;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 24)
    @TableField(value = "fbk5")
    private String fbk5;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 25)
    @TableField(value = "fbk6")
    private String fbk6;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 26)
    @TableField(value = "fbk7")
    private String fbk7;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 27)
    @TableField(value = "fbk8")
    private String fbk8;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 28)
    @TableField(value = "fbk9")
    private String fbk9;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 29)
    @TableField(value = "fbk10")
    private String fbk10;

    /**
     * Because this is not a column, MyBatis-Plus leaves it out of generated SQL, so it is null
     * after a query until code sets it.
     */
    @TableField(exist = false)
    private List<PopularizePlanItem> popularizePlanItem;

    /**
     * Also kept out of SQL. The field and its setter are spelled Topman, while the element type is
     * spelled TopManOfCooper.
     */
    @TableField(exist= false)
    private List<PopularizeTopManOfCooperItem> popularizeTopmanItem;

    /**
     * Not persisted and not computed anywhere in this class, so it holds whatever the caller sets.
     */
    @TableField(exist= false)
    private Integer quantity;

    /**
     * Because a method with this name exists, Lombok generates no setter for this field, so this
     * one returns void and cannot be chained like the others. It stores the caller's list
     * reference as given, so later changes to that list show through the entity.
     */
    public void setPopularizePlanItem(List<PopularizePlanItem> popularizePlanItem) {
        this.popularizePlanItem = popularizePlanItem;
    }

    /**
     * As above, this hand-written setter returns void and keeps the caller's list reference.
     */
    public void setPopularizeTopmanItem(List<PopularizeTopManOfCooperItem> popularizeTopmanItem) {
        this.popularizeTopmanItem = popularizeTopmanItem;
    }
}
