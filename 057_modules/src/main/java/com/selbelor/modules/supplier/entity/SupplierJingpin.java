/*
 * Maps one row of the supplier_jingpin table to a Java object for MyBatis-Plus. Each field is
 * bound to its column by TableField and described for Swagger by ApiModelProperty, whose position
 * values order the fields from 2 to 31 in the generated docs. Most string fields also carry an
 * SrmLength maximum of 50, 100 or 1000 characters, while extendField and the two Date fields carry
 * none. The explicit getters and chaining setters written here stand in for the ones Lombok's Data
 * would generate, so Lombok adds only what is not written, such as equals, hashCode and toString.
 * Because callSuper is false, equals and hashCode compare only the fields declared in this class
 * and leave out any inherited from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 竞品信息
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("supplier_jingpin")
@ApiModel(value = "supplier_jingpin对象", description = "竞品信息")
public class SupplierJingpin extends BaseEntity {
	/**
	 * Pins the version id that Java serialization checks, so editing the class does not change the
	 * id computed for it.
	 */
	private static final long serialVersionUID = 1L;

	/**对应企业信息表id*/
	@TableField("head_id")
	@ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
	private String headId;
	/**供应商名称*/
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
	private String supplierName;
	/**公司名*/
	@TableField("company_name")
	@ApiModelProperty(value = "公司名", position = 4)
    @SrmLength(max = 100)
	private String companyName;
	/**时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("jingpin_date")
	@ApiModelProperty(value = "时间", position = 5)
	private Date jingpinDate;
	/**公司id*/
	@TableField("graph_id")
	@ApiModelProperty(value = "公司id", position = 6)
    @SrmLength(max = 50)
	private String graphId;
	/**行业*/
	@TableField("hangye")
	@ApiModelProperty(value = "行业", position = 7)
    @SrmLength(max = 100)
	private String hangye;
	/**logo*/
	@TableField("icon")
	@ApiModelProperty(value = "logo", position = 8)
    @SrmLength(max = 1000)
	private String icon;
	/**logo存放位置*/
	@TableField("icon_oss_path")
	@ApiModelProperty(value = "logo存放位置", position = 9)
    @SrmLength(max = 100)
	private String iconOssPath;
	/**竞品名*/
	@TableField("jingpin_product")
	@ApiModelProperty(value = "竞品名", position = 10)
    @SrmLength(max = 100)
	private String jingpinProduct;
	/**地区*/
	@TableField("location")
	@ApiModelProperty(value = "地区", position = 11)
    @SrmLength(max = 100)
	private String location;
	/**产品*/
	@TableField("product")
	@ApiModelProperty(value = "产品", position = 12)
    @SrmLength(max = 100)
	private String product;
	/**当前轮次*/
	@TableField("jingpin_round")
	@ApiModelProperty(value = "当前轮次", position = 13)
    @SrmLength(max = 100)
	private String jingpinRound;
	/**投资时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("setup_date")
	@ApiModelProperty(value = "投资时间", position = 14)
	private Date setupDate;
	/**估值*/
	@TableField("jingpin_value")
	@ApiModelProperty(value = "估值", position = 15)
    @SrmLength(max = 100)
	private String jingpinValue;
	/**业务范围*/
	@TableField("yewu")
	@ApiModelProperty(value = "业务范围", position = 16)
    @SrmLength(max = 100)
	private String yewu;
	/**扩展字段*/
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段", position = 17)
	private String extendField;
	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号", position = 18)
    @SrmLength(max = 100)
	private String templateNumber;
	/**版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "版本", position = 19)
    @SrmLength(max = 100)
	private String templateVersion;
	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 20)
    @SrmLength(max = 100)
	private String templateName;
	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 21)
    @SrmLength(max = 50)
	private String templateAccount;
	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 22)
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 23)
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 24)
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 25)
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 26)
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 27)
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 28)
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 29)
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 30)
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 31)
    @SrmLength(max = 100)
	private String fbk10;
	/**对应企业信息表id*/
	public String getHeadId() {
		 // Each getter returns its field as stored, with no conversion or default, so a column
		 // that was never loaded or set comes back as null.
		 return headId;
	}
	/**供应商名称*/
	public String getSupplierName() {
		 return supplierName;
	}
	/**公司名*/
	public String getCompanyName() {
		 return companyName;
	}
	/**时间*/
	public Date getJingpinDate() {
		 // The returned Date is the same object the entity holds, so a caller that mutates it, for
		 // example with setTime, changes this entity's jingpinDate as well.
		 return jingpinDate;
	}
	/**公司id*/
	public String getGraphId() {
		 return graphId;
	}
	/**行业*/
	public String getHangye() {
		 return hangye;
	}
	/**logo*/
	public String getIcon() {
		 return icon;
	}
	/**logo存放位置*/
	public String getIconOssPath() {
		 return iconOssPath;
	}
	/**竞品名*/
	public String getJingpinProduct() {
		 return jingpinProduct;
	}
	/**地区*/
	public String getLocation() {
		 return location;
	}
	/**产品*/
	public String getProduct() {
		 return product;
	}
	/**当前轮次*/
	public String getJingpinRound() {
		 return jingpinRound;
	}
	/**投资时间*/
	public Date getSetupDate() {
		 // As with jingpinDate, the caller gets the held Date object itself rather than a copy, so
		 // mutations made through it reach the entity.
		 return setupDate;
	}
	/**估值*/
	public String getJingpinValue() {
		 return jingpinValue;
	}
	/**业务范围*/
	public String getYewu() {
		 return yewu;
	}
	/**扩展字段*/
	public String getExtendField() {
		 // extendField is the only string field here with no SrmLength cap, so no length limit is
		 // declared for it in this class.
		 return extendField;
	}
	/**模板编号*/
	public String getTemplateNumber() {
		 return templateNumber;
	}
	/**版本*/
	public String getTemplateVersion() {
		 return templateVersion;
	}
	/**模板名称*/
	public String getTemplateName() {
		 return templateName;
	}
	/**模板账号*/
	public String getTemplateAccount() {
		 return templateAccount;
	}
	/**fbk1*/
	public String getFbk1() {
		 // fbk1 to fbk10 form ten parallel columns of the same names, each declared with a
		 // 100-character SrmLength cap, and their getters all return the raw column value.
		 return fbk1;
	}
	/**fbk2*/
	public String getFbk2() {
		 return fbk2;
	}
	/**fbk3*/
	public String getFbk3() {
		 return fbk3;
	}
	/**fbk4*/
	public String getFbk4() {
		 return fbk4;
	}
	/**fbk5*/
	public String getFbk5() {
		 return fbk5;
	}
	/**fbk6*/
	public String getFbk6() {
		 return fbk6;
	}
	/**fbk7*/
	public String getFbk7() {
		 return fbk7;
	}
	/**fbk8*/
	public String getFbk8() {
		 return fbk8;
	}
	/**fbk9*/
	public String getFbk9() {
		 return fbk9;
	}
	/**fbk10*/
	public String getFbk10() {
		 // Last of the getters; a new column needs a field with its TableField mapping plus a
		 // getter and setter in this same style, since Lombok will not add accessors that appear
		 // to be hand-written elsewhere.
		 return fbk10;
	}

	/**对应企业信息表id*/
	public SupplierJingpin setHeadId(String headId) {
		 // Setters assign the argument unchanged, nulls included, and return this to match
		 // Accessors with chain set to true. For example, new
		 // SupplierJingpin().setHeadId(a).setSupplierName(b) yields one object holding both
		 // values.
		 this.headId = headId;
		 return this;
	}
	/**供应商名称*/
	public SupplierJingpin setSupplierName(String supplierName) {
		 this.supplierName = supplierName;
		 return this;
	}
	/**公司名*/
	public SupplierJingpin setCompanyName(String companyName) {
		 this.companyName = companyName;
		 return this;
	}
	/**时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public SupplierJingpin setJingpinDate(Date jingpinDate) {
		 // The JsonFormat here repeats the field's so that JSON read through this setter uses the
		 // same yyyy-MM-dd pattern in GMT+8. Text parsed this way becomes midnight in GMT+8, which
		 // is 16:00 UTC on the previous day. An instant at 17:00 UTC is written out with the next
		 // day's date. The Date reference is stored as given, so later changes by the caller show
		 // up here.
		 this.jingpinDate = jingpinDate;
		 return this;
	}
	/**公司id*/
	public SupplierJingpin setGraphId(String graphId) {
		 this.graphId = graphId;
		 return this;
	}
	/**行业*/
	public SupplierJingpin setHangye(String hangye) {
		 this.hangye = hangye;
		 return this;
	}
	/**logo*/
	public SupplierJingpin setIcon(String icon) {
		 this.icon = icon;
		 return this;
	}
	/**logo存放位置*/
	public SupplierJingpin setIconOssPath(String iconOssPath) {
		 this.iconOssPath = iconOssPath;
		 return this;
	}
	/**竞品名*/
	public SupplierJingpin setJingpinProduct(String jingpinProduct) {
		 this.jingpinProduct = jingpinProduct;
		 return this;
	}
	/**地区*/
	public SupplierJingpin setLocation(String location) {
		 this.location = location;
		 return this;
	}
	/**产品*/
	public SupplierJingpin setProduct(String product) {
		 this.product = product;
		 return this;
	}
	/**当前轮次*/
	public SupplierJingpin setJingpinRound(String jingpinRound) {
		 this.jingpinRound = jingpinRound;
		 return this;
	}
	/**投资时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public SupplierJingpin setSetupDate(Date setupDate) {
		 // setupDate follows the same date rules as jingpinDate: yyyy-MM-dd in GMT+8 for JSON, and
		 // the DateTimeFormat pattern on the field for Spring form and query binding. Any time of
		 // day is lost when the value is written out.
		 this.setupDate = setupDate;
		 return this;
	}
	/**估值*/
	public SupplierJingpin setJingpinValue(String jingpinValue) {
		 this.jingpinValue = jingpinValue;
		 return this;
	}
	/**业务范围*/
	public SupplierJingpin setYewu(String yewu) {
		 this.yewu = yewu;
		 return this;
	}
	/**扩展字段*/
	public SupplierJingpin setExtendField(String extendField) {
		 // Unlike its neighbours, this value has no SrmLength annotation on its field, so no
		 // length rule from this class applies to it.
		 this.extendField = extendField;
		 return this;
	}
	/**模板编号*/
	public SupplierJingpin setTemplateNumber(String templateNumber) {
		 this.templateNumber = templateNumber;
		 return this;
	}
	/**版本*/
	public SupplierJingpin setTemplateVersion(String templateVersion) {
		 this.templateVersion = templateVersion;
		 return this;
	}
	/**模板名称*/
	public SupplierJingpin setTemplateName(String templateName) {
		 this.templateName = templateName;
		 return this;
	}
	/**模板账号*/
	public SupplierJingpin setTemplateAccount(String templateAccount) {
		 this.templateAccount = templateAccount;
		 return this;
	}
	/**fbk1*/
	public SupplierJingpin setFbk1(String fbk1) {
		 // Each fbk setter follows the same assign-and-return-this pattern, so several of them can
		 // be chained in one expression. Any length check comes from the SrmLength on the field,
		 // not from the setter.
		 this.fbk1 = fbk1;
		 return this;
	}
	/**fbk2*/
	public SupplierJingpin setFbk2(String fbk2) {
		 this.fbk2 = fbk2;
		 return this;
	}
	/**fbk3*/
	public SupplierJingpin setFbk3(String fbk3) {
		 this.fbk3 = fbk3;
		 return this;
	}
	/**fbk4*/
	public SupplierJingpin setFbk4(String fbk4) {
		 this.fbk4 = fbk4;
		 return this;
	}
	/**fbk5*/
	public SupplierJingpin setFbk5(String fbk5) {
		 this.fbk5 = fbk5;
		 return this;
	}
	/**fbk6*/
	public SupplierJingpin setFbk6(String fbk6) {
		 this.fbk6 = fbk6;
		 return this;
	}
	/**fbk7*/
	public SupplierJingpin setFbk7(String fbk7) {
		 this.fbk7 = fbk7;
		 return this;
	}
	/**fbk8*/
	public SupplierJingpin setFbk8(String fbk8) {
		 this.fbk8 = fbk8;
		 return this;
	}
	/**fbk9*/
	public SupplierJingpin setFbk9(String fbk9) {
		 this.fbk9 = fbk9;
		 return this;
	}
	/**fbk10*/
	public SupplierJingpin setFbk10(String fbk10) {
		 // Last setter; like the rest it performs no validation itself, so values longer than the
		 // declared caps are accepted here and left to the validator.
		 this.fbk10 = fbk10;
		 return this;
	}

}
