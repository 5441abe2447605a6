/*
 * Maps one row of the material_info_change_head table as a MyBatis-Plus entity that inherits
 * shared head columns from BaseHeadEntity. Each persisted field names its column through
 * TableField, and SrmLength caps its length. Dict marks a code field to be looked up in the named
 * dictionary, and KeyWord marks a field for keyword handling. Lombok's Data generates the getters
 * and setters, and Accessors(chain = true) makes each setter return this, so calls can be chained.
 * Because EqualsAndHashCode sets callSuper to false, equals and hashCode compare only the fields
 * declared here and ignore the inherited head fields. Three fields marked exist = false are kept
 * only in memory. The hand-written getter at the end makes commonOddNumber read back the change
 * number.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: material_info_change_head对象
 */
@TableName("material_info_change_head")
@ApiModel(value="material_info_change_head对象", description="供应商信息变更头表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class MaterialInfoChangeHead extends BaseHeadEntity {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException whenever instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号",position = 6)
	@TableField(value = "bus_account")
    @SrmLength(max = 50)
	private String busAccount;

    /**变更单号*/
	@TableField(value = "change_number")
	@ApiModelProperty(value = "变更单号",position = 2)
	@KeyWord
    @SrmLength(max = 100)
	private String changeNumber;

    /**采购方公司名*/
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购方公司名",position = 3)
	@KeyWord
    @SrmLength(max = 100)
	private String purchaseName;

    /**供应商ERP编号*/
    @ApiModelProperty(value = "供应商ERP编号",position = 4)
	@TableField(value = "supplier_code")
    @SrmLength(max = 100)
	private String supplierCode;

    /**ELS账号*/
	@KeyWord
	@TableField(value = "els_account")
    @SrmLength(max = 100)
	private String elsAccount;
	/**供应商ELS账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号",position = 5)
	@KeyWord
    @SrmLength(max = 100)
	private String toElsAccount;

    /**供应商公司名*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商公司名",position = 6)
	@KeyWord
    @SrmLength(max = 100)
	private String supplierName;

    /**供应商ID（供应商主数据表id）*/
    @ApiModelProperty(value = "供应商ID（供应商主数据表id）",position = 7)
	@TableField(value = "supplier_id")
    @SrmLength(max = 50)
	private String supplierId;

    /**是否需要审批*/
    @ApiModelProperty(value = "是否需要审批",position = 8)
	@TableField(value = "is_need_audit")
	@Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private String needAudit;

    /**审批状态：0：未审批，1：审批中，2：审批通过，3：审批拒绝，4：无需审批*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批，1：审批中，2：审批通过，3：审批拒绝，4：无需审批",position = 9)
	@Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
	private String auditStatus;

    /**单据状态：0新建，1生效，2作废，3待确认，4已确认，5已驳回*/
    @ApiModelProperty(value = "单据状态：0新建，1生效，2作废，3待确认，4已确认，5已驳回",position = 10)
	@TableField(value = "status")
	@Dict(dicCode = "supplierInfoChangStatus")
    @SrmLength(max = 100)
	private String status;

    /**发布状态：0未发布，1已发布。仅用于供应商创建的单据*/
    @ApiModelProperty(value = "发布状态：0未发布，1已发布。仅用于供应商创建的单据",position = 11)
	@TableField(value = "publish_status")
	@Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100)
	private String publishStatus;

    /**发起方：创建人所属的企业ELS账号，以此区分大小B的发起*/
    @ApiModelProperty(value = "发起方：创建人所属的企业ELS账号，以此区分大小B的发起",position = 12)
	@TableField(value = "initiator_els_account")
    @SrmLength(max = 50)
	private String initiatorElsAccount;

    /**附件*/
    @ApiModelProperty(value = "附件",position = 28)
	@TableField(value = "file")
	private String file;

	/**模板编号*/
	@ApiModelProperty(value = "模板编号",position = 26)
	@TableField(value = "template_number")
    @SrmLength(max = 100)
	private String templateNumber;

	/**版本*/
	@ApiModelProperty(value = "版本",position = 27)
	@TableField(value = "template_version")
    @SrmLength(max = 100)
	private String templateVersion;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号",position = 25)
	@TableField(value = "template_account")
    @SrmLength(max = 50)
	private String templateAccount;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 28)
	@TableField(value = "template_name")
    @SrmLength(max = 100)
	private String templateName;

	/**流程id*/
	@ApiModelProperty(value = "流程id",position = 24)
	@TableField(value = "flow_id")
    @SrmLength(max = 50)
	private String flowId;

    /**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 23)
	@TableField(value = "work_flow_type")
    @SrmLength(max = 100)
	private String workFlowType;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 13)
	@TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 14)
	@TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 15)
	@TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 16)
	@TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 17)
	@TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 18)
	@TableField(value = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 19)
	@TableField(value = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 20)
	@TableField(value = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 21)
	@TableField(value = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 22)
	@TableField(value = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;

    /**驳回原因*/
    @ApiModelProperty(value = "驳回原因",position = 23)
	@TableField(value = "reject_reason")
    @SrmLength(max = 1000)
	private String rejectReason;

	/**供应商信息变更-变更审批流程*/
	@ApiModelProperty(value = "供应商信息变更-变更审批流程",position = 23)
	@TableField(value = "audit_change_type_code")
	@Dict(dicCode = "auditChangeTypeCode")
	@SrmLength(max = 100)
	private String auditChangeTypeCode;

	/**
	 * With exist = false, MyBatis-Plus leaves this field out of the SQL it generates for insert,
	 * update and select, even though a column name is given. It therefore only holds what
	 * application code sets on the object, and a freshly loaded entity has null here.
	 */
	@TableField(exist = false, value = "participate_quantity")
	private Integer participateQuantity;

	/**物料编码是否是新增的*/
	@TableField(exist = false)
	private String isNewAdd;

	/**
	 * Not persisted, for the same exist = false reason. Lombok still generates the setter, which
	 * stores into this field, but the getter below is written by hand and never reads this field.
	 * Code or serializers that call getCommonOddNumber therefore see changeNumber, not what was
	 * set here.
	 */
	@TableField(exist = false)
	private String commonOddNumber;

	/**物料名称*/
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称",position = 6)
	@KeyWord
    @SrmLength(max = 100)
	private String materialName;

	/**物料编码*/
	@ApiModelProperty(value = "物料编码",position = 6)
	@TableField(value = "material_number")
    @SrmLength(max = 100)
	private String materialNumber;

	/**通用名*/
	@ApiModelProperty(value = "通用名",position = 4)
	@TableField(value = "common_name")
	private String commonName;

	/**物料规格*/
	@ApiModelProperty(value = "物料规格",position = 36)
	@TableField(value = "material_spec")
    @SrmLength(max = 100)
	private String materialSpec;

	/**推送商城状态:0未推送，1已推送，2推送失败，3无需推送*/
	@ApiModelProperty(value = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	@TableField("interface_status")
	@Dict(dicCode = "interfaceStatus")
	private String interfaceStatus;

	/**商城接口返回信息*/
	@ApiModelProperty(value = "商城接口返回信息")
	@TableField(value = "interface_message")
	private String interfaceMessage;

	/**货品ID*/
	@ApiModelProperty(value = "货品ID",position = 135)
	@TableField(value = "goods_id")
	private Integer goodsId;


	/** 通用单号取变更单号 */
	public String getCommonOddNumber() {
        // Lombok skips generating a getter when one already exists, so this method is what JSON
        // serialization and property access use. Example: after setChangeNumber("CN001") and
        // setCommonOddNumber("X"), this returns "CN001". If changeNumber is null, it returns null.
        return changeNumber;
    }
}
