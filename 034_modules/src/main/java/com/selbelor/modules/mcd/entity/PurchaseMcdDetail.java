/*
 * Holds one detail row of an MCD data collection form as a MyBatis-Plus entity mapped to table
 * purchase_mcd_detail, with every value kept as a String, including weights, percentages and ppm
 * figures. @TableField ties each private field to a column, and @ApiModelProperty describes it for
 * Swagger, with position values running from 2 to 32 in declaration order. Callers fill an
 * instance through fluent setters that return the same object and read it back through plain
 * getters. equals, hashCode and toString all read the 31 fields declared here through those
 * getters in one fixed order, so the three stay consistent with one another.
 */
package com.selbelor.modules.mcd.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("purchase_mcd_detail")
@ApiModel(value = "purchase_mcd_detail对象", description = "MCD资料收集单明细")
public class PurchaseMcdDetail extends BaseEntity {
	/**
	 * Explicit serialVersionUID, which Java serialization uses instead of computing one from the
	 * class shape, so adding or removing fields does not change this value by itself.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@Excel(name = "关联id", width = 15)
	@TableField(value = "relationid")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "关联id",position = 2)
	private java.lang.String relationid;
	/**headid*/
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "headid",position = 3)
	private java.lang.String headId;
	/**供应商els账号*/
	@Excel(name = "供应商els账号", width = 15)
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "供应商els账号",position = 4)
	private java.lang.String toElsAccount;
	/**材料组*/
	@Excel(name = "材料组", width = 15)
	@TableField(value = "material_group")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "材料组",position = 5)
	private java.lang.String materialGroup;
	/**材料*/
	@Excel(name = "材料", width = 15)
	@TableField(value = "material")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "材料",position = 6)
	private java.lang.String material;
	/**材料重量*/
	@Excel(name = "材料重量(g)", width = 15)
	@TableField(value = "material_weight")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "材料重量(g)",position = 7)
	private java.lang.String materialWeight;
	/**均质材料名称*/
	@Excel(name = "均质材料名称", width = 15)
	@TableField(value = "homogeneous_material")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "均质材料名称",position = 8)
	private java.lang.String homogeneousMaterial;
	/**物料名称*/
	@Excel(name = "物料名称", width = 15)
	@TableField(value = "material_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "物料名称",position = 9)
	private java.lang.String materialName;
	/**CAS NO*/
	@Excel(name = "CAS NO", width = 15)
	@TableField(value = "casno")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "CAS NO",position = 10)
	private java.lang.String casno;
	/**GP groupid*/
	@Excel(name = "GP groupid", width = 15)
	@TableField(value = "gp_groupid")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "GP groupid",position = 11)
	private java.lang.String gpGroupid;
	/**物料重量(mg)*/
	@Excel(name = "物料重量(mg)", width = 15)
	@TableField(value = "material_weight_mg")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "物料重量(mg)",position = 12)
	private java.lang.String materialWeightMg;
	/**Content Rate(%)*/
	@Excel(name = "Content Rate(%)", width = 15)
	@TableField(value = "content_rate")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "Content Rate(%)",position = 13)
	private java.lang.String contentRate;
	/**是否满足标准*/
	@Excel(name = "是否满足标准", width = 15)
	@TableField(value = "standard")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "是否满足标准",position = 14)
	private java.lang.String standard;
	/**均质材料中的含量ppm*/
	@Excel(name = "均质材料中的含量ppm", width = 15)
	@TableField(value = "ppm_weight")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "均质材料中的含量ppm",position = 15)
	private java.lang.String ppmWeight;
	/**限量要求ppm*/
	@Excel(name = "限量要求ppm", width = 15)
	@TableField(value = "ppm_standard_weight")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "限量要求ppm",position = 16)
	private java.lang.String ppmStandardWeight;
	/**物料含量ppm*/
	@Excel(name = "物料含量ppm", width = 15)
	@TableField(value = "ppm_manual_weight")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "物料含量ppm",position = 17)
	private java.lang.String ppmManualWeight;
	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "创建人ID",position = 18)
	private java.lang.String createById;
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "修改人ID",position = 19)
	private java.lang.String updateById;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "备注",position = 20)
	private java.lang.String remark;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 21)
	private java.lang.String extendFields;
	/**备用字段1*/
	@Excel(name = "备用字段1", width = 15)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段1",position = 22)
	private java.lang.String fbk1;
	/**备用字段2*/
	@Excel(name = "备用字段2", width = 15)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段2",position = 23)
	private java.lang.String fbk2;
	/**均质材料名称(补充数据)*/
	@Excel(name = "均质材料名称(补充数据)", width = 15)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "均质材料名称(补充数据)",position = 24)
	private java.lang.String fbk3;
	/**备用字段4*/
	@Excel(name = "备用字段4", width = 15)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段4",position = 25)
	private java.lang.String fbk4;
	/**豁免项*/
	@Excel(name = "豁免项", width = 15)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "豁免项",position = 26)
	private java.lang.String fbk5;
	/**备用字段6*/
	@Excel(name = "备用字段6", width = 15)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段6",position = 27)
	private java.lang.String fbk6;
	/**备用字段7*/
	@Excel(name = "备用字段7", width = 15)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段7",position = 28)
	private java.lang.String fbk7;
	/**限量要求ppm-固定值1000*/
	@Excel(name = "限量要求ppm", width = 15)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "限量要求ppm-固定值1000",position = 29)
	private java.lang.String fbk8;
	/**备用字段9*/
	@Excel(name = "备用字段9", width = 15)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段9",position = 30)
	private java.lang.String fbk9;
	/**备用字段10*/
	@Excel(name = "备用字段10", width = 15)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段10",position = 31)
	private java.lang.String fbk10;
	/**busAccount*/
	@Excel(name = "busAccount", width = 15)
	@TableField(value = "bus_account")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "busAccount",position = 32)
	private java.lang.String busAccount;

	/**
	 * Every getter returns its field as is, with no default for null. equals, hashCode and
	 * toString call these getters rather than reading the fields directly, so a subclass that
	 * overrides a getter also changes how instances compare, hash and print.
	 */
	public java.lang.String getRelationid(){
		return this.relationid;
	}

	public java.lang.String getHeadId(){
		return this.headId;
	}

	public java.lang.String getToElsAccount(){
		return this.toElsAccount;
	}

	public java.lang.String getMaterialGroup(){
		return this.materialGroup;
	}

	public java.lang.String getMaterial(){
		return this.material;
	}

	/**
	 * materialWeight is labelled in grams, and materialWeightMg below is labelled in milligrams.
	 * The class stores them as independent strings, so setting one never updates the other.
	 */
	public java.lang.String getMaterialWeight(){
		return this.materialWeight;
	}

	public java.lang.String getHomogeneousMaterial(){
		return this.homogeneousMaterial;
	}

	public java.lang.String getMaterialName(){
		return this.materialName;
	}

	public java.lang.String getCasno(){
		return this.casno;
	}

	public java.lang.String getGpGroupid(){
		return this.gpGroupid;
	}

	public java.lang.String getMaterialWeightMg(){
		return this.materialWeightMg;
	}

	public java.lang.String getContentRate(){
		return this.contentRate;
	}

	/**
	 * standard is labelled as whether the standard is met, but it is a free string. It is not
	 * derived here from ppmWeight or ppmStandardWeight; whatever was set or loaded is returned.
	 */
	public java.lang.String getStandard(){
		return this.standard;
	}

	/**
	 * ppmWeight, ppmStandardWeight and ppmManualWeight are labelled as the content in the
	 * homogeneous material, the limit requirement and the material content, all in ppm. All three
	 * are stored and returned as text without any range check.
	 */
	public java.lang.String getPpmWeight(){
		return this.ppmWeight;
	}

	public java.lang.String getPpmStandardWeight(){
		return this.ppmStandardWeight;
	}

	public java.lang.String getPpmManualWeight(){
		return this.ppmManualWeight;
	}

	public java.lang.String getCreateById(){
		return this.createById;
	}

	public java.lang.String getUpdateById(){
		return this.updateById;
	}

	public java.lang.String getRemark(){
		return this.remark;
	}

	public java.lang.String getExtendFields(){
		return this.extendFields;
	}

	public java.lang.String getFbk1(){
		return this.fbk1;
	}

	public java.lang.String getFbk2(){
		return this.fbk2;
	}

	/**
	 * fbk3 is a reserved column whose label marks it as a supplementary homogeneous material name,
	 * separate from homogeneousMaterial; the two are never merged here.
	 */
	public java.lang.String getFbk3(){
		return this.fbk3;
	}

	public java.lang.String getFbk4(){
		return this.fbk4;
	}

	public java.lang.String getFbk5(){
		return this.fbk5;
	}

	public java.lang.String getFbk6(){
		return this.fbk6;
	}

	public java.lang.String getFbk7(){
		return this.fbk7;
	}

	/**
	 * fbk8 carries the ppm limit labelled as a fixed value of 1000. Its value comes only from what
	 * was set or loaded, because this class assigns no default and leaves it null on a new
	 * instance.
	 */
	public java.lang.String getFbk8(){
		return this.fbk8;
	}

	public java.lang.String getFbk9(){
		return this.fbk9;
	}

	public java.lang.String getFbk10(){
		return this.fbk10;
	}

	public java.lang.String getBusAccount(){
		return this.busAccount;
	}

	public PurchaseMcdDetail setRelationid(final java.lang.String relationid){
		this.relationid=relationid;
		return this;
	}

	/**
	 * Sets the headId column; like every setter it performs no lookup or consistency check against
	 * other rows.
	 */
	public PurchaseMcdDetail setHeadId(final java.lang.String headId){
		this.headId=headId;
		return this;
	}

	public PurchaseMcdDetail setToElsAccount(final java.lang.String toElsAccount){
		this.toElsAccount=toElsAccount;
		return this;
	}

	public PurchaseMcdDetail setMaterialGroup(final java.lang.String materialGroup){
		this.materialGroup=materialGroup;
		return this;
	}

	public PurchaseMcdDetail setMaterial(final java.lang.String material){
		this.material=material;
		return this;
	}

	/**
	 * Assigning the gram weight leaves materialWeightMg untouched; callers that keep both must set
	 * each one themselves.
	 */
	public PurchaseMcdDetail setMaterialWeight(final java.lang.String materialWeight){
		this.materialWeight=materialWeight;
		return this;
	}

	public PurchaseMcdDetail setHomogeneousMaterial(final java.lang.String homogeneousMaterial){
		this.homogeneousMaterial=homogeneousMaterial;
		return this;
	}

	public PurchaseMcdDetail setMaterialName(final java.lang.String materialName){
		this.materialName=materialName;
		return this;
	}

	public PurchaseMcdDetail setCasno(final java.lang.String casno){
		this.casno=casno;
		return this;
	}

	public PurchaseMcdDetail setGpGroupid(final java.lang.String gpGroupid){
		this.gpGroupid=gpGroupid;
		return this;
	}

	public PurchaseMcdDetail setMaterialWeightMg(final java.lang.String materialWeightMg){
		this.materialWeightMg=materialWeightMg;
		return this;
	}

	public PurchaseMcdDetail setContentRate(final java.lang.String contentRate){
		this.contentRate=contentRate;
		return this;
	}

	/**
	 * Stores the met-or-not flag as given; it is not recomputed when the ppm fields change.
	 */
	public PurchaseMcdDetail setStandard(final java.lang.String standard){
		this.standard=standard;
		return this;
	}

	public PurchaseMcdDetail setPpmWeight(final java.lang.String ppmWeight){
		this.ppmWeight=ppmWeight;
		return this;
	}

	public PurchaseMcdDetail setPpmStandardWeight(final java.lang.String ppmStandardWeight){
		this.ppmStandardWeight=ppmStandardWeight;
		return this;
	}

	public PurchaseMcdDetail setPpmManualWeight(final java.lang.String ppmManualWeight){
		this.ppmManualWeight=ppmManualWeight;
		return this;
	}

	@Override
	public PurchaseMcdDetail setCreateById(final java.lang.String createById){
		this.createById=createById;
		return this;
	}

	/**
	 * Same override pattern as setCreateById: a call through a BaseEntity reference lands here and
	 * stores into this class's updateById field, returning this for chaining.
	 */
	@Override
	public PurchaseMcdDetail setUpdateById(final java.lang.String updateById){
		this.updateById=updateById;
		return this;
	}

	public PurchaseMcdDetail setRemark(final java.lang.String remark){
		this.remark=remark;
		return this;
	}

	/**
	 * extendFields has no length limit annotated, and the setter stores the string as given
	 * without parsing it.
	 */
	public PurchaseMcdDetail setExtendFields(final java.lang.String extendFields){
		this.extendFields=extendFields;
		return this;
	}

	public PurchaseMcdDetail setFbk1(final java.lang.String fbk1){
		this.fbk1=fbk1;
		return this;
	}

	public PurchaseMcdDetail setFbk2(final java.lang.String fbk2){
		this.fbk2=fbk2;
		return this;
	}

	public PurchaseMcdDetail setFbk3(final java.lang.String fbk3){
		this.fbk3=fbk3;
		return this;
	}

	public PurchaseMcdDetail setFbk4(final java.lang.String fbk4){
		this.fbk4=fbk4;
		return this;
	}

	public PurchaseMcdDetail setFbk5(final java.lang.String fbk5){
		this.fbk5=fbk5;
		return this;
	}

	public PurchaseMcdDetail setFbk6(final java.lang.String fbk6){
		this.fbk6=fbk6;
		return this;
	}

	public PurchaseMcdDetail setFbk7(final java.lang.String fbk7){
		this.fbk7=fbk7;
		return this;
	}

	/**
	 * Sets fbk8, the column labelled as the ppm limit with fixed value 1000; nothing forces the
	 * argument to be that value.
	 */
	public PurchaseMcdDetail setFbk8(final java.lang.String fbk8){
		this.fbk8=fbk8;
		return this;
	}

	public PurchaseMcdDetail setFbk9(final java.lang.String fbk9){
		this.fbk9=fbk9;
		return this;
	}

	public PurchaseMcdDetail setFbk10(final java.lang.String fbk10){
		this.fbk10=fbk10;
		return this;
	}

	public PurchaseMcdDetail setBusAccount(final java.lang.String busAccount){
		this.busAccount=busAccount;
		return this;
	}

	/**
	 * Lists all 31 fields declared here in declaration order as name=value pairs. Inherited
	 * BaseEntity state does not appear in the output.
	 */
	@Override
	public java.lang.String toString() {
		// String concatenation turns a null field into the text null, so a fresh instance prints
		// as PurchaseMcdDetail(relationid=null, headId=null, and so on through busAccount=null).
		return "PurchaseMcdDetail("
				+"relationid="+getRelationid()
				+", headId="+getHeadId()
				+", toElsAccount="+getToElsAccount()
				+", materialGroup="+getMaterialGroup()
				+", material="+getMaterial()
				+", materialWeight="+getMaterialWeight()
				+", homogeneousMaterial="+getHomogeneousMaterial()
				+", materialName="+getMaterialName()
				+", casno="+getCasno()
				+", gpGroupid="+getGpGroupid()
				+", materialWeightMg="+getMaterialWeightMg()
				+", contentRate="+getContentRate()
				+", standard="+getStandard()
				+", ppmWeight="+getPpmWeight()
				+", ppmStandardWeight="+getPpmStandardWeight()
				+", ppmManualWeight="+getPpmManualWeight()
				+", createById="+getCreateById()
				+", updateById="+getUpdateById()
				+", remark="+getRemark()
				+", extendFields="+getExtendFields()
				+", fbk1="+getFbk1()
				+", fbk2="+getFbk2()
				+", fbk3="+getFbk3()
				+", fbk4="+getFbk4()
				+", fbk5="+getFbk5()
				+", fbk6="+getFbk6()
				+", fbk7="+getFbk7()
				+", fbk8="+getFbk8()
				+", fbk9="+getFbk9()
				+", fbk10="+getFbk10()
				+", busAccount="+getBusAccount()
				+")";
	}

	/**
	 * Two instances are equal only when each of the 31 fields declared here matches, compared with
	 * String.equals. Two nulls count as a match. super.equals is never called, so inherited
	 * BaseEntity state plays no part in the result.
	 */
	@Override
	public boolean equals(final Object o) {
		// Identity shortcut: the same reference is equal to itself without reading any field.
		if (o == this) return true;
	// instanceof is false for null, so equals(null) returns false without throwing a
	// NullPointerException.
	if (!(o instanceof PurchaseMcdDetail)) return false;
	final PurchaseMcdDetail other=(PurchaseMcdDetail)o;
	// Asks the other object whether it accepts this class. If a subclass overrides canEqual to
	// require its own type, a plain PurchaseMcdDetail and that subclass compare unequal in both
	// directions, which keeps equals symmetric.
	if(!other.canEqual((Object)this)) return false;
		final Object this$relationid=this.getRelationid();
		final Object other$relationid=other.getRelationid();
		// Null-safe check repeated for every field: if this side is null the other must be null
		// too; otherwise String.equals decides. The first mismatch returns false and skips the
		// remaining fields.
		if(this$relationid==null?other$relationid!=null:!this$relationid.equals(other$relationid)) return false;
		final Object this$headId=this.getHeadId();
		final Object other$headId=other.getHeadId();
		if(this$headId==null?other$headId!=null:!this$headId.equals(other$headId)) return false;
		final Object this$toElsAccount=this.getToElsAccount();
		final Object other$toElsAccount=other.getToElsAccount();
		if(this$toElsAccount==null?other$toElsAccount!=null:!this$toElsAccount.equals(other$toElsAccount)) return false;
		final Object this$materialGroup=this.getMaterialGroup();
		final Object other$materialGroup=other.getMaterialGroup();
		if(this$materialGroup==null?other$materialGroup!=null:!this$materialGroup.equals(other$materialGroup)) return false;
		final Object this$material=this.getMaterial();
		final Object other$material=other.getMaterial();
		if(this$material==null?other$material!=null:!this$material.equals(other$material)) return false;
		final Object this$materialWeight=this.getMaterialWeight();
		final Object other$materialWeight=other.getMaterialWeight();
		if(this$materialWeight==null?other$materialWeight!=null:!this$materialWeight.equals(other$materialWeight)) return false;
		final Object this$homogeneousMaterial=this.getHomogeneousMaterial();
		final Object other$homogeneousMaterial=other.getHomogeneousMaterial();
		if(this$homogeneousMaterial==null?other$homogeneousMaterial!=null:!this$homogeneousMaterial.equals(other$homogeneousMaterial)) return false;
		final Object this$materialName=this.getMaterialName();
		final Object other$materialName=other.getMaterialName();
		if(this$materialName==null?other$materialName!=null:!this$materialName.equals(other$materialName)) return false;
		final Object this$casno=this.getCasno();
		final Object other$casno=other.getCasno();
		if(this$casno==null?other$casno!=null:!this$casno.equals(other$casno)) return false;
		final Object this$gpGroupid=this.getGpGroupid();
		final Object other$gpGroupid=other.getGpGroupid();
		if(this$gpGroupid==null?other$gpGroupid!=null:!this$gpGroupid.equals(other$gpGroupid)) return false;
		final Object this$materialWeightMg=this.getMaterialWeightMg();
		final Object other$materialWeightMg=other.getMaterialWeightMg();
		if(this$materialWeightMg==null?other$materialWeightMg!=null:!this$materialWeightMg.equals(other$materialWeightMg)) return false;
		final Object this$contentRate=this.getContentRate();
		final Object other$contentRate=other.getContentRate();
		if(this$contentRate==null?other$contentRate!=null:!this$contentRate.equals(other$contentRate)) return false;
		final Object this$standard=this.getStandard();
		final Object other$standard=other.getStandard();
		if(this$standard==null?other$standard!=null:!this$standard.equals(other$standard)) return false;
		final Object this$ppmWeight=this.getPpmWeight();
		final Object other$ppmWeight=other.getPpmWeight();
		if(this$ppmWeight==null?other$ppmWeight!=null:!this$ppmWeight.equals(other$ppmWeight)) return false;
		final Object this$ppmStandardWeight=this.getPpmStandardWeight();
		final Object other$ppmStandardWeight=other.getPpmStandardWeight();
		if(this$ppmStandardWeight==null?other$ppmStandardWeight!=null:!this$ppmStandardWeight.equals(other$ppmStandardWeight)) return false;
		final Object this$ppmManualWeight=this.getPpmManualWeight();
		final Object other$ppmManualWeight=other.getPpmManualWeight();
		if(this$ppmManualWeight==null?other$ppmManualWeight!=null:!this$ppmManualWeight.equals(other$ppmManualWeight)) return false;
		final Object this$createById=this.getCreateById();
		final Object other$createById=other.getCreateById();
		if(this$createById==null?other$createById!=null:!this$createById.equals(other$createById)) return false;
		final Object this$updateById=this.getUpdateById();
		final Object other$updateById=other.getUpdateById();
		if(this$updateById==null?other$updateById!=null:!this$updateById.equals(other$updateById)) return false;
		final Object this$remark=this.getRemark();
		final Object other$remark=other.getRemark();
		if(this$remark==null?other$remark!=null:!this$remark.equals(other$remark)) return false;
		final Object this$extendFields=this.getExtendFields();
		final Object other$extendFields=other.getExtendFields();
		if(this$extendFields==null?other$extendFields!=null:!this$extendFields.equals(other$extendFields)) return false;
		final Object this$fbk1=this.getFbk1();
		final Object other$fbk1=other.getFbk1();
		if(this$fbk1==null?other$fbk1!=null:!this$fbk1.equals(other$fbk1)) return false;
		final Object this$fbk2=this.getFbk2();
		final Object other$fbk2=other.getFbk2();
		if(this$fbk2==null?other$fbk2!=null:!this$fbk2.equals(other$fbk2)) return false;
		final Object this$fbk3=this.getFbk3();
		final Object other$fbk3=other.getFbk3();
		if(this$fbk3==null?other$fbk3!=null:!this$fbk3.equals(other$fbk3)) return false;
		final Object this$fbk4=this.getFbk4();
		final Object other$fbk4=other.getFbk4();
		if(this$fbk4==null?other$fbk4!=null:!this$fbk4.equals(other$fbk4)) return false;
		final Object this$fbk5=this.getFbk5();
		final Object other$fbk5=other.getFbk5();
		if(this$fbk5==null?other$fbk5!=null:!this$fbk5.equals(other$fbk5)) return false;
		final Object this$fbk6=this.getFbk6();
		final Object other$fbk6=other.getFbk6();
		if(this$fbk6==null?other$fbk6!=null:!this$fbk6.equals(other$fbk6)) return false;
		final Object this$fbk7=this.getFbk7();
		final Object other$fbk7=other.getFbk7();
		if(this$fbk7==null?other$fbk7!=null:!this$fbk7.equals(other$fbk7)) return false;
		final Object this$fbk8=this.getFbk8();
		final Object other$fbk8=other.getFbk8();
		if(this$fbk8==null?other$fbk8!=null:!this$fbk8.equals(other$fbk8)) return false;
		final Object this$fbk9=this.getFbk9();
		final Object other$fbk9=other.getFbk9();
		if(this$fbk9==null?other$fbk9!=null:!this$fbk9.equals(other$fbk9)) return false;
		final Object this$fbk10=this.getFbk10();
		final Object other$fbk10=other.getFbk10();
		if(this$fbk10==null?other$fbk10!=null:!this$fbk10.equals(other$fbk10)) return false;
		final Object this$busAccount=this.getBusAccount();
		final Object other$busAccount=other.getBusAccount();
		if(this$busAccount==null?other$busAccount!=null:!this$busAccount.equals(other$busAccount)) return false;
		// Reached only when all 31 field pairs matched.
		return true;
	}

	/**
	 * Hook used by equals above. It accepts this class and any subclass unless that subclass
	 * overrides it.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PurchaseMcdDetail;
	}

	/**
	 * Combines the same 31 fields as equals, in the same order, so equal instances always produce
	 * equal hashes, as HashMap and HashSet require. Changing a field after the instance has been
	 * added to such a collection changes its hash, and a lookup can then miss it.
	 */
	@Override
	public int hashCode() {
		// 59 multiplies the running result before each field is added, so the same values in
		// different fields produce different hashes.
		final int PRIME=59;
		// Starts at 1. With two null fields the steps are 1*59+43 = 102, then 102*59+43 = 6061.
		// int arithmetic wraps on overflow without error, and over 31 steps it wraps for almost
		// any input.
		int result=1;
		final Object $relationid=this.getRelationid();
		// A null field adds 43 instead of a string hash, so null still shifts the result.
		// String.hashCode depends only on content, so equal strings add the same amount.
		result=result*PRIME+($relationid==null?43:$relationid.hashCode());
		final Object $headId=this.getHeadId();
		result=result*PRIME+($headId==null?43:$headId.hashCode());
		final Object $toElsAccount=this.getToElsAccount();
		result=result*PRIME+($toElsAccount==null?43:$toElsAccount.hashCode());
		final Object $materialGroup=this.getMaterialGroup();
		result=result*PRIME+($materialGroup==null?43:$materialGroup.hashCode());
		final Object $material=this.getMaterial();
		result=result*PRIME+($material==null?43:$material.hashCode());
		final Object $materialWeight=this.getMaterialWeight();
		result=result*PRIME+($materialWeight==null?43:$materialWeight.hashCode());
		final Object $homogeneousMaterial=this.getHomogeneousMaterial();
		result=result*PRIME+($homogeneousMaterial==null?43:$homogeneousMaterial.hashCode());
		final Object $materialName=this.getMaterialName();
		result=result*PRIME+($materialName==null?43:$materialName.hashCode());
		final Object $casno=this.getCasno();
		result=result*PRIME+($casno==null?43:$casno.hashCode());
		final Object $gpGroupid=this.getGpGroupid();
		result=result*PRIME+($gpGroupid==null?43:$gpGroupid.hashCode());
		final Object $materialWeightMg=this.getMaterialWeightMg();
		result=result*PRIME+($materialWeightMg==null?43:$materialWeightMg.hashCode());
		final Object $contentRate=this.getContentRate();
		result=result*PRIME+($contentRate==null?43:$contentRate.hashCode());
		final Object $standard=this.getStandard();
		result=result*PRIME+($standard==null?43:$standard.hashCode());
		final Object $ppmWeight=this.getPpmWeight();
		result=result*PRIME+($ppmWeight==null?43:$ppmWeight.hashCode());
		final Object $ppmStandardWeight=this.getPpmStandardWeight();
		result=result*PRIME+($ppmStandardWeight==null?43:$ppmStandardWeight.hashCode());
		final Object $ppmManualWeight=this.getPpmManualWeight();
		result=result*PRIME+($ppmManualWeight==null?43:$ppmManualWeight.hashCode());
		final Object $createById=this.getCreateById();
		result=result*PRIME+($createById==null?43:$createById.hashCode());
		final Object $updateById=this.getUpdateById();
		result=result*PRIME+($updateById==null?43:$updateById.hashCode());
		final Object $remark=this.getRemark();
		result=result*PRIME+($remark==null?43:$remark.hashCode());
		final Object $extendFields=this.getExtendFields();
		result=result*PRIME+($extendFields==null?43:$extendFields.hashCode());
		final Object $fbk1=this.getFbk1();
		result=result*PRIME+($fbk1==null?43:$fbk1.hashCode());
		final Object $fbk2=this.getFbk2();
		result=result*PRIME+($fbk2==null?43:$fbk2.hashCode());
		final Object $fbk3=this.getFbk3();
		result=result*PRIME+($fbk3==null?43:$fbk3.hashCode());
		final Object $fbk4=this.getFbk4();
		result=result*PRIME+($fbk4==null?43:$fbk4.hashCode());
		final Object $fbk5=this.getFbk5();
		result=result*PRIME+($fbk5==null?43:$fbk5.hashCode());
		final Object $fbk6=this.getFbk6();
		result=result*PRIME+($fbk6==null?43:$fbk6.hashCode());
		final Object $fbk7=this.getFbk7();
		result=result*PRIME+($fbk7==null?43:$fbk7.hashCode());
		final Object $fbk8=this.getFbk8();
		result=result*PRIME+($fbk8==null?43:$fbk8.hashCode());
		final Object $fbk9=this.getFbk9();
		result=result*PRIME+($fbk9==null?43:$fbk9.hashCode());
		final Object $fbk10=this.getFbk10();
		result=result*PRIME+($fbk10==null?43:$fbk10.hashCode());
		final Object $busAccount=this.getBusAccount();
		result=result*PRIME+($busAccount==null?43:$busAccount.hashCode());
		// The wrapped int may be negative, which is valid for a hash code.
		return result;
	}

}
