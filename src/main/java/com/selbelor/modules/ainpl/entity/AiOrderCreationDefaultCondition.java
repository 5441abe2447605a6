/*
 * Holds one preset condition used when creating documents, mapped by MyBatis-Plus to the
 * ai_order_creation_default_condition table. It links to a field model by ID and name, and carries
 * a condition name and the condition as a string with a text form and a column value. It also
 * holds an interaction flag and an enabled flag. Setters return the instance so calls can be
 * chained. equals and hashCode cover exactly these eight fields and ignore any state inherited
 * from BaseEntity.
 */
package com.selbelor.modules.ainpl.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("ai_order_creation_default_condition")
@ApiModel(value = "ai_order_creation_default_condition对象", description = "单据预设条件表")
public class AiOrderCreationDefaultCondition extends BaseEntity {
	
	/**
	 * Serialization version identifier, used only when instances go through Java serialization.
	 */
	private static final long serialVersionUID = 1L;
	
	    /**关联字段模型ID*/
	@ApiModelProperty(value = "关联字段模型ID",position = 2)
    @TableField(value = "data_model_id")
    @SrmLength(max = 50)
    @KeyWord
	private String dataModelId;
	    /**关联字段模型名称*/
	@ApiModelProperty(value = "关联字段模型ID",position = 2)
    @TableField(value = "data_model_name")
    @SrmLength(max = 50)
	private String dataModelName;

	    /**预设条件名称*/
	@ApiModelProperty(value = "预设条件名称",position = 4)
    @TableField(value = "condition_name")
    @SrmLength(max = 100)
    @KeyWord
	private String conditionName;

	    /**预设条件(这个JSON可以在行勾选之后生成)*/
	@ApiModelProperty(value = "预设条件(这个JSON可以在行勾选之后生成)",position = 5)
    @TableField(value = "condition_data")
	private  String conditionData;

	@ApiModelProperty(value = "预设条件(这个JSON可以在行勾选之后生成)",position = 5)
    @TableField(value = "condition_data_text")
	private  String conditionDataText;

    /**
     * Mapped to condition_data_column but, unlike the other fields, has no ApiModelProperty, so it
     * has no API model description.
     */
    @TableField(value = "condition_data_column")
	private String conditionDataColumn;

	    /**预设条件状态(是否需要交互)*/
	@ApiModelProperty(value = "预设条件状态(是否需要交互)",position = 6)
    @TableField(value = "condition_status")
    @SrmLength(max = 50)
    @Dict(dicCode = "yn")
	private java.lang.String conditionStatus;
		/**状态(是否启用)*/
	    @TableField(value = "status")
	    @SrmLength(max = 50)
		@ApiModelProperty(value = "状态(是否启用)",position = 9)
	    @Dict(dicCode = "yn")
		private java.lang.String status;

	/**
	 * Getters return the stored field with no copying or defaulting; toString, equals and hashCode
	 * all read the fields through them.
	 */
	public String getDataModelId() {
		return dataModelId;
	}

	public String getDataModelName() {
		return dataModelName;
	}

	public String getConditionName() {
		return conditionName;
	}

	public String getConditionData() {
		return conditionData;
	}

	public String getConditionDataText() {
		return conditionDataText;
	}

	public String getConditionDataColumn() {
		return conditionDataColumn;
	}

