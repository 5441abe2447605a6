package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 询价申请行
 */
@Data
@Accessors(chain = true)
@TableName("purchase_custmise_enquiry_item")
@ApiModel(value = "purchase_custmise_enquiry_item对象", description = "询价申请行")
@ReadConfig(ReadConfigType.ITEM)
@BusinessModuleItem(module = "enquiry")
public class PurchaseCustmiseEnquiryItem extends BaseEntity {

    /**
     * Fixing the serial version at 1L stops Java serialization from computing one from the class
     * shape, so adding or removing a field does not change the value unless someone edits this
     * line.
     */
    private static final long serialVersionUID = 1L;

    /**主键*/
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    //询价单号（设为搜索项）
    @TableField(value = "enquiry_number")
    @ApiModelProperty(value = "询价单号", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String enquiryNumber;


    //报价单号（设为搜索项）
    @TableField(value = "quote_number")
    @ApiModelProperty(value = "报价单号", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String quoteNumber;

    // 邀请供应商账号
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 7)
    @SrmLength(max = 50)
    private String toElsAccount;

    //物料编号（设为搜索项）
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 17)
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    //物料名称（设为搜索项）
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 18)
    @KeyWord
    private String materialName;

    //报价规格
    @TableField(value = "quote_spec")
    @ApiModelProperty(value = "报价规格", position = 18)
    @KeyWord
    private String quoteSpec;

    // ELS平台账号
    @TableField(value = "els_account")
    @ApiModelProperty(value = "供应商账号", position = 7)
    @SrmLength(max = 50)
    private String elsAccount;

    //报价品牌（设为搜索项）
    @TableField(value = "quote_brand")
    @ApiModelProperty(value = "报价品牌", position = 18)
    @KeyWord
    @SrmLength(max = 100)
    private String quoteBrand;

    //报价包装（设为搜索项）
    @TableField(value = "quote_wrap")
    @ApiModelProperty(value = "报价包装", position = 18)
    @KeyWord
    @SrmLength(max = 100)
    private String quoteWrap;

    //报价数量
    @TableField(value = "quote_quantity")
    @ApiModelProperty(value = "报价数量", position = 18)
    @KeyWord
    @SrmLength(max = 100)
    private String quoteQuantity;


    /**含税金额*/
    @TableField(value = "tax_amount")
    @ApiModelProperty(value = "含税金额", position = 30)
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**币别*/
    @Dict(dicCode = "srmCurrency")
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 35)
    @SrmLength(max = 100)
    private String currency;

    /**交货日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "delivery_date")
    @ApiModelProperty(value = "交货日期", position = 25)
    private Date deliveryDate;
    // 是否监管
    @ApiModelProperty(value = "是否监管", position = 125)
    @TableField(value = "regulation")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String regulation;
    //监管类型
    @ApiModelProperty(value = "监管类型", position = 126)
    @Dict(dicCode = "Regulatory_Type")
    @TableField(value = "regulation_type")
    @SrmLength(max = 100)
    private String regulationType;

    // 来源单创建人
    @ApiModelProperty(value = "来源单创建人", position = 129)
    @TableField(value = "quote_user")
    private String quoteUser;

    // 来源单创建人手机号
    @ApiModelProperty(value = "来源单创建人手机号", position = 129)
    @TableField(value = "quote_user_phone")
    private String quoteUserPhone;

    // 来源单创建时间
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_time")
    private Date quoteTime;

    // 是否有资质可以使用
    @TableField(value = "can_use")
    @Dict(dicCode = "yn")
    private String canUse;
    // 附件
    @TableField(value = "file_name")
    private String fileName;

    @TableField(value = "file_path")
    private String filePath;

    //产地
    @TableField(value = "origin_address")
    private String originAddress;
    //是否gmp
    @TableField(value = "gmp_flag")
    @Dict(dicCode = "yn")
    private String gmpFlag;

    //审核状态
    @Dict(dicCode = "srmAuditStatus")
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private String auditStatus;

    //审核备注
    @TableField(value = "audit_remark")
    private String auditRemark;
    /**
     * A plain string column with no length, dictionary or API annotation. Nothing in this class
     * ties it to another entity, so whatever record it points at is set and checked only by the
     * code that fills it.
     */
    @TableField(value = "head_id")
    private String headId;
    //上游单号
    @TableField(value = "request_number")
    @ApiModelProperty(value = "采购申请单号", position = 2)
    private String requestNumber;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "原厂商品编码", position = 2)
    private String fbk7;

    /**
     * Same generic naming as fbk7. The API label gives this as the agent's product code, and it is
     * kept apart from fbk7, so a line can carry both codes at once.
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "代理商品编码", position = 2)
    private String fbk8;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "cas", position = 2)
    private String fbk13;

    /**
     * 价格失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "价格失效日期", position = 40)
    private Date expiryDate;
    // 议价备注
    @TableField(value = "bargain_remark")
    @ApiModelProperty(value = "议价备注", position = 50)
    @SrmLength(max = 1000)
    private String bargainRemark;

    //是否危险品
    @TableField(value = "dangerous_goods")
    @ApiModelProperty(value = "是否危险品", position = 119)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String dangerousGoods;



    //危险品类型
    @TableField(value = "dangerous_goods_type")
    @ApiModelProperty(value = "危险品类型", position = 119)
    @SrmLength(max = 100)
    @Dict(dicCode = "hazardousType")
    private String dangerousGoodsType;


    /**
     * Swagger orders properties by position, and this one uses 21 while cateCode uses 17. Several
     * fields here share a position (2, 7 and 18 each appear more than once), so position alone
     * does not fix the order among those.
     */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 21)
    @SrmLength(max = 100)
    private String cateName;

    /**
     * Shares position 17 with materialNumber, so in the API model these two sort into the same
     * slot and their relative order is not set by position.
     */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 17)
    @SrmLength(max = 100)
    private String cateCode;
    //产地
    @ApiModelProperty(value = "产地", position = 118)
    @TableField(value = "production_area")
    @SrmLength(max = 100)
    private String productionArea;

    /**含税价*/
    @TableField(value = "price")
    @ApiModelProperty(value = "含税价", position = 30)
    @SrmLength(max = 12)
    private BigDecimal price;

    /**净价*/
    @TableField(value = "net_price")
    @ApiModelProperty(value = "净价", position = 31)
    @SrmLength(max = 12)
    private BigDecimal netPrice;



    //税率
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 33)
    @SrmLength(max = 100)
    private String taxRate;

    //物料规格
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 19)
    private String materialSpec;

    //品牌
    @TableField(value = "brand")
    @ApiModelProperty(value = "品牌", position = 2)
    private String brand;
    //包装
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "包装", position = 2)
    private String fbk10;
    @TableField(value = "quantity")
    @ApiModelProperty(value = "数量", position = 2)
    @BigDecimalFormat
    private BigDecimal quantity;


    /**
     * 来源申请单行ID
     */
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "采购申请行id", position = 2)
    private String sourceItemId;
    /**
     * 来源申请单ID
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "采购申请id", position = 2)
    private String sourceId;

    // 行号
    @TableField(value = "item_number")
    @ApiModelProperty(value = "采购申请行号", position = 5)
    @SrmLength(max = 100)
    private String itemNumber;

    //数量单位
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "purchase_unit")
    @ApiModelProperty(value = "数量单位", position = 27)
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**供应商名称*/
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 69)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 物料组代码
     */
    @TableField(value = "fbk23")
    @SrmLength(max = 100)
    @Dict(dicCode = "shcp_invgroup_number")
    private String fbk23;
    /**物料英文名称*/
    @TableField(value = "fbk25")
    @ApiModelProperty(value = "物料英文名称", position = 104)
    @SrmLength(max = 100)
    private String fbk25;
    /**单位转换系数*/
    @TableField(value = "fbk26")
    @ApiModelProperty(value = "单位转换系数", position = 104)
    @SrmLength(max = 100)
    private String fbk26;

    //物料类型
    @TableField(value = "material_type")
    @ApiModelProperty(value = "物料类型编码", position = 12)
    @SrmLength(max = 100)
    private String materialType;

    /**基本单位*/
    @TableField(value = "base_unit")
    @ApiModelProperty(value = "基本单位", position = 35)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String baseUnit;

    /**申请人*/
    @TableField(value = "applicant")
    @ApiModelProperty(value = "申请人", position = 2)
    private String applicant;

    /**关闭备注*/
    @TableField(value = "close_reason")
    @ApiModelProperty(value = "关闭备注", position = 82)
    @SrmLength(max = 1000)
    private String closeReason;

    /**是否报价*/
    @TableField(value = "quoted")
    private Integer quoted;

    /**
     *到期时间
     */
    @TableField(exist = false)
    private String expiryTime;
    /**
     *交期
     */
    @TableField(exist = false)
    private String deliveryTime;

    /**
     * Kept in its own unit_rate column with a 10-character limit, apart from fbk26, whose label
     * also names a unit conversion factor but which allows 100 characters. The class does not
     * relate the two. Both are strings, so a rate such as 0.5 must be parsed before it can be used
     * in arithmetic.
     */
    @ApiModelProperty("单位换算系数")
    @TableField("unit_rate")
    @SrmLength(max = 10)
    private String unitRate;


}
