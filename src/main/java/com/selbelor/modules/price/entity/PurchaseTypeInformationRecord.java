/*
 * Maps one row of the purchase_type_information_record table to a MyBatis-Plus entity, binding
 * each field to its column through @TableField and listing it for Swagger in the order set by
 * position. Lombok generates the accessors, and the setters return this so calls can be chained.
 * Equals and hashCode compare only the fields declared here, so two records that differ only in
 * fields inherited from BaseHeadEntity are equal and collapse to one entry in a HashSet. Both Date
 * fields are written to and read from JSON as yyyy-MM-dd HH:mm:ss in GMT+8, and the same pattern
 * parses them from request parameters.
 */
package com.selbelor.modules.price.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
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
 * @Description: purchase_type_information_record
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_type_information_record")
@Accessors(chain = true)
@ApiModel(value = "purchase_type_information_record对象", description = "品类价格主数据")
public class PurchaseTypeInformationRecord extends BaseHeadEntity {

    /**
     * Stays fixed at 1L so that, if the class takes part in Java serialization through its parent,
     * streams written before a field was added or removed still deserialize, with the missing
     * fields left null. Changing the value makes those older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 价格记录号
     */
    @ApiModelProperty(value = "价格记录号", position = 2)
    @TableField("info_record_number")
    @SrmLength(max = 100)
    private String infoRecordNumber;

    /**
     * 物料分类编码
     */
    @ApiModelProperty(value = "物料分类编码", position = 3)
    @TableField("type_code")
    @SrmLength(max = 10)
    private String typeCode;

    /**
     * 物料分类名称
     */
    @ApiModelProperty(value = "物料分类名称", position = 4)
    @TableField("type_name")
    @SrmLength(max = 100)
    private String typeName;

