/*
 * Maps one row of the purchase_material_item table through MyBatis-Plus: each instance holds the
 * factory-level purchasing settings for one material, tied to its owning record by headId. Lombok
 * generates the accessors, and the fields carry validation annotations (@NotEmpty, @SrmLength) and
 * OpenAPI @Schema descriptions. Many 0/1 flag fields are marked @Dict("yn"), and purchaseType and
 * deliveryArrange name their own dictionaries. Every column value is held as a String, including
 * counts, times and rates, so any numeric meaning is up to the code that reads them.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, the generated equals and hashCode compare only the fields declared in
 * this class. Two items that differ only in fields inherited from BaseEntity therefore compare
 * equal and hash alike, which matters when items are put in sets or used as map keys.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_material_item")
@Tag(name = "purchase_material_item对象", description = "物料主数据行")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseMaterialItem extends BaseEntity {
    /**
     * Fixing the serial version keeps the serialized form compatible across recompiles, as long as
     * field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField(value = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 物料编码
     */
    @TableField(value = "material_number")
    @Schema(description = "物料编码")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 工厂编码
     */
    @NotEmpty(message = "is required.")
    @TableField(value = "factory")
    @Schema(description = "工厂编码")
    @SrmLength(max = 100)
    private String factory;
    /**
     * 工厂名称
     */
    @TableField(value = "factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100)
    private String factoryName;
    /**
     * 采购组编码
     */
    @TableField(value = "purchase_group")
    @Schema(description = "采购组编码")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     * 采购组描述
     */
    @TableField(value = "purchase_group_name")
    @Schema(description = "采购组描述")
    @SrmLength(max = 100)
    private String purchaseGroupName;
    /**
     * 采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)
     */
    @TableField(value = "purchase_type")
    @Schema(description = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)")
    @Dict("purchaseType")
    @SrmLength(max = 100)
    private String purchaseType;
    /**
     * 是否批次管理:0：否、1：是
     */
    @TableField(value = "is_batch")
    @Schema(description = "是否批次管理:0：否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String batch;
    /**
     * 是否目录物料:0：否、1：是
     */
    @TableField(value = "is_catalog")
    @Schema(description = "是否目录物料:0：否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String catalog;
    /**
     * 是否资产管理:0：否、1：是
     */
    @TableField(value = "is_asset")
    @Schema(description = "是否资产管理:0：否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String asset;
    /**
     * 是否启用货源清单0：否、1：是
     */
    @TableField(value = "is_source")
    @Schema(description = "是否启用货源清单0：否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String source;
    /**
     * 工厂级删除(SAP)0：否、1：是
     */
    @TableField(value = "factory_del")
    @Schema(description = "工厂级删除(SAP)0：否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String factoryDel;
    /**
     * 配额安排
     */
    @TableField(value = "quota_arrangement")
    @Schema(description = "配额安排")
    @SrmLength(max = 100)
    private String quotaArrangement;
    /**
     * 是否传入SAP0：否、1：是
     */
    @TableField(value = "is_write_erp")
    @Schema(description = "是否传入SAP0：否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String writeErp;
    /**
     * 提前期
     */
    @TableField(value = "lead_time")
    @Schema(description = "提前期")
    private String leadTime;
    /**
     * 收货处理时间
     */
    @TableField(value = "receiving_time")
    @Schema(description = "收货处理时间")
    @SrmLength(max = 100)
    private String receivingTime;
    /**
     * JIT标识0：否、1：是
     */
    @TableField(value = "is_jit")
    @Schema(description = "JIT标识0：否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String jit;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 送货安排
     */
    @Schema(description = "送货安排")
    @Dict("deliveryArrange")
    @SrmLength(max = 100)
    private String deliveryArrange;
    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段
     */
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段
     */
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段
     */
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段
     */
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段
     */
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段
     */
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段
     */
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段
     */
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 记账方式
     */
    @TableField(value = "account_type")
    @Schema(description = "记账方式")
    @SrmLength(max = 100)
    private String accountType;
    /**
     * Because exist = false, MyBatis-Plus leaves this field out of inserts, updates and selects,
     * so it holds a value only in memory and is null on a freshly loaded row.
     */
    @TableField(exist = false)
    private Integer itemCount;

    @Schema(description = "是否启用序列号：0-否，1-是")
    @TableField("is_serial")
    @Dict("yn")
    private String serial;

    @Schema(description = "配额协议策略")
    @TableField("quota_strategy")
    private String quotaStrategy;

    @Schema(description = "配额方式")
    @TableField("quota_way")
    private String quotaWay;

    /**
     * The stock quantity is a String, so a value such as "100" must be parsed before any
     * arithmetic, and a non-numeric value is not rejected here.
     */
    @Schema(description = "安全库存量")
    @TableField("safety_stock")
    private String safetyStock;

    /**
     * The rate is kept as text, and the unit (for example "5" versus "0.05") is not fixed by this
     * class.
     */
    @Schema(description = "不足容差率")
    @TableField("lack_tolerance")
    private String lackTolerance;

    @Schema(description = "超量容差率")
    @TableField("over_tolerance")
    private String overTolerance;

    /**
     * This is the storage location itself, while storageLocationCode below holds the bin number
     * within it.
     */
    @Schema(description = "库存地点")
    @TableField("storage_location")
    private String storageLocation;

    /**
     * The field name and the column differ. Default mapping would give "storage_location_code", so
     * the explicit "storage_location_number" is what binds this field to its column.
     */
    @Schema(description = "存储位号")
    @TableField("storage_location_number")
    private String storageLocationCode;

    /**
     * Per its schema description, the value is "0" for no and "1" for yes.
     */
    @Schema(description = "是否质检：0-否，1-是")
    @TableField("is_check_quality")
    @Dict("yn")
    private String checkQuality;

    @Schema(description = "激活采购中的QM")
    @TableField("qm_activate")
    private String qmActivate;

    /**
     * Free code with no dictionary; checkWay below is likewise undeclared.
     */
    @Schema(description = "检验类型")
    @TableField("check_type")
    private String checkType;

    @Schema(description = "检验方式")
    @TableField("check_way")
    private String checkWay;

    /**
     * Marked with the yn dictionary like the other 0/1 flags, although its description lists no
     * values.
     */
    @Schema(description = "是否冻结")
    @TableField("is_freeze")
    @Dict("yn")
    private String freeze;

    /**
     * Named "locked" rather than "lock", and mapped explicitly to "is_lock", because default
     * mapping of the field name would look for a "locked" column.
     */
    @Schema(description = "是否锁定")
    @TableField("is_lock")
    @Dict("yn")
    private String locked;

	/**公司代码*/
	@Schema(description = "公司代码")
	@TableField("company")
	private String company;

	/**物料分类名称*/
	@Schema(description = "物料分类名称")
	@TableField("cate_name")
	private String cateName;

	/**采购员*/
	@Schema(description = "采购员")
	@TableField("buyer")
	private String buyer;

	/**来料检验员*/
	@Schema(description = "来料检验员")
	@TableField("incoming_material_inspector")
	private String incomingMaterialInspector;

	/**供应商管理员*/
	@Schema(description = "供应商管理员")
	@TableField("supplier_administrator")
	private String supplierAdministrator;

	/**产品线*/
	@TableField("product_line")
	private String productLine;
}
