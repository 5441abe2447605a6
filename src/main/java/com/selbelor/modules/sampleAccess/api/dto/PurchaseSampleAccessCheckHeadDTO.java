/*
 * Holds one sample-check header record as plain values: the template it was built from, the check
 * number and status, links to the sample task and its line, the supplier, the material, the sent,
 * qualified and defective quantities with their rate, approval and flow data, purchasing
 * organisation fields, and twenty generic extension strings plus one more extension field.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString, and @Accessors(chain =
 * true) makes each setter return this, so values can be set in one chained call. Nothing here
 * computes qualifiedRate or ties qualifiedQuantity and defectiveQuantity to sampleQuantity; each
 * value is stored exactly as set. By default the equals and hashCode from @Data compare only the
 * fields declared here, not those inherited from BaseDTO.
 */
package com.selbelor.modules.sampleAccess.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 样品检测
 */
@Data
@Accessors(chain = true)
public class PurchaseSampleAccessCheckHeadDTO extends BaseDTO {

    /**
     * A fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize, while adding fields keeps the value and leaves the new
     * fields unset on old data.
     */
    private static final long serialVersionUID = 1L;
	/**
	 * 模板名称
	 */
	private String templateName;
	/**
	 * 模板编号
	 */
	private String templateNumber;
	/**
	 * 模板版本
	 */
	private Integer templateVersion;
	/**
	 * 模板所属系统账号
	 */
	private String templateAccount;
	/**
	 * 检测单号
	 */
	private String checkNumber;
	/**
	 * 检测状态
	 */
	private String checkStatus;
	/**
	 * 参与人数
	 */
	private Integer participateQuantity;
	/**
	 * 检测任务ID
	 */
	private String sampleHeadId;
	/**
	 * 检测行ID
	 */
	private String sampleItemId;
	/**
	 * 检测任务单号
	 */
	private String sampleNumber;
	/**
	 * 检测行号
	 */
	private String itemNumber;
	/**
	 * 检测分类
	 */
	private String checkType;
	/**
	 * 负责人
	 */
	private String principal;
	/**
	 * 供应商系统账号
	 */
	private String toElsAccount;
	/**
	 * 供应商代码
	 */
	private String supplierCode;
	/**
	 * 供应商名称
	 */
	private String supplierName;
	/**
	 * 检测开始日期
	 */
	private Date checkStartDate;
	/**
	 * 检测完成日期
	 */
	private Date checkEndDate;
	/**
	 * 物料代码
	 */
	private String materialNumber;
	/**
	 * 物料名称
	 */
	private String materialName;
	/**
	 * 物料描述
	 */
	private String materialDesc;
	/**
	 * 品类代码
	 */
	private String cateCode;
	/**
	 * 品类名称(所属品类)
	 */
	private String cateName;
	/**
	 * 核准数量
	 */
	private BigDecimal approveQuantity;
	/**
	 * 采购单位
	 */
	private String quantityUnit;
	/**
	 * 送测数量
	 */
	private  BigDecimal sampleQuantity;
	/**
	 * 合格数量
	 */
	private  BigDecimal qualifiedQuantity;
	/**
	 * 不合格数量
	 */
	private  BigDecimal defectiveQuantity;
	/**
	 * 合格率（%）
	 */
	private  BigDecimal qualifiedRate;
	/**
	 * 是否合格
	 */
	private  String qualified;
	/**
	 * 检测结果
	 */
	private String checkResult;
	/**
	 * 结果确认
	 */
	private String resultAudit;
	/**
	 * 审批状态
	 */
	private  String auditStatus;
	/**
	 * 流程id
	 */
	private String flowId;
	/**
	 * 采购组
	 */
	private String purchaseGroup;
	/**
	 * 采购组织
	 */
	private String purchaseOrg;
	/**
	 * 公司代码
	 */
	private String company;
	/**
	 * 工厂
	 */
	private String factory;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 扩展字段1
	 */
	private String fbk1;
	/**
	 * 扩展字段2
	 */
	private String fbk2;
	/**
	 * 扩展字段3
	 */
	private String fbk3;
	/**
	 * 扩展字段4
	 */
	private String fbk4;
	/**
	 * 扩展字段5
	 */
	private String fbk5;
	/**
	 * 扩展字段6
	 */
	private String fbk6;
	/**
	 * 扩展字段7
	 */
	private String fbk7;
	/**
	 * 扩展字段8
	 */
	private String fbk8;
	/**
	 * 扩展字段9
	 */
	private String fbk9;
	/**
	 * 扩展字段10
	 */
	private String fbk10;
	/**
	 * 扩展字段11
	 */
	private String fbk11;
	/**
	 * 扩展字段12
	 */
	private String fbk12;
	/**
	 * 扩展字段13
	 */
	private String fbk13;
	/**
	 * 扩展字段14
	 */
	private String fbk14;
	/**
	 * 扩展字段15
	 */
	private String fbk15;
	/**
	 * 扩展字段16
	 */
	private String fbk16;
	/**
	 * 扩展字段17
	 */
	private String fbk17;
	/**
	 * 扩展字段18
	 */
	private String fbk18;
	/**
	 * 扩展字段19
	 */
	private String fbk19;
	/**
	 * 扩展字段20
	 */
	private String fbk20;

	/**
	 * 扩展字段
	 */
	private String extendField;

}
