/*
 * Maps one row of the purchase_material_source_item table to a MyBatis-Plus entity: a line item
 * tying a material to a factory, supplier, quota and validity period, with export columns declared
 * through @Excel. Lombok generates the accessors, and because of @Accessors(chain = true) each
 * setter returns this, so calls can be chained, for example new
 * PurchaseMaterialSourceItem().setMaterialNumber(m).setQuota(q). Since @EqualsAndHashCode uses
 * callSuper = false, equals and hashCode compare only the fields declared here and ignore
 * everything inherited from BaseEntity. The participateQuantity, templateName and auditStatus
 * fields are marked exist = false, so MyBatis-Plus leaves them out of generated SQL. The two date
 * fields use yyyy-MM-dd for form binding and for JSON, with JSON in GMT+8.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_material_source_item
 */
@Data
@TableName("purchase_material_source_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_material_source_item对象", description = "物料货源清单行表")
public class PurchaseMaterialSourceItem extends BaseEntity {

    /**
     * Under Java serialization, this fixed value is the stream version recorded for instances, so
     * fields can be added or removed without making older serialized forms unreadable. Changing
     * the value makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**headId*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "headId",position=2)
	private String headId;
	/**货源清单id*/
	@Excel(name = "货源清单id", width = 15)
	@TableField(value = "source_id")
	@ApiModelProperty(value = "货源清单id",position=3)
	@KeyWord
	private String sourceId;
	/**行号*/
	@Excel(name = "行号", width = 15)
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号",position=4)
	private String itemNumber;
	/**货源来源*/
	@Excel(name = "materialSourceType", width = 15)
	@TableField(value = "material_source_type")
	@ApiModelProperty(value = "materialSourceType",position=5)
    @Dict(dicCode = "materialSourceType")
	private String materialSourceType;
	/**物料编码*/
	@Excel(name = "物料编码", width = 15)
	@TableField(value = "material_number")
	@ApiModelProperty(value = "物料编码",position=6)
	@KeyWord
	private String materialNumber;
	/**物料描述*/
	@Excel(name = "物料描述", width = 15)
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "物料描述",position=7)
	private String materialDesc;

	/**
	 * The material name shares position 7 with the material description, so the order of the two
	 * in the API documentation is not fixed by position alone.
	 */
	@Excel(name = "物料名称", width = 15)
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称",position=7)
	private String materialName;
	/**状态(是否冻结 0:否 1:是)*/
	@Excel(name = "状态(是否冻结 0:否 1:是)", width = 15)
	@TableField(value = "status")
	@ApiModelProperty(value = "状态(是否冻结 0:否 1:是)",position=8)
    @Dict(dicCode = "sourceStatus")
	private String status;

	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织",position=25)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "org_name")
	@SrmLength(max=100)
	private String purchaseOrg;

	/**工厂*/
	@Excel(name = "工厂", width = 15)
	@TableField(value = "factory")
	@ApiModelProperty(value = "工厂",position=9)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String factory;
	/**工厂名称*/
	@Excel(name = "工厂名称", width = 15)
	@TableField(value = "factory_name")
	@ApiModelProperty(value = "工厂名称",position=10)
	private String factoryName;
	/**供应商els账号*/
	@Excel(name = "供应商els账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商els账号",position=11)
	private String toElsAccount;
	/**供应商编码*/
	@Excel(name = "供应商编码", width = 15)
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商编码",position=12)
	private String supplierCode;
	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称",position=13)
	private String supplierName;
	/**首选供应商(Y/N)*/
	@Excel(name = "首选供应商(Y/N)", width = 15)
	@TableField(value = "preferred_supplier")
	@ApiModelProperty(value = "首选供应商(Y/N)",position=14)
    @Dict(dicCode = "yn")
	private String preferredSupplier;
	/**制造商*/
	@Excel(name = "制造商", width = 15)
	@TableField(value = "manufacturer")
	@ApiModelProperty(value = "制造商",position=15)
	private String manufacturer;
	/**配额*/
	@Excel(name = "配额", width = 15)
	@TableField(value = "quota")
	@ApiModelProperty(value = "配额",position=16)
	private BigDecimal quota;
	/**有效开始日期*/
	@Excel(name = "有效开始日期", width = 15,format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "有效开始日期",position=17)
	private Date effectiveDate;
	/**有效结束日期*/
	@Excel(name = "有效结束日期", width = 15,format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "有效结束日期",position=18)
	private Date expiryDate;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position=19)
	private String remark;
	/**拓展字段*/
	@Excel(name = "拓展字段", width = 15)
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "拓展字段",position=20)
	private String extendFields;
	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID",position=21)
	private String createById;
	/**当前处理人ID*/
	@Excel(name = "当前处理人ID", width = 15)
	@TableField(value = "current_by_id")
	@ApiModelProperty(value = "当前处理人ID",position=22)
	private String currentById;
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID",position=23)
	private String updateById;
	/**备用字段1*/
	@Excel(name = "备用字段1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段1",position=24)
	private String fbk1;
	/**备用字段2*/
	@Excel(name = "备用字段2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段2",position=25)
	private String fbk2;
	/**备用字段3*/
	@Excel(name = "备用字段3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段3",position=26)
	private String fbk3;
	/**备用字段4*/
	@Excel(name = "备用字段4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段4",position=27)
	private String fbk4;
	/**备用字段5*/
	@Excel(name = "备用字段5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段5",position=28)
	private String fbk5;
	/**备用字段6*/
	@Excel(name = "备用字段6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段6",position=29)
	private String fbk6;
	/**备用字段7*/
	@Excel(name = "备用字段7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段7",position=30)
	private String fbk7;
	/**备用字段8*/
	@Excel(name = "备用字段8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段8",position=31)
	private String fbk8;
	/**备用字段9*/
	@Excel(name = "备用字段9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段9",position=32)
	private String fbk9;
	/**备用字段10*/
	@Excel(name = "备用字段10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段10",position=33)
	private String fbk10;

	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position=67)
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position=68)
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position=69)
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position=70)
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position=71)
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position=72)
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position=73)
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position=74)
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position=75)
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position=76)
	private String fbk20;
	/**版本号*/
	@Excel(name = "版本号", width = 15)
	@TableField(value = "data_version")
	@ApiModelProperty(value = "版本号",position=34)
	private Integer dataVersion;
	/**回写状态: 0未推送，1已推送，2推送失败，3无需推送*/
	@Excel(name = "回写状态: 0未推送，1已推送，2推送失败，3无需推送", width = 15)
	@TableField(value = "return_state")
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，2推送失败，3无需推送",position=35)
	private String returnState;
	/**接口返回信息*/
	@Excel(name = "接口返回信息", width = 15)
	@TableField(value = "interface_msg")
	@ApiModelProperty(value = "接口返回信息",position=36)
	private String interfaceMsg;

	/**物料ID*/
	@Excel(name = "物料ID", width = 15)
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料ID",position=37)
	private String materialId;
	/**订货单位*/
	@Excel(name = "订货单位", width = 15)
	@TableField(value = "order_unit")
	@ApiModelProperty(value = "订货单位",position=38)
    @Dict(dicCode = "unitCode")
	private String orderUnit;
	/**币别*/
	@Excel(name = "币别", width = 15)
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别",position=39)
    @Dict(dicCode = "srmCurrency")
	private String currency;
	/**供应商提前期*/
	@Excel(name = "供应商提前期", width = 15)
	@TableField(value = "supplier_lead_time")
	@ApiModelProperty(value = "供应商提前期",position=40)
	private String supplierLeadTime;

	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量",position=25)
	private Integer participateQuantity;
	/**模板名称*/
	@TableField(exist = false)
	@SrmLength(max=100)
	private String templateName;

	/**审核状态*/
	@TableField(exist = false)
	@SrmLength(max=100)
	private String auditStatus;

	/**采购工厂*/
	@Excel(name = "采购工厂", width = 15)
	@TableField(value = "purchase_factory")
	@ApiModelProperty(value = "采购工厂",position=9)
	@Dict(dicCode = "org_code = '${purchaseFactory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String purchaseFactory;

	/**配额协议号*/
	@Excel(name = "配额协议号", width = 15)
	@TableField(value = "document_number")
	@ApiModelProperty(value = "配额协议号",position=5)
	private String documentNumber;

	/**协议行号*/
	@Excel(name = "协议行号", width = 15)
	@TableField(value = "document_item_number")
	@ApiModelProperty(value = "协议行号",position=4)
	private String documentItemNumber;

	/**MRP*/
	@Excel(name = "是否MRP", width = 15)
	@TableField(value = "is_mrp")
	@ApiModelProperty(value = "是否MRP",position=9)
	@Dict(dicCode = "yn")
	private String mrp;

	/**CAR*/
	@Excel(name = "是否提交CAR", width = 15)
	@TableField(value = "is_car")
	@ApiModelProperty(value = "是否提交CAR",position=9)
	@Dict(dicCode = "yn")
	private String car;

	/**CAR编号*/
	@Excel(name = "CAR编号", width = 15)
	@TableField(value = "car_number")
	@ApiModelProperty(value = "CAR编号",position=9)
	private String carNumber;

	/** 采购组 */
	@ApiModelProperty(value = "采购组",position=8)
	@TableField(value = "purchase_group")
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max=100)
	private String purchaseGroup;

	/**供应商状态*/
	@TableField("supplier_status")
	private String supplierStatus;

	/**来源类型*/
	@TableField("source_type")
	private String sourceType;
}
