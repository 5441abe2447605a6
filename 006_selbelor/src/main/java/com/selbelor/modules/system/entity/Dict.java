/*
 * Maps one row of the els_dict table through MyBatis-Plus, adding dictionary name, code, type,
 * description and source and push-back fields to what BaseEntity holds. Lombok generates the
 * accessors, and its equals and hashCode use only the fields declared here, so two Dicts with
 * different inherited fields can still compare equal. Each text field carries an SrmLength limit
 * with a display title and i18n key. Fields whose stored code maps to a named dictionary
 * (srmDictMode, dataSource, srmSourceSystemType, returnState) use the fully qualified Dict
 * annotation, because inside this class the simple name Dict means this entity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 字典表
 * <p>
 * 用来配置系统中存在的字典内容。如流程状态：草稿、审批中、。。。结束等
 * </p>
 *
 */
@Data
@TableName("els_dict")
@EqualsAndHashCode(callSuper = false)
public class Dict extends BaseEntity {

	/**
	 * Java uses this fixed value to match serialized instances with this class, so changing it
	 * makes Java serialization reject instances written under the old value.
	 */
	private static final long serialVersionUID = 1L;
	
	/**字典名称*/
    @TableField(value = "dict_name")
    @SrmLength(max = 100,scopeTitle = "字典名称",scopeI18key = "i18n_field_dictName")
    @KeyWord
    private String dictName;
    /**字典编号*/
    @TableField(value = "dict_code")
    @SrmLength(max = 100,scopeTitle = "字典编码",scopeI18key = "i18n_field_dictCode")
    @KeyWord
    @BusinessNumber
    private String dictCode;
    /**字典类型*/
    @TableField(value = "dict_mode")
    @com.selbelor.common.aspect.annotation.Dict("srmDictMode")
    @SrmLength(max = 100,scopeTitle = "字典类型",scopeI18key = "i18n_field_JCAc_2ac68f31")
    private String dictMode;
    /**描述*/
    @TableField(value = "description")
    @SrmLength(max = 1000,scopeTitle = "描述",scopeI18key = "i18n_title_describe")
    private String description;
    /**来源id*/
    @TableField(value = "source_id")
    @Schema(description = "来源id")
    @SrmLength(max = 100,scopeTitle = "来源id",scopeI18key = "i18n_alert_wjWW_309f3a26")
    private String sourceId;
    /**来源类型*/
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @com.selbelor.common.aspect.annotation.Dict("dataSource")
    @SrmLength(max = 100,scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
    private String sourceType;
    /**来源系统*/
    @TableField(value = "source_system")
    @Schema(description = "来源系统")
    @com.selbelor.common.aspect.annotation.Dict("srmSourceSystemType")
    @SrmLength(max = 100,scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
    private String sourceSystem;
    /**回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @TableField(value = "return_state")
    @com.selbelor.common.aspect.annotation.Dict("returnState")
    @SrmLength(max = 100,scopeTitle = "回写状态",scopeI18key = "i18n_field_MMzE_28bd67c6")
    private String returnState;
    /**接口返回信息*/
    @Schema(description = "接口返回信息")
    @TableField(value = "interface_msg")
    @SrmLength(max = 100,scopeTitle = "接口返回信息",scopeI18key = "i18n_field_interfaceMsg")
    private String interfaceMsg;
}