    /**
     * 供应商ELS号
     */
    @ApiModelProperty(value = "供应商ELS号", position = 5)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @ApiModelProperty(value = "供应商ERP编码", position = 6)
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 7)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 8)
    @TableField("purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 采购组
     */
    @ApiModelProperty(value = "采购组", position = 9)
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 10)
    @TableField("tax_code")
    @SrmLength(max = 50)
    private String taxCode;

    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 11)
    @TableField("tax_rate")
    @SrmLength(max = 50)
    private String taxRate;

    /**
     * 币别
     */
    @ApiModelProperty(value = "币别", position = 12)
    @TableField("currency_code")
    @SrmLength(max = 50)
    private String currencyCode;

    /**
     * 采购单位
     */
    @ApiModelProperty(value = "采购单位", position = 13)
    @TableField("purchase_unit")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**
     * 价格记录有效起始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "价格记录有效起始日期", position = 14)
    @TableField("effective_date")
    private Date effectiveDate;

    /**
     * 价格记录有效截止日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "价格记录有效截止日期", position = 15)
    @TableField("expiry_date")
    private Date expiryDate;

    /**
     * 状态:1.新建 2.未生效 3.冻结 4.作废 5.失效 6.生效
     */
    @ApiModelProperty(value = "状态:1.新建 2.未生效 3.冻结 4.作废 5.失效 6.生效", position = 16)
    @TableField("record_status")
    @SrmLength(max = 10)
    private String recordStatus;

    /**
     * 材质
     */
    @ApiModelProperty(value = "材质", position = 17)
    @TableField("material_quality")
    @SrmLength(max = 10)
    private String materialQuality;

    /**
     * 单粘
     */
    @ApiModelProperty(value = "单粘", position = 18)
    @TableField("single_adhesive")
    @SrmLength(max = 12)
    private BigDecimal singleAdhesive;

    /**
     * 双粘
     */
    @ApiModelProperty(value = "双粘", position = 19)
    @TableField("double_adhesive")
    @SrmLength(max = 12)
    private BigDecimal doubleAdhesive;

    /**
     * 手提绳
     */
    @ApiModelProperty(value = "手提绳", position = 20)
    @TableField("portable_rope")
    @SrmLength(max = 12)
    private BigDecimal portableRope;

    /**
     * 穿手提绳
     */
    @ApiModelProperty(value = "穿手提绳", position = 21)
    @TableField("wear_portable_rope")
    @SrmLength(max = 12)
    private BigDecimal wearPortableRope;

    /**
     * 打气眼
     */
    @ApiModelProperty(value = "打气眼", position = 22)
    @TableField("punching_eye")
    @SrmLength(max = 12)
    private BigDecimal punchingEye;

    /**
     * 哑膜
     */
    @ApiModelProperty(value = "哑膜", position = 23)
    @TableField("mute_film")
    @SrmLength(max = 12)
    private BigDecimal muteFilm;

    /**
     * 烫金
     */
    @ApiModelProperty(value = "烫金", position = 24)
    @TableField("gilding")
    @SrmLength(max = 12)
    private BigDecimal gilding;

    /**
     * UV
     */
    @ApiModelProperty(value = "UV", position = 25)
    @TableField("uv")
    @SrmLength(max = 12)
    private BigDecimal uv;

    /**
     * 逆向UV
     */
    @ApiModelProperty(value = "逆向UV", position = 26)
    @TableField("reverse_uv")
    @SrmLength(max = 12)
    private BigDecimal reverseUv;

    /**
     * 凹凸
     */
    @ApiModelProperty(value = "凹凸", position = 27)
    @TableField("concave_convex")
    @SrmLength(max = 12)
    private BigDecimal concaveConvex;

    /**
     * 贴窗
     */
    @ApiModelProperty(value = "贴窗", position = 28)
    @TableField("stick_window")
    @SrmLength(max = 12)
    private BigDecimal stickWindow;

    /**
     * 穿无纺布
     */
    @ApiModelProperty(value = "穿无纺布", position = 29)
    @TableField("wear_non_fabric")
    @SrmLength(max = 12)
    private BigDecimal wearNonFabric;

    /**
     * 勾底
     */
    @ApiModelProperty(value = "勾底", position = 30)
    @TableField("hook_bottom")
    @SrmLength(max = 12)
    private BigDecimal hookBottom;

    /**
     * 喷码
     */
    @ApiModelProperty(value = "喷码", position = 31)
    @TableField("marking")
    @SrmLength(max = 12)
    private BigDecimal marking;

    /**
     * 易撕条
     */
    @ApiModelProperty(value = "易撕条", position = 32)
    @TableField("easy_tear_strip")
    @SrmLength(max = 12)
    private BigDecimal easyTearStrip;

    /**
     * 单面印刷
     */
    @ApiModelProperty(value = "单面印刷", position = 33)
    @TableField("single_print")
    @SrmLength(max = 12)
    private BigDecimal singlePrint;

    /**
     * 双面印刷
     */
    @ApiModelProperty(value = "双面印刷", position = 34)
    @TableField("double_print")
    @SrmLength(max = 12)
    private BigDecimal doublePrint;

    /**
     * 模切
     */
    @ApiModelProperty(value = "模切", position = 35)
    @TableField("mold_cut")
    @SrmLength(max = 12)
    private BigDecimal moldCut;

    /**
     * 粘合
     */
    @ApiModelProperty(value = "粘合", position = 36)
    @TableField("adhesion")
    @SrmLength(max = 12)
    private BigDecimal adhesion;

    /**
     * 清废打包
     */
    @ApiModelProperty(value = "清废打包", position = 37)
    @TableField("clean_and_package")
    @SrmLength(max = 12)
    private BigDecimal cleanAndPackage;

    /**
     * 跳跳卡贴条
     */
    @ApiModelProperty(value = "跳跳卡贴条", position = 38)
    @TableField("jump_card_sticker")
    @SrmLength(max = 12)
    private BigDecimal jumpCardSticker;

    /**
     * 爆炸贴贴双面胶
     */
    @ApiModelProperty(value = "爆炸贴贴双面胶", position = 39)
    @TableField("explosion_double_sided_tape")
    @SrmLength(max = 12)
    private BigDecimal explosionDoubleSidedTape;

    /**
     * 背面再增加覆膜
     */
    @ApiModelProperty(value = "背面再增加覆膜", position = 40)
    @TableField("back_add_coating")
    @SrmLength(max = 12)
    private BigDecimal backAddCoating;

    /**
     * PVC塑封
     */
    @ApiModelProperty(value = "PVC塑封", position = 41)
    @TableField("pvc_plastic_sealing")
    @SrmLength(max = 12)
    private BigDecimal pvcPlasticSealing;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 42)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 43)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 44)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 45)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 46)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 47)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 48)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 49)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 50)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 51)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 52)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 53)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 54)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 55)
    @SrmLength(max = 50)
    private String templateAccount;

}
