/*
 * Holds one price-control setting row for a tender: it links a header record through headId, a
 * subpackage, a bid letter and a quote column to one material, and stores a highest and lowest
 * price for it. MyBatis-Plus maps each field to the column named in its TableField annotation,
 * Excel marks the columns used for spreadsheet export, and Schema describes each field in the API
 * docs. The class has no methods of its own; Lombok generates all accessors.
 */
package com.selbelor.modules.tender.price.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because equals and hashCode are generated with callSuper set to false, they compare only the
 * fields declared here. Two rows that differ only in fields inherited from BaseEntity, such as an
 * id, therefore compare equal, which matters when instances are put in sets or used as map keys.
 * headId, tenderBidLetterId and tenderBidLetterName have no Excel annotation, so they are left out
 * of exports. The bid letter ID and name carry SrmLength limits of 50 and 500. The highest and
 * lowest prices are BigDecimal so that amounts keep exact decimal digits, and this class does not
 * check how the two relate.
 */
@Data
@TableName("purchase_tender_control_price_setting")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_control_price_setting对象", description = "采购控制价管理设置信息")
public class PurchaseTenderControlPriceSetting extends BaseEntity {

    /**serialVersionUID*/
    private static final long serialVersionUID = 1L;

	/**头表Id*/
	@TableField(value = "head_id")
	@Schema(description = "头表Id")
	private String headId;

	/**分包唯一标识*/
	@Excel(name = "分包唯一标识", width = 15)
	@TableField(value = "subpackage_id")
	@Schema(description = "分包唯一标识")
	private String subpackageId;
	/**投标函ID*/
	@Schema(description = "投标函ID")
	@TableField(value = "tender_bid_letter_id")
	@SrmLength(max = 50)
	private String tenderBidLetterId;
	/**投标函名称*/
	@Schema(description = "投标函名称")
	@TableField(value = "tender_bid_letter_name")
	@SrmLength(max = 500)
	private String tenderBidLetterName;
	/**报价列字段名*/
	@Excel(name = "报价列字段名", width = 15)
	@TableField(value = "quote_column_field")
	@Schema(description = "报价列字段名")
	private String quoteColumnField;
	/**报价列字段名称*/
	@Excel(name = "报价列字段名称", width = 15)
	@TableField(value = "quote_column_name")
	@Schema(description = "报价列字段名称")
	private String quoteColumnName;
	/**物料Id*/
	@Excel(name = "物料Id", width = 15)
	@TableField(value = "material_id")
	@Schema(description = "物料Id")
	private String materialId;
	/**物料名称*/
	@Excel(name = "物料名称", width = 15)
	@TableField(value = "material_name")
	@Schema(description = "物料名称")
	private String materialName;
	/**物料编码*/
	@Excel(name = "物料编码", width = 15)
	@TableField(value = "material_number")
	@Schema(description = "物料编码")
	private String materialNumber;
	/**物料描述*/
	@Excel(name = "物料描述", width = 15)
	@TableField(value = "material_desc")
	@Schema(description = "物料描述")
	private String materialDesc;
	/**最高价*/
	@Excel(name = "最高价", width = 15)
	@TableField(value = "highest_price")
	@Schema(description = "最高价")
	private java.math.BigDecimal highestPrice;
	/**最低价*/
	@Excel(name = "最低价", width = 15)
	@TableField(value = "lowest_price")
	@Schema(description = "最低价")
	private java.math.BigDecimal lowestPrice;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@Schema(description = "备用字段")
	private String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@Schema(description = "备用字段")
	private String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@Schema(description = "备用字段")
	private String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@Schema(description = "备用字段")
	private String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@Schema(description = "备用字段")
	private String fbk5;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@Schema(description = "备用字段")
	private String fbk6;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@Schema(description = "备用字段")
	private String fbk7;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@Schema(description = "备用字段")
	private String fbk8;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@Schema(description = "备用字段")
	private String fbk9;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@Schema(description = "备用字段")
	private String fbk10;
	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
	@Schema(description = "创建人ID")
	private String createById;
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@Schema(description = "修改人ID")
	private String updateById;
}
