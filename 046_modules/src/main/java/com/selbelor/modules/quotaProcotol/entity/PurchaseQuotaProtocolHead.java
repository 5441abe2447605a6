/*
 * Holds one quota protocol header record as a MyBatis-Plus entity for table
 * purchase_quota_protocol_head, with each declared field bound to a column by @TableField on top
 * of whatever BaseHeadEntity contributes. Lombok @Data generates getters, setters, equals,
 * hashCode and toString, so the class carries no logic of its own and callers fill and read it
 * field by field. The fields cover template identity, material and category, purchasing
 * organization, quantity limits, validity dates, status and approval markers, an untyped extension
 * value and twenty spare string columns. The two date fields accept request parameters as
 * yyyy-MM-dd and are written to JSON in that pattern in GMT+8, so an instant at 20:00 UTC comes
 * out as the next calendar day. By Lombok's default, the generated equals and hashCode compare
 * only the fields declared here, not inherited ones. One field is excluded from persistence and
 * exists only for output.
 */
package com.selbelor.modules.quotaProcotol.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_quota_protocol_head
 */
@Data
@TableName("purchase_quota_protocol_head")
@Tag(name = "purchase_quota_protocol_head对象", description = "配额协议头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseQuotaProtocolHead extends BaseHeadEntity {
	/**
	 * Pins the Java serialization version so that adding or removing fields does not change it
	 * implicitly; changing this number would make previously serialized instances of this class
	 * fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@TableField(value = "template_number")
	@Schema(description = "模板编号")
	private String templateNumber;

	/**模板名称*/
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	private String templateName;

	/**模板版本*/
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
	private Integer templateVersion;

	/**模板账号*/
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	private String templateAccount;
	
	/**业务账号*/
	@TableField(value = "bus_account")
	@Schema(description = "业务账号")
	private String busAccount;

	/**配额协议号*/
	@TableField(value = "document_number")
	@Schema(description = "配额协议号")
	@KeyWord
	@BusinessNumber
	private String documentNumber;

	/**物料分类编码*/
	@TableField(value = "cate_code")
	@Schema(description = "物料分类编码")
	private String cateCode;
	
	/**物料分类名称*/
	@TableField(value = "cate_name")
	@Schema(description = "物料分类名称")
	private String cateName;

	/**物料编码*/
	@TableField(value = "material_number")
	@Schema(description = "物料编码")
	@KeyWord
	private String materialNumber;

	/**物料唯一标识*/
	@TableField(value = "material_id")
	@Schema(description = "物料唯一标识")
	@SrmLength(max = 50)
	private String materialId;

	/**物料名称*/
	@TableField(value = "material_name")
	@Schema(description = "物料名称")
	@KeyWord
	private String materialName;

	/**物料描述*/
	@TableField(value = "material_desc")
	@Schema(description = "物料描述")
	@KeyWord
	private String materialDesc;

	/**物料组编码*/
	@TableField(value = "material_group")
	@Dict(value = "MaterialGroup")
	@Schema(description = "物料组编码")
	private String materialGroup;

	/**物料组名称*/
	@TableField(value = "material_group_name")
	@Schema(description = "物料组名称")
	private String materialGroupName;

	/**工厂*/
	@TableField(value = "factory")
	@Schema(description = "工厂")
	private String factory;

	/**采购组织*/
	@TableField(value = "purchase_org")
	@Schema(description = "采购组织")
	private String purchaseOrg;

	/**采购组*/
	@TableField(value = "purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max = 100)
	private String purchaseGroup;
	
	/**最小订单数量*/
	@TableField(value = "min_quantity")
	@Schema(description = "最小订单数量")
	private BigDecimal minQuantity;

	/**最小包装量*/
	@TableField(value = "min_pack_quantity")
	@Schema(description = "最小包装量")
	private BigDecimal minPackQuantity;

	/**协议生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_date")
	@Schema(description = "协议生效日期")
	private Date effectiveDate;

	/**协议失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@Schema(description = "协议失效日期")
	private Date expiryDate;

	/**最小拆分数量*/
	@TableField(value = "min_split_quantity")
	@Schema(description = "最小拆分数量")
	private BigDecimal minSplitQuantity;

	/**配额方式*/
	@TableField(value = "quota_way")
	@Schema(description = "配额方式")
	private String quotaWay;

	/**单据状态：0：新建、1：未生效、2：生效、3：失效、4：作废*/
	@TableField(value = "document_status")
	@Schema(description = "单据状态：0：新建、1：未生效、2：生效、3：失效、4：作废")
	private String documentStatus;

	/**审批流程编号*/
	@TableField(value = "flow_id")
	@Schema(description = "审批流程编号")
	private String flowId;

	/**审批状态*/
	@TableField(value = "audit_status")
	@Schema(description = "审批状态")
	private String auditStatus;
	
	/**是否审批*/
	@TableField(value = "publish_status")
	@Schema(description = "是否审批")
	private String publishStatus;
	
	/**创建人ID*/
	@Schema(description = "创建人ID")
	@TableField(value = "create_by_id")
	private String createById;

	/**修改人ID*/
	@Schema(description = "修改人ID")
	@TableField(value = "update_by_id")
	private String updateById;

	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_fields")
	private Object extendFields;

	/**备用字段1*/
	@Schema(description = "备用字段1")
	@TableField(value = "fbk1")
	private String fbk1;

	/**备用字段2*/
	@Schema(description = "备用字段2")
	@TableField(value = "fbk2")
	private String fbk2;

	/**备用字段3*/
	@Schema(description = "备用字段3")
	@TableField(value = "fbk3")
	private String fbk3;

	/**备用字段4*/
	@Schema(description = "备用字段4")
	@TableField(value = "fbk4")
	private String fbk4;

	/**备用字段5*/
	@Schema(description = "备用字段5")
	@TableField(value = "fbk5")
	private String fbk5;

	/**备用字段6*/
	@Schema(description = "备用字段6")
	@TableField(value = "fbk6")
	private String fbk6;

	/**备用字段7*/
	@Schema(description = "备用字段7")
	@TableField(value = "fbk7")
	private String fbk7;

	/**备用字段8*/
	@Schema(description = "备用字段8")
	@TableField(value = "fbk8")
	private String fbk8;

	/**备用字段9*/
	@Schema(description = "备用字段9")
	@TableField(value = "fbk9")
	private String fbk9;

	/**备用字段10*/
	@Schema(description = "备用字段10")
	@TableField(value = "fbk10")
	private String fbk10;

	/**备用字段11*/
	@Schema(description = "备用字段11")
	@TableField(value = "fbk11")
	private String fbk11;

	/**备用字段12*/
	@Schema(description = "备用字段12")
	@TableField(value = "fbk12")
	private String fbk12;

	/**备用字段13*/
	@Schema(description = "备用字段13")
	@TableField(value = "fbk13")
	private String fbk13;

	/**备用字段14*/
	@Schema(description = "备用字段14")
	@TableField(value = "fbk14")
	private String fbk14;

	/**备用字段15*/
	@Schema(description = "备用字段15")
	@TableField(value = "fbk15")
	private String fbk15;

	/**备用字段16*/
	@Schema(description = "备用字段16")
	@TableField(value = "fbk16")
	private String fbk16;

	/**备用字段17*/
	@Schema(description = "备用字段17")
	@TableField(value = "fbk17")
	private String fbk17;

	/**备用字段18*/
	@Schema(description = "备用字段18")
	@TableField(value = "fbk18")
	private String fbk18;

	/**备用字段19*/
	@Schema(description = "备用字段19")
	@TableField(value = "fbk19")
	private String fbk19;

	/**备用字段20*/
	@Schema(description = "备用字段20")
	@TableField(value = "fbk20")
	private String fbk20;

	/**
	 * Marked exist = false, so MyBatis-Plus leaves this field out of the insert, update and select
	 * statements it generates for the table; a freshly loaded entity therefore has it null, and
	 * any value must be set by the caller after loading. Because it still has Lombok accessors and
	 * a Schema entry, it appears in JSON output and API documentation like a stored column, and a
	 * value sent in a request body is bound but not saved.
	 */
	@TableField(exist = false)
	@Schema(description="参与数量")
	private Integer participateQuantity;

}
