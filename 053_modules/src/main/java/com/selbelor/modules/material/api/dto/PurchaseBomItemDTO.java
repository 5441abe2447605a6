package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from the fields declared here.
 * Since callSuper is not set, equals and hashCode ignore fields inherited from BaseDTO, so two
 * items that differ only in base fields compare equal. Quantities and rates are Strings except
 * standardLossRate, which is a BigDecimal.
 */
@Data
public class PurchaseBomItemDTO extends BaseDTO {


	/**
	 * Fixed at 1L so that adding or removing fields does not change the serial identity. Changing
	 * this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 *主表ID
	 */
	private String headId;
	/**
	 *BOM代码
	 */
	private String bomNumber;
	/**
	 *BOM行编号
	 */
	private String itemNumber;
	/**
	 *产品结构层次
	 */
	private String bomLevel;
	/**
	 *组件物料代码
	 */
	private String materialNumber;
	/**
	 *物料描述（组件）
	 */
	private String materialDesc;
	/**
	 *物料规格（组件）
	 */
	private String materialSpec;
	/**
	 *单位
	 */
	private String repertoryUnit;
	/**
	 *基本数量（组件）
	 */
	private String standardQuantity;
	/**
	 *伪装物料
	 */
	private String virtualMaterial;
	/**
	 *有效字符串顺序
	 */
	private String materialOrder;
	/**
	 *固定标识
	 */
	private String fixed;
	/**
	 *通用标识
	 */
	private String itUniversal;
	/**
	 *主制标识
	 */
	private String replaceMaterial;
	/**
	 *备注
	 */
	private String remark;
	/**
	 *扩展字段合集
	 */
	private Object extendFields;
	/**
	 *扩展字段1
	 */
	private String fbk1;
	/**
	 *扩展字段2
	 */
	private String fbk2;
	/**
	 *扩展字段3
	 */
	private String fbk3;
	/**
	 *扩展字段4
	 */
	private String fbk4;
	/**
	 *扩展字段5
	 */
	private String fbk5;
	/**
	 *扩展字段6
	 */
	private String fbk6;
	/**
	 *扩展字段7
	 */
	private String fbk7;
	/**
	 *扩展字段8
	 */
	private String fbk8;
	/**
	 *扩展字段9
	 */
	private String fbk9;
	/**
	 *扩展字段10
	 */
	private String fbk10;
	/**
	 *扩展字段11
	 */
	private String fbk11;
	/**
	 *扩展字段12
	 */
	private String fbk12;
	/**
	 *扩展字段13
	 */
	private String fbk13;
	/**
	 *扩展字段14
	 */
	private String fbk14;
	/**
	 *扩展字段15
	 */
	private String fbk15;
	/**
	 *扩展字段16
	 */
	private String fbk16;
	/**
	 *扩展字段17
	 */
	private String fbk17;
	/**
	 *扩展字段18
	 */
	private String fbk18;
	/**
	 *扩展字段19
	 */
	private String fbk19;
	/**
	 *扩展字段20
	 */
	private String fbk20;

	/**
	 *不良率
	 */
	private String rejectionRate;
	/**
	 * 版本号
	 */
	private String version;

	/**
	 * 物料分组code
	 */
	private String cateCode;
	/**
	 * 分组名字
	 */
	private String cateName;
	/**
	 * 标准损耗率
	 */
	private BigDecimal standardLossRate;


	/**父产品物料编号 */
	private String headMaterialNumber;

	/**物料id */
	private String materialId;
}
