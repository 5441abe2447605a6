package com.selbelor.modules.reconciliation.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: invoice_ocr_data_thirteen
 */
@TableName("invoice_ocr_data_thirteen")
@ApiModel(value="invoice_ocr_data_thirteen对象", description="增值税销货清单")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class InvoiceOcrDataThirteen extends BaseEntity {
    /**
     * Java serialization uses this version number when the class is serializable through
     * BaseEntity. Changing it makes objects written before the change fail to deserialize with an
     * InvalidClassException. Leave it unchanged unless old serialized forms must be rejected on
     * purpose.
     */
    private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField("head_id")
	@JSONField(name="head_id")
	@ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50,scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
	/**购买方名称*/
	@TableField("purchaser_name")
	@JSONField(name="purchaser_name")
	@ApiModelProperty(value = "购买方名称", position = 3)
    @SrmLength(max = 100,scopeTitle = "购买方名称",scopeI18key = "i18n_field_RxCRL_ea9c8d39")
    private String purchaserName;
	/**销售方名称*/
	@TableField("seller_name")
	@JSONField(name="seller_name")
	@ApiModelProperty(value = "销售方名称", position = 4)
    @SrmLength(max = 100,scopeTitle = "销售方名称",scopeI18key = "i18n_field_XlCRL_5bef0c0e")
    private String sellerName;
	/**发票代码*/
	@TableField("invoice_code")
	@JSONField(name="invoice_code")
	@ApiModelProperty(value = "发票代码", position = 5)
    @SrmLength(max = 100,scopeTitle = "发票代码",scopeI18key = "i18n_field_invoiceCode")
    private String invoiceCode;
	/**发票号码*/
	@TableField("invoice_number")
	@JSONField(name="invoice_number")
	@ApiModelProperty(value = "发票号码", position = 6)
    @SrmLength(max = 100,scopeTitle = "发票号",scopeI18key = "i18n_field_hPy_149ab20")
    private String invoiceNumber;
	/**合计页码*/
	@TableField("total_page")
	@JSONField(name="total_page")
	@ApiModelProperty(value = "合计页码", position = 7)
    @SrmLength(max = 100,scopeTitle = "合计页码",scopeI18key = "i18n_field_ntEo_2851e485")
    private String totalPage;
	/**当前页码*/
	@TableField("page")
	@JSONField(name="page")
	@ApiModelProperty(value = "当前页码", position = 8)
    @SrmLength(max = 100,scopeTitle = "当前页码",scopeI18key = "i18n_field_APEo_2c9cdd06")
    private String page;
	/**金额合计*/
	@TableField("total")
	@JSONField(name="total")
	@ApiModelProperty(value = "金额合计", position = 9)
    @SrmLength(max = 100,scopeTitle = "金额合计",scopeI18key = "i18n_field_Hfnt_44906e85")
    private String total;
	/**税额合计*/
	@TableField("tax_total")
	@JSONField(name="tax_total")
	@ApiModelProperty(value = "税额合计", position = 10)
    @SrmLength(max = 100,scopeTitle = "税额合计",scopeI18key = "i18n_field_ffnt_39c34128")
    private String taxTotal;
	/**销售方盖章存在性判断*/
	@TableField("has_stamp")
	@JSONField(name="has_stamp")
	@ApiModelProperty(value = "销售方盖章存在性判断", position = 11)
    @SrmLength(max = 100,scopeTitle = "销售方盖章存在性判断",scopeI18key = "i18n_field_XlCreMKcFO_39ef3b6b")
    private String hasStamp;
	/**填开日期*/
	@TableField("issued_date")
	@JSONField(name="issued_date")
	@ApiModelProperty(value = "填开日期", position = 12)
    @SrmLength(max = 100,scopeTitle = "填开日期",scopeI18key = "i18n_field_SvBA_29a2a88f")
    private String issuedDate;
	/**发票专用章存在性判断*/
	@TableField("exist_invoice_seal")
	@JSONField(name="exist_invoice_seal")
	@ApiModelProperty(value = "发票专用章存在性判断", position = 13)
    @SrmLength(max = 100,scopeTitle = "发票专用章存在性判断",scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;
	/**备用字段1*/
	@TableField("fbk1")
	@JSONField(name="fbk1")
	@ApiModelProperty(value = "备用字段1", position = 14)
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
	/**备用字段2*/
	@TableField("fbk2")
	@JSONField(name="fbk2")
	@ApiModelProperty(value = "备用字段2", position = 15)
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
	/**备用字段3*/
	@TableField("fbk3")
	@JSONField(name="fbk3")
	@ApiModelProperty(value = "备用字段3", position = 16)
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
	/**备用字段4*/
	@TableField("fbk4")
	@JSONField(name="fbk4")
	@ApiModelProperty(value = "备用字段4", position = 17)
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
	/**备用字段5*/
	@TableField("fbk5")
	@JSONField(name="fbk5")
	@ApiModelProperty(value = "备用字段5", position = 18)
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
	/**扩展字段*/
	@TableField("extend_field")
	@JSONField(name="extend_field")
	@ApiModelProperty(value = "扩展字段", position = 19)
    private String extendField;

}
