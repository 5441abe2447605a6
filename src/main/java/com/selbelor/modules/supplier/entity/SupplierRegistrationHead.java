/*
 * Maps one supplier registration head record to the supplier_registration_head table through
 * MyBatis-Plus, on top of whatever BaseHeadEntity supplies. Each persisted field names its column
 * in @TableField, so a property can differ from its column, as with publish and is_publish or
 * needAudit and is_need_audit. Every mapped field is a String except socialStaffNum, an Integer.
 * Fields marked exist = false stay out of generated SQL and only hold values other code sets.
 * Lombok generates accessors whose setters return this because of chain = true, and the class has
 * no methods needing a call order.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商首营
 */
@Data
@Accessors(chain = true)
@TableName("supplier_registration_head")
@ReadConfig(ReadConfigType.HEAD)
@ApiModel(value = "supplier_registration_head对象", description = "供应商首营")
public class SupplierRegistrationHead extends BaseHeadEntity {
    /**
     * Fixed version id for Java serialization. Keeping it constant lets previously serialized
     * instances still be read after fields are added. Changing it makes those earlier serialized
     * forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @TableField("relation_id")
    @SrmLength(max = 64)
    @ApiModelProperty(value = "关联id", position = 2)
    private String relationId;
    /**仓库地址*/
    @TableField("warehouse_address")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "仓库地址", position = 44)
    private String warehouseAddress;
    /**模板编号*/
    @TableField("template_number")
    @SrmLength(max = 64)
    @ApiModelProperty(value = "模板编号", position = 3)
    private String templateNumber;
    /**审核模板编号*/
    @TableField("audit_template_number")
    private String auditTemplateNumber;
    /**模板名称*/
    @TableField("template_name")
    @SrmLength(max = 64)
    @ApiModelProperty(value = "模板名称", position = 4)
    private String templateName;
    /**模板版本*/
    @TableField("template_version")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "模板版本", position = 5)
    private String templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "模板账号", position = 6)
    private String templateAccount;
    /**检索1*/
    @TableField("search_items")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "检索1", position = 6)
    private String searchItems;
    /**资质审查单号*/
    @TableField("apply_number")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "资质审查单号", position = 7)
    private String applyNumber;
    /**供应商类型编码*/
    @TableField("supplier_type_code")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "资质审查单号", position = 7)
    private String supplierTypeCode;
    /**供应商首营单号*/
    @TableField("access_number")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "供应商首营单号", position = 8)
    private String accessNumber;
    /**首营类型*/
    @TableField("access_type")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "首营类型", position = 9)
    private String accessType;
    /**引用自*/
    @TableField("quote_from")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "引用自", position = 10)
    private String quoteFrom;
    /**业务账号*/
    @TableField("bus_account")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "业务账号", position = 11)
    private String busAccount;
    /**供应商ELS账号*/
    @KeyWord
    @TableField("to_els_account")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "供应商ELS账号", position = 12)
    private String toElsAccount;
    /**供应商名称*/
    @TableField("supplier_name")
    @KeyWord
    @SrmLength(max = 255)
    @ApiModelProperty(value = "供应商名称", position = 13)
    private String supplierName;
    /**供应商别名*/
    @TableField("alias")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "供应商别名", position = 14)
    private String alias;
    /**供应商编码*/
    @TableField("supplier_code")
    @SrmLength(max = 255)
    @KeyWord
    @ApiModelProperty(value = "供应商编码", position = 15)
    private String supplierCode;
    /**供应商类型*/
    @TableField("supplier_type")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "供应商类型", position = 16)
    private String supplierType;
    /**供应商类别*/
    @TableField("supplier_classify")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "供应商类别", position = 17)
    private String supplierClassify;
    /**公司*/
    @TableField("company")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "公司", position = 17)
    private String company;
    /**采购组织编码*/
    @Excel(name = "采购组织编码", width = 15)
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织编码", position = 5)
    @SrmLength(max = 50)
    private String purchaseOrg;
    /**供货单位类型*/
    @TableField("attachment_type")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "供货单位类型", position = 18)
    private String attachmentType;
    /**所属工业系列*/
    @TableField("industrial_series")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "所属工业系列", position = 19)
    private String industrialSeries;
    /**状态*/
    @TableField("status")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "状态", position = 20)
    private String status;
    /**付款状态*/
    @TableField("payment_status")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "付款状态", position = 21)
    private String paymentStatus;
    /**单据状态*/
    @TableField("apply_status")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "单据状态", position = 22)
    private String applyStatus;
    /**单据类型*/
    @TableField("apply_type")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "单据类型", position = 23)
    private String applyType;
    /**单据类型名称*/
    @TableField("apply_type_name")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "单据类型名称", position = 24)
    private String applyTypeName;
    /**驳回原因*/
    @TableField("reject_reason")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "驳回原因", position = 25)
    private String rejectReason;
    /**审批流程编号*/
    @TableField("flow_id")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "审批流程编号", position = 26)
    private String flowId;
    /**审批状态*/
    @TableField("audit_status")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "审批状态", position = 27)
    private String auditStatus;
    /**是否需要审批*/
    @TableField("is_need_audit")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "是否需要审批", position = 28)
    private String needAudit;
    /**营业执照编码*/
    @TableField("business_license_number")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "营业执照编码", position = 29)
    private String businessLicenseNumber;
    /**注册资本*/
    @TableField("reg_capital")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "注册资本", position = 30)
    private String regCapital;
    /**注册地址*/
    @TableField("reg_location")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "注册地址", position = 31)
    private String regLocation;
    /**参保人数*/
    @TableField("social_staff_num")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "参保人数", position = 32)
    private Integer socialStaffNum;
    /**经营范围*/
    @TableField("business_scope")
    @ApiModelProperty(value = "经营范围", position = 33)
    private String businessScope;
    /**法人*/
    @TableField("legal_person_name")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "法人", position = 34)
    private String legalPersonName;
    /**国家*/
    @TableField("country")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "国家", position = 35)
    private String country;
    /**省份简称*/
    @TableField("base")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "省份简称", position = 36)
    private String base;
    /**城市/地区*/
    @TableField("city")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "城市/地区", position = 37)
    private String city;
    /**区/县*/
    @TableField("district")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "区/县", position = 38)
    private String district;
    /**备注*/
    @TableField("remark")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "备注", position = 39)
    private String remark;
    /**商品分类编码*/
    @TableField("cate_code")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "商品分类编码", position = 40)
    private String cateCode;
    /**商品分类名称*/
    @TableField("cate_name")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "商品分类名称", position = 41)
    private String cateName;
    /**币别*/
    @TableField("currency")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "币别", position = 42)
    private String currency;
    /**联系方式*/
    @TableField("phone_number")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "联系方式", position = 43)
    private String phoneNumber;
    /**联系人*/
    @TableField("contact_person")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "联系人", position = 44)
    private String contactPerson;
    /**推送SAP状态*/
    @TableField("sap_status")
    @Dict(dicCode = "srmPushSapStatus")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "推送SAP状态", position = 45)
    private String sapStatus;
    /**SAP回写信息*/
    @TableField("sap_info")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "SAP回写信息", position = 46)
    private String sapInfo;
    /**fbk1*/
    @TableField("fbk1")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk1", position = 47)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk2", position = 48)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk3", position = 49)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk4", position = 50)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk5", position = 51)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk6", position = 52)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk7", position = 53)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk8", position = 54)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk9", position = 55)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk20;
    /**
     * Last of the generic fbk columns. It maps to fbk21 with the same 255 SrmLength bound as fbk1
     * through fbk20. Adding another such field also needs a matching column in
     * supplier_registration_head, because MyBatis-Plus puts every field not marked exist = false
     * into its generated inserts and selects.
     */
    @TableField("fbk21")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "fbk10", position = 56)
    private String fbk21;
    /**扩展字段*/
    @TableField("extend_field")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "扩展字段", position = 57)
    private String extendField;
    /**initiator*/
    @TableField("initiator")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "initiator", position = 56)
    private String initiator;

    /**
     * The property publish is stored in column is_publish. Query wrappers that name columns must
     * use is_publish, while Lombok's accessors are getPublish and setPublish.
     */
    @TableField("is_publish")
    private String publish ;

    /**
     * Persisted in not_ceo_audit as a plain String. Nothing in this class limits its length or
     * content, so the values it may hold are set only by the code that writes it.
     */
    @TableField(value = "not_ceo_audit")
    private String notCeoAudit;

    /**
     * Workflow type stored in work_flow_type. The API description lists bpmn for one engine and
     * null or uflo for the uflo workflow, so under that description an empty value means uflo. Its
     * SrmLength bound is 100, not the 255 most columns here use.
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * Stored as one String in next_audit_users. The class does not define how several users would
     * be separated within it, so any format is fixed by the code that fills it.
     */
    @TableField("next_audit_users")
    private String nextAuditUsers;

    /**
     * Column final_audit_user, one String read and written through the Lombok accessors just like
     * next_audit_users above.
     */
    @TableField(value = "final_audit_user")
    private String finalAuditUser;

    /**
     * From here through gspCategory, every field is marked exist = false. MyBatis-Plus skips them
     * in inserts, updates and selects, so they are null on any entity loaded from the table. Any
     * value set on them is lost when the entity is saved and read back.
     */
    @TableField(exist = false)
    private String orgCompany;

    /**
     * Has no column, whereas purchaseOrg above is persisted in purchase_org. Setting one of the
     * two never changes the other.
     */
    @TableField(exist = false)
    private String orgPurchaseOrg;

    @TableField(exist = false)
    private String categoryManager;

    @TableField(exist = false)
    private String purchaser;

    /**
     * Kept apart from the persisted status, paymentStatus and applyStatus columns. Writing it
     * changes none of them and is not saved.
     */
    @TableField(exist = false)
    private String orgSupplierStatus;

    /**
     * onWayDay and the delivery-day fields below are Strings, not numbers. Any comparison or
     * arithmetic on them needs the caller to parse them first and to handle null, empty or
     * non-numeric text.
     */
    @TableField(exist = false)
    private String onWayDay;

    @TableField(exist = false)
    private String proposedVarieties;

    @TableField(exist = false)
    private String channelAttribute;

    /**
     * A String as well, so averaging or comparing it needs parsing outside this class. It is not
     * stored.
     */
    @TableField(exist = false)
    private String currentAverageValue;

    @TableField(exist = false)
    private String orderDeliveryDays;

    @TableField(exist = false)
    private String urgentOrderDeliveryDays;

    @TableField(exist = false)
    private String distributionChannel;

    @TableField(exist = false)
    private String commerceSupplier;

    /**
     * The fina fields repeat a company, purchase organization and currency trio alongside the
     * persisted company, purchaseOrg and currency columns. Each is an independent String, so
     * keeping them in step is up to the code that copies values between them.
     */
    @TableField(exist = false)
    private String finaCompany;

    @TableField(exist = false)
    private String finaPurchaseOrg;

    @TableField(exist = false)
    private String finaCurrency;

    /**
     * The name taxoCde is used exactly as it stands. Lombok produces getTaxoCde and setTaxoCde,
     * and JSON binding by property name needs that same spelling.
     */
    @TableField(exist = false)
    private String taxoCde;

    @TableField(exist = false)
    private String paymentWay;

    @TableField(exist = false)
    private String paymentClause;

    /**
     * Amount held as text. Callers that add, compare or validate it must parse it and deal with
     * null or malformed values themselves.
     */
    @TableField(exist = false)
    private String initialAmount;

    /**
     * Tax rate kept as a String like initialAmount, so its scale, for example a fraction or a
     * percentage, is not fixed by this class.
     */
    @TableField(exist = false)
    private String finaTaxRate;

    /**
     * The quality fields form a third company and purchase organization pair, after the org and
     * fina groups. Each pair is a separate set of Strings that nothing here keeps aligned.
     */
    @TableField(exist = false)
    private String qualityCompany;

    @TableField(exist = false)
    private String qualityPurchaseOrg;

    @TableField(exist = false)
    private String enterpriseSupervisor;

    /**
     * Paired with enterpriseSupervisor above. Both are transient Strings with no column or length
     * bound.
     */
    @TableField(exist = false)
    private String qualitySupervisor;

    // 经济性质
    @TableField(exist = false)
    private String economicProperty;

    /**
     * Like economicProperty above it, a transient String that is never read from or written to the
     * table.
     */
    @TableField(exist = false)
    private String modeOperation;

    @TableField(exist = false)
    private String decoctionPieces;

    /**
     * Transient text with no length bound. Being outside the table, it is not subject to any
     * column size limit.
     */
    @TableField(exist = false)
    private String formulationDescription;

    /**
     * Last transient field. The fields after it are persisted columns again.
     */
    @TableField(exist = false)
    private String gspCategory;

    /**
     * Persisted in seal_imprint_record with an SrmLength max of 1, so the stored value is meant to
     * be a single-character code. Its API position is 113.
     */
    @TableField(value = "seal_imprint_record")
    @ApiModelProperty(value = "印章印模备案", position = 113)
    @SrmLength(max = 1)
    private String sealImprintRecord;

    /**
     * Persisted in goods_accompanying_record, also limited by SrmLength to 1 character. Its API
     * position is 114, placing it directly after sealImprintRecord.
     */
    @TableField(value = "goods_accompanying_record")
    @ApiModelProperty(value = "随货同行备案", position = 114)
    @SrmLength(max = 1)
    private String goodsAccompanyingRecord;

    /**
     * Persisted in transportation with an SrmLength max of 1. Because its ApiModelProperty sets no
     * position, the annotation's default position of 0 applies.
     */
    @ApiModelProperty(value = "承运方式")
    @TableField(value = "transportation")
    @SrmLength(max = 1)
    private String transportation;



}