	public String getConditionStatus() {
		return conditionStatus;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Each setter assigns its field and returns this, which allows chains such as new
	 * AiOrderCreationDefaultCondition().setDataModelId(id).setConditionName(name).
	 */
	public AiOrderCreationDefaultCondition setDataModelId(final String dataModelId) {
		this.dataModelId = dataModelId;
		return this;
	}

	public AiOrderCreationDefaultCondition setDataModelName(final String dataModelName) {
		this.dataModelName = dataModelName;
		return this;
	}

	public AiOrderCreationDefaultCondition setConditionName(final String conditionName) {
		this.conditionName = conditionName;
		return this;
	}

	public AiOrderCreationDefaultCondition setConditionData(final String conditionData) {
		this.conditionData = conditionData;
		return this;
	}

	public AiOrderCreationDefaultCondition setConditionDataText(final String conditionDataText) {
		this.conditionDataText = conditionDataText;
		return this;
	}

	public AiOrderCreationDefaultCondition setConditionDataColumn(final String conditionDataColumn) {
		this.conditionDataColumn = conditionDataColumn;
		return this;
	}

	public AiOrderCreationDefaultCondition setConditionStatus(final String conditionStatus) {
		this.conditionStatus = conditionStatus;
		return this;
	}

	public AiOrderCreationDefaultCondition setStatus(final String status) {
		this.status = status;
		return this;
	}

	@Override
	public String toString() {
		// Lists only the eight fields of this class, read through the getters, so a subclass that
		// overrides a getter changes this output.
		return "AiOrderCreationDefaultCondition(dataModelId=" + this.getDataModelId() + ", dataModelName=" + this.getDataModelName() + ", conditionName=" + this.getConditionName() + ", conditionData=" + this.getConditionData() + ", conditionDataText=" + this.getConditionDataText() + ", conditionDataColumn=" + this.getConditionDataColumn() + ", conditionStatus=" + this.getConditionStatus() + ", status=" + this.getStatus() + ")";
	}

	@Override
	public boolean equals(final Object o) {
		// The same reference is equal at once, with no field comparisons.
		if (o == this) return true;
		if (!(o instanceof AiOrderCreationDefaultCondition)) return false;
		final AiOrderCreationDefaultCondition other = (AiOrderCreationDefaultCondition) o;
		// canEqual is called on the other object, so a subclass that overrides it can refuse
		// equality with this class and keep equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$dataModelId = this.getDataModelId();
		final Object other$dataModelId = other.getDataModelId();
		// A field pair matches when both values are null or equals holds between them; the first
		// field that differs returns false.
		if (this$dataModelId == null ? other$dataModelId != null : !this$dataModelId.equals(other$dataModelId))
			return false;
		final Object this$dataModelName = this.getDataModelName();
		final Object other$dataModelName = other.getDataModelName();
		if (this$dataModelName == null ? other$dataModelName != null : !this$dataModelName.equals(other$dataModelName))
			return false;
		final Object this$conditionName = this.getConditionName();
		final Object other$conditionName = other.getConditionName();
		if (this$conditionName == null ? other$conditionName != null : !this$conditionName.equals(other$conditionName))
			return false;
		final Object this$conditionData = this.getConditionData();
		final Object other$conditionData = other.getConditionData();
		if (this$conditionData == null ? other$conditionData != null : !this$conditionData.equals(other$conditionData))
			return false;
		final Object this$conditionDataText = this.getConditionDataText();
		final Object other$conditionDataText = other.getConditionDataText();
		if (this$conditionDataText == null ? other$conditionDataText != null : !this$conditionDataText.equals(other$conditionDataText))
			return false;
		final Object this$conditionDataColumn = this.getConditionDataColumn();
		final Object other$conditionDataColumn = other.getConditionDataColumn();
		if (this$conditionDataColumn == null ? other$conditionDataColumn != null : !this$conditionDataColumn.equals(other$conditionDataColumn))
			return false;
		final Object this$conditionStatus = this.getConditionStatus();
		final Object other$conditionStatus = other.getConditionStatus();
		if (this$conditionStatus == null ? other$conditionStatus != null : !this$conditionStatus.equals(other$conditionStatus))
			return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		return true;
	}

	/**
	 * Accepts any instance of this class or of a subclass; equals calls it on the other object,
	 * not on this one.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof AiOrderCreationDefaultCondition;
	}

	@Override
	public int hashCode() {
		// Folds the field hashes in the same order as equals: result = result * 59 + hash, with 43
		// standing for a null field. With dataModelId null, the first step gives 1 * 59 + 43 =
		// 102.
		final int PRIME = 59;
		int result = 1;
		final Object $dataModelId = this.getDataModelId();
		result = result * PRIME + ($dataModelId == null ? 43 : $dataModelId.hashCode());
		final Object $dataModelName = this.getDataModelName();
		result = result * PRIME + ($dataModelName == null ? 43 : $dataModelName.hashCode());
		final Object $conditionName = this.getConditionName();
		result = result * PRIME + ($conditionName == null ? 43 : $conditionName.hashCode());
		final Object $conditionData = this.getConditionData();
		result = result * PRIME + ($conditionData == null ? 43 : $conditionData.hashCode());
		final Object $conditionDataText = this.getConditionDataText();
		result = result * PRIME + ($conditionDataText == null ? 43 : $conditionDataText.hashCode());
		final Object $conditionDataColumn = this.getConditionDataColumn();
		result = result * PRIME + ($conditionDataColumn == null ? 43 : $conditionDataColumn.hashCode());
		final Object $conditionStatus = this.getConditionStatus();
		result = result * PRIME + ($conditionStatus == null ? 43 : $conditionStatus.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		// Two objects that are equal under equals give the same value, since both methods use
		// exactly the same eight fields.
		return result;
	}
}
