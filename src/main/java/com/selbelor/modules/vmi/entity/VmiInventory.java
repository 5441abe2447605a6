/*
 * Holds one row of the vmi_inventory table as a MyBatis-Plus entity, each field's @TableField
 * naming its column. Lombok @Data generates accessors, equals, hashCode and toString from the
 * fields declared here only, so equality ignores fields inherited from BaseEntity. Stock
 * quantities are BigDecimal to keep exact decimal amounts, and @SrmLength declares a maximum
 * length for each field. sourceSystem and returnState carry @Dict codes, and returnState stores
 * its codes 0 to 3 as a string. importStrKey is marked exist = false, so it stays out of generated
 * SQL, and its reuse of the interface_msg column name does not clash with interfaceMsg.
 */
package com.selbelor.modules.vmi.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: vmi_inventory
 */
@Data
@TableName("vmi_inventory")
@Tag(name = "vmi_inventory对象", description = "VMI库存")
public class VmiInventory extends BaseEntity {

	/**
	 * Java serialization reads this value when the class is serializable through BaseEntity.
	 * Keeping it fixed at 1L means that adding or removing fields below does not make older
	 * serialized instances fail the version check. Fields missing from the old stream are read as
	 * null, and fields no longer declared are dropped. Changing the number makes every previously
	 * serialized instance unreadable, even if no field changed. Because the value is per class, it
	 * does not track BaseEntity's own version.
	 */
	private static final long serialVersionUID = 1L;

	/**工厂*/
	@Schema(description = "工厂")
	@TableField(value = "factory")
	@SrmLength(max = 100)
	private String factory;
	/**工厂名称*/
	@Schema(description = "工厂名称")
	@TableField(value = "factory_name")
	@SrmLength(max = 100)
	private String factoryName;
	/**库存地点*/
	@Schema(description = "库存地点")
	@TableField(value = "storage_location")
	@SrmLength(max = 100)
	private String storageLocation;
	/**库位*/
	@Schema(description = "库位")
	@TableField(value = "storage_bin")
	@SrmLength(max = 100)
	private String storageBin;
	/**物料编号*/
	@Schema(description = "物料编号")
	@TableField(value = "material_number")
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料唯一标识*/
	@TableField(value = "material_id")
	@Schema(description = "物料唯一标识")
	@SrmLength(max = 50)
	private String materialId;
	/**物料描述*/
	@Schema(description = "物料描述")
	@TableField(value = "material_desc")
	@SrmLength(max = 1000)
	private String materialDesc;
	/**物料名称*/
	@Schema(description = "物料名称")
	@TableField(value = "material_name")
	@SrmLength(max = 100)
	private String materialName;
	/**物料组编码*/
	@Schema(description = "物料组编码")
	@TableField(value = "material_group")
	@SrmLength(max = 100)
	private String materialGroup;
	/**品牌*/
	@Schema(description = "品牌")
	@TableField(value = "brand")
	@SrmLength(max = 100)
	private String brand;
	/**物料类型*/
	@Schema(description = "物料类型")
	@TableField(value = "material_type")
	@SrmLength(max = 100)
	private String materialType;
	/**批次号*/
	@Schema(description = "批次号")
	@TableField(value = "batch_number")
	@SrmLength(max = 100)
	private String batchNumber;
	/**库存单位*/
	@Schema(description = "库存单位")
	@TableField(value = "repertory_unit")
	@SrmLength(max = 100)
	private String repertoryUnit;
	/**非限制库存*/
	@Schema(description = "非限制库存")
    @TableField(value = "urestricted_stock")
    @SrmLength(max = 12)
	private java.math.BigDecimal urestrictedStock;
	/**在途库存*/
	@Schema(description = "在途库存")
    @TableField(value = "on_way_stock")
    @SrmLength(max = 12)
	private java.math.BigDecimal onWayStock;
	/**质检中*/
	@Schema(description = "质检中")
    @TableField(value = "check_in_stock")
    @SrmLength(max = 12)
	private java.math.BigDecimal checkInStock;
	/**限制库存*/
	@Schema(description = "限制库存")
    @TableField(value = "limited_stock")
    @SrmLength(max = 12)
	private java.math.BigDecimal limitedStock;
	/**冻结库存*/
	@Schema(description = "冻结库存")
    @TableField(value = "blocking_stock")
    @SrmLength(max = 12)
	private java.math.BigDecimal blockingStock;
	/**退货*/
	@Schema(description = "退货")
    @TableField(value = "refund_stock")
    @SrmLength(max = 12)
	private java.math.BigDecimal refundStock;
	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@Schema(description = "模板版本")
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private String templateVersion;
	/**模板编码*/
	@Schema(description = "模板编码")
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;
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
	/**fbk11*/
	@Schema(description = "fbk11")
	@TableField(value = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@Schema(description = "fbk12")
	@TableField(value = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@Schema(description = "fbk13")
	@TableField(value = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@Schema(description = "fbk14")
	@TableField(value = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@Schema(description = "fbk15")
	@TableField(value = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@Schema(description = "fbk16")
	@TableField(value = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@Schema(description = "fbk17")
	@TableField(value = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@Schema(description = "fbk18")
	@TableField(value = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@Schema(description = "fbk19")
	@TableField(value = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@Schema(description = "fbk20")
	@TableField(value = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**来源类型*/
	@Schema(description = "来源类型")
	@TableField(value = "source_type")
	@SrmLength(max = 100)
	private String sourceType;
	/**来源系统*/
	@Schema(description = "来源系统")
	@TableField(value = "source_system")
	@Dict("srmSourceSystemType")
	@SrmLength(max = 100)
	private String sourceSystem;
	/**来源id*/
	@Schema(description = "来源id")
	@TableField(value = "source_id")
	@SrmLength(max = 50)
	private String sourceId;
	/**回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
	@Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
	@TableField(value = "return_state")
	@Dict("returnState")
	@SrmLength(max = 100)
	private String returnState;
	/**接口返回信息*/
	@Schema(description = "接口返回信息")
	@TableField(value = "interface_msg")
	@SrmLength(max = 1000)
	private String interfaceMsg;
	/**临时字段*/
	@TableField(value = "interface_msg", exist = false)
	@SrmLength(max = 100)
	private String importStrKey;
}
