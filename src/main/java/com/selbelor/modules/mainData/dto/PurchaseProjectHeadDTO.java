/*
 * Holds the header data of a purchase project as plain fields with fluent setters. Lombok's @Data
 * generates the getters, equals, hashCode and toString, and by default its equals and hashCode use
 * only the fields declared here, not BaseDTO's. Lombok skips any setter already written by hand,
 * so the explicit bodies below are the ones that run. Each returns the concrete type, so a chain
 * such as new PurchaseProjectHeadDTO().setProjectNumber(n).setTotalPrice(p).setFbk1(x) stays typed
 * as this class.
 */
package com.selbelor.modules.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 采购项目
 */
@Data
@Accessors(chain = true)
public class PurchaseProjectHeadDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;
    
    
    /**项目*/
    @FieldDescribe(name = "项目")
    private String projectNumber;
    
    /**项目目标总价*/
    @FieldDescribe(name = "项目目标总价")
    private java.math.BigDecimal totalPrice;
    
    /**状态*/
    @FieldDescribe(name = "状态")
    private String start;

    /**备注*/
    @FieldDescribe(name = "备注")
    private String remark;
    
    /**创建人ID*/
    @FieldDescribe(name = "创建人ID")
    private String createById;

    /**当前处理人ID*/
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;
    
    /**修改人ID*/
    @FieldDescribe(name = "修改人ID")
    private String updateById;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk1;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk2;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk3;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk4;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk5;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk6;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk7;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk8;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk9;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk10;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk11;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk12;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk13;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk14;

    /**普遍字段*/
    @FieldDescribe(name = "普遍字段")
    private String fbk15;

    
    /**
     * Returns this instead of void so calls can be chained; null is stored as given, with no check
     * or trimming.
     */
    public PurchaseProjectHeadDTO setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
        return this;
    }
    
    /**
     * Keeps the BigDecimal passed in, with no rounding or scale change, so 12.50 and 12.5 stay
     * distinct values and make the generated equals differ.
     */
    public PurchaseProjectHeadDTO setTotalPrice(java.math.BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }
    
    /**
     * Stores the status text unchanged; this class never checks it against any allowed set of
     * values.
     */
    public PurchaseProjectHeadDTO setStart(String start) {
        this.start = start;
        return this;
    }

    public PurchaseProjectHeadDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Overrides BaseDTO's setter with a covariant return type, so a caller holding only a BaseDTO
     * reference still runs this body and writes the field declared in this class, which the
     * generated getter here reads.
     */
    @Override
    public PurchaseProjectHeadDTO setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    public PurchaseProjectHeadDTO setCurrentById(String currentById) {
        this.currentById = currentById;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    /**
     * fbk1 through fbk15 are free string slots. Each setter overrides its BaseDTO counterpart and
     * writes only its own numbered field, so setting one slot leaves the others untouched.
     */
    @Override
    public PurchaseProjectHeadDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseProjectHeadDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    /**
     * Like every other setter here, returns this, so a chain can end on any slot.
     */
    @Override
    public PurchaseProjectHeadDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }
		
}
