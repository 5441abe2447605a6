package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.Data;

/**
 * @Description: supplier_access_mgmt_quareview_head
 */
@Data
@TableName("supplier_access_mgmt_quareview_head")
@Tag(name="supplier_access_mgmt_quareview_head对象", description="准入管理-资质审查(头)")
@ReadConfig(ReadConfigType.HEAD)
public class SupplierAccessMgmtQuareviewHead extends BaseEntity {

    /**
     * Pins the Java serialization version to 1, so a byte stream written earlier can still be read
     * after fields are added or removed, as long as this value stays the same. Changing the value
     * makes earlier streams fail with InvalidClassException when they are deserialized. The field
     * only matters if the class is Serializable through BaseEntity. Removing it would make the JVM
     * compute a version from the class structure, and any field change would then break
     * compatibility.
     */
    private static final long serialVersionUID = 1L;

	/**业务账号*/
	@TableField(value = "bus_account")
	@Schema(description = "业务账号")
    @SrmLength(max = 50)
	private String busAccount;
	/**创建方名称*/
	@TableField(value = "purchase_name")
	@Schema(description = "创建方名称")
    @SrmLength(max = 100)
	private String purchaseName;
	/**资质审查编码*/
	@TableField(value = "quareview_number")
	@Schema(description = "资质审查编号")
	@KeyWord
	@BusinessNumber
    @SrmLength(max = 100)
	private String quareviewNumber;
	/**资质审查标题*/
	@TableField(value = "quareview_title")
	@Schema(description = "资质审查标题")
	@KeyWord
    @SrmLength(max = 100)
	private String quareviewTitle;
	/**资质审查状态*/
	@TableField(value = "quareview_status")
	@Schema(description = "资质审查状态：0-新建，1-待回复，2-未审查，3-审查通过，4-审查拒绝，5-作废")
	@Dict("srmQuareviewStatus")
    @SrmLength(max = 100)
	private String quareviewStatus;
	/**供应商账号*/
	@TableField(value = "to_els_account")
	@Schema(description = "供应商ELS账号")
    @SrmLength(max = 50)
	private String toElsAccount;
	/**供应商编号*/
	@TableField(value = "supplier_code")
	@Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
	private String supplierCode;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
    @SrmLength(max = 100)
	private String supplierName;
	/**采购组织*/
	@TableField(value = "purchase_org")
	@Schema(description = "采购组织")
    @SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@Schema(description = "采购组织名称")
    @SrmLength(max = 100)
	private String purchaseOrgName;
	/**准入策略编号*/
	@TableField(value = "policy_number")
	@Schema(description = "准入策略编号")
    @SrmLength(max = 100)
	private String policyNumber;
	/**准入策略描述*/
	@TableField(value = "policy_desc")
	@Schema(description = "准入策略描述")
    @SrmLength(max = 1000)
	private String policyDesc;
	/**准入策略备注*/
	@TableField(value = "policy_remark")
	@Schema(description = "准入策略备注")
    @SrmLength(max = 1000)
	private String policyRemark;
	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
    @SrmLength(max = 1000)
	private String remark;
	/**模板名称*/
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
    @SrmLength(max = 100)
	private String templateName;
	/**模板账号*/
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
    @SrmLength(max = 50)
	private String templateAccount;
	/**模板编号*/
	@TableField(value = "template_number")
	@Schema(description = "模板编号")
    @SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
    @SrmLength(max = 100)
	private String templateVersion;
	/**备用字段1*/
	@TableField(value = "fbk1")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@TableField(value = "fbk2")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
	private String fbk2;
	/**备用字段3*/
	@TableField(value = "fbk3")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
	private String fbk3;
	/**备用字段4*/
	@TableField(value = "fbk4")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
	private String fbk4;
	/**备用字段5*/
	@TableField(value = "fbk5")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
	private String fbk5;
	/**备用字段6*/
	@TableField(value = "fbk6")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
	private String fbk6;
	/**备用字段7*/
	@TableField(value = "fbk7")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
	private String fbk7;
	/**备用字段8*/
	@TableField(value = "fbk8")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
	private String fbk8;
	/**备用字段9*/
	@TableField(value = "fbk9")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
	private String fbk9;
	/**备用字段10*/
	@TableField(value = "fbk10")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_fields")
	@Schema(description = "扩展字段 ")
    @SrmLength(max = 100)
	private String extendFields;
	/**参与数量*/
	@TableField(exist = false,value = "participate_quantity")
	private Integer participateQuantity;
	/**准入管理明细*/
	@TableField(exist = false)
	private List<SupplierAccessMgmtQuareviewItem> itemList;
	/**审批流状态*/
	@TableField(value = "audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@Dict("srmAuditStatus")
    @SrmLength(max = 100)
	private String auditStatus;

    /**流程id*/
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 准入管理明细
     */
	public List<SupplierAccessMgmtQuareviewItem> getItemList(){
		// Returns the field as it stands: null until a caller fills it, because MyBatis-Plus skips
		// this field when it reads or writes the table, and no copy is made, so changes to the
		// returned list reach this entity.
		return itemList;
	}

	/**
	 * 准入管理明细
	 */
	public void setItemList(List<SupplierAccessMgmtQuareviewItem> itemList){
		// Keeps the list as given, without copying it; later changes made by the caller to the
		// same list show through this entity. The lines are not persisted by saving the header
		// alone.
		this.itemList = itemList;
	}

	/**单据状态(0:新建,2:审批通过)*/
	@TableField("status")
	@Schema(description = "单据状态(0:新建,2:审批通过)")
	private String status;

	/**审批流类型*/
	@TableField("work_flow_type")
	@Schema(description = "审批流类型")
	private String workFlowType;

	/**样品检测状态*/
	@TableField("sample_check_status")
	@Schema(description = "样品检测状态")
	private String sampleCheckStatus;

	/**现场考察状态*/
	@TableField("site_inspection_status")
	@Schema(description = "现场考察状态")
	private String siteInspectionStatus;

	/**一级品类*/
	@TableField("category_name")
	@Schema(description = "一级品类")
	private String categoryName;

	/**二级品类*/
	@TableField("category_name2")
	@Schema(description = "二级品类")
	private String categoryName2;

	/**三级品类*/
	@TableField("category_name3")
	@Schema(description = "三级品类")
	private String categoryName3;

	/**是否单一供应商(1:是)*/
	@TableField("is_one_supplier")
	@Schema(description = "是否单一供应商(1:是)")
	private String isOneSupplier;

	/**IFS推送状态(0:待推送,1:成功,2:失败,3:无需推送)*/
	@TableField("ifs_return_state")
	@Schema(description = "IFS推送状态(0:待推送,1:成功,2:失败,3:无需推送)")
	private String ifsReturnState;

	/**IFS推送返回信息*/
	@TableField("ifs_interface_msg")
	@Schema(description = "IFS推送返回信息")
	private String ifsInterfaceMsg;

	/**OA推送状态(0:待推送,1:成功,2:失败,3:无需推送)*/
	@TableField("oa_return_state")
	@Schema(description = "OA推送状态(0:待推送,1:成功,2:失败,3:无需推送)")
	private String oaReturnState;

	/**OA推送返回信息*/
	@TableField("oa_interface_msg")
	@Schema(description = "OA推送返回信息")
	private String oaInterfaceMsg;
}
