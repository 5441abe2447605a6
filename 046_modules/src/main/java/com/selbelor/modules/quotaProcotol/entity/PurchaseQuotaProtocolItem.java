/*
 * Maps one row of the purchase_quota_protocol_item table to a MyBatis-Plus entity. The row holds
 * supplier identifiers, quota quantities and twenty spare text columns, and links to its header
 * record through headId. Each persisted field names its column explicitly with @TableField. @Excel
 * marks the fields that take part in spreadsheet export and import, all at width 15; headId has no
 * @Excel, so it stays out of the sheet. @Schema documents each field for the OpenAPI description.
 * Lombok @Data generates the accessors, equals, hashCode and toString. By Lombok's default, equals
 * and hashCode compare only the fields declared here and ignore those inherited from BaseEntity.
 * The quantity fields are BigDecimal, so decimal quantities keep their exact scale instead of
 * picking up binary floating-point rounding. extendFields is typed Object rather than String,
 * which leaves its stored shape to whatever writes and reads it.
 */
package com.selbelor.modules.quotaProcotol.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_quota_protocol_item
 *
 */
@Data
@TableName("purchase_quota_protocol_item")
@Tag(name = "purchase_quota_protocol_item对象", description = "配额协议行")
@ReadConfig( ReadConfigType.ITEM)
public class PurchaseQuotaProtocolItem extends BaseEntity {

    /**
     * Fixes the Java serialization version so that serialized instances stay compatible across
     * recompiles, as long as the constant itself is unchanged. Setting a different value makes
     * earlier serialized forms fail to deserialize with InvalidClassException. A value of 1L is
     * used here rather than a computed hash, so adding or removing fields does not by itself
     * change the version; the maintainer decides when compatibility breaks.
     */
    private static final long serialVersionUID = 1L;

	/**关联id*/
	@Excel(name = "关联id", width = 15.0)
	@TableField(value = "relation_id")
    @Schema(description = "关联id")
	private String relationId;

    /**头表id*/
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    private String headId;

	/**业务账号*/
	@Excel(name = "业务账号", width = 15.0)
	@TableField(value = "bus_account")
    @Schema(description = "业务账号")
	private String busAccount;

	/**配额协议号*/
	@Excel(name = "配额协议号", width = 15.0)
	@TableField(value = "document_number")
    @Schema(description = "配额协议号")
	private String documentNumber;

	/**供应商id*/
	@Excel(name = "供应商id", width = 15.0)
	@TableField(value = "to_els_account")
    @Schema(description = "供应商id")
	private String toElsAccount;

