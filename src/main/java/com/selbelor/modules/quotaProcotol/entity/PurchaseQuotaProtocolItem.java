/*
 * Maps one row of the purchase_quota_protocol_item table through MyBatis-Plus, binding each
 * persisted field to its column with @TableField and inheriting further columns from BaseEntity.
 * Lombok's @Data generates accessors, and @Accessors(chain = true) makes each setter return this
 * so several values can be set in one expression. @EqualsAndHashCode(callSuper = false) compares
 * only fields declared here, so items differing only in BaseEntity fields count as equal. Fields
 * carrying @Excel supply spreadsheet columns of width 15, while headId and the last six fields
 * have none. quotaPercen is marked exist = false, so it never touches the table and lives only in
 * memory.
 */
package com.selbelor.modules.quotaProcotol.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 配额协议行
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_quota_protocol_item")
@ApiModel(value = "purchase_quota_protocol_item对象", description = "配额协议行")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseQuotaProtocolItem extends BaseEntity {

    /**
     * Fixes the Java serialization version at 1 instead of letting the runtime derive one from the
     * class shape, so adding or removing fields does not by itself change the identifier. When
     * instances go through Java serialization, a stream written with one value and read by a class
     * declaring another is rejected with InvalidClassException. Changing this constant therefore
     * breaks reading of every form already stored under 1L. Keeping it lets older serialized items
     * still load after fields are added: any field missing from the stream is left at its default,
     * which is null for every field declared here.
     */
    private static final long serialVersionUID = 1L;

	/**关联id*/
	@Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
	private String relationId;
	/**头表id*/
    @TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position = 3)
	private String headId;
	/**业务账号*/
	@Excel(name = "业务账号", width = 15)
    @TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 4)
	private String busAccount;
	/**配额协议号*/
	@Excel(name = "配额协议号", width = 15)
    @TableField(value = "document_number")
	@ApiModelProperty(value = "配额协议号",position = 5)
	private String documentNumber;
	/**供应商id*/
	@Excel(name = "供应商id", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商id",position = 6)
	private String toElsAccount;
	/**供应商erp编码*/
	@Excel(name = "供应商ERP编码", width = 15)
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码",position = 7)
	private String supplierCode;
	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 8)
	private String supplierName;
	/**配额*/
	@Excel(name = "配额", width = 15)
    @TableField(value = "quota")
	@ApiModelProperty(value = "配额",position = 9)
	private BigDecimal quota;
	/**配额基本数量*/
	@Excel(name = "配额基本数量", width = 15)
    @TableField(value = "base_quota")
	@ApiModelProperty(value = "配额基本数量",position = 10)
	private BigDecimal baseQuota;
	/**最大分配数量*/
	@Excel(name = "最大分配数量", width = 15)
    @TableField(value = "max_alloc_quantity")
	@ApiModelProperty(value = "最大分配数量",position = 11)
	private BigDecimal maxAllocQuantity;
	/**最小订单数量*/
	@Excel(name = "最小订单数量", width = 15)
    @TableField(value = "min_quantity")
	@ApiModelProperty(value = "最小订单数量",position = 12)
	private BigDecimal minQuantity;
	/**最小包装量*/
	@Excel(name = "最小包装量", width = 15)
    @TableField(value = "min_pack_quantity")
	@ApiModelProperty(value = "最小包装量",position = 13)
	private BigDecimal minPackQuantity;
	/**累计建议数量*/
	@Excel(name = "累计建议数量", width = 15)
    @TableField(value = "sum_suggest_quantity")
	@ApiModelProperty(value = "累计建议数量",position = 14)
	private BigDecimal sumSuggestQuantity;
	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID",position = 15)
	private String createById;
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID",position = 16)
	private String updateById;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 17)
	private Object extendFields;
	/**备用字段1*/
	@Excel(name = "备用字段1", width = 15)
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段1",position = 18)
	private String fbk1;
	/**备用字段2*/
	@Excel(name = "备用字段2", width = 15)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段2",position = 19)
	private String fbk2;
	/**备用字段3*/
	@Excel(name = "备用字段3", width = 15)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段3",position = 20)
	private String fbk3;
	/**备用字段4*/
	@Excel(name = "备用字段4", width = 15)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段4",position = 21)
	private String fbk4;
	/**备用字段5*/
	@Excel(name = "备用字段5", width = 15)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段5",position = 22)
	private String fbk5;
	/**备用字段6*/
	@Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段6",position = 23)
	private String fbk6;
	/**备用字段7*/
	@Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段7",position = 24)
	private String fbk7;
	/**备用字段8*/
	@Excel(name = "备用字段8", width = 15)
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段8",position = 25)
	private String fbk8;
	/**备用字段9*/
	@Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段9",position = 26)
	private String fbk9;
	/**备用字段10*/
	@Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段10",position = 27)
	private String fbk10;
	/**备用字段11*/
	@Excel(name = "备用字段11", width = 15)
    @TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段11",position = 28)
	private String fbk11;
	/**备用字段12*/
	@Excel(name = "备用字段12", width = 15)
    @TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段12",position = 29)
	private String fbk12;
	/**备用字段13*/
	@Excel(name = "备用字段13", width = 15)
    @TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段13",position = 30)
	private String fbk13;
	/**备用字段14*/
	@Excel(name = "备用字段14", width = 15)
    @TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段14",position = 31)
	private String fbk14;
	/**备用字段15*/
	@Excel(name = "备用字段15", width = 15)
    @TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段15",position = 32)
	private String fbk15;
	/**备用字段16*/
	@Excel(name = "备用字段16", width = 15)
    @TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段16",position = 33)
	private String fbk16;
	/**备用字段17*/
	@Excel(name = "备用字段17", width = 15)
    @TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段17",position = 34)
	private String fbk17;
	/**备用字段18*/
	@Excel(name = "备用字段18", width = 15)
    @TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段18",position = 35)
	private String fbk18;
	/**备用字段19*/
	@Excel(name = "备用字段19", width = 15)
    @TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段19",position = 36)
	private String fbk19;
	/**备用字段20*/
	@Excel(name = "备用字段20", width = 15)
    @TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段20",position = 37)
	private String fbk20;

	/**配额占比*/
	@TableField(exist = false)
	private BigDecimal quotaPercen;

    /** 配额原因 */
    @TableField(value = "quota_reason")
    private String quotaReason;

    /** 物料编码 */
    @TableField(value = "material_number")
    private String materialNumber;

    /** 工厂 */
    @TableField(value = "factory")
    private String factory;

    /** 行状态 */
    @TableField(value = "item_status")
    private String itemStatus;

    /** 行号 */
    @TableField(value = "item_number")
    private String itemNumber;
}
