package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
 * @Description: purchase_material_source
 */
@Data
@TableName("purchase_material_source")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_material_source对象", description = "物料货源清单")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseMaterialSource extends BaseHeadEntity {
    /**
     * The serialization version is pinned at 1, so adding or removing fields below does not by
     * itself change it, and older serialized copies still load with the new fields left at their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
	@SrmLength(max = 100)
	private String templateNumber;
	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量",position = 25)
	private Integer participateQuantity;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	@SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	@SrmLength(max = 100)
	private String templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 6)
	@SrmLength(max = 50)
	private String templateAccount;
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 5)
	@SrmLength(max = 50)
	private String busAccount;
	/**货源清单id*/
	@TableField(value = "source_id")
	@ApiModelProperty(value = "货源清单id",position = 6)
	@KeyWord
	@SrmLength(max = 50)
	@BusinessNumber
	private String sourceId;
	/**货源类型：物料或物料组*/
	@TableField(value = "material_source_type")
	@ApiModelProperty(value = "货源类型：物料或物料组",position = 7)
	@Dict(dicCode = "materialSourceType")
	@SrmLength(max = 100)
	private String materialSourceType;
	/**来源类型*/
	@TableField(value = "source_type")
	@ApiModelProperty(value = "来源类型",position = 7)
	@Dict(dicCode = "materialCreateSourceType")
	@SrmLength(max = 100)
	private String sourceType;
	/**排除标识*/
	@TableField(value = "exclusion_mark")
	@ApiModelProperty(value = "排除标识",position = 8)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String exclusionMark;
	/**物料编码*/
	@TableField(value = "material_number")
	@ApiModelProperty(value = "物料编码",position = 9)
	@KeyWord
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料描述*/
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "物料描述",position = 10)
    @KeyWord
	@SrmLength(max = 1000)
	private String materialDesc;
	/**供应商物料编号*/
	@ApiModelProperty(value = "供应商物料编号",position = 11)
	@TableField(value = "sale_material_number")
	@SrmLength(max = 100)
	private String saleMaterialNumber;
	/**工厂*/
	@TableField(value = "factory")
	@ApiModelProperty(value = "工厂",position = 11)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "org_name")
	@SrmLength(max = 100)
	private String factory;
	/**工厂名称*/
	@TableField(value = "factory_name")
	@ApiModelProperty(value = "工厂名称",position = 12)
	@SrmLength(max = 100)
	private String factoryName;
	/**原产地*/
	@TableField(value = "country_of_origin")
	@ApiModelProperty(value = "原产地",position = 14)
	@SrmLength(max = 100)
	private String countryOfOrigin;
	/**原产地证书编号*/
	@TableField(value = "certificate_of_origin")
	@ApiModelProperty(value = "原产地证书编号",position = 15)
	@SrmLength(max = 100)
	private String certificateOfOrigin;
	/**制造商*/
	@TableField(value = "manufacturer")
	@ApiModelProperty(value = "",position = 16)
	@SrmLength(max = 100)
	private String manufacturer;
	/**品牌*/
	@TableField(value = "brand")
	@ApiModelProperty(value = "品牌",position = 17)
	@SrmLength(max = 100)
	private String brand;
	/**首选供应商*/
	@TableField(value = "preferred_supplier")
	@ApiModelProperty(value = "首选供应商(Y/N)",position = 18)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String preferredSupplier;
	/**供应商ELS账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号（制造商ELS账号）",position = 19)
    @KeyWord
	@SrmLength(max = 100)
	private String toElsAccount;

	/**
	 * Unlike its neighbours, supplierCode is described through FieldDescribe rather than
	 * ApiModelProperty, so it has no documented position. It is still a KeyWord column, like
	 * materialNumber, toElsAccount and toElsDesc, and is bounded to 100 characters.
	 */
	@FieldDescribe(name = "供应商ERP编码")
	@TableField(value = "supplier_code")
	@KeyWord
	@SrmLength(max = 100)
	private String supplierCode;

	/**供应商ELS名称*/
	@TableField(value = "to_els_desc")
	@ApiModelProperty(value = "供应商ELS名称",position = 20)
	@KeyWord
	@SrmLength(max = 1000)
	private String toElsDesc;
	/**物料组*/
	@TableField(value = "material_group")
	@ApiModelProperty(value = "物料组",position = 21)
	@Dict(dicCode = "MaterialGroup")
	@SrmLength(max = 100)
	private String materialGroup;
	
	/**描述*/
	@TableField(value = "material_group_desc")
	@ApiModelProperty(value = "物料组描述",position = 22)
	@SrmLength(max = 1000)
	private String materialGroupDesc;
	/**物料类别*/
	@TableField(value = "material_category")
	@ApiModelProperty(value = "物料类别",position = 23)
	@SrmLength(max = 100)
	private String materialCategory;
	
	/**描述*/
	@TableField(value = "material_category_desc")
	@ApiModelProperty(value = "物料类别描述",position = 24)
	@SrmLength(max = 1000)
	private String materialCategoryDesc;
	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织",position = 25)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "org_name")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组*/
	@ApiModelProperty(value = "采购组",position = 8)
	@TableField(value = "purchase_group")
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组织描述*/
	@TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织描述",position = 26)
	@SrmLength(max = 100)
	private String purchaseOrgName;
	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码",position = 27)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "org_name")
	@SrmLength(max = 100)
	private String company;
	/**公司名称*/
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称",position = 28)
	@SrmLength(max = 100)
	private String companyName;
	
	/**配额*/
	@TableField(value = "quota")
	@ApiModelProperty(value = "配额",position = 29)
	@SrmLength(max = 12)
	private BigDecimal quota;

	/**状态 1：正常；2：冻结；3：作废*/
	@TableField(value = "status")
	@ApiModelProperty(value = "状态 1：正常；2：冻结；3：作废",position = 30)
	@Dict(dicCode = "sourceStatus")
	@SrmLength(max = 100)
	private String status;
	/**有效开始日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "有效开始日期",position = 31)
	private Date effectiveDate;
	/**有效结束日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "有效结束日期",position = 32)
	private Date expiryDate;
	/**是否需要审批（yn）*/
	@TableField(value = "need_audit")
	@ApiModelProperty(value = "是否需要审批（yn）",position = 33)
	@SrmLength(max = 100)
	private String needAudit;
	/**审批流程编号*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号",position = 34)
	@SrmLength(max = 50)
	private String flowId;
	/**审批状态*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态",position = 35)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 36)
	@SrmLength(max = 1000)
	private String remark;
	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 37)
	@SrmLength(max = 100)
	private String extendFields;
	/**备用字段1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段1",position = 38)
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段2",position = 39)
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段3",position = 40)
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段4",position = 41)
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段5",position = 42)
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段6",position = 43)
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段7",position = 44)
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段8",position = 45)
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段9",position = 46)
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段10",position = 47)
	@SrmLength(max = 100)
	private String fbk10;
	/**备用字段11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段11",position = 48)
	@SrmLength(max = 100)
	private String fbk11;
	/**备用字段12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段12",position = 49)
	@SrmLength(max = 100)
	private String fbk12;
	/**备用字段13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段13",position = 50)
	@SrmLength(max = 100)
	private String fbk13;
	/**备用字段14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段14",position = 51)
	@SrmLength(max = 100)
	private String fbk14;
	/**备用字段15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段15",position = 52)
	@SrmLength(max = 100)
	private String fbk15;
	/**备用字段16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段16",position = 53)
	@SrmLength(max = 100)
	private String fbk16;
	/**备用字段17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段17",position = 54)
	@SrmLength(max = 100)
	private String fbk17;
	/**备用字段18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段18",position = 55)
	@SrmLength(max = 100)
	private String fbk18;
	/**备用字段19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段19",position = 56)
	@SrmLength(max = 100)
	private String fbk19;
	/**备用字段20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段20",position = 57)
	@SrmLength(max = 100)
	private String fbk20;

	/**
	 * The value is a code resolved through the srmSourceSystemType dictionary. Only the code is
	 * stored in source_system, and the readable label comes from that dictionary.
	 */
	@TableField(value = "source_system")
	@ApiModelProperty(value = "来源系统",position = 58)
	@Dict(dicCode = "srmSourceSystemType")
	@SrmLength(max = 100)
	private String sourceSystem;

	/**
	 * The push-back state is kept as text, so the codes must be compared as the strings "0" to "3"
	 * and not as numbers. For example, a check against "1" is needed to find rows already pushed.
	 * The readable label is taken from the returnState dictionary.
	 */
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 59)
	@TableField(value = "return_state")
	@Dict(dicCode = "returnState")
	@SrmLength(max = 100)
	private String returnState;

	/**
	 * The response text from the interface is bounded to 100 characters by SrmLength, so longer
	 * messages would exceed the declared limit unless they are shortened before they are stored.
	 */
	@ApiModelProperty(value = "接口返回信息",position = 60)
	@TableField(value = "interface_msg")
	@SrmLength(max = 100)
	private String interfaceMsg;




	/**
	 * The material_id column is limited to 50 characters, half the limit of materialNumber. The
	 * two fields are separate columns, and nothing in this class keeps them consistent with each
	 * other.
	 */
	@TableField(value = "material_id")
	@SrmLength(max = 50)
	private String materialId;

	/**
	 * From here to the end, fields carry no ApiModelProperty, so they have no API description or
	 * position. Apart from the Dict markers on three of them, they also declare no SrmLength
	 * bound, so their length is checked only by the database column itself.
	 */
	@TableField(value = "factory_image")
	private String factoryImage;

	/**
	 * The material_type column is a plain string mapped with no dictionary, so its values are
	 * stored and returned exactly as supplied. It sits alongside materialSourceType and
	 * materialCategory, which are separate columns.
	 */
	@TableField(value = "material_type")
	private String materialType;

	/**
	 * The frozen flag is a yes/no code from the yn dictionary. It is stored separately from
	 * status, whose code 2 also denotes frozen, and nothing in this class keeps the two in step.
	 */
	@TableField(value = "is_frozen")
	@Dict(dicCode = "yn")
	private String isFrozen;

	/**
	 * The import_type column is an undeclared-length string with no dictionary attached, so any
	 * text a caller sets is persisted as given.
	 */
	@TableField(value = "import_type")
	private String importType;

	/**
	 * The check_content column is an unbounded string from this class's point of view, because no
	 * SrmLength limit is declared on it.
	 */
	@TableField(value = "check_content")
	private String checkContent;

	@TableField(value = "sap_library")
	private String sapLibrary;

	/**
	 * The column name here is set explicitly and does not follow from the field name, because
	 * camel-case conversion of agentToAlsAccount would yield a different column. Renaming the
	 * field therefore leaves persistence intact, while editing the value string changes which
	 * column is read.
	 */
	@TableField(value = "agent_to_elsAccount")
	private String agentToAlsAccount;

	/**
	 * The agent_supplier_code column sits alongside agentToAlsAccount and agentSupplierName.
	 * Unlike supplierCode, it is not marked KeyWord and has no declared length bound.
	 */
	@TableField(value = "agent_supplier_code")
	private String agentSupplierCode;

	/**
	 * The agent_supplier_name column, like its two neighbours, has no KeyWord marker, no
	 * dictionary and no declared length limit.
	 */
	@TableField(value = "agent_supplier_name")
	private String agentSupplierName;

	/**
	 * The stored value is a code whose label is looked up through the gonghuoleibie dictionary.
	 * Changing a code in that dictionary without migrating the rows leaves existing values
	 * untranslated.
	 */
	@TableField(value = "supply_type")
	@Dict(dicCode = "gonghuoleibie")
	private String supplyType;

	/**
	 * The stored value is a code translated through the gongyingshangleibie dictionary. It is a
	 * separate column from supplyType, even though the names are close, so the two must not be
	 * swapped when mapping input.
	 */
	@TableField(value = "supplier_type")
	@Dict(dicCode = "gongyingshangleibie")
	private String supplierType;
}
