/*
 * Carries one material-management header record as a plain bean, holding template, workflow,
 * project and manufacturer details plus twenty spare text fields. Lombok generates its accessors,
 * and each field's FieldDescribe annotation supplies a display name that annotation-driven code
 * can read.
 */
package com.selbelor.modules.materialManage.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class SaleMaterialManageHeadDTO extends BaseDTO {

	/**
	 * Keep this value fixed, because changing it makes instances serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	@FieldDescribe(name = "模板编号")
	private String templateNumber;
	@FieldDescribe(name = "模板名称")
	private String templateName;
	@FieldDescribe(name = "模板版本")
	private Integer templateVersion;
	@FieldDescribe(name = "模板账号")
	private String templateAccount;
	@FieldDescribe(name = "业务账号")
	private String busAccount;
	@FieldDescribe(name = "关联id")
	private String relationId;
	@FieldDescribe(name = "采购方id")
	private String toElsAccount;
	/**
	 * Status codes are held as strings such as "0" or "4", so compare them with equals rather than
	 * as numbers.
	 */
	@FieldDescribe(name = "任务状态：0：新建、1：待采购确认、2：采购退回、3：供应商退回、4：已确认")
	private String status;
	@FieldDescribe(name = "发送状态: 0:未发送、1:已发送、2变更未发送，3变更已发送")
	private String sendStatus;
	@FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	private String auditStatus;
	@FieldDescribe(name = "审批流程编号")
	private String flowId;
	@FieldDescribe(name = "项目编号")
	private String projectNumber;
	@FieldDescribe(name = "项目名称")
	private String projectName;
	/**
	 * java.util.Date is mutable and the generated getter returns the stored reference, so changing
	 * the returned object also changes this DTO.
	 */
	@FieldDescribe(name = "确认时间")
	private Date confirmTime;
	@FieldDescribe(name = "发送时间")
	private Date sendTime;
	@FieldDescribe(name = "来源类型")
	private String sourceType;
	/**
	 * The twenty fbk fields hold free text with no format enforced here.
	 */
	@FieldDescribe(name = "fbk1")
	private String fbk1;
	@FieldDescribe(name = "fbk2")
	private String fbk2;
	@FieldDescribe(name = "fbk3")
	private String fbk3;
	@FieldDescribe(name = "fbk4")
	private String fbk4;
	@FieldDescribe(name = "fbk5")
	private String fbk5;
	@FieldDescribe(name = "fbk6")
	private String fbk6;
	@FieldDescribe(name = "fbk7")
	private String fbk7;
	@FieldDescribe(name = "fbk8")
	private String fbk8;
	@FieldDescribe(name = "fbk9")
	private String fbk9;
	@FieldDescribe(name = "fbk10")
	private String fbk10;
	@FieldDescribe(name = "fbk11")
	private String fbk11;
	@FieldDescribe(name = "fbk12")
	private String fbk12;
	@FieldDescribe(name = "fbk13")
	private String fbk13;
	@FieldDescribe(name = "fbk14")
	private String fbk14;
	@FieldDescribe(name = "fbk15")
	private String fbk15;
	@FieldDescribe(name = "fbk16")
	private String fbk16;
	@FieldDescribe(name = "fbk17")
	private String fbk17;
	@FieldDescribe(name = "fbk18")
	private String fbk18;
	@FieldDescribe(name = "fbk19")
	private String fbk19;
	@FieldDescribe(name = "fbk20")
	private String fbk20;
	@FieldDescribe(name = "扩展字段")
	private String extendField;
	@FieldDescribe(name = "工作流类型")
	private String workFlowType;

	@FieldDescribe(name = "业务单据类型")
	private String businessDocumentsType;
	@FieldDescribe(name = "物料代码")
	private String materialNumber;
	@FieldDescribe(name = "有无下层")
	private String isnext;
	@FieldDescribe(name = "材料厂家")
	private String vender;
	@FieldDescribe(name = "产地")
	private String originPlace;
	@FieldDescribe(name = "来源")
	private String origin;
	@FieldDescribe(name = "材料牌号")
	private String materialMark;
	@FieldDescribe(name = "表面处理厂家")
	private String stmanu;
	@FieldDescribe(name = "表面处理厂家国家")
	private String stmanuCountry;
	@FieldDescribe(name = "表面处理厂家省份")
	private String stmanuPro;
	@FieldDescribe(name = "表面处理厂家市")
	private String stmanuCity;
	@FieldDescribe(name = "表面处理厂家县")
	private String stmanuCounty;
	@FieldDescribe(name = "热处理厂家")
	private String hotVender;
	@FieldDescribe(name = "热处理厂家地址国家")
	private String hotVenderCountry;
	@FieldDescribe(name = "热处理厂家地址省份")
	private String hotVenderPro;
	@FieldDescribe(name = "热处理厂家地址市")
	private String hotVenderCity;
	@FieldDescribe(name = "热处理厂家地址县")
	private String hotVenderCounty;
	/**
	 * Both cycles are boxed Integers counted in working days and may be null when unset, so
	 * unboxing them without a check can throw NullPointerException.
	 */
	@FieldDescribe(name = "材料采购最长周期(工作日)天")
	private Integer materialCycle;
	@FieldDescribe(name = "加工周期（工作日）天")
	private Integer processingCycle;
	/**
	 * The rate is stored as text, so any arithmetic on it needs parsing first.
	 */
	@FieldDescribe(name = "零部件金额国产化率")
	private String localizationRate;
	@FieldDescribe(name = "material_type")
	private String materialType;

}
