/*
 * Maps one supplier admission regulation row to the supplier_standard_regulation table through
 * MyBatis-Plus, with Lombok generating accessors and chaining setters that return the same
 * instance. Each regulation holds its number, name, type, description and answer mode, plus the
 * option ids, the full-score option values and an attachment flag. It also carries ten spare text
 * columns, company and purchasing-organization codes with their names, a required flag and a full
 * mark. Several code fields carry @Dict: inputType, regulationType, uploadFileFlag and must name a
 * dictionary code, while company and purchaseOrg name the purchase_organization_info table with a
 * condition built from the field's own value and a display text of code, underscore and name.
 * Every persisted field has an @SrmLength cap, and the Swagger positions 2 to 27 set the order of
 * the fields in the API model. The used field is marked as not existing in the table, so it is
 * never read from or written to a column.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 供应商准入条例(supplier_standard_regulation)
 */
@Data
@Accessors(chain = true)
@TableName("supplier_standard_regulation")
@ApiModel(value="supplier_standard_regulation对象", description="供应商准入条例")
public class SupplierStandardRegulation extends BaseEntity{
    /**
     * Fixed version id for Java serialization, which only takes effect through whatever
     * Serializable contract BaseEntity brings in; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**条例编号*/
	@TableField("regulation_number")
	@ApiModelProperty(value = "条例编号",position = 2)
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "条例编号",scopeI18key="i18n_field_regulationNumber")
	@BusinessNumber
    private String regulationNumber;
	/**条例名称*/
	@TableField("regulation_name")
	@ApiModelProperty(value = "条例名称",position = 3)
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "条例名称",scopeI18key="i18n_field_regulationName")
    private String regulationName;
	/**条例类型*/
	@TableField("regulation_type")
	@ApiModelProperty(value = "条例类型",position = 4)
	@Dict(dicCode = "regulationType")
	@SrmLength(max = 100,scopeTitle = "条例类型",scopeI18key="i18n_field_TvAc_3038543a")
    private String regulationType;
	/**类型名称*/
	@TableField("regulation_type_name")
	@ApiModelProperty(value = "类型名称",position = 5)
	@SrmLength(max = 100,scopeTitle = "类型名称",scopeI18key="i18n_field_regulationTypeName")
    private String regulationTypeName;
	/**条例描述*/
	@TableField("regulation_detail")
	@ApiModelProperty(value = "条例描述",position = 6)
	@SrmLength(max = 1000,scopeTitle = "条例描述",scopeI18key="i18n_field_regulationDetail")
    private String regulationDetail;
	/**填写类型(1:手工输入,2:单选 ,3:多选)*/
	@TableField("input_type")
	@ApiModelProperty(value = "填写类型(1:手工输入,2:单选 ,3:多选)",position = 7)
	@Dict(dicCode = "regulationFillInType")
	@SrmLength(max = 100,scopeTitle = "填写类型",scopeI18key="i18n_field_SMAc_2973057e")
    private String inputType;
	/**答题答案值*/
	@TableField("input_value")
	@ApiModelProperty(value = "答题答案值",position = 8)
	@SrmLength(max = 100,scopeTitle = "答题答案值",scopeI18key="")
    private String inputValue;
	/**条例选项标号（该条例的总共选项号）*/
	@TableField("select_id")
	@ApiModelProperty(value = "条例选项标号（该条例的总共选项号）",position = 9)
	@SrmLength(max = 50,scopeTitle = "条例选项标号",scopeI18key="")
    private String selectId;
	/**满分选项值（多选多个，单选一个）*/
	@TableField("selected_value")
	@ApiModelProperty(value = "满分选项值（多选多个，单选一个）",position = 10)
	@SrmLength(max = 100,scopeTitle = "满分选项值",scopeI18key="")
    private String selectedValue;
	/**是否需要附件(1 需要 0 不需要)*/
	@TableField("upload_file_flag")
	@ApiModelProperty(value = "是否需要附件(1 需要 0 不需要)",position = 11)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100,scopeTitle = "是否需要附件",scopeI18key="i18n_field_uploadFileFlag")
    private String uploadFileFlag;
	/**备用字段*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段",position = 12)
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key="")
    private String fbk1;
	/**备用字段*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段",position = 13)
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key="")
    private String fbk2;
	/**备用字段*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段",position = 14)
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key="")
    private String fbk3;
	/**备用字段*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段",position = 15)
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key="")
    private String fbk4;
	/**备用字段*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段",position = 16)
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key="")
	private String fbk5;
	/**备用字段*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段",position = 17)
	@SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key="")
	private String fbk6;
	/**备用字段*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段",position = 18)
	@SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key="")
	private String fbk7;
	/**备用字段*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段",position = 19)
	@SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key="")
	private String fbk8;
	/**备用字段*/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段",position = 20)
	@SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key="")
	private String fbk9;
	/**备用字段*/
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段",position = 21)
	@SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key="")
	private String fbk10;
	/**公司编码*/
	@TableField("company")
	@ApiModelProperty(value = "公司编码",position = 22)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100,scopeTitle = "公司编码",scopeI18key="i18n_field_RCAo_264e38b7")
    private String company;
	/**公司名称*/
	@TableField("company_name")
	@ApiModelProperty(value = "公司名称",position = 23)
	@SrmLength(max = 100,scopeTitle = "公司名称",scopeI18key="i18n_field_companyName")
	private String companyName;
	/**采购组织编码*/
	@TableField("purchase_org")
	@ApiModelProperty(value = "采购组织编码",position = 24)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100,scopeTitle = "采购组织编码",scopeI18key="i18n_title_procurementOrganizationCode")
    private String purchaseOrg;
	/**采购组织名称*/
	@TableField("purchase_org_name")
	@ApiModelProperty(value = "采购组织名称",position = 25)
	@SrmLength(max = 100,scopeTitle = "采购组织名称",scopeI18key="i18n_PurchaseMassProdHeadList_purchaseOrgCode_dictText")
	private String purchaseOrgName;
	/**
	 * The Java name must differs from the column is_must, so this explicit mapping is the only
	 * thing that ties them together. Like uploadFileFlag, the value is a String translated through
	 * the yn dictionary, with 1 meaning required and 0 not, so code that checks it must compare
	 * against the strings "1" and "0" rather than booleans or ints.
	 */
	@TableField("is_must")
	@ApiModelProperty(value = "是否必填(1 需要 0 不需要)",position = 26)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100,scopeTitle = "是否必填",scopeI18key="i18n_field_must")
	private String must;
	/**
	 * This is the only numeric column in the entity, and BigDecimal keeps decimal scores exact.
	 * BigDecimal.equals also compares scale, so 10.0 and 10.00 are not equal under equals.
	 * Comparisons of full marks should therefore use compareTo, which returns 0 for those two
	 * values.
	 */
	@TableField("full_mark")
	@ApiModelProperty(value = "满分",position = 27)
	@SrmLength(max = 12,scopeTitle = "满分",scopeI18key="i18n_field_fullScore")
	private BigDecimal fullMark;
	/**是否被使用*/
	@TableField(exist = false)
	private String used;
}