	/**供应商ERP编码*/
	@Excel(name = "供应商ERP编码", width = 15.0)
	@TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
	private String supplierCode;

	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15.0)
	@TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
	private String supplierName;

	/**配额*/
	@Excel(name = "配额", width = 15.0)
	@TableField(value = "quota")
    @Schema(description = "配额")
	private BigDecimal quota;

	/**配额基本数量*/
	@Excel(name = "配额基本数量", width = 15.0)
	@TableField(value = "base_quota")
    @Schema(description = "配额基本数量")
	private BigDecimal baseQuota;

	/**最大分配数量*/
	@Excel(name = "最大分配数量", width = 15.0)
	@TableField(value = "max_alloc_quantity")
    @Schema(description = "最大分配数量")
	private BigDecimal maxAllocQuantity;

	/**最小订单数量*/
	@Excel(name = "最小订单数量", width = 15.0)
	@TableField(value = "min_quantity")
    @Schema(description = "最小订单数量")
	private BigDecimal minQuantity;

	/**最小包装量*/
	@Excel(name = "最小包装量", width = 15.0)
	@TableField(value = "min_pack_quantity")
    @Schema(description = "最小包装量")
	private BigDecimal minPackQuantity;

	/**累计建议数量*/
	@Excel(name = "累计建议数量", width = 15.0)
	@TableField(value = "sum_suggest_quantity")
    @Schema(description = "累计建议数量")
	private BigDecimal sumSuggestQuantity;

    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15.0)
    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
    private String createById;

    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15.0)
    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
    private String updateById;

    /**扩展字段*/
	@Excel(name = "扩展字段", width = 15.0)
	@TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
	private Object extendFields;

	/**备用字段1*/
	@Excel(name = "备用字段1", width = 15.0)
	@TableField(value = "fbk1")
    @Schema(description = "备用字段1")
	private String fbk1;

	/**备用字段2*/
	@Excel(name = "备用字段2", width = 15.0)
	@TableField(value = "fbk2")
    @Schema(description = "备用字段2")
	private String fbk2;

	/**备用字段3*/
	@Excel(name = "备用字段3", width = 15.0)
	@TableField(value = "fbk3")
    @Schema(description = "备用字段3")
	private String fbk3;

	/**备用字段4*/
	@Excel(name = "备用字段4", width = 15.0)
	@TableField(value = "fbk4")
    @Schema(description = "备用字段4")
	private String fbk4;

	/**备用字段5*/
	@Excel(name = "备用字段5", width = 15.0)
	@TableField(value = "fbk5")
    @Schema(description = "备用字段5")
	private String fbk5;

	/**备用字段6*/
	@Excel(name = "备用字段6", width = 15.0)
	@TableField(value = "fbk6")
    @Schema(description = "备用字段6")
	private String fbk6;

	/**备用字段7*/
	@Excel(name = "备用字段7", width = 15.0)
	@TableField(value = "fbk7")
    @Schema(description = "备用字段7")
	private String fbk7;

	/**备用字段8*/
	@Excel(name = "备用字段8", width = 15.0)
	@TableField(value = "fbk8")
    @Schema(description = "备用字段8")
	private String fbk8;

	/**备用字段9*/
	@Excel(name = "备用字段9", width = 15.0)
	@TableField(value = "fbk9")
    @Schema(description = "备用字段9")
	private String fbk9;

	/**备用字段10*/
	@Excel(name = "备用字段10", width = 15.0)
	@TableField(value = "fbk10")
    @Schema(description = "备用字段10")
	private String fbk10;

	/**备用字段11*/
	@Excel(name = "备用字段11", width = 15.0)
	@TableField(value = "fbk11")
    @Schema(description = "备用字段11")
	private String fbk11;

	/**备用字段12*/
	@Excel(name = "备用字段12", width = 15.0)
	@TableField(value = "fbk12")
    @Schema(description = "备用字段12")
	private String fbk12;

	/**备用字段13*/
	@Excel(name = "备用字段13", width = 15.0)
	@TableField(value = "fbk13")
    @Schema(description = "备用字段13")
	private String fbk13;

	/**备用字段14*/
	@Excel(name = "备用字段14", width = 15.0)
	@TableField(value = "fbk14")
    @Schema(description = "备用字段14")
	private String fbk14;

	/**备用字段15*/
	@Excel(name = "备用字段15", width = 15.0)
	@TableField(value = "fbk15")
    @Schema(description = "备用字段15")
	private String fbk15;

	/**备用字段16*/
	@Excel(name = "备用字段16", width = 15.0)
	@TableField(value = "fbk16")
    @Schema(description = "备用字段16")
	private String fbk16;

	/**备用字段17*/
	@Excel(name = "备用字段17", width = 15.0)
	@TableField(value = "fbk17")
    @Schema(description = "备用字段17")
	private String fbk17;

	/**备用字段18*/
	@Excel(name = "备用字段18", width = 15.0)
	@TableField(value = "fbk18")
    @Schema(description = "备用字段18")
	private String fbk18;

	/**备用字段19*/
	@Excel(name = "备用字段19", width = 15.0)
	@TableField(value = "fbk19")
    @Schema(description = "备用字段19")
	private String fbk19;

	/**备用字段20*/
	@Excel(name = "备用字段20", width = 15.0)
	@TableField(value = "fbk20")
    @Schema(description = "备用字段20")
	private String fbk20;
	@TableField(exist = false)
	private BigDecimal quotaPercen;

}
