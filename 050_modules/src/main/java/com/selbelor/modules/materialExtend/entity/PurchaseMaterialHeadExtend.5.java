package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok builds getters, toString and a chained equals/hashCode. Because callSuper is false,
 * equals and hashCode compare only the fields declared here, not those inherited from BaseEntity,
 * so two rows with different ids but equal values count as equal.
 */
@Data
@TableName("purchase_material_head_extend")
@ApiModel(value="purchase_material_head_extend对象", description="商品首营")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseMaterialHeadExtend extends BaseEntity {

    /**
     * The Dict code names the dictionary used to translate the stored code into a display label;
     * the column stores the code, not the label.
     */
    @ApiModelProperty(value = "商品从税收分类", position = 109)
    @TableField(value = "fbk26")
    @Dict(dicCode = "TAKLV")
    private java.lang.String fbk26;
    /**
     * Columns tagged with dicCode "yn" hold a code from the shared yes/no dictionary. A value
     * outside it is stored but gets no label when translated.
     */
    @ApiModelProperty(value = "是否协议品种", position = 110)
    @TableField(value = "fbk27")
    @Dict(dicCode = "yn")
    private java.lang.String fbk27;
    @ApiModelProperty(value = "必备品种分类", position = 111)
    @TableField(value = "fbk28")
    @Dict(dicCode = "yn")
    private java.lang.String fbk28;
    @ApiModelProperty(value = "零售开单不拆小包装标志", position = 112)
    @TableField(value = "fbk29")
    @Dict(dicCode = "yn")
    private java.lang.String fbk29;
    @ApiModelProperty(value = "是否玻璃瓶液体", position = 113)
    @TableField(value = "fbk30")
    @Dict(dicCode = "yn")
    private java.lang.String fbk30;
    /**
     * Prices use BigDecimal so that amounts keep their exact scale, e.g. 12.30 stays 12.30 rather
     * than becoming a binary fraction; compare them with compareTo, since equals also compares
     * scale (12.3 is not equal to 12.30).
     */
    @ApiModelProperty(value = "国家基药价" , position = 114)
    @TableField(value = "fbk31")
    private java.math.BigDecimal fbk31;
    @ApiModelProperty(value = "医院零售价" , position = 115)
    @TableField(value = "fbk32")
    private java.math.BigDecimal fbk32;
    /**
     * Declared as Object, so neither the mapper nor Jackson checks the type: whatever type is set
     * is passed through as is. The setter below accepts the same untyped value.
     */
    @ApiModelProperty(value = "提前期" , position = 116)
    @TableField(value = "lead_time")
    private Object leadTime;
    /**
     * Plain Integer column mapped by name; its value is whatever the caller sets and is not
     * incremented in this class.
     */
    @ApiModelProperty(value = "版本号" , position = 117)
    @TableField(value = "data_version")
    private Integer dataVersion;
    @ApiModelProperty(value = "全国指导价" , position = 118)
    @TableField(value = "fbk33")
    private java.math.BigDecimal fbk33;
    @ApiModelProperty(value = "商品助记码" , position = 119)
    @TableField(value = "fbk34")
    private java.lang.String fbk34;
    @ApiModelProperty(value = "配送不拆中包装", position = 120)
    @TableField(value = "fbk35")
    @Dict(dicCode = "yn")
    private java.lang.String fbk35;
    @ApiModelProperty(value = "统采商品", position = 121)
    @TableField(value = "fbk36")
    @Dict(dicCode = "yn")
    private java.lang.String fbk36;
    /**
     * Code from the ZZCGMS1 dictionary; free-text notes for the same subject go into fbk43, which
     * has no dictionary.
     */
    @ApiModelProperty(value = "采购模式", position = 122)
    @TableField(value = "fbk37")
    @Dict(dicCode = "ZZCGMS1")
    private java.lang.String fbk37;
    @ApiModelProperty(value = "规格", position = 123)
    @TableField(value = "fbk38")
    private java.lang.String fbk38;
    @ApiModelProperty(value = "该物料的科目设置组 ", position = 124)
    @TableField(value = "fbk39")
    @Dict(dicCode = "ZZKTGRM")
    private java.lang.String fbk39;
    @ApiModelProperty(value = "是否营养素", position = 125)
    @TableField(value = "fbk40")
    @Dict(dicCode = "yn")
    private java.lang.String fbk40;
    @ApiModelProperty(value = "是否慢病品种", position = 126)
    @TableField(value = "fbk41")
    @Dict(dicCode = "yn")
    private java.lang.String fbk41;
    @ApiModelProperty(value = "拆零品种", position = 127)
    @TableField(value = "fbk42")
    @Dict(dicCode = "yn")
    private java.lang.String fbk42;
    @ApiModelProperty(value = "采购模式备注", position = 128)
    @TableField(value = "fbk43")
    private java.lang.String fbk43;
    @ApiModelProperty(value = "发改委低价药品清单 ", position = 129)
    @TableField(value = "fbk44")
    @Dict(dicCode = "yn")
    private java.lang.String fbk44;
    /**
     * The status code is translated through ZZSPZT_ID, while fbk46 keeps a separate text
     * description; the two are set independently and are not kept in step by this class.
     */
    @ApiModelProperty(value = "商品状态编码 ", position = 130)
    @TableField(value = "fbk45")
    @Dict(dicCode = "ZZSPZT_ID")
    private java.lang.String fbk45;
    @ApiModelProperty(value = "商品状态描述 ", position = 131)
    @TableField(value = "fbk46")
    private java.lang.String fbk46;
    @ApiModelProperty(value = "相应省份中标价格", position = 132)
    @TableField(value = "fbk47")
    private java.math.BigDecimal fbk47;

    /**
     * Setters are written out by hand and return this so calls can be chained. Lombok's Data does
     * not generate a setter that already exists, so these replace the generated ones. Keep the
     * return type as this class, or chained calls will stop compiling.
     */
    public  PurchaseMaterialHeadExtend setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk31(BigDecimal fbk31) {
        this.fbk31 = fbk31;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk32(BigDecimal fbk32) {
        this.fbk32 = fbk32;
        return this;
    }
    /**
     * Takes any object, matching the untyped leadTime field.
     */
    public  PurchaseMaterialHeadExtend setLeadTime(Object leadTime) {
        this.leadTime = leadTime;
        return this;
    }
    /**
     * Sets the value as given; nothing here checks or advances it.
     */
    public  PurchaseMaterialHeadExtend setDataVersion(Integer dataVersion) {
        this.dataVersion = dataVersion;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk33(BigDecimal fbk33) {
        this.fbk33 = fbk33;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk34(String fbk34) {
        this.fbk34 = fbk34;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk35(String fbk35) {
        this.fbk35 = fbk35;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk36(String fbk36) {
        this.fbk36 = fbk36;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk37(String fbk37) {
        this.fbk37 = fbk37;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk38(String fbk38) {
        this.fbk38 = fbk38;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk39(String fbk39) {
        this.fbk39 = fbk39;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk40(String fbk40) {
        this.fbk40 = fbk40;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk41(String fbk41) {
        this.fbk41 = fbk41;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk42(String fbk42) {
        this.fbk42 = fbk42;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk43(String fbk43) {
        this.fbk43 = fbk43;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk44(String fbk44) {
        this.fbk44 = fbk44;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk45(String fbk45) {
        this.fbk45 = fbk45;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk46(String fbk46) {
        this.fbk46 = fbk46;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk47(BigDecimal fbk47) {
        this.fbk47 = fbk47;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk48(String fbk48) {
        this.fbk48 = fbk48;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk49(String fbk49) {
        this.fbk49 = fbk49;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk50(String fbk50) {
        this.fbk50 = fbk50;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk51(String fbk51) {
        this.fbk51 = fbk51;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk52(String fbk52) {
        this.fbk52 = fbk52;
        return this;
    }
    /**
     * The JsonFormat on this setter governs how Jackson reads the value: input must be a plain
     * "yyyy-MM-dd" date, taken as midnight in GMT+8. A time part or another pattern fails to bind,
     * and the same day sent in another zone's terms can shift by one day when stored.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public  PurchaseMaterialHeadExtend setFbk53(Date fbk53) {
        this.fbk53 = fbk53;
        return this;
    }
    /**
     * Same date rule as the setter above: "yyyy-MM-dd", read in GMT+8.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public  PurchaseMaterialHeadExtend setFbk54(Date fbk54) {
        this.fbk54 = fbk54;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk55(String fbk55) {
        this.fbk55 = fbk55;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk56(String fbk56) {
        this.fbk56 = fbk56;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk57(String fbk57) {
        this.fbk57 = fbk57;
        return this;
    }
    /**
     * Date input here is also parsed as "yyyy-MM-dd" in GMT+8; dropping the annotation would fall
     * back to Jackson's default date handling for this field only.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public  PurchaseMaterialHeadExtend setFbk58(Date fbk58) {
        this.fbk58 = fbk58;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk59(String fbk59) {
        this.fbk59 = fbk59;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk60(String fbk60) {
        this.fbk60 = fbk60;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk61(String fbk61) {
        this.fbk61 = fbk61;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk62(String fbk62) {
        this.fbk62 = fbk62;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk63(String fbk63) {
        this.fbk63 = fbk63;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk64(String fbk64) {
        this.fbk64 = fbk64;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk65(String fbk65) {
        this.fbk65 = fbk65;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk66(String fbk66) {
        this.fbk66 = fbk66;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk67(String fbk67) {
        this.fbk67 = fbk67;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk68(String fbk68) {
        this.fbk68 = fbk68;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk69(String fbk69) {
        this.fbk69 = fbk69;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk70(String fbk70) {
        this.fbk70 = fbk70;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk71(String fbk71) {
        this.fbk71 = fbk71;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk72(String fbk72) {
        this.fbk72 = fbk72;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk73(String fbk73) {
        this.fbk73 = fbk73;
        return this;
    }

    public  PurchaseMaterialHeadExtend setFbk74(String fbk74) {
        this.fbk74 = fbk74;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk75(String fbk75) {
        this.fbk75 = fbk75;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk76(String fbk76) {
        this.fbk76 = fbk76;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk77(String fbk77) {
        this.fbk77 = fbk77;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk78(String fbk78) {
        this.fbk78 = fbk78;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk79(String fbk79) {
        this.fbk79 = fbk79;
        return this;
    }
    /**
     * Parsed as "yyyy-MM-dd" in GMT+8 like the other date setters; keep the pattern in step with
     * whatever format clients send.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public  PurchaseMaterialHeadExtend setFbk80(Date fbk80) {
        this.fbk80 = fbk80;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk81(String fbk81) {
        this.fbk81 = fbk81;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk82(String fbk82) {
        this.fbk82 = fbk82;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk83(String fbk83) {
        this.fbk83 = fbk83;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk84(String fbk84) {
        this.fbk84 = fbk84;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk85(String fbk85) {
        this.fbk85 = fbk85;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk86(String fbk86) {
        this.fbk86 = fbk86;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk87(String fbk87) {
        this.fbk87 = fbk87;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk88(String fbk88) {
        this.fbk88 = fbk88;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk89(String fbk89) {
        this.fbk89 = fbk89;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk90(String fbk90) {
        this.fbk90 = fbk90;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk91(String fbk91) {
        this.fbk91 = fbk91;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk92(String fbk92) {
        this.fbk92 = fbk92;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk93(String fbk93) {
        this.fbk93 = fbk93;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk94(String fbk94) {
        this.fbk94 = fbk94;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk95(String fbk95) {
        this.fbk95 = fbk95;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk96(String fbk96) {
        this.fbk96 = fbk96;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk97(String fbk97) {
        this.fbk97 = fbk97;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk98(String fbk98) {
        this.fbk98 = fbk98;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk99(String fbk99) {
        this.fbk99 = fbk99;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk100(String fbk100) {
        this.fbk100 = fbk100;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk101(String fbk101) {
        this.fbk101 = fbk101;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk102(String fbk102) {
        this.fbk102 = fbk102;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk103(String fbk103) {
        this.fbk103 = fbk103;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk104(String fbk104) {
        this.fbk104 = fbk104;
        return this;
    }
    public  PurchaseMaterialHeadExtend setFbk105(String fbk105) {
        this.fbk105 = fbk105;
        return this;
    }
    /**
     * Last date setter with the "yyyy-MM-dd", GMT+8 rule; any new Date field needs the same
     * annotation to bind in the same way.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public  PurchaseMaterialHeadExtend setFbk106(Date fbk106) {
        this.fbk106 = fbk106;
        return this;
    }

    public  PurchaseMaterialHeadExtend setFbk107(String fbk107) {
        this.fbk107 = fbk107;
        return this;
    }
    public  PurchaseMaterialHeadExtend setSapExist(String sapExist) {
        this.sapExist = sapExist;
        return this;
    }

    /**
     * Numeric setters in this range take BigDecimal, Integer or String per field; passing a
     * different type needs a conversion by the caller, since each setter's signature fixes the
     * accepted type.
     */
    public PurchaseMaterialHeadExtend setFbk170(BigDecimal fbk170) {
        this.fbk170 = fbk170;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk171(BigDecimal fbk171) {
        this.fbk171 = fbk171;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk172(BigDecimal fbk172) {
        this.fbk172 = fbk172;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk173(BigDecimal fbk173) {
        this.fbk173 = fbk173;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk174(String fbk174) {
        this.fbk174 = fbk174;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk175(BigDecimal fbk175) {
        this.fbk175 = fbk175;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk176(String fbk176) {
        this.fbk176 = fbk176;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk177(String fbk177) {
        this.fbk177 = fbk177;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk178(String fbk178) {
        this.fbk178 = fbk178;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk179(String fbk179) {
        this.fbk179 = fbk179;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk180(String fbk180) {
        this.fbk180 = fbk180;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk181(String fbk181) {
        this.fbk181 = fbk181;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk182(String fbk182) {
        this.fbk182 = fbk182;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk183(BigDecimal fbk183) {
        this.fbk183 = fbk183;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk184(BigDecimal fbk184) {
        this.fbk184 = fbk184;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk185(BigDecimal fbk185) {
        this.fbk185 = fbk185;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk186(BigDecimal fbk186) {
        this.fbk186 = fbk186;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk187(String fbk187) {
        this.fbk187 = fbk187;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk188(Integer fbk188) {
        this.fbk188 = fbk188;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk189(BigDecimal fbk189) {
        this.fbk189 = fbk189;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk190(String fbk190) {
        this.fbk190 = fbk190;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk191(String fbk191) {
        this.fbk191 = fbk191;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk192(String fbk192) {
        this.fbk192 = fbk192;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk193(Integer fbk193) {
        this.fbk193 = fbk193;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk194(BigDecimal fbk194) {
        this.fbk194 = fbk194;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk195(String fbk195) {
        this.fbk195 = fbk195;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk196(Integer fbk196) {
        this.fbk196 = fbk196;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk197(String fbk197) {
        this.fbk197 = fbk197;
        return this;
    }

    /**
     * Plain chained setters for supplier and contact details; values are stored as given,
     * including null or empty strings.
     */
    public PurchaseMaterialHeadExtend setProductRequestNumber(String productRequestNumber) {
        this.productRequestNumber = productRequestNumber;
        return this;
    }

    public PurchaseMaterialHeadExtend setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseMaterialHeadExtend setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseMaterialHeadExtend setContracts(String contracts) {
        this.contracts = contracts;
        return this;
    }

    public PurchaseMaterialHeadExtend setContractPhone(String contractPhone) {
        this.contractPhone = contractPhone;
        return this;
    }

    public PurchaseMaterialHeadExtend setQtPhone(String qtPhone) {
        this.qtPhone = qtPhone;
        return this;
    }

    public PurchaseMaterialHeadExtend setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
        return this;
    }

    public PurchaseMaterialHeadExtend setSupplyObject(String supplyObject) {
        this.supplyObject = supplyObject;
        return this;
    }
}
