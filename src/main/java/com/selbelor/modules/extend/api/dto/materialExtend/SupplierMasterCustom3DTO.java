/*
 * Carries one supplier master-data custom record between layers as a plain holder of fifty-two
 * mutable properties. Twenty-two are named properties and thirty are spare strings, fbk1 to fbk30.
 * A MyBatis-Plus @TableField maps each property to a database column, and @ApiModelProperty
 * describes each one for Swagger. Callers fill an instance through setters that return this, so
 * assignments chain, and read it through getters that return the stored reference. equals,
 * hashCode and toString walk the same fifty-two properties in declaration order through those
 * getters, so two instances of this class are equal exactly when every pair of values is equal or
 * both are null, and equal instances share a hash.
 */
package com.selbelor.modules.extend.api.dto.materialExtend;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 供应商主数据定制化字段
 *
 * @Description: 供应商主数据定制化字段
 */
public class SupplierMasterCustom3DTO extends BaseDTO {


    /**
     * Fixes the Java serialization stream identifier for instances that get serialized. Because it
     * is declared explicitly, adding or removing properties below leaves it unchanged, and a
     * property missing from an older stream is read back as its default of null.
     */
    private static final long serialVersionUID = 1L;
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id",position = 2)
    @SrmLength(max = 50)
    private String headId;
    @ApiModelProperty(value = "供应商发货人ID",position = 3)
    @TableField(value ="deputyid")
    private String deputyid;
    @ApiModelProperty(value = "供应商发货人",position = 4)
    @TableField(value ="deputyname")
    @KeyWord
    private String deputyname;
    /**
     * equals checks companyid after deputyname and before deputyopcode. The checks follow
     * declaration order throughout, which decides only which mismatch ends the comparison first,
     * never the final result.
     */
    @ApiModelProperty(value = "供应商ID",position = 5)
    @TableField(value ="companyid")
    @KeyWord
    private String companyid;
    @ApiModelProperty(value = "操作码",position = 6)
    @TableField(value ="deputyopcode")
    @KeyWord
    private String deputyopcode;
    /**
     * idcard and phone are free-form strings with no length, dictionary or format annotation.
     * Their setters store whatever they receive, including null.
     */
    @ApiModelProperty(value = "身份证号",position = 7)
    @TableField(value ="idcard")
    private String idcard;
    @ApiModelProperty(value = "电话",position = 8)
    @TableField(value ="phone")
    private String phone;
    @ApiModelProperty(value = "销售渠道",position = 9)
    @TableField(value ="saline")
    @Dict(dicCode = "saline")
    private String saline;
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "录入日期",position = 10)
    @TableField(value ="inputdate")
    private Date inputdate;
    /**
     * entryname and entryid are stored independently, and no code here keeps the name in step with
     * the id. A caller that changes one is responsible for the other.
     */
    @ApiModelProperty(value = "独立单元",position = 11)
    @TableField(value ="entryname")
    private String entryname;
    @ApiModelProperty(value = "独立单元ID",position = 12)
    @TableField(value ="entryid")
    private String entryid;
    @ApiModelProperty(value = "状态",position = 13)
    @TableField(value ="statuss")
    @Dict(dicCode = "shipperStatus")
    private String statuss;
    /**
     * paytype has nothing beyond its column mapping, while paymentClause below carries a
     * dictionary code and a 100-character limit. They are separate columns, and nothing here
     * derives one from the other.
     */
    @ApiModelProperty(value = "付款方式",position = 14)
    @TableField(value ="paytype")
    private String paytype;


    @TableField("payment_clause")
    @ApiModelProperty(value = "付款条件",position = 25)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max=100,scopeTitle = "付款条件",scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;


    /**
     * deptid, inputmanname, inputmanid and deptname are separate strings with no annotations
     * besides column mappings. deptname is declared after hideflay and deputytype, and equals,
     * hashCode and toString follow that declaration order rather than grouping the four together.
     */
    @ApiModelProperty(value = "录入人部门ID",position = 15)
    @TableField(value ="deptid")
    private String deptid;
    @ApiModelProperty(value = "录入人",position = 16)
    @TableField(value ="inputmanname")
    private String inputmanname;
    @ApiModelProperty(value = "录入人ID",position = 17)
    @TableField(value ="inputmanid")
    private String inputmanid;
    @ApiModelProperty(value = "隐藏标志",position = 18)
    @TableField(value ="hideflay")
    @Dict(dicCode = "yn")
    private String hideflay;
    @ApiModelProperty(value = "类型",position = 19)
    @TableField(value ="deputytype")
    @Dict(dicCode = "DEPUTYTYPE")
    private String deputytype;
    @ApiModelProperty(value = "录入人部门",position = 20)
    @TableField(value ="deptname")
    private String deptname;
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购Els账号",position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * The row number is held as a string, so 10 and 010 are distinct values and compare unequal in
     * equals.
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 4)
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * First of thirty spare string slots, fbk1 to fbk30. Each maps to a column of the same name
     * and declares a 100-character limit. This class gives them no fixed meaning, and they take
     * part in equals, hashCode and toString like every other property.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 5)
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 6)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 7)
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 8)
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 9)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 10)
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk9;
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk10;
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk11;
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk12;
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private String fbk13;
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private String fbk14;
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private String fbk16;
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段",position = 22)
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段",position = 23)
    @SrmLength(max = 100)
    private String fbk19;
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段",position = 24)
    @SrmLength(max = 100)
    private String fbk20;

    @TableField(value = "fbk21")
    @ApiModelProperty(value = "备用字段",position = 25)
    @SrmLength(max = 100)
    private String fbk21;
    @TableField(value = "fbk22")
    @ApiModelProperty(value = "备用字段",position = 26)
    @SrmLength(max = 100)
    private String fbk22;
    @TableField(value = "fbk23")
    @ApiModelProperty(value = "备用字段",position = 27)
    @SrmLength(max = 100)
    private String fbk23;
    @TableField(value = "fbk24")
    @ApiModelProperty(value = "备用字段",position = 28)
    @SrmLength(max = 100)
    private String fbk24;
    @TableField(value = "fbk25")
    @ApiModelProperty(value = "备用字段",position = 29)
    @SrmLength(max = 100)
    private String fbk25;
    @TableField(value = "fbk26")
    @ApiModelProperty(value = "备用字段",position = 30)
    @SrmLength(max = 100)
    private String fbk26;
    @TableField(value = "fbk27")
    @ApiModelProperty(value = "备用字段",position = 31)
    @SrmLength(max = 100)
    private String fbk27;
    @TableField(value = "fbk28")
    @ApiModelProperty(value = "备用字段",position = 32)
    @SrmLength(max = 100)
    private String fbk28;
    @TableField(value = "fbk29")
    @ApiModelProperty(value = "备用字段",position = 33)
    @SrmLength(max = 100)
    private String fbk29;
    /**
     * The last declared field. Its value supplies the final term of toString, equals and hashCode.
     */
    @TableField(value = "fbk30")
    @ApiModelProperty(value = "备用字段",position = 34)
    @SrmLength(max = 100)
    private String fbk30;

    /**
     * Getters return the field directly, with no copy, default or conversion. equals, hashCode and
     * toString read every property through these getters, so a subclass that overrides a getter
     * also changes what those three methods see.
     */
    public String getHeadId() {
        return this.headId;
    }

    public String getDeputyid() {
        return this.deputyid;
    }

    public String getDeputyname() {
        return this.deputyname;
    }

    public String getCompanyid() {
        return this.companyid;
    }

    public String getDeputyopcode() {
        return this.deputyopcode;
    }

    public String getIdcard() {
        return this.idcard;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getSaline() {
        return this.saline;
    }

    /**
     * Returns the stored Date object itself. Calling setTime on the result therefore changes this
     * DTO, along with its equals and hashCode results.
     */
    public Date getInputdate() {
        return this.inputdate;
    }

    public String getEntryname() {
        return this.entryname;
    }

    public String getEntryid() {
        return this.entryid;
    }

    public String getStatuss() {
        return this.statuss;
    }

    public String getPaytype() {
        return this.paytype;
    }

    public String getPaymentClause() {
        return this.paymentClause;
    }

    public String getDeptid() {
        return this.deptid;
    }

    public String getInputmanname() {
        return this.inputmanname;
    }

    public String getInputmanid() {
        return this.inputmanid;
    }

    public String getHideflay() {
        return this.hideflay;
    }

    public String getDeputytype() {
        return this.deputytype;
    }

    public String getDeptname() {
        return this.deptname;
    }

    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public String getItemNumber() {
        return this.itemNumber;
    }

    /**
     * Spare-slot getters are plain reads, one per fbk field. Each returns null unless a value was
     * assigned to that slot.
     */
    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    public String getFbk10() {
        return this.fbk10;
    }

    public String getFbk11() {
        return this.fbk11;
    }

    public String getFbk12() {
        return this.fbk12;
    }

    public String getFbk13() {
        return this.fbk13;
    }

    public String getFbk14() {
        return this.fbk14;
    }

    public String getFbk15() {
        return this.fbk15;
    }

    public String getFbk16() {
        return this.fbk16;
    }

    public String getFbk17() {
        return this.fbk17;
    }

    public String getFbk18() {
        return this.fbk18;
    }

    public String getFbk19() {
        return this.fbk19;
    }

    public String getFbk20() {
        return this.fbk20;
    }

    public String getFbk21() {
        return this.fbk21;
    }

    public String getFbk22() {
        return this.fbk22;
    }

    public String getFbk23() {
        return this.fbk23;
    }

    public String getFbk24() {
        return this.fbk24;
    }

    public String getFbk25() {
        return this.fbk25;
    }

    public String getFbk26() {
        return this.fbk26;
    }

    public String getFbk27() {
        return this.fbk27;
    }

    public String getFbk28() {
        return this.fbk28;
    }

    public String getFbk29() {
        return this.fbk29;
    }

    public String getFbk30() {
        return this.fbk30;
    }

    /**
     * Each setter stores its argument unchanged and returns this, so calls chain, for example new
     * SupplierMasterCustom3DTO().setHeadId(h).setPhone(p). Because the return type is this class,
     * the rest of the chain keeps access to every setter declared here.
     */
    public SupplierMasterCustom3DTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierMasterCustom3DTO setDeputyid(String deputyid) {
        this.deputyid = deputyid;
        return this;
    }

    public SupplierMasterCustom3DTO setDeputyname(String deputyname) {
        this.deputyname = deputyname;
        return this;
    }

    public SupplierMasterCustom3DTO setCompanyid(String companyid) {
        this.companyid = companyid;
        return this;
    }

    public SupplierMasterCustom3DTO setDeputyopcode(String deputyopcode) {
        this.deputyopcode = deputyopcode;
        return this;
    }

    public SupplierMasterCustom3DTO setIdcard(String idcard) {
        this.idcard = idcard;
        return this;
    }

    public SupplierMasterCustom3DTO setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public SupplierMasterCustom3DTO setSaline(String saline) {
        this.saline = saline;
        return this;
    }

    /**
     * Repeats the field's pattern and zone on the setter. Jackson therefore reads yyyy-MM-dd text
     * as midnight in GMT+8, which is 16:00 UTC on the previous day, and getInputdate returns that
     * instant.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SupplierMasterCustom3DTO setInputdate(Date inputdate) {
        this.inputdate = inputdate;
        return this;
    }

    public SupplierMasterCustom3DTO setEntryname(String entryname) {
        this.entryname = entryname;
        return this;
    }

    public SupplierMasterCustom3DTO setEntryid(String entryid) {
        this.entryid = entryid;
        return this;
    }

    /**
     * Stores any code string without checking it against the shipperStatus dictionary. A value
     * outside that dictionary is kept exactly as given.
     */
    public SupplierMasterCustom3DTO setStatuss(String statuss) {
        this.statuss = statuss;
        return this;
    }

    public SupplierMasterCustom3DTO setPaytype(String paytype) {
        this.paytype = paytype;
        return this;
    }

    public SupplierMasterCustom3DTO setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }

    public SupplierMasterCustom3DTO setDeptid(String deptid) {
        this.deptid = deptid;
        return this;
    }

    public SupplierMasterCustom3DTO setInputmanname(String inputmanname) {
        this.inputmanname = inputmanname;
        return this;
    }

    public SupplierMasterCustom3DTO setInputmanid(String inputmanid) {
        this.inputmanid = inputmanid;
        return this;
    }

    public SupplierMasterCustom3DTO setHideflay(String hideflay) {
        this.hideflay = hideflay;
        return this;
    }

    public SupplierMasterCustom3DTO setDeputytype(String deputytype) {
        this.deputytype = deputytype;
        return this;
    }

    public SupplierMasterCustom3DTO setDeptname(String deptname) {
        this.deptname = deptname;
        return this;
    }

    public SupplierMasterCustom3DTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SupplierMasterCustom3DTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public SupplierMasterCustom3DTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public SupplierMasterCustom3DTO setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public SupplierMasterCustom3DTO setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public SupplierMasterCustom3DTO setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public SupplierMasterCustom3DTO setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    public SupplierMasterCustom3DTO setFbk25(String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public SupplierMasterCustom3DTO setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public SupplierMasterCustom3DTO setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public SupplierMasterCustom3DTO setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public SupplierMasterCustom3DTO setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    public SupplierMasterCustom3DTO setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }

    @Override
    public String toString() {
        // Builds text of the form SupplierMasterCustom3DTO(name=value, ...) over all fifty-two
        // properties, in declaration order, through the getters. Null properties print as null.
        // inputdate prints through Date.toString with its time of day and the JVM default zone,
        // not in the yyyy-MM-dd JSON form. Inherited state is not included.
        return "SupplierMasterCustom3DTO(headId=" + this.getHeadId() + ", deputyid=" + this.getDeputyid() + ", deputyname=" + this.getDeputyname() + ", companyid=" + this.getCompanyid() + ", deputyopcode=" + this.getDeputyopcode() + ", idcard=" + this.getIdcard() + ", phone=" + this.getPhone() + ", saline=" + this.getSaline() + ", inputdate=" + this.getInputdate() + ", entryname=" + this.getEntryname() + ", entryid=" + this.getEntryid() + ", statuss=" + this.getStatuss() + ", paytype=" + this.getPaytype() + ", paymentClause=" + this.getPaymentClause() + ", deptid=" + this.getDeptid() + ", inputmanname=" + this.getInputmanname() + ", inputmanid=" + this.getInputmanid() + ", hideflay=" + this.getHideflay() + ", deputytype=" + this.getDeputytype() + ", deptname=" + this.getDeptname() + ", toElsAccount=" + this.getToElsAccount() + ", itemNumber=" + this.getItemNumber() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", fbk21=" + this.getFbk21() + ", fbk22=" + this.getFbk22() + ", fbk23=" + this.getFbk23() + ", fbk24=" + this.getFbk24() + ", fbk25=" + this.getFbk25() + ", fbk26=" + this.getFbk26() + ", fbk27=" + this.getFbk27() + ", fbk28=" + this.getFbk28() + ", fbk29=" + this.getFbk29() + ", fbk30=" + this.getFbk30() + ")";
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an instance equals itself without reading any property, which skips
        // all fifty-two comparisons.
        if (o == this) {
            return true;
        } else if (!(o instanceof SupplierMasterCustom3DTO)) {
            return false;
        } else {
            SupplierMasterCustom3DTO other = (SupplierMasterCustom3DTO)o;
            // Asks the other object whether it accepts this one. If a subclass overrides canEqual
            // to accept only its own type, comparing a plain instance with that subclass gives
            // false in both directions, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Labeled blocks like this one and the negated if-chains below apply the same
                // rule: the pair matches when both values are null or when this value equals the
                // other's. break skips the return false, so reaching that line means the pair
                // differs. The first mismatch ends the method.
                headIdCheck: {
                    Object this$headId = this.getHeadId();
                    Object other$headId = other.getHeadId();
                    if (this$headId == null) {
                        if (other$headId == null) {
                            break headIdCheck;
                        }
                    } else if (this$headId.equals(other$headId)) {
                        break headIdCheck;
                    }

                    return false;
                }

                // The same rule written without a label: return false when exactly one side is
                // null or the values differ, otherwise fall through to the next property.
                Object this$deputyid = this.getDeputyid();
                Object other$deputyid = other.getDeputyid();
                if (this$deputyid == null) {
                    if (other$deputyid != null) {
                        return false;
                    }
                } else if (!this$deputyid.equals(other$deputyid)) {
                    return false;
                }

                Object this$deputyname = this.getDeputyname();
                Object other$deputyname = other.getDeputyname();
                if (this$deputyname == null) {
                    if (other$deputyname != null) {
                        return false;
                    }
                } else if (!this$deputyname.equals(other$deputyname)) {
                    return false;
                }

                companyidCheck: {
                    Object this$companyid = this.getCompanyid();
                    Object other$companyid = other.getCompanyid();
                    if (this$companyid == null) {
                        if (other$companyid == null) {
                            break companyidCheck;
                        }
                    } else if (this$companyid.equals(other$companyid)) {
                        break companyidCheck;
                    }

                    return false;
                }

                Object this$deputyopcode = this.getDeputyopcode();
                Object other$deputyopcode = other.getDeputyopcode();
                if (this$deputyopcode == null) {
                    if (other$deputyopcode != null) {
                        return false;
                    }
                } else if (!this$deputyopcode.equals(other$deputyopcode)) {
                    return false;
                }

                Object this$idcard = this.getIdcard();
                Object other$idcard = other.getIdcard();
                if (this$idcard == null) {
                    if (other$idcard != null) {
                        return false;
                    }
                } else if (!this$idcard.equals(other$idcard)) {
                    return false;
                }

                Object this$phone = this.getPhone();
                Object other$phone = other.getPhone();
                if (this$phone == null) {
                    if (other$phone != null) {
                        return false;
                    }
                } else if (!this$phone.equals(other$phone)) {
                    return false;
                }

                Object this$saline = this.getSaline();
                Object other$saline = other.getSaline();
                if (this$saline == null) {
                    if (other$saline != null) {
                        return false;
                    }
                } else if (!this$saline.equals(other$saline)) {
                    return false;
                }

                // Date.equals compares millisecond values. Two dates that print the same as
                // yyyy-MM-dd text but hold different times of day are therefore unequal here.
                inputdateCheck: {
                    Object this$inputdate = this.getInputdate();
                    Object other$inputdate = other.getInputdate();
                    if (this$inputdate == null) {
                        if (other$inputdate == null) {
                            break inputdateCheck;
                        }
                    } else if (this$inputdate.equals(other$inputdate)) {
                        break inputdateCheck;
                    }

                    return false;
                }

                Object this$entryname = this.getEntryname();
                Object other$entryname = other.getEntryname();
                if (this$entryname == null) {
                    if (other$entryname != null) {
                        return false;
                    }
                } else if (!this$entryname.equals(other$entryname)) {
                    return false;
                }

                entryidCheck: {
                    Object this$entryid = this.getEntryid();
                    Object other$entryid = other.getEntryid();
                    if (this$entryid == null) {
                        if (other$entryid == null) {
                            break entryidCheck;
                        }
                    } else if (this$entryid.equals(other$entryid)) {
                        break entryidCheck;
                    }

                    return false;
                }

                Object this$statuss = this.getStatuss();
                Object other$statuss = other.getStatuss();
                if (this$statuss == null) {
                    if (other$statuss != null) {
                        return false;
                    }
                } else if (!this$statuss.equals(other$statuss)) {
                    return false;
                }

                Object this$paytype = this.getPaytype();
                Object other$paytype = other.getPaytype();
                if (this$paytype == null) {
                    if (other$paytype != null) {
                        return false;
                    }
                } else if (!this$paytype.equals(other$paytype)) {
                    return false;
                }

                // paymentClause is compared as a raw string, so two records that differ only in
                // this property's dictionary code are unequal even if the codes share a label.
                paymentClauseCheck: {
                    Object this$paymentClause = this.getPaymentClause();
                    Object other$paymentClause = other.getPaymentClause();
                    if (this$paymentClause == null) {
                        if (other$paymentClause == null) {
                            break paymentClauseCheck;
                        }
                    } else if (this$paymentClause.equals(other$paymentClause)) {
                        break paymentClauseCheck;
                    }

                    return false;
                }

                deptidCheck: {
                    Object this$deptid = this.getDeptid();
                    Object other$deptid = other.getDeptid();
                    if (this$deptid == null) {
                        if (other$deptid == null) {
                            break deptidCheck;
                        }
                    } else if (this$deptid.equals(other$deptid)) {
                        break deptidCheck;
                    }

                    return false;
                }

                Object this$inputmanname = this.getInputmanname();
                Object other$inputmanname = other.getInputmanname();
                if (this$inputmanname == null) {
                    if (other$inputmanname != null) {
                        return false;
                    }
                } else if (!this$inputmanname.equals(other$inputmanname)) {
                    return false;
                }

                Object this$inputmanid = this.getInputmanid();
                Object other$inputmanid = other.getInputmanid();
                if (this$inputmanid == null) {
                    if (other$inputmanid != null) {
                        return false;
                    }
                } else if (!this$inputmanid.equals(other$inputmanid)) {
                    return false;
                }

                Object this$hideflay = this.getHideflay();
                Object other$hideflay = other.getHideflay();
                if (this$hideflay == null) {
                    if (other$hideflay != null) {
                        return false;
                    }
                } else if (!this$hideflay.equals(other$hideflay)) {
                    return false;
                }

                Object this$deputytype = this.getDeputytype();
                Object other$deputytype = other.getDeputytype();
                if (this$deputytype == null) {
                    if (other$deputytype != null) {
                        return false;
                    }
                } else if (!this$deputytype.equals(other$deputytype)) {
                    return false;
                }

                deptnameCheck: {
                    Object this$deptname = this.getDeptname();
                    Object other$deptname = other.getDeptname();
                    if (this$deptname == null) {
                        if (other$deptname == null) {
                            break deptnameCheck;
                        }
                    } else if (this$deptname.equals(other$deptname)) {
                        break deptnameCheck;
                    }

                    return false;
                }

                Object this$toElsAccount = this.getToElsAccount();
                Object other$toElsAccount = other.getToElsAccount();
                if (this$toElsAccount == null) {
                    if (other$toElsAccount != null) {
                        return false;
                    }
                } else if (!this$toElsAccount.equals(other$toElsAccount)) {
                    return false;
                }

                itemNumberCheck: {
                    Object this$itemNumber = this.getItemNumber();
                    Object other$itemNumber = other.getItemNumber();
                    if (this$itemNumber == null) {
                        if (other$itemNumber == null) {
                            break itemNumberCheck;
                        }
                    } else if (this$itemNumber.equals(other$itemNumber)) {
                        break itemNumberCheck;
                    }

                    return false;
                }

                // Spare slots are compared in order from fbk1 to fbk30. An unset slot matches only
                // another unset slot.
                Object this$fbk1 = this.getFbk1();
                Object other$fbk1 = other.getFbk1();
                if (this$fbk1 == null) {
                    if (other$fbk1 != null) {
                        return false;
                    }
                } else if (!this$fbk1.equals(other$fbk1)) {
                    return false;
                }

                fbk2Check: {
                    Object this$fbk2 = this.getFbk2();
                    Object other$fbk2 = other.getFbk2();
                    if (this$fbk2 == null) {
                        if (other$fbk2 == null) {
                            break fbk2Check;
                        }
                    } else if (this$fbk2.equals(other$fbk2)) {
                        break fbk2Check;
                    }

                    return false;
                }

                fbk3Check: {
                    Object this$fbk3 = this.getFbk3();
                    Object other$fbk3 = other.getFbk3();
                    if (this$fbk3 == null) {
                        if (other$fbk3 == null) {
                            break fbk3Check;
                        }
                    } else if (this$fbk3.equals(other$fbk3)) {
                        break fbk3Check;
                    }

                    return false;
                }

                Object this$fbk4 = this.getFbk4();
                Object other$fbk4 = other.getFbk4();
                if (this$fbk4 == null) {
                    if (other$fbk4 != null) {
                        return false;
                    }
                } else if (!this$fbk4.equals(other$fbk4)) {
                    return false;
                }

                Object this$fbk5 = this.getFbk5();
                Object other$fbk5 = other.getFbk5();
                if (this$fbk5 == null) {
                    if (other$fbk5 != null) {
                        return false;
                    }
                } else if (!this$fbk5.equals(other$fbk5)) {
                    return false;
                }

                fbk6Check: {
                    Object this$fbk6 = this.getFbk6();
                    Object other$fbk6 = other.getFbk6();
                    if (this$fbk6 == null) {
                        if (other$fbk6 == null) {
                            break fbk6Check;
                        }
                    } else if (this$fbk6.equals(other$fbk6)) {
                        break fbk6Check;
                    }

                    return false;
                }

                Object this$fbk7 = this.getFbk7();
                Object other$fbk7 = other.getFbk7();
                if (this$fbk7 == null) {
                    if (other$fbk7 != null) {
                        return false;
                    }
                } else if (!this$fbk7.equals(other$fbk7)) {
                    return false;
                }

                Object this$fbk8 = this.getFbk8();
                Object other$fbk8 = other.getFbk8();
                if (this$fbk8 == null) {
                    if (other$fbk8 != null) {
                        return false;
                    }
                } else if (!this$fbk8.equals(other$fbk8)) {
                    return false;
                }

                fbk9Check: {
                    Object this$fbk9 = this.getFbk9();
                    Object other$fbk9 = other.getFbk9();
                    if (this$fbk9 == null) {
                        if (other$fbk9 == null) {
                            break fbk9Check;
                        }
                    } else if (this$fbk9.equals(other$fbk9)) {
                        break fbk9Check;
                    }

                    return false;
                }

                fbk10Check: {
                    Object this$fbk10 = this.getFbk10();
                    Object other$fbk10 = other.getFbk10();
                    if (this$fbk10 == null) {
                        if (other$fbk10 == null) {
                            break fbk10Check;
                        }
                    } else if (this$fbk10.equals(other$fbk10)) {
                        break fbk10Check;
                    }

                    return false;
                }

                fbk11Check: {
                    Object this$fbk11 = this.getFbk11();
                    Object other$fbk11 = other.getFbk11();
                    if (this$fbk11 == null) {
                        if (other$fbk11 == null) {
                            break fbk11Check;
                        }
                    } else if (this$fbk11.equals(other$fbk11)) {
                        break fbk11Check;
                    }

                    return false;
                }

                Object this$fbk12 = this.getFbk12();
                Object other$fbk12 = other.getFbk12();
                if (this$fbk12 == null) {
                    if (other$fbk12 != null) {
                        return false;
                    }
                } else if (!this$fbk12.equals(other$fbk12)) {
                    return false;
                }

                fbk13Check: {
                    Object this$fbk13 = this.getFbk13();
                    Object other$fbk13 = other.getFbk13();
                    if (this$fbk13 == null) {
                        if (other$fbk13 == null) {
                            break fbk13Check;
                        }
                    } else if (this$fbk13.equals(other$fbk13)) {
                        break fbk13Check;
                    }

                    return false;
                }

                fbk14Check: {
                    Object this$fbk14 = this.getFbk14();
                    Object other$fbk14 = other.getFbk14();
                    if (this$fbk14 == null) {
                        if (other$fbk14 == null) {
                            break fbk14Check;
                        }
                    } else if (this$fbk14.equals(other$fbk14)) {
                        break fbk14Check;
                    }

                    return false;
                }

                Object this$fbk15 = this.getFbk15();
                Object other$fbk15 = other.getFbk15();
                if (this$fbk15 == null) {
                    if (other$fbk15 != null) {
                        return false;
                    }
                } else if (!this$fbk15.equals(other$fbk15)) {
                    return false;
                }

                Object this$fbk16 = this.getFbk16();
                Object other$fbk16 = other.getFbk16();
                if (this$fbk16 == null) {
                    if (other$fbk16 != null) {
                        return false;
                    }
                } else if (!this$fbk16.equals(other$fbk16)) {
                    return false;
                }

                fbk17Check: {
                    Object this$fbk17 = this.getFbk17();
                    Object other$fbk17 = other.getFbk17();
                    if (this$fbk17 == null) {
                        if (other$fbk17 == null) {
                            break fbk17Check;
                        }
                    } else if (this$fbk17.equals(other$fbk17)) {
                        break fbk17Check;
                    }

                    return false;
                }

                fbk18Check: {
                    Object this$fbk18 = this.getFbk18();
                    Object other$fbk18 = other.getFbk18();
                    if (this$fbk18 == null) {
                        if (other$fbk18 == null) {
                            break fbk18Check;
                        }
                    } else if (this$fbk18.equals(other$fbk18)) {
                        break fbk18Check;
                    }

                    return false;
                }

                fbk19Check: {
                    Object this$fbk19 = this.getFbk19();
                    Object other$fbk19 = other.getFbk19();
                    if (this$fbk19 == null) {
                        if (other$fbk19 == null) {
                            break fbk19Check;
                        }
                    } else if (this$fbk19.equals(other$fbk19)) {
                        break fbk19Check;
                    }

                    return false;
                }

                Object this$fbk20 = this.getFbk20();
                Object other$fbk20 = other.getFbk20();
                if (this$fbk20 == null) {
                    if (other$fbk20 != null) {
                        return false;
                    }
                } else if (!this$fbk20.equals(other$fbk20)) {
                    return false;
                }

                // fbk21 onward is compared exactly like fbk1 to fbk20, even though their setters
                // carry no @Override.
                Object this$fbk21 = this.getFbk21();
                Object other$fbk21 = other.getFbk21();
                if (this$fbk21 == null) {
                    if (other$fbk21 != null) {
                        return false;
                    }
                } else if (!this$fbk21.equals(other$fbk21)) {
                    return false;
                }

                fbk22Check: {
                    Object this$fbk22 = this.getFbk22();
                    Object other$fbk22 = other.getFbk22();
                    if (this$fbk22 == null) {
                        if (other$fbk22 == null) {
                            break fbk22Check;
                        }
                    } else if (this$fbk22.equals(other$fbk22)) {
                        break fbk22Check;
                    }

                    return false;
                }

                Object this$fbk23 = this.getFbk23();
                Object other$fbk23 = other.getFbk23();
                if (this$fbk23 == null) {
                    if (other$fbk23 != null) {
                        return false;
                    }
                } else if (!this$fbk23.equals(other$fbk23)) {
                    return false;
                }

                Object this$fbk24 = this.getFbk24();
                Object other$fbk24 = other.getFbk24();
                if (this$fbk24 == null) {
                    if (other$fbk24 != null) {
                        return false;
                    }
                } else if (!this$fbk24.equals(other$fbk24)) {
                    return false;
                }

                fbk25Check: {
                    Object this$fbk25 = this.getFbk25();
                    Object other$fbk25 = other.getFbk25();
                    if (this$fbk25 == null) {
                        if (other$fbk25 == null) {
                            break fbk25Check;
                        }
                    } else if (this$fbk25.equals(other$fbk25)) {
                        break fbk25Check;
                    }

                    return false;
                }

                Object this$fbk26 = this.getFbk26();
                Object other$fbk26 = other.getFbk26();
                if (this$fbk26 == null) {
                    if (other$fbk26 != null) {
                        return false;
                    }
                } else if (!this$fbk26.equals(other$fbk26)) {
                    return false;
                }

                fbk27Check: {
                    Object this$fbk27 = this.getFbk27();
                    Object other$fbk27 = other.getFbk27();
                    if (this$fbk27 == null) {
                        if (other$fbk27 == null) {
                            break fbk27Check;
                        }
                    } else if (this$fbk27.equals(other$fbk27)) {
                        break fbk27Check;
                    }

                    return false;
                }

                Object this$fbk28 = this.getFbk28();
                Object other$fbk28 = other.getFbk28();
                if (this$fbk28 == null) {
                    if (other$fbk28 != null) {
                        return false;
                    }
                } else if (!this$fbk28.equals(other$fbk28)) {
                    return false;
                }

                fbk29Check: {
                    Object this$fbk29 = this.getFbk29();
                    Object other$fbk29 = other.getFbk29();
                    if (this$fbk29 == null) {
                        if (other$fbk29 == null) {
                            break fbk29Check;
                        }
                    } else if (this$fbk29.equals(other$fbk29)) {
                        break fbk29Check;
                    }

                    return false;
                }

                // fbk30 is the final comparison. A difference here is found only after all
                // fifty-one earlier properties have matched.
                Object this$fbk30 = this.getFbk30();
                Object other$fbk30 = other.getFbk30();
                if (this$fbk30 == null) {
                    if (other$fbk30 != null) {
                        return false;
                    }
                } else if (!this$fbk30.equals(other$fbk30)) {
                    return false;
                }

                // Reached only when all fifty-two properties matched. Equality is decided solely
                // by the properties declared in this class, so inherited state plays no part in
                // the result.
                return true;
            }
        }
    }

    /**
     * Returns true for this class and any subclass. equals calls it on the other object, and a
     * subclass can override it to narrow which instances it accepts.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SupplierMasterCustom3DTO;
    }

    @Override
    public int hashCode() {
        // Folds every property into one int by repeating result = result * 59 + h, where h is the
        // property's hashCode or 43 for null. It covers the same fifty-two properties that equals
        // compares, so equal instances always hash alike. Java int arithmetic wraps on overflow,
        // so the large products simply wrap rather than fail.
        int PRIME = 59;
        int result = 1;
        Object $headId = this.getHeadId();
        // Worked example with every property null: the first step gives 1 * 59 + 43 = 102, and the
        // second gives 102 * 59 + 43 = 6061. The running value keeps growing and wrapping through
        // all fifty-two steps.
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $deputyid = this.getDeputyid();
        result = result * 59 + ($deputyid == null ? 43 : $deputyid.hashCode());
        Object $deputyname = this.getDeputyname();
        result = result * 59 + ($deputyname == null ? 43 : $deputyname.hashCode());
        Object $companyid = this.getCompanyid();
        result = result * 59 + ($companyid == null ? 43 : $companyid.hashCode());
        Object $deputyopcode = this.getDeputyopcode();
        result = result * 59 + ($deputyopcode == null ? 43 : $deputyopcode.hashCode());
        Object $idcard = this.getIdcard();
        result = result * 59 + ($idcard == null ? 43 : $idcard.hashCode());
        Object $phone = this.getPhone();
        result = result * 59 + ($phone == null ? 43 : $phone.hashCode());
        Object $saline = this.getSaline();
        result = result * 59 + ($saline == null ? 43 : $saline.hashCode());
        Object $inputdate = this.getInputdate();
        // Date.hashCode is derived from the millisecond value, which matches the Date.equals
        // comparison used for this property in equals.
        result = result * 59 + ($inputdate == null ? 43 : $inputdate.hashCode());
        Object $entryname = this.getEntryname();
        result = result * 59 + ($entryname == null ? 43 : $entryname.hashCode());
        Object $entryid = this.getEntryid();
        result = result * 59 + ($entryid == null ? 43 : $entryid.hashCode());
        Object $statuss = this.getStatuss();
        result = result * 59 + ($statuss == null ? 43 : $statuss.hashCode());
        Object $paytype = this.getPaytype();
        result = result * 59 + ($paytype == null ? 43 : $paytype.hashCode());
        Object $paymentClause = this.getPaymentClause();
        result = result * 59 + ($paymentClause == null ? 43 : $paymentClause.hashCode());
        Object $deptid = this.getDeptid();
        result = result * 59 + ($deptid == null ? 43 : $deptid.hashCode());
        Object $inputmanname = this.getInputmanname();
        result = result * 59 + ($inputmanname == null ? 43 : $inputmanname.hashCode());
        Object $inputmanid = this.getInputmanid();
        result = result * 59 + ($inputmanid == null ? 43 : $inputmanid.hashCode());
        Object $hideflay = this.getHideflay();
        result = result * 59 + ($hideflay == null ? 43 : $hideflay.hashCode());
        Object $deputytype = this.getDeputytype();
        result = result * 59 + ($deputytype == null ? 43 : $deputytype.hashCode());
        Object $deptname = this.getDeptname();
        result = result * 59 + ($deptname == null ? 43 : $deptname.hashCode());
        Object $toElsAccount = this.getToElsAccount();
        result = result * 59 + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        Object $itemNumber = this.getItemNumber();
        result = result * 59 + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        // Spare slots are mixed in from fbk1 to fbk30. Swapping the values of two slots changes
        // the hash, because each position ends up multiplied by a different power of 59.
        Object $fbk1 = this.getFbk1();
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $fbk6 = this.getFbk6();
        result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
        Object $fbk7 = this.getFbk7();
        result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
        Object $fbk8 = this.getFbk8();
        result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
        Object $fbk9 = this.getFbk9();
        result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
        Object $fbk10 = this.getFbk10();
        result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
        Object $fbk11 = this.getFbk11();
        result = result * 59 + ($fbk11 == null ? 43 : $fbk11.hashCode());
        Object $fbk12 = this.getFbk12();
        result = result * 59 + ($fbk12 == null ? 43 : $fbk12.hashCode());
        Object $fbk13 = this.getFbk13();
        result = result * 59 + ($fbk13 == null ? 43 : $fbk13.hashCode());
        Object $fbk14 = this.getFbk14();
        result = result * 59 + ($fbk14 == null ? 43 : $fbk14.hashCode());
        Object $fbk15 = this.getFbk15();
        result = result * 59 + ($fbk15 == null ? 43 : $fbk15.hashCode());
        Object $fbk16 = this.getFbk16();
        result = result * 59 + ($fbk16 == null ? 43 : $fbk16.hashCode());
        Object $fbk17 = this.getFbk17();
        result = result * 59 + ($fbk17 == null ? 43 : $fbk17.hashCode());
        Object $fbk18 = this.getFbk18();
        result = result * 59 + ($fbk18 == null ? 43 : $fbk18.hashCode());
        Object $fbk19 = this.getFbk19();
        result = result * 59 + ($fbk19 == null ? 43 : $fbk19.hashCode());
        Object $fbk20 = this.getFbk20();
        result = result * 59 + ($fbk20 == null ? 43 : $fbk20.hashCode());
        Object $fbk21 = this.getFbk21();
        result = result * 59 + ($fbk21 == null ? 43 : $fbk21.hashCode());
        Object $fbk22 = this.getFbk22();
        result = result * 59 + ($fbk22 == null ? 43 : $fbk22.hashCode());
        Object $fbk23 = this.getFbk23();
        result = result * 59 + ($fbk23 == null ? 43 : $fbk23.hashCode());
        Object $fbk24 = this.getFbk24();
        result = result * 59 + ($fbk24 == null ? 43 : $fbk24.hashCode());
        Object $fbk25 = this.getFbk25();
        result = result * 59 + ($fbk25 == null ? 43 : $fbk25.hashCode());
        Object $fbk26 = this.getFbk26();
        result = result * 59 + ($fbk26 == null ? 43 : $fbk26.hashCode());
        Object $fbk27 = this.getFbk27();
        result = result * 59 + ($fbk27 == null ? 43 : $fbk27.hashCode());
        Object $fbk28 = this.getFbk28();
        result = result * 59 + ($fbk28 == null ? 43 : $fbk28.hashCode());
        Object $fbk29 = this.getFbk29();
        result = result * 59 + ($fbk29 == null ? 43 : $fbk29.hashCode());
        Object $fbk30 = this.getFbk30();
        result = result * 59 + ($fbk30 == null ? 43 : $fbk30.hashCode());
        // A property added to or removed from equals has to be added to or removed from this
        // method as well. Otherwise equal instances could produce different hashes.
        return result;
    }
}
