/*
 * Maps one row of the mcn_medium_pitcher_head table as a MyBatis-Plus entity. Lombok generates
 * accessors, setters that return the instance for chaining, and equals and hashCode over this
 * class's own fields only, so state held in BaseEntity never affects equality. Fields cover
 * template identity, one member's row data, cost and volume figures kept as BigDecimal, ten spare
 * text columns fbk1 to fbk10, and approval settings. Join and exit dates share one pattern for
 * JSON output in GMT+8 and for form binding. Quantity has no column, so MyBatis-Plus leaves it out
 * of queries and writes and it only travels in memory.
 */
package com.selbelor.modules.companyinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: mcn_medium_pitcher_head
 */
@Data
@TableName("mcn_medium_pitcher_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="mcn_medium_pitcher_head对象", description="媒介投手效能管理表头")
public class McnMediumPitcherHead extends BaseEntity {
    /**
     * Fixed serialization version for this class. If instances go through Java serialization,
     * changing this value makes copies written earlier fail to read back with
     * InvalidClassException. Adding or removing fields while keeping the same value still reads,
     * and new fields are left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 30)
    private java.lang.String templateNumber;
    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 31)
    private java.lang.String templateName;
    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 32)
    private Integer templateVersion;
    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 33)
    private java.lang.String templateAccount;
    /**业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 50)
    private java.lang.String busAccount;
    /**成员行状态*/
    @TableField(value = "item_status")
    @ApiModelProperty(value = "成员行状态", position = 2)
    @Dict(dicCode = "memberStatus")
    private java.lang.String itemStatus;
    /**子账号*/
    @TableField(value = "sub_els_account")
    @ApiModelProperty(value = "子账号", position = 3)
    private java.lang.String subElsAccount;
    /**姓名*/
    @TableField(value = "name")
    @ApiModelProperty(value = "姓名", position = 4)
    @KeyWord
    private java.lang.String name;
    /**岗位设置*/
    @TableField(value = "set_post")
    @ApiModelProperty(value = "岗位设置", position = 5)
    @Dict(dicCode = "setPost")
    private java.lang.String setPost;
    /**职责描述*/
    @TableField(value = "desc_duty")
    @ApiModelProperty(value = "职责描述", position = 6)
    private java.lang.String descDuty;
    /**加入日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "join_date")
    @ApiModelProperty(value = "加入日期", position = 7)
    private java.util.Date joinDate;
    /**退出日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "exit_date")
    @ApiModelProperty(value = "退出日期", position = 8)
    private java.util.Date exitDate;
    /**成本*/
    @TableField(value = "cost")
    @ApiModelProperty(value = "成本", position = 9)
    private java.math.BigDecimal cost;
    /**浏览量*/
    @TableField(value = "visitor_volumn")
    @ApiModelProperty(value = "浏览量", position = 10)
    private java.math.BigDecimal visitorVolumn;
    /**下单量*/
    @TableField(value = "order_volumn")
    @ApiModelProperty(value = "下单量", position = 11)
    private java.math.BigDecimal orderVolumn;
    /**转换率*/
    @TableField(value = "conversion_rate")
    @ApiModelProperty(value = "转换率", position = 12)
    private java.math.BigDecimal conversionRate;
    /**销售额*/
    @TableField(value = "sales_volumn")
    @ApiModelProperty(value = "销售额", position = 13)
    private java.math.BigDecimal salesVolumn;
    /**利润*/
    @TableField(value = "profit")
    @ApiModelProperty(value = "利润", position = 14)
    private java.math.BigDecimal profit;
    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 15)
    private java.lang.String remark;
    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 16)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 17)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 18)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 19)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 20)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 21)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 22)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 23)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 24)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 25)
    private java.lang.String fbk10;

    /**数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "数量", position = 34)
    private Integer quantity;
    /**是否需要审批*/
    @ApiModelProperty(value = "是否需要审批",position = 35)
    @TableField(value = "is_need_audit")
    @Dict(dicCode = "yn")
    private java.lang.String needAudit;
    /**审批状态*/
    @ApiModelProperty(value = "审批状态",position = 36)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private java.lang.String auditStatus;
    /**审批流程Id*/
    @ApiModelProperty(value = "审批流程Id", position = 37)
    @TableField(value = "flow_id")
    private java.lang.String flowId;
    /**审批策略*/
    @ApiModelProperty(value = "审批策略", position = 38)
    @TableField(value = "audit_strategy")
    private java.lang.String auditStrategy;

    /**工作流类型*/
    @ApiModelProperty(value = "工作流类型", position = 39)
    @TableField(value = "work_flow_type")
    private java.lang.String workFlowType;

    /**模板状态*/
    @ApiModelProperty(value = "模板状态", position = 40)
    @TableField(value = "template_status")
    private java.lang.String templateStatus;


}
