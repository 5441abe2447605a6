/*
 * Holds one row of the T_POC_APPLY table, which MyBatis-Plus maps field by field through each
 * @TableField column name, on top of whatever BaseHeadEntity adds. Lombok @Data generates getters,
 * setters, toString, equals and hashCode. Because callSuper is left at its default, equality and
 * hashing compare only the fields declared here and ignore inherited ones. @Accessors(chain =
 * true) makes every setter return this, so a whole record can be filled in one chained expression.
 * The five Date fields are read and written as JSON with pattern yyyy-MM-dd HH:mm:ss in GMT+8, and
 * Spring binds request parameters with the same pattern.
 */
package com.selbelor.modules.opportunityManagement.poc.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: POC管理
 */
@TableName("T_POC_APPLY")
@Data
@ApiModel(value = "T_POC_APPLY对象", description = "poc管理")
@Accessors(chain = true)
public class PocManagement extends BaseHeadEntity {
    /**
     * Pins the serialization version at 1 instead of letting the JVM compute one from the class
     * shape. Adding or removing fields here therefore does not by itself make previously
     * serialized instances unreadable, while changing this number would. The class implements no
     * interface itself, so any Serializable contract comes from BaseHeadEntity. The
     * ApiModelProperty positions below only order fields in the generated API docs: they run 2 to
     * 27, then jump to 49 for the fbk fields and end at 59, and they have no effect on storage or
     * JSON.
     */
    private static final long serialVersionUID = 1L;
	/**POC编号*/
	@ApiModelProperty(value = "POC编号", position = 2)
	@TableField("poc_number")
	private String pocNumber;
	/**试用产品*/
	@ApiModelProperty(value = "试用产品", position = 3)
	@TableField("trial_product")
	private String trialProduct;
	/**系统版本*/
	@ApiModelProperty(value = "系统版本", position = 4)
	@TableField("system_version")
	private String systemVersion;
	/**客户名称*/
	@ApiModelProperty(value = "客户名称", position = 5)
	@TableField("customer_name")
	private String customerName;
	/**需求说明*/
	@ApiModelProperty(value = "需求说明", position = 6)
	@TableField("demand_explain")
	private String demandExplain;
	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 7)
	@TableField("create_user_id")
	private String createUserId;
	/**创建人名字*/
	@ApiModelProperty(value = "创建人名字", position = 8)
	@TableField("create_user_name")
	private String createUserName;
	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 9)
	@TableField("update_user_id")
	private String updateUserId;
	/**修改人名字*/
	@ApiModelProperty(value = "修改人名字", position = 10)
	@TableField("update_user_name")
	private String updateUserName;
	/**商务经理*/
	@ApiModelProperty(value = "商务经理", position = 11)
	@TableField("business_manager")
	private String businessManager;
	/**商务经理ID*/
	@ApiModelProperty(value = "商务经理ID", position = 12)
	@TableField("business_manager_id")
	private String businessManagerId;
	/**售前顾问*/
	@ApiModelProperty(value = "售前顾问", position = 13)
	@TableField("sale_consultant")
	private String saleConsultant;
	/**售前顾问ID*/
	@ApiModelProperty(value = "售前顾问ID", position = 14)
	@TableField("sale_consultant_id")
	private String saleConsultantId;
	/**要求完成时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "要求完成时间", position = 15)
	@TableField("re_complete_date")
	private Date reCompleteDate;
	/**试用截止日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "试用截止日期", position = 16)
	@TableField("trial_deadline")
	private Date trialDeadline;
	/**需求提交日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "需求提交日期", position = 17)
	@TableField("de_submit_date")
	private Date deSubmitDate;
	/**确认状态*/
	@ApiModelProperty(value = "确认状态", position = 18)
	@TableField("confirm_state")
	private String confirmState;
	/**确认人*/
	@ApiModelProperty(value = "确认人", position = 19)
	@TableField("confirm_user")
	private String confirmUser;
	/**确认人ID*/
	@ApiModelProperty(value = "确认人ID", position = 20)
	@TableField("confirm_user_id")
	private String confirmUserId;
	/**完成日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "完成日期", position = 21)
	@TableField("complete_date")
	private Date completeDate;
	/**需求确认日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "需求确认日期", position = 22)
	@TableField("de_confirm_date")
	private Date deConfirmDate;
	/**确认事项*/
	@ApiModelProperty(value = "确认事项", position = 23)
	@TableField("confirmation")
	private String confirmation;
	/**POC系统地址*/
	@ApiModelProperty(value = "POC系统地址", position = 24)
	@TableField("poc_address")
	private String pocAddress;
	/**用户情况*/
	@ApiModelProperty(value = "用户情况", position = 25)
	@TableField("user_information")
	private String userInformation;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 26)
	@TableField("remarks")
	private String remarks;
	/**附件*/
	@ApiModelProperty(value = "附件", position = 27)
	@TableField("attachment")
	private Object attachment;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 49)
	@TableField("fbk1")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 50)
	@TableField("fbk2")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 51)
	@TableField("fbk3")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 52)
	@TableField("fbk4")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 53)
	@TableField("fbk5")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 54)
	@TableField("fbk6")
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 55)
	@TableField("fbk7")
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 56)
	@TableField("fbk8")
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 57)
	@TableField("fbk9")
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 58)
	@TableField("fbk10")
	private String fbk10;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 59)
	@TableField("extend_field")
	private String extendField;
}
