/*
 * Maps one row of the vmi_inventory table through MyBatis-Plus, with each field bound to the
 * column named in its @TableField and Swagger metadata describing it for the API. Stock quantities
 * are held as BigDecimal, split into unrestricted, in-transit, under-inspection, limited, blocked
 * and returned amounts. Factory and storage location carry @Dict lookup conditions against
 * purchase_organization_info, filtered by org_category_code, with display text built by SQL
 * concat; a code F01 named Main would read F01_Main. The return state takes the codes 0 to 3 given
 * in its own comment, resolved through the returnState dictionary. Lombok generates accessors, and
 * with chain=true each setter returns this, so calls can be chained.
 */
package com.selbelor.modules.vmi.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: vmi_inventory对象
 */
@TableName("vmi_inventory")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "vmi_inventory对象", description = "VMI库存")
public class VmiInventory extends BaseEntity {
	/**
	 * Keeping this fixed at 1 lets serialized instances still deserialize after fields are added
	 * or removed, as long as the value stays the same; changing it makes Java reject streams
	 * written under the old value with InvalidClassException. Equality and hash codes come from
	 * Lombok with callSuper=false, so they compare only the fields declared here and ignore
	 * anything inherited from BaseEntity. importStrKey is marked exist=false, so MyBatis-Plus
	 * leaves it out of generated SQL and its column name is not used for mapping.
	 */
	private static final long serialVersionUID = 1L;
    /**工厂*/
	@ApiModelProperty(value = "工厂", position = 2)
	@TableField(value = "factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
    private String factory;
    /**工厂名称*/
    @ApiModelProperty(value = "工厂名称", position = 3)
    @TableField(value = "factory_name")
	@SrmLength(max = 100)
    private String factoryName;
    /**库存地点*/
	@ApiModelProperty(value = "库存地点", position = 4)
    @TableField(value = "storage_location")
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
    private String storageLocation;
    /**库位*/
	@ApiModelProperty(value = "库位", position = 42)
    @TableField(value = "storage_bin")
	@SrmLength(max = 100)
    private String storageBin;
    /**物料编号*/
	@ApiModelProperty(value = "物料编号", position = 5)
    @TableField(value = "material_number")
	@SrmLength(max = 100)
    private String materialNumber;
	/**物料唯一标识*/
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料唯一标识", position = 9)
	@SrmLength(max = 50)
	private String materialId;
    /**物料描述*/
	@ApiModelProperty(value = "物料描述", position = 6)
    @TableField(value = "material_desc")
	@SrmLength(max = 1000)
    private String materialDesc;
    /**物料名称*/
	@ApiModelProperty(value = "物料名称", position = 7)
    @TableField(value = "material_name")
	@SrmLength(max = 100)
    private String materialName;
    /**物料组编码*/
	@ApiModelProperty(value = "物料组编码", position = 8)
    @TableField(value = "material_group")
	@SrmLength(max = 100)
    private String materialGroup;
    /**品牌*/
	@ApiModelProperty(value = "品牌", position = 9)
    @TableField(value = "brand")
	@SrmLength(max = 100)
    private String brand;
    /**物料类型*/
	@ApiModelProperty(value = "物料类型", position = 10)
    @TableField(value = "material_type")
	@SrmLength(max = 100)
    private String materialType;
    /**批次号*/
	@ApiModelProperty(value = "批次号", position = 11)
    @TableField(value = "batch_number")
	@SrmLength(max = 100)
    private String batchNumber;
    /**库存单位*/
	@ApiModelProperty(value = "库存单位", position = 12)
    @TableField(value = "repertory_unit")
	@SrmLength(max = 100)
    private String repertoryUnit;
	/**非限制库存*/
	@ApiModelProperty(value = "非限制库存", position = 13)
	@TableField(value = "urestricted_stock")
	@SrmLength(max = 12)
	private BigDecimal urestrictedStock;
	/**在途库存*/
	@ApiModelProperty(value = "在途库存", position = 14)
	@TableField(value = "on_way_stock")
	@SrmLength(max = 12)
	private BigDecimal onWayStock;
	/**质检中*/
	@ApiModelProperty(value = "质检中", position = 15)
	@TableField(value = "check_in_stock")
	@SrmLength(max = 12)
	private BigDecimal checkInStock;
	/**限制库存*/
	@ApiModelProperty(value = "限制库存", position = 16)
	@TableField(value = "limited_stock")
	@SrmLength(max = 12)
	private BigDecimal limitedStock;
	/**冻结库存*/
	@ApiModelProperty(value = "冻结库存", position = 17)
	@TableField(value = "blocking_stock")
	@SrmLength(max = 12)
	private BigDecimal blockingStock;
	/**退货*/
	@ApiModelProperty(value = "退货", position = 18)
	@TableField(value = "refund_stock")
	@SrmLength(max = 12)
	private BigDecimal refundStock;
    /**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 19)
    @TableField(value = "template_name")
	@SrmLength(max = 100)
    private String templateName;
    /**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 20)
    @TableField(value = "template_version")
	@SrmLength(max = 100)
    private String templateVersion;
    /**模板编码*/
	@ApiModelProperty(value = "模板编码", position = 21)
    @TableField(value = "template_number")
	@SrmLength(max = 100)
    private String templateNumber;
    /**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 22)
    @TableField(value = "fbk1")
	@SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 23)
    @TableField(value = "fbk2")
	@SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 24)
    @TableField(value = "fbk3")
	@SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 25)
    @TableField(value = "fbk4")
	@SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 26)
    @TableField(value = "fbk5")
	@SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 27)
    @TableField(value = "fbk6")
	@SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 28)
    @TableField(value = "fbk7")
	@SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 29)
    @TableField(value = "fbk8")
	@SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 30)
    @TableField(value = "fbk9")
	@SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 31)
    @TableField(value = "fbk10")
	@SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
	@ApiModelProperty(value = "fbk11", position = 32)
    @TableField(value = "fbk11")
	@SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
	@ApiModelProperty(value = "fbk12", position = 33)
    @TableField(value = "fbk12")
	@SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
	@ApiModelProperty(value = "fbk13", position = 34)
    @TableField(value = "fbk13")
	@SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
	@ApiModelProperty(value = "fbk14", position = 35)
    @TableField(value = "fbk14")
	@SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
	@ApiModelProperty(value = "fbk15", position = 36)
    @TableField(value = "fbk15")
	@SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
	@ApiModelProperty(value = "fbk16", position = 37)
    @TableField(value = "fbk16")
	@SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
	@ApiModelProperty(value = "fbk17", position = 38)
    @TableField(value = "fbk17")
	@SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
	@ApiModelProperty(value = "fbk18", position = 39)
    @TableField(value = "fbk18")
	@SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
	@ApiModelProperty(value = "fbk19", position = 40)
    @TableField(value = "fbk19")
	@SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
	@ApiModelProperty(value = "fbk20", position = 41)
    @TableField(value = "fbk20")
	@SrmLength(max = 100)
    private String fbk20;
	/**来源类型*/
	@ApiModelProperty(value = "来源类型", position = 4)
	@TableField(value = "source_type")
	@SrmLength(max = 100)
	private String sourceType;
	/**来源系统*/
	@ApiModelProperty(value = "来源系统", position = 4)
	@TableField(value = "source_system")
	@Dict(dicCode = "srmSourceSystemType")
	@SrmLength(max = 100)
	private String sourceSystem;
	/**来源id*/
	@ApiModelProperty(value = "来源id", position = 4)
	@TableField(value = "source_id")
	@SrmLength(max = 50)
	private String sourceId;
	/**回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 4)
	@TableField(value = "return_state")
	@Dict(dicCode = "returnState")
	@SrmLength(max = 100)
	private String returnState;
	/**接口返回信息*/
	@ApiModelProperty(value = "接口返回信息", position = 4)
	@TableField(value = "interface_msg")
	@SrmLength(max = 1000)
	private String interfaceMsg;
	/**导入用键，不入库*/
	@TableField(exist = false, value = "interface_msg")
	@SrmLength(max = 100)
	private  String importStrKey;
}
