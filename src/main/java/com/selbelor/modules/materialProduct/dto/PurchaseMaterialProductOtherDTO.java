/*
 * Holds one extra record of text attributes for a purchased material product. headId links it to a
 * parent record, and 26 generic fbk slots each carry a label through FieldDescribe. Lombok builds
 * the getters, equals, hashCode, toString and fluent setters. Setters for fbk1 to fbk20 are
 * written out with @Override, so a supertype must declare them; Lombok then skips those and
 * generates only headId and fbk21 to fbk26. Every value, prices and times included, is kept as a
 * raw string with no parsing or checking.
 */
package com.selbelor.modules.materialProduct.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Because chain is true, the generated setters return this object instead of void, so calls can be
 * strung together, as in new PurchaseMaterialProductOtherDTO().setHeadId(id).setFbk21(sales). The
 * equals and hashCode made by Data compare the fields declared in this class.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialProductOtherDTO extends BaseDTO {
    /**
     * A fixed serial version keeps serialized copies readable after compatible changes such as
     * adding a field.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头id
     */
    @FieldDescribe(name = "头id")
    private String headId;
    /**
     * 独家经销（省、市）
     */
    @FieldDescribe(name = "独家经销（省、市）")
    private String fbk1;
    /**
     * 所在省份连锁合作情况描述
     */
    @FieldDescribe(name = "所在省份连锁合作情况描述")
    private String fbk2;
    /**
     * 百强连锁合作情况描述
     */
    @FieldDescribe(name = "百强连锁合作情况描述")
    private String fbk3;
    /**
     * 所在省份医院渠道
     */
    @FieldDescribe(name = "所在省份医院渠道")
    private String fbk4;
    /**
     * 违反独家承诺罚款
     */
    @FieldDescribe(name = "违反独家承诺罚款")
    private String fbk5;
    /**
     * 基本药物目录
     */
    @FieldDescribe(name = "基本药物目录")
    private String fbk6;
    /**
     * 网络零售价
     */
    @FieldDescribe(name = "网络零售价")
    private String fbk7;
    /**
     * 相应省份中标价
     */
    @FieldDescribe(name = "相应省份中标价")
    private String fbk8;
    /**
     * 中标时间
     */
    @FieldDescribe(name = "中标时间")
    private String fbk9;
    /**
     * 中标备注
     */
    @FieldDescribe(name = "中标备注")
    private String fbk10;
    /**
     * 企业自主定价
     */
    @FieldDescribe(name = "企业自主定价")
    private String fbk11;
    /**
     * 供货价
     */
    @FieldDescribe(name = "供货价")
    private String fbk12;
    /**
     * 拟定零售价
     */
    @FieldDescribe(name = "拟定零售价")
    private String fbk13;
    /**
     * 医院最低零售价
     */
    @FieldDescribe(name = "医院最低零售价")
    private String fbk14;
    /**
     * 超市最低售价
     */
    @FieldDescribe(name = "超市最低售价")
    private String fbk15;
    /**
     * 药店最低售价
     */
    @FieldDescribe(name = "药店最低售价")
    private String fbk16;
    /**
     * 是否市场统一价格
     */
    @FieldDescribe(name = "是否市场统一价格")
    private String fbk17;
    /**
     * 中标状态
     */
    @FieldDescribe(name = "中标状态")
    private String fbk18;
    /**
     * 退换货方式
     */
    @FieldDescribe(name = "退换货方式")
    private String fbk19;
    /**
     * 促销活动内容
     */
    @FieldDescribe(name = "促销活动内容")
    private String fbk20;
    /**
     * 预估月销量
     */
    @FieldDescribe(name = "预估月销量")
    private String fbk21;
    /**
     * 广告支持情况
     */
    @FieldDescribe(name = "广告支持情况")
    private String fbk22;
    /**
     * 器械类售后服务情况
     */
    @FieldDescribe(name = "器械类售后服务情况")
    private String fbk23;
    /**
     * 其他支持情况（折让）
     */
    @FieldDescribe(name = "其他支持情况（折让）")
    private String fbk24;
    /**
     * 临床内容描述
     */
    @FieldDescribe(name = "临床内容描述")
    private String fbk25;
    /**
     * 是否有夸大宣传/曝光
     */
    @FieldDescribe(name = "是否有夸大宣传/曝光")
    private String fbk26;

    /**
     * Overriding the inherited setter narrows its return type to this class. A chain started here
     * therefore keeps access to members declared only in this DTO, such as setFbk21 after setFbk1.
     * The value also goes into this class's own fbk1, which the generated getFbk1 reads.
     */
    @Override
    public PurchaseMaterialProductOtherDTO setFbk1(String fbk1) {
        // The argument is stored exactly as given, with no trimming or validation, so null, empty
        // or non-numeric price text passes straight through.
        this.fbk1 = fbk1;
        // Returning this lets the caller keep chaining, as the Accessors setting promises for the
        // generated setters. The return type stays this class, not the supertype.
        return this;
    }

    /**
     * Same pattern as setFbk1: it writes this class's field and returns this DTO typed as itself.
     */
    @Override
    public PurchaseMaterialProductOtherDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseMaterialProductOtherDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * This is the last written-out override. Setters for fbk21 to fbk26 come from Lombok and have
     * the same store-then-return-this shape because of the chain setting.
     */
    @Override
    public PurchaseMaterialProductOtherDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

}
