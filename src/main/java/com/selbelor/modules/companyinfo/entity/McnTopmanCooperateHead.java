/*
 * Maps one row of table mcn_topman_cooperate_head through MyBatis-Plus, with each field bound by
 * @TableField to its column except quantity, which has no column. Lombok generates accessors, a
 * toString and chained setters that return this, so calls such as setCost(x).setProfit(y) can be
 * strung together. Because equals and hashCode skip BaseEntity fields (callSuper = false), two
 * rows whose own fields match compare equal even when their inherited fields differ. Swagger
 * positions fix the documented field order independently of declaration order.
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
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 达人效能管理
 */
@Data
@TableName("mcn_topman_cooperate_head")
@ToString
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="mcn_topman_cooperate_head对象", description="达人效能管理")
public class McnTopmanCooperateHead extends BaseEntity {
    /**
     * Keeps the serialization identity fixed, so changing this value makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
   	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position=33)
	private java.lang.String templateNumber;

	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position=34)
	private java.lang.String templateName;

	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position=35)
	private java.lang.Integer templateVersion;

	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position=36)
	private java.lang.String templateAccount;

	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position=37)
	private java.lang.String busAccount;

    @ApiModelProperty(value = "单据编号", position=2)
    @TableField(value = "receipts_num")
    @KeyWord
    private java.lang.String receiptsNum;

    @ApiModelProperty(value = "单据状态", position=3)
    @TableField(value = "status")
    @Dict(dicCode = "receiptsStatus")
    private java.lang.String status;

    /**
     * Company and companyName are separate columns, and nothing here keeps them consistent, so
     * updating one leaves the other unchanged.
     */
    @ApiModelProperty(value = "公司", position=4)
    @TableField(value = "company")
    private java.lang.String company;

    @ApiModelProperty(value = "公司名称", position=5)
    @TableField(value = "company_name")
    private java.lang.String companyName;

    @ApiModelProperty(value = "品牌", position=6)
    @TableField(value = "brand")
    @Dict(dicCode = "brand")
    private java.lang.String brand;

    @ApiModelProperty(value = "项目名称", position=7)
    @TableField(value = "project_name")
    private java.lang.String projectName;

    @ApiModelProperty(value = "成立日期", position=8)
    @TableField(value = "found_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date foundDate;

    @ApiModelProperty(value = "项目负责人", position=9)
    @TableField(value = "project_person")
    private java.lang.String projectPerson;

    @ApiModelProperty(value = "达人ID", position=10)
    @TableField(value = "topman_id")
    private java.lang.String topmanId;

    @ApiModelProperty(value = "达人名称", position=11)
    @TableField(value = "topman_name")
    @KeyWord
    private java.lang.String topmanName;

    /**
     * A row-level status with its own dictionary, topmanItemStatus, kept apart from the
     * document-level status above.
     */
    @ApiModelProperty(value = "行状态", position=12)
    @TableField(value = "item_status")
    @Dict(dicCode = "topmanItemStatus")
    private java.lang.String itemStatus;

    /**
     * As with the other BigDecimal metrics, the generated equals uses BigDecimal.equals, which
     * compares scale, so cost 1.0 and 1.00 make two otherwise identical entities unequal.
     */
    @ApiModelProperty(value = "成本", position=13)
    @TableField(value = "cost")
    private java.math.BigDecimal cost;

    @ApiModelProperty(value = "浏览量", position=14)
    @TableField(value = "visitor_volumn")
    private java.math.BigDecimal visitorVolumn;

    @ApiModelProperty(value = "下单量", position=15)
    @TableField(value = "order_volumn")
    private java.math.BigDecimal orderVolumn;

    /**
     * Stored as its own column; nothing in this class derives it from orderVolumn and
     * visitorVolumn, so callers must set it explicitly.
     */
    @ApiModelProperty(value = "转换率", position=16)
    @TableField(value = "conversion_rate")
    private java.math.BigDecimal conversionRate;

    @ApiModelProperty(value = "销售额", position=17)
    @TableField(value = "sales_volumn")
    private java.math.BigDecimal salesVolumn;

    @ApiModelProperty(value = "利润", position=18)
    @TableField(value = "profit")
    private java.math.BigDecimal profit;

    @ApiModelProperty(value = "标签", position=19)
    @TableField(value = "tag")
    @Dict(dicCode = "tag")
    private java.lang.String tag;

    /**
     * Grade is numeric while appraise holds the free-text evaluation; both are independent
     * columns.
     */
    @ApiModelProperty(value = "评分", position=20)
    @TableField(value = "grade")
    private java.math.BigDecimal grade;

    @ApiModelProperty(value = "评价", position=21)
    @TableField(value = "appraise")
    private java.lang.String appraise;

    @ApiModelProperty(value = "备注", position=22)
    @TableField(value = "remark")
    private java.lang.String remark;

    /**
     * Fbk1 through fbk10 are plain string columns at positions 23 to 32, with no dictionary or
     * keyword annotations.
     */
    @ApiModelProperty(value = "fbk1", position=23)
    @TableField(value = "fbk1")
    private java.lang.String fbk1;

    @ApiModelProperty(value = "fbk2", position=24)
    @TableField(value = "fbk2")
    private java.lang.String fbk2;

    @ApiModelProperty(value = "fbk3", position=25)
    @TableField(value = "fbk3")
    private java.lang.String fbk3;

    @ApiModelProperty(value = "fbk4", position=26)
    @TableField(value = "fbk4")
    private java.lang.String fbk4;

    @ApiModelProperty(value = "fbk5", position=27)
    @TableField(value = "fbk5")
    private java.lang.String fbk5;

    @ApiModelProperty(value = "fbk6", position=28)
    @TableField(value = "fbk6")
    private java.lang.String fbk6;

    @ApiModelProperty(value = "fbk7", position=29)
    @TableField(value = "fbk7")
    private java.lang.String fbk7;

    @ApiModelProperty(value = "fbk8", position=30)
    @TableField(value = "fbk8")
    private java.lang.String fbk8;

    @ApiModelProperty(value = "fbk9", position=31)
    @TableField(value = "fbk9")
    private java.lang.String fbk9;

    @ApiModelProperty(value = "fbk10", position=32)
    @TableField(value = "fbk10")
    private java.lang.String fbk10;


    /**
     * Because exist = false, MyBatis-Plus generated inserts, updates and selects ignore this
     * field, so it carries a value only when code sets it in memory or it arrives in a request
     * body.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "数量", position=38)
    private Integer quantity;

    /**是否需要审批*/
	@ApiModelProperty(value = "是否需要审批", position=39)
	@TableField(value = "is_need_audit")
	@Dict(dicCode = "yn")
	private java.lang.String needAudit;

    /**审批状态*/
	@ApiModelProperty(value = "审批状态", position=40)
	@TableField(value = "audit_status")
	@Dict(dicCode = "srmAuditStatus")
	private java.lang.String auditStatus;

	/**审批流程Id*/
	@ApiModelProperty(value = "审批流程Id", position=41)
	@TableField(value = "flow_id")
	private java.lang.String flowId;

	/**审批策略*/
	@ApiModelProperty(value = "审批策略",position=42)
	@TableField(value = "audit_strategy")
	private java.lang.String auditStrategy;

	/**工作流类型*/
	@ApiModelProperty(value = "工作流类型", position=43)
	@TableField(value = "work_flow_type")
	private java.lang.String workFlowType;

}
