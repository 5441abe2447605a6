/*
 * Maps each clause-library record to one row of the purchase_contract_library table through
 * MyBatis-Plus, with every field bound to the column named in its @TableField. Lombok @Data
 * generates the accessors. Because callSuper is false, equals and hashCode compare only the fields
 * declared here and ignore those inherited from BaseEntity, so two records that differ only in
 * base fields count as equal. itemType and auditStatus carry dictionary codes (srmItemType,
 * srmAuditStatus), and itemType takes the values 1 to 4 listed on it. Most string fields declare
 * an @SrmLength maximum: 100 in general and 50 for flowId. itemContent, typed as Object, and
 * extendField declare no length limit.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 条款库
 */
@Data
@TableName("purchase_contract_library")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_contract_library对象", description = "条款库")
public class PurchaseContractLibrary extends BaseEntity {

    /**
     * Java serialization compares this id when deserializing. With the id fixed at 1L, adding or
     * removing fields does not make older serialized instances fail on an id mismatch; fields
     * missing from the stream take default values.
     */
    private static final long serialVersionUID = 1L;
	/**项目名称*/
	@Schema(description = "项目名称")
	@TableField(value = "item_name")
	@KeyWord
	@SrmLength(scopeTitle = "项目名称",scopeI18key = "i18n_field_projectName", max = 100)
	private String itemName;
	/**项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单*/
	@Schema(description = "项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单")
	@TableField(value = "item_type")
	@Dict("srmItemType")
	@SrmLength(max = 100)
	private String itemType;
	/**项目内容*/
	@Schema(description = "项目内容")
	@TableField(value = "item_content")
	private Object itemContent;
	/**项目版本*/
	@Schema(description = "项目版本")
	@TableField(value = "item_version")
	@SrmLength(max = 100)
	private String itemVersion;
	/**审批状态*/
	@Schema(description = "审批状态")
	@TableField(value = "audit_status")
	@Dict("srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;
	/**流程id*/
	@Schema(description = "流程id")
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_field")
	private String extendField;


}
