package com.selbelor.modules.priceEvaluationManagement.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
* @Description: purchase_base_material_price
*/
@Data
@TableName("purchase_base_material_price")
@Tag(name = "purchase_base_material_price对象", description = "基础材料价格")
@ReadConfig(value = ReadConfigType.HEAD)
public class PurchaseBaseMaterialPrice extends BaseHeadEntity {

	/**
	 * Fixing the serialization id at 1 means Java serialization uses this value instead of
	 * deriving one from the class shape, so adding or reordering the many columns below does not
	 * by itself change the id; a stream written before such a change can still be read back, with
	 * fields it lacks left at their defaults. Changing this number makes previously serialized
	 * instances unreadable by this class.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@Schema(description = "模板编号")
	@TableField(value = "template_number")
    @SrmLength(max = 100)
	private String templateNumber;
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
	/**模板账号*/
	@Schema(description = "模板账号")
	@TableField(value = "template_account")
    @SrmLength(max = 50)
	private String templateAccount;
	/**联查id*/
	@Schema(description = "联查id")
	@TableField(value = "document_id")
    @SrmLength(max = 50)
	private String documentId;
	/**父节点id*/
	@Schema(description = "父节点id")
	@TableField(value = "document_parent_id")
	private String documentParentId;
	/**业务账号*/
	@Schema(description = "业务账号")
	@TableField(value = "bus_account")
    @SrmLength(max = 50)
	private String busAccount;
	/**单据编号*/
	@TableField(value = "document_number")
	@Schema(description = "单据编号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
	private String documentNumber;
	/**单据状态0新建1启用2禁用*/
	@Schema(description = "单据状态0新建1启用2禁用")
	@TableField(value = "document_status")
    @SrmLength(max = 100)
	private String documentStatus;
	/**材料编码*/
	@Schema(description = "材料编码")
	@TableField(value = "material_number")
    @SrmLength(max = 100)
	private String materialNumber;
	/**物料唯一标识*/
	@TableField(value = "material_id")
	@Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
	private String materialId;
	/**材料名称*/
	@Schema(description = "材料名称")
	@TableField(value = "material_name")
    @SrmLength(max = 100)
	private String materialName;
	/**材料描述*/
	@Schema(description = "材料描述")
	@TableField(value = "material_desc")
    @SrmLength(max = 1000)
	private Object materialDesc;
	/**材料规格*/
	@Schema(description = "材料规格")
	@TableField(value = "material_spec")
    @SrmLength(max = 100)
	private Object materialSpec;
	/**材料分类*/
	@Schema(description = "材料分类")
	@TableField(value = "cate_code")
    @SrmLength(max = 100)
	private String cateCode;
	/**材料分类名称*/
	@Schema(description = "材料分类名称")
	@TableField(value = "cate_name")
    @SrmLength(max = 100)
	private String cateName;
	/**含税单价*/
	@Schema(description = "含税单价")
	@TableField(value = "price")
    @SrmLength(max = 12)
	private BigDecimal price;
	/**未税单价*/
	@Schema(description = "未税单价")
	@TableField(value = "net_price")
    @SrmLength(max = 12)
	private BigDecimal netPrice;
	/**税码*/
	@Schema(description = "税码")
	@TableField(value = "tax_code")
    @SrmLength(max = 100)
	private String taxCode;
	/**税率*/
	@Schema(description = "税率")
	@TableField(value = "tax_rate")
    @SrmLength(max = 100)
	private String taxRate;
	/**价格依据*/
	@Schema(description = "价格依据")
	@TableField(value = "price_reason")
    @SrmLength(max = 1000)
	private String priceReason;
	/**币别*/
	@Schema(description = "币别")
	@TableField(value = "currency")
    @SrmLength(max = 100)
	private String currency;
	/**采购单位*/
	@Schema(description = "采购单位")
	@TableField(value = "purchase_unit")
    @SrmLength(max = 100)
	private String purchaseUnit;
	/**价格基数*/
	@Schema(description = "价格基数")
	@TableField(value = "price_base")
    @SrmLength(max = 100)
	private String priceBase;
	/**公司代码*/
	@Schema(description = "公司代码")
	@TableField(value = "company")
    @SrmLength(max = 100)
	private String company;
	/**公司名称*/
	@Schema(description = "公司名称")
	@TableField(value = "company_name")
    @SrmLength(max = 100)
	private String companyName;
	/**采购组织*/
	@Schema(description = "采购组织")
	@TableField(value = "purchase_org")
    @SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组织名称*/
	@Schema(description = "采购组织名称")
	@TableField(value = "purchase_org_name")
    @SrmLength(max = 100)
	private String purchaseOrgName;
	/**采购组*/
	@Schema(description = "采购组")
	@TableField(value = "purchase_group")
    @SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组名称*/
	@Schema(description = "采购组名称")
	@TableField(value = "purchase_group_name")
    @SrmLength(max = 100)
	private String purchaseGroupName;
	/**工厂代码*/
	@Schema(description = "工厂代码")
	@TableField(value = "factory")
    @SrmLength(max = 100)
	private String factory;
	/**工厂名称*/
	@Schema(description = "工厂名称")
	@TableField(value = "factory_name")
    @SrmLength(max = 100)
	private String factoryName;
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
	@JSONField(name = "fbk8")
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
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_field")
    @SrmLength(max = 100)
	private String extendField;


    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

}
