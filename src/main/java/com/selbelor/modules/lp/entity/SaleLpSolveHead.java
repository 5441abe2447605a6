/*
 * Holds one header record of a linear-programming solve for sales, with each field mapped to a
 * column of table sale_lp_solve_head through MyBatis-Plus and described for Swagger. Lombok
 * generates the accessors, toString and equality, and its setters return the object so several can
 * be chained in one expression. Every field except quotaDate is a String, including run times,
 * iteration counts, results and the difference value, so any arithmetic on them must parse the
 * text first. The shared columns are inherited from BaseEntity.
 */
package com.selbelor.modules.lp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Setter
@Getter
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
@TableName("sale_lp_solve_head")
@ApiModel(value = "sale_lp_solve_head对象", description = "线性规划管理求解头")
public class SaleLpSolveHead extends BaseEntity  {
    
	/**
	 * Java serialization checks this fixed id when an object is read back. Because the id is set
	 * by hand, adding or removing fields does not change it by itself. Streams written before such
	 * a change can therefore still be read, with any missing fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;
     
	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 2)
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	@SrmLength(max = 100)
	private String templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 5)
	@SrmLength(max = 100)
	private String templateAccount;
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 6)
	@SrmLength(max = 100)
	private String busAccount;
	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id", position = 7)
	@SrmLength(max = 50)
	private String relationId;
	/**单据编号*/
	@TableField(value = "document_number")
	@ApiModelProperty(value = "单据编号", position = 8)
	@SrmLength(max = 100)
	private String documentNumber;
	/**供应商id*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商id", position = 9)
	@SrmLength(max = 100)
	private String toElsAccount;
	/**供应商ERP编码*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 10)
	@SrmLength(max = 100)
	private String supplierCode;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 11)
	@SrmLength(max = 100)
	private String supplierName;
	/**配额期间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "quota_date")
	@ApiModelProperty(value = "配额期间", position = 12)
	private Date quotaDate;
	/**单据状态*/
	@TableField(value = "document_status")
	@ApiModelProperty(value = "单据状态", position = 13)
	@SrmLength(max = 100)
	private String documentStatus;
	/**求解参数标题*/
	@TableField(value = "lp_param_title")
	@ApiModelProperty(value = "求解参数标题", position = 14)
	@SrmLength(max = 100)
	private String lpParamTitle;
	/**求解目标*/
	@TableField(value = "lp_param_goal")
	@ApiModelProperty(value = "求解目标", position = 15)
	@SrmLength(max = 100)
	private String lpParamGoal;
	/**最大运行时间*/
	@TableField(value = "max_run_time")
	@ApiModelProperty(value = "最大运行时间", position = 16)
	@SrmLength(max = 100)
	private String maxRunTime;
	/**最大迭代次数*/
	@TableField(value = "max_repeat_time")
	@ApiModelProperty(value = "最大迭代次数", position = 17)
	@SrmLength(max = 100)
	private String maxRepeatTime;
	/**实际耗时*/
	@TableField(value = "real_run_time")
	@ApiModelProperty(value = "实际耗时", position = 18)
	@SrmLength(max = 100)
	private String realRunTime;
	/**实际迭代次数*/
	@TableField(value = "real_repeat_time")
	@ApiModelProperty(value = "实际迭代次数", position = 19)
	@SrmLength(max = 100)
	private String realRepeatTime;
	/**计算的最优结果*/
	@TableField(value = "lp_result")
	@ApiModelProperty(value = "计算的最优结果", position = 20)
	@SrmLength(max = 100)
	private String lpResult;
	/**人工干预最优结果*/
	@TableField(value = "lp_people_result")
	@ApiModelProperty(value = "人工干预最优结果", position = 21)
	@SrmLength(max = 100)
	private String lpPeopleResult;
	/**差值*/
	@TableField(value = "dif_value")
	@ApiModelProperty(value = "差值", position = 22)
	@SrmLength(max = 100)
	private String difValue;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 23)
	@SrmLength(max = 100)
	private String auditStatus;
	/**流程id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id", position = 24)
	@SrmLength(max = 50)
	private String flowId;
	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 25)
	@SrmLength(max = 100)
	private String company;
	/**公司名称*/
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称", position = 26)
	@SrmLength(max = 100)
	private String companyName;
	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 27)
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织名称", position = 28)
	@SrmLength(max = 100)
	private String purchaseOrgName;
	/**采购组*/
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组", position = 29)
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组名称*/
	@TableField(value = "purchase_group_name")
	@ApiModelProperty(value = "采购组名称", position = 30)
	@SrmLength(max = 100)
	private String purchaseGroupName;
	/**工厂代码*/
	@TableField(value = "factory")
	@ApiModelProperty(value = "工厂代码", position = 31)
	@SrmLength(max = 100)
	private String factory;
	/**工厂名称*/
	@TableField(value = "factory_name")
	@ApiModelProperty(value = "工厂名称", position = 32)
	@SrmLength(max = 100)
	private String factoryName;
	/**需方备注*/
	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "需方备注", position = 33)
	@SrmLength(max = 1000)
	private String purchaseRemark;
	/**是否需要审批*/
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "是否需要审批", position = 34)
	@SrmLength(max = 100)
	private String audit;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 35)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 36)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 37)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 38)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 39)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 40)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 41)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 42)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 43)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 44)
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 45)
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 46)
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 47)
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 48)
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 49)
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 50)
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 51)
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 52)
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 53)
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 54)
	@SrmLength(max = 100)
	private String fbk20;

}
