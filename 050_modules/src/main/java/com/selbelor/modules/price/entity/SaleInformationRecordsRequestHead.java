/*
 * Maps one row of the sale_information_records_request_head table, the head of a price request, to
 * an object through MyBatis-Plus, with each field bound to its column by an explicit @TableField
 * name. Explicit names matter where the field and column differ: for example, needAudit reads
 * is_need_audit and autoPublish reads is_auto_publish. Lombok generates the accessors, and
 * @Accessors(chain = true) makes each setter return this, so a head can be filled in one chained
 * expression. The yes/no flags and statuses are held as strings tied to dictionary codes through
 * @Dict. Swagger annotations describe the fields in the API model.
 */
package com.selbelor.modules.price.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 价格申请头
 */
@TableName("sale_information_records_request_head")
@ApiModel(value = "sale_information_records_request_head对象", description = "价格申请头")
@Data
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class SaleInformationRecordsRequestHead extends BaseHeadEntity {

	/**
	 * The serialization identifier is fixed rather than derived. Java serialization then compares
	 * only this constant, not a hash computed from the shape of the class. As a result, adding a
	 * further column field keeps copies written earlier readable, with the new field left null
	 * after they are read back.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max = 50)
	private String relationId;
	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号",position = 3)
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称",position = 4)
	@SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本",position = 5)
	private Integer templateVersion;
	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号",position = 6)
	@SrmLength(max = 50)
	private String templateAccount;
	/**价格申请编号*/
	@KeyWord
    @TableField("request_number")
    @ApiModelProperty(value = "价格申请编号",position = 7)
	@SrmLength(max = 50)
	@BusinessNumber
    private String requestNumber;
	/**供应商ELS账号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商ELS账号",position = 7)
	@SrmLength(max = 50)
	private String toElsAccount;
	/**供应商编码*/
	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商编码",position = 8)
	@SrmLength(max = 100)
	private String supplierCode;
	/**供应商名称*/
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 9)
	@SrmLength(max = 100)
	private String supplierName;
	/**业务账号*/
	@TableField("bus_account")
	@ApiModelProperty(value = "业务账号",position = 10)
	@SrmLength(max = 50)
	private String busAccount;
	/**状态*/
	@TableField("status")
	@ApiModelProperty(value = "状态",position = 11)
	@Dict(dicCode = "priceRequestStatus")
	@SrmLength(max = 100)
	private String status;
	/**生成价格类型*/
	@TableField("create_price_type")
	@ApiModelProperty(value = "生成价格类型",position = 11)
	@Dict(dicCode = "createPriceType")
	@SrmLength(max = 100)
	private String createPriceType;
	/**申请说明*/
	@TableField("description")
	@ApiModelProperty(value = "申请说明",position = 12)
	@SrmLength(max = 1000)
	private String description;
	/**审批流程编号*/
	@TableField("flow_id")
	@ApiModelProperty(value = "审批流程编号",position = 13)
	@SrmLength(max = 50)
	private String flowId;
	/**审批状态*/
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态",position = 14)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;
	/**是否需要审批*/
	@TableField("is_need_audit")
	@ApiModelProperty(value = "是否需要审批",position = 15)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String needAudit;
	/**是否需要供方确认*/
	@TableField("is_need_sale_confirm")
	@ApiModelProperty(value = "是否需要供方确认",position = 16)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String needSaleConfirm;
	/**是否审批后自动发布*/
	@TableField("is_auto_publish")
	@ApiModelProperty(value = "是否审批后自动发布",position = 17)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String autoPublish;
	/**是否允许部分生成价格主数据*/
	@TableField("part_generated_price")
	@ApiModelProperty(value = "是否允许部分生成价格主数据",position = 17)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String partGeneratedPrice;
	/**发布状态*/
	@TableField("publish_status")
	@ApiModelProperty(value = "发布状态",position = 17)
	@Dict(dicCode = "srmSendStatus")
	@SrmLength(max = 100)
	private String publishStatus;
	/**工作流类型*/
	@TableField("work_flow_type")
	@ApiModelProperty(value = "工作流类型",position = 18)
	@SrmLength(max = 100)
	private String workFlowType;
	/**确认备注*/
	@TableField("confirm_remark")
	@ApiModelProperty(value = "确认备注",position = 18)
	@SrmLength(max = 1000)
	private String confirmRemark;
	
	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 20)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 21)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 22)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 23)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 24)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 25)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 26)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 27)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 28)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 29)
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11",position = 30)
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12",position = 31)
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13",position = 32)
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14",position = 33)
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15",position = 34)
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16",position = 35)
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17",position = 36)
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18",position = 37)
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19",position = 38)
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20",position = 39)
	@SrmLength(max = 100)
	private String fbk20;
}
