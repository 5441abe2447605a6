/*
 * Maps one row of the sale_mould_data table to a Java object through MyBatis-Plus, with each field
 * bound to its column by @TableField and described for Swagger by @ApiModelProperty. The record
 * carries mould master data: purchaser and supplier accounts, the mould and its group, the
 * organisation and machine it belongs to, open-mould notice references, design figures, fifty
 * spare string columns fbk1 to fbk50 and one extension field. Lombok's @Data supplies getters,
 * equals, hashCode and toString. The hand-written setters return the instance, so a record can be
 * filled in one chained expression before it is saved or serialised.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("sale_mould_data")
@ApiModel(value="sale_mould_data对象", description="供应商模具主数据")
@ReadConfig(ReadConfigType.HEAD)
@Data
public class SaleMouldData extends BaseHeadEntity {
    /**
     * A fixed serial version keeps Java serialization from deriving one from the field list, which
     * would change each time a column is added.
     */
    private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "关联供应商id", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;
	@ApiModelProperty(value = "业务账号", position = 3)
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	@ApiModelProperty(value = "模板名称", position = 4)
	@TableField("template_name")
	@SrmLength(max = 100)
	private String templateName;
	/**
	 * templateName and templateNumber identify a template together with templateVersion and
	 * templateAccount. The version is the only Integer in the record, so it can be null when no
	 * version is known.
	 */
	@ApiModelProperty(value = "模板编码", position = 5)
	@TableField("template_number")
	@SrmLength(max = 100)
	private String templateNumber;
	@ApiModelProperty(value = "模板版本", position = 6)
	@TableField("template_version")
	@SrmLength(max = 12)
	private Integer templateVersion;
	@ApiModelProperty(value = "模板账号", position = 7)
	@TableField("template_account")
	@SrmLength(max = 100)
	private String templateAccount;
    /**
     * toElsAccount and purchaseName describe the purchasing side and are kept apart from
     * busAccount. A record therefore carries both its own business account and the counterpart's
     * account.
     */
    @ApiModelProperty(value = "采购方账号", position = 8)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    @ApiModelProperty(value = "采购方名称", position = 9)
    @TableField("purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * Two supplier parties are stored side by side: the holding supplier (supplierCode,
     * supplierName) and the mould supplier (mouldElsAccount, mouldSupplierCode,
     * mouldSupplierName). Nothing in this class forces them to differ or to match.
     */
    @ApiModelProperty(value = "持有供应商ERP编码", position = 10)
    @TableField("supplier_code")
    @SrmLength(max = 50)
    private String supplierCode;
    @ApiModelProperty(value = "持有供应商名称", position = 11)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    @ApiModelProperty(value = "模具供应商账号", position = 12)
    @TableField("mould_els_account")
    @SrmLength(max = 50)
    private String mouldElsAccount;
    @ApiModelProperty(value = "模具供应商ERP编码", position = 13)
    @TableField("mould_supplier_code")
    @SrmLength(max = 100)
    private String mouldSupplierCode;
    @ApiModelProperty(value = "模具供应商名称", position = 14)
    @TableField("mould_supplier_name")
    @SrmLength(max = 100)
    private String mouldSupplierName;
    @ApiModelProperty(value = "模具编号", position = 15)
    @TableField("mould_number")
    @SrmLength(max = 100)
    @BusinessNumber
    private String mouldNumber;
    /**
     * Descriptions, machineDesc and remark accept up to 1000 characters, ten times the limit on
     * the short text fields. The column is mapped with the name mould_Desc exactly as written
     * here.
     */
    @ApiModelProperty(value = "模具描述", position = 15)
    @TableField("mould_Desc")
    @SrmLength(max = 1000)
    private String mouldDesc;
    /**
     * mouldGroupNumber and mouldGroupDesc let several moulds share one group key. This class does
     * not check that members of a group agree on anything.
     */
    @ApiModelProperty(value = "模具组编号", position = 16)
    @TableField("mould_group_number")
    @SrmLength(max = 100)
    private String mouldGroupNumber;
    @ApiModelProperty(value = "模具组描述", position = 17)
    @TableField("mould_group_desc")
    @SrmLength(max = 1000)
    private String mouldGroupDesc;
    /**
     * The status is a free string of up to 100 characters. This class enforces no fixed set of
     * values, so any text within the limit is stored as given.
     */
    @ApiModelProperty(value = "模具状态", position = 18)
    @TableField("mould_status")
    @SrmLength(max = 100)
    private String mouldStatus;
    @ApiModelProperty(value = "模具序号", position = 19)
    @TableField("mould_serial")
    @SrmLength(max = 100)
    private String mouldSerial;
    /**
     * company, purchaseGroup, purchaseOrg and factory place the mould in the organisation. Each is
     * a plain string with a 100-character limit and no cross-check between levels.
     */
    @ApiModelProperty(value = "公司", position = 20)
    @TableField("company")
    @SrmLength(max = 100)
    private String company;
    @ApiModelProperty(value = "采购组", position = 21)
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;
    @ApiModelProperty(value = "采购组织", position = 22)
    @TableField("purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;
    @ApiModelProperty(value = "工厂", position = 23)
    @TableField("factory")
    @SrmLength(max = 100)
    private String factory;
    /**
     * machineNumber and machineDesc record the machine the mould runs on, with the same 100/1000
     * length split used for other number and description pairs.
     */
    @ApiModelProperty(value = "机台编号", position = 24)
    @TableField("machine_number")
    @SrmLength(max = 100)
    private String machineNumber;
    @ApiModelProperty(value = "机台描述", position = 25)
    @TableField("machine_desc")
    @SrmLength(max = 1000)
    private String machineDesc;
    @ApiModelProperty(value = "模具材质", position = 26)
    @TableField("mould_timber")
    @SrmLength(max = 100)
    private String mouldTimber;
    /**
     * The cavity count is kept as text, so only its length is checked: "8" and "eight" are both
     * accepted, and callers that need a number must parse it themselves.
     */
    @ApiModelProperty(value = "腔数", position = 27)
    @TableField("cavity_number")
    @SrmLength(max = 100)
    private String cavityNumber;
    /**
     * The open-mould notice is referenced three ways: by notice number, by line number and by line
     * id. The id is capped at 50 like other ids, and the two numbers at 100. Nothing here keeps
     * the three values consistent.
     */
    @ApiModelProperty(value = "开模通知单号", position = 28)
    @TableField("open_mould_number")
    @SrmLength(max = 100)
    private String openMouldNumber;
    @ApiModelProperty(value = "开模通知单行号", position = 29)
    @TableField("open_mould_item_number")
    @SrmLength(max = 100)
    private String openMouldItemNumber;
    @ApiModelProperty(value = "开模通知行id", position = 30)
    @TableField("open_mould_item_id")
    @SrmLength(max = 50)
    private String openMouldItemId;
    @ApiModelProperty(value = "项目", position = 31)
    @TableField("project")
    @SrmLength(max = 100)
    private String project;
    @ApiModelProperty(value = "申请日期", position = 32)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("apply_date")
    private Date applyDate;
    /**
     * applyUser is stored as free text up to 100 characters. It is not tied to an account field in
     * this class.
     */
    @ApiModelProperty(value = "申请人", position = 33)
    @TableField("apply_user")
    @SrmLength(max = 100)
    private String applyUser;
    /**
     * Design life and design daily output are strings, so units and numeric ranges are not
     * enforced here. Any comparison or arithmetic on them needs parsing first.
     */
    @ApiModelProperty(value = "设计寿命", position = 34)
    @TableField("design_life")
    @SrmLength(max = 100)
    private String designLife;
    @ApiModelProperty(value = "设计日产能", position = 35)
    @TableField("design_day_product")
    @SrmLength(max = 100)
    private String designDayProduct;
    /**
     * targetStatus sits next to mouldStatus as a second free-text status. No transition rule
     * between the two is coded in this entity.
     */
    @ApiModelProperty(value = "目标状态", position = 36)
    @TableField("target_status")
    @SrmLength(max = 100)
    private String targetStatus;
    @ApiModelProperty(value = "备注", position = 36)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1 through fbk50 are fifty interchangeable string columns, each limited to 100 characters.
     * Their Swagger positions run from 37 to 86 in step with the number in the name. Adding a
     * column here also needs a matching column in sale_mould_data, or MyBatis-Plus will reference
     * a column the table lacks.
     */
    @ApiModelProperty(value = "fbk1", position = 37)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "fbk2", position = 38)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "fbk3", position = 39)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "fbk4", position = 40)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "fbk5", position = 41)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "fbk6", position = 42)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @ApiModelProperty(value = "fbk7", position = 43)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @ApiModelProperty(value = "fbk8", position = 44)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "fbk9", position = 45)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * The spare columns continue with the same 100-character limit and one-by-one column mapping.
     * No field in the block carries type or format rules.
     */
    @ApiModelProperty(value = "fbk10", position = 46)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    @ApiModelProperty(value = "fbk11", position = 47)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @ApiModelProperty(value = "fbk12", position = 48)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @ApiModelProperty(value = "fbk13", position = 49)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @ApiModelProperty(value = "fbk14", position = 50)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @ApiModelProperty(value = "fbk15", position = 51)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @ApiModelProperty(value = "fbk16", position = 52)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @ApiModelProperty(value = "fbk17", position = 53)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @ApiModelProperty(value = "fbk18", position = 54)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @ApiModelProperty(value = "fbk19", position = 55)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * This is the midpoint of the fbk block. Each field is still stored as independent text with
     * no constraint linking it to the others.
     */
    @ApiModelProperty(value = "fbk20", position = 56)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    @ApiModelProperty(value = "fbk21", position = 57)
    @TableField("fbk21")
    @SrmLength(max = 100)
    private String fbk21;
    @ApiModelProperty(value = "fbk22", position = 58)
    @TableField("fbk22")
    @SrmLength(max = 100)
    private String fbk22;
    @ApiModelProperty(value = "fbk23", position = 59)
    @TableField("fbk23")
    @SrmLength(max = 100)
    private String fbk23;
    @ApiModelProperty(value = "fbk24", position = 60)
    @TableField("fbk24")
    @SrmLength(max = 100)
    private String fbk24;
    @ApiModelProperty(value = "fbk25", position = 61)
    @TableField("fbk25")
    @SrmLength(max = 100)
    private String fbk25;
    @ApiModelProperty(value = "fbk26", position = 62)
    @TableField("fbk26")
    @SrmLength(max = 100)
    private String fbk26;
    @ApiModelProperty(value = "fbk27", position = 63)
    @TableField("fbk27")
    @SrmLength(max = 100)
    private String fbk27;
    @ApiModelProperty(value = "fbk28", position = 64)
    @TableField("fbk28")
    @SrmLength(max = 100)
    private String fbk28;
    @ApiModelProperty(value = "fbk29", position = 65)
    @TableField("fbk29")
    @SrmLength(max = 100)
    private String fbk29;
    @ApiModelProperty(value = "fbk30", position = 66)
    @TableField("fbk30")
    @SrmLength(max = 100)
    private String fbk30;
    @ApiModelProperty(value = "fbk31", position = 67)
    @TableField("fbk31")
    @SrmLength(max = 100)
    private String fbk31;
    @ApiModelProperty(value = "fbk32", position = 68)
    @TableField("fbk32")
    @SrmLength(max = 100)
    private String fbk32;
    @ApiModelProperty(value = "fbk33", position = 69)
    @TableField("fbk33")
    @SrmLength(max = 100)
    private String fbk33;
    @ApiModelProperty(value = "fbk34", position = 70)
    @TableField("fbk34")
    @SrmLength(max = 100)
    private String fbk34;
    @ApiModelProperty(value = "fbk35", position = 71)
    @TableField("fbk35")
    @SrmLength(max = 100)
    private String fbk35;
    @ApiModelProperty(value = "fbk36", position = 72)
    @TableField("fbk36")
    @SrmLength(max = 100)
    private String fbk36;
    @ApiModelProperty(value = "fbk37", position = 73)
    @TableField("fbk37")
    @SrmLength(max = 100)
    private String fbk37;
    @ApiModelProperty(value = "fbk38", position = 74)
    @TableField("fbk38")
    @SrmLength(max = 100)
    private String fbk38;
    @ApiModelProperty(value = "fbk39", position = 75)
    @TableField("fbk39")
    @SrmLength(max = 100)
    private String fbk39;
    /**
     * The last ten spare columns follow, with the same limit as the first forty.
     */
    @ApiModelProperty(value = "fbk40", position = 76)
    @TableField("fbk40")
    @SrmLength(max = 100)
    private String fbk40;
    @ApiModelProperty(value = "fbk41", position = 77)
    @TableField("fbk41")
    @SrmLength(max = 100)
    private String fbk41;
    @ApiModelProperty(value = "fbk42", position = 78)
    @TableField("fbk42")
    @SrmLength(max = 100)
    private String fbk42;
    @ApiModelProperty(value = "fbk43", position = 79)
    @TableField("fbk43")
    @SrmLength(max = 100)
    private String fbk43;
    @ApiModelProperty(value = "fbk44", position = 80)
    @TableField("fbk44")
    @SrmLength(max = 100)
    private String fbk44;
    @ApiModelProperty(value = "fbk45", position = 81)
    @TableField("fbk45")
    @SrmLength(max = 100)
    private String fbk45;
    @ApiModelProperty(value = "fbk46", position = 82)
    @TableField("fbk46")
    @SrmLength(max = 100)
    private String fbk46;
    @ApiModelProperty(value = "fbk47", position = 83)
    @TableField("fbk47")
    @SrmLength(max = 100)
    private String fbk47;
    @ApiModelProperty(value = "fbk48", position = 84)
    @TableField("fbk48")
    @SrmLength(max = 100)
    private String fbk48;
    @ApiModelProperty(value = "fbk49", position = 85)
    @TableField("fbk49")
    @SrmLength(max = 100)
    private String fbk49;
    @ApiModelProperty(value = "fbk50", position = 86)
    @TableField("fbk50")
    @SrmLength(max = 100)
    private String fbk50;
    /**
     * extendField allows 1000 characters, ten times the limit of any single fbk column. Values too
     * long for one spare column can therefore be kept here.
     */
    @ApiModelProperty(value = "扩展字段", position = 87)
    @TableField("extend_field")
    @SrmLength(max = 1000)
    private String extendField;



	/**
	 * Each setter assigns its field and returns this. Calls can therefore chain, as in new
	 * SaleMouldData().setMouldNumber(n).setFactory(f). The setters do no trimming, null checks or
	 * length checks, so an over-long value is held until validation runs.
	 */
	public SaleMouldData setRelationId(String relationId){
			this.relationId = relationId;
			return this;
	}
	public SaleMouldData setBusAccount(String busAccount){
			this.busAccount = busAccount;
			return this;
	}
	public SaleMouldData setTemplateName(String templateName){
			this.templateName = templateName;
			return this;
	}
	public SaleMouldData setTemplateNumber(String templateNumber){
			this.templateNumber = templateNumber;
			return this;
	}
	/**
	 * The parameter is an Integer, so null clears the version rather than failing.
	 */
	public SaleMouldData setTemplateVersion(Integer templateVersion){
			this.templateVersion = templateVersion;
			return this;
	}
	public SaleMouldData setTemplateAccount(String templateAccount){
			this.templateAccount = templateAccount;
			return this;
	}
	/**
	 * The purchaser account and name have separate setters, so one can change without the other.
	 * Callers keep them consistent.
	 */
	public SaleMouldData setToElsAccount(String toElsAccount){
			this.toElsAccount = toElsAccount;
			return this;
	}
	public SaleMouldData setPurchaseName(String purchaseName){
			this.purchaseName = purchaseName;
			return this;
	}
	/**
	 * The holding supplier and the mould supplier are set independently. Setting one pair never
	 * copies values into the other.
	 */
	public SaleMouldData setSupplierCode(String supplierCode){
			this.supplierCode = supplierCode;
			return this;
	}
	public SaleMouldData setSupplierName(String supplierName){
			this.supplierName = supplierName;
			return this;
	}
	public SaleMouldData setMouldElsAccount(String mouldElsAccount){
			this.mouldElsAccount = mouldElsAccount;
			return this;
	}
	public SaleMouldData setMouldSupplierCode(String mouldSupplierCode){
			this.mouldSupplierCode = mouldSupplierCode;
			return this;
	}
	public SaleMouldData setMouldSupplierName(String mouldSupplierName){
			this.mouldSupplierName = mouldSupplierName;
			return this;
	}
	public SaleMouldData setMouldNumber(String mouldNumber){
			this.mouldNumber = mouldNumber;
			return this;
	}
	public SaleMouldData setMouldDesc(String mouldDesc){
			this.mouldDesc = mouldDesc;
			return this;
	}
	public SaleMouldData setMouldGroupNumber(String mouldGroupNumber){
			this.mouldGroupNumber = mouldGroupNumber;
			return this;
	}
	public SaleMouldData setMouldGroupDesc(String mouldGroupDesc){
			this.mouldGroupDesc = mouldGroupDesc;
			return this;
	}
	public SaleMouldData setMouldStatus(String mouldStatus){
			this.mouldStatus = mouldStatus;
			return this;
	}
	public SaleMouldData setMouldSerial(String mouldSerial){
			this.mouldSerial = mouldSerial;
			return this;
	}
	/**
	 * The organisation fields are set one by one with no check that company, purchase
	 * organisation, purchase group and factory belong together.
	 */
	public SaleMouldData setCompany(String company){
			this.company = company;
			return this;
	}
	public SaleMouldData setPurchaseGroup(String purchaseGroup){
			this.purchaseGroup = purchaseGroup;
			return this;
	}
	public SaleMouldData setPurchaseOrg(String purchaseOrg){
			this.purchaseOrg = purchaseOrg;
			return this;
	}
	public SaleMouldData setFactory(String factory){
			this.factory = factory;
			return this;
	}
	public SaleMouldData setMachineNumber(String machineNumber){
			this.machineNumber = machineNumber;
			return this;
	}
	public SaleMouldData setMachineDesc(String machineDesc){
			this.machineDesc = machineDesc;
			return this;
	}
	public SaleMouldData setMouldTimber(String mouldTimber){
			this.mouldTimber = mouldTimber;
			return this;
	}
	/**
	 * The cavity count goes in as text, so this setter accepts any string, including non-numeric
	 * ones.
	 */
	public SaleMouldData setCavityNumber(String cavityNumber){
			this.cavityNumber = cavityNumber;
			return this;
	}
	/**
	 * The three open-mould references are set separately. Changing the notice number leaves the
	 * line number and line id as they were.
	 */
	public SaleMouldData setOpenMouldNumber(String openMouldNumber){
			this.openMouldNumber = openMouldNumber;
			return this;
	}
	public SaleMouldData setOpenMouldItemNumber(String openMouldItemNumber){
			this.openMouldItemNumber = openMouldItemNumber;
			return this;
	}
	public SaleMouldData setOpenMouldItemId(String openMouldItemId){
			this.openMouldItemId = openMouldItemId;
			return this;
	}
	public SaleMouldData setProject(String project){
			this.project = project;
			return this;
	}
	/**
	 * The annotation on the setter repeats the field's format so that Jackson reads incoming JSON
	 * as yyyy-MM-dd in GMT+8. A value written and read back in that format loses its time of day.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public SaleMouldData setApplyDate(Date applyDate){
			this.applyDate = applyDate;
			return this;
	}
	public SaleMouldData setApplyUser(String applyUser){
			this.applyUser = applyUser;
			return this;
	}
	/**
	 * The design figures are taken as strings, so no unit conversion or range check happens here.
	 */
	public SaleMouldData setDesignLife(String designLife){
			this.designLife = designLife;
			return this;
	}
	public SaleMouldData setDesignDayProduct(String designDayProduct){
			this.designDayProduct = designDayProduct;
			return this;
	}
	/**
	 * Status and remark setters store text unchanged. The 100- and 1000-character limits apply
	 * only when a validator inspects the annotations.
	 */
	public SaleMouldData setTargetStatus(String targetStatus){
			this.targetStatus = targetStatus;
			return this;
	}
	public SaleMouldData setRemark(String remark){
			this.remark = remark;
			return this;
	}
	/**
	 * The fbk setters are identical apart from the field they write. Each returns this so spare
	 * columns can be filled in one chain.
	 */
	public SaleMouldData setFbk1(String fbk1){
			this.fbk1 = fbk1;
			return this;
	}
	public SaleMouldData setFbk2(String fbk2){
			this.fbk2 = fbk2;
			return this;
	}
	public SaleMouldData setFbk3(String fbk3){
			this.fbk3 = fbk3;
			return this;
	}
	public SaleMouldData setFbk4(String fbk4){
			this.fbk4 = fbk4;
			return this;
	}
	public SaleMouldData setFbk5(String fbk5){
			this.fbk5 = fbk5;
			return this;
	}
	public SaleMouldData setFbk6(String fbk6){
			this.fbk6 = fbk6;
			return this;
	}
	public SaleMouldData setFbk7(String fbk7){
			this.fbk7 = fbk7;
			return this;
	}
	public SaleMouldData setFbk8(String fbk8){
			this.fbk8 = fbk8;
			return this;
	}
	public SaleMouldData setFbk9(String fbk9){
			this.fbk9 = fbk9;
			return this;
	}
	public SaleMouldData setFbk10(String fbk10){
			this.fbk10 = fbk10;
			return this;
	}
	/**
	 * The spare-column setters continue unchanged. None of them checks length or copies its value
	 * into another field.
	 */
	public SaleMouldData setFbk11(String fbk11){
			this.fbk11 = fbk11;
			return this;
	}
	public SaleMouldData setFbk12(String fbk12){
			this.fbk12 = fbk12;
			return this;
	}
	public SaleMouldData setFbk13(String fbk13){
			this.fbk13 = fbk13;
			return this;
	}
	public SaleMouldData setFbk14(String fbk14){
			this.fbk14 = fbk14;
			return this;
	}
	public SaleMouldData setFbk15(String fbk15){
			this.fbk15 = fbk15;
			return this;
	}
	public SaleMouldData setFbk16(String fbk16){
			this.fbk16 = fbk16;
			return this;
	}
	public SaleMouldData setFbk17(String fbk17){
			this.fbk17 = fbk17;
			return this;
	}
	public SaleMouldData setFbk18(String fbk18){
			this.fbk18 = fbk18;
			return this;
	}
	public SaleMouldData setFbk19(String fbk19){
			this.fbk19 = fbk19;
			return this;
	}
	public SaleMouldData setFbk20(String fbk20){
			this.fbk20 = fbk20;
			return this;
	}
	/**
	 * Like the rest, these setters only assign and return the instance.
	 */
	public SaleMouldData setFbk21(String fbk21){
			this.fbk21 = fbk21;
			return this;
	}
	public SaleMouldData setFbk22(String fbk22){
			this.fbk22 = fbk22;
			return this;
	}
	public SaleMouldData setFbk23(String fbk23){
			this.fbk23 = fbk23;
			return this;
	}
	public SaleMouldData setFbk24(String fbk24){
			this.fbk24 = fbk24;
			return this;
	}
	public SaleMouldData setFbk25(String fbk25){
			this.fbk25 = fbk25;
			return this;
	}
	public SaleMouldData setFbk26(String fbk26){
			this.fbk26 = fbk26;
			return this;
	}
	public SaleMouldData setFbk27(String fbk27){
			this.fbk27 = fbk27;
			return this;
	}
	public SaleMouldData setFbk28(String fbk28){
			this.fbk28 = fbk28;
			return this;
	}
	public SaleMouldData setFbk29(String fbk29){
			this.fbk29 = fbk29;
			return this;
	}
	public SaleMouldData setFbk30(String fbk30){
			this.fbk30 = fbk30;
			return this;
	}
	/**
	 * These setters follow the same pattern: plain assignment and a chaining return.
	 */
	public SaleMouldData setFbk31(String fbk31){
			this.fbk31 = fbk31;
			return this;
	}
	public SaleMouldData setFbk32(String fbk32){
			this.fbk32 = fbk32;
			return this;
	}
	public SaleMouldData setFbk33(String fbk33){
			this.fbk33 = fbk33;
			return this;
	}
	public SaleMouldData setFbk34(String fbk34){
			this.fbk34 = fbk34;
			return this;
	}
	public SaleMouldData setFbk35(String fbk35){
			this.fbk35 = fbk35;
			return this;
	}
	public SaleMouldData setFbk36(String fbk36){
			this.fbk36 = fbk36;
			return this;
	}
	public SaleMouldData setFbk37(String fbk37){
			this.fbk37 = fbk37;
			return this;
	}
	public SaleMouldData setFbk38(String fbk38){
			this.fbk38 = fbk38;
			return this;
	}
	public SaleMouldData setFbk39(String fbk39){
			this.fbk39 = fbk39;
			return this;
	}
	public SaleMouldData setFbk40(String fbk40){
			this.fbk40 = fbk40;
			return this;
	}
	public SaleMouldData setFbk41(String fbk41){
			this.fbk41 = fbk41;
			return this;
	}
	public SaleMouldData setFbk42(String fbk42){
			this.fbk42 = fbk42;
			return this;
	}
	public SaleMouldData setFbk43(String fbk43){
			this.fbk43 = fbk43;
			return this;
	}
	public SaleMouldData setFbk44(String fbk44){
			this.fbk44 = fbk44;
			return this;
	}
	public SaleMouldData setFbk45(String fbk45){
			this.fbk45 = fbk45;
			return this;
	}
	public SaleMouldData setFbk46(String fbk46){
			this.fbk46 = fbk46;
			return this;
	}
	public SaleMouldData setFbk47(String fbk47){
			this.fbk47 = fbk47;
			return this;
	}
	public SaleMouldData setFbk48(String fbk48){
			this.fbk48 = fbk48;
			return this;
	}
	public SaleMouldData setFbk49(String fbk49){
			this.fbk49 = fbk49;
			return this;
	}
	public SaleMouldData setFbk50(String fbk50){
			this.fbk50 = fbk50;
			return this;
	}
	/**
	 * The extension field is set like the others, with its 1000-character limit checked only by a
	 * validator.
	 */
	public SaleMouldData setExtendField(String extendField){
			this.extendField = extendField;
			return this;
	}
}
