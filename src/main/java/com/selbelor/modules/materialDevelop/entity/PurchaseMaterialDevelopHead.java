/*
 * Describes one row of the purchase_material_develop_head table as a MyBatis-Plus entity for a
 * purchase material development record. It holds the document number, date and status, the
 * material being developed, engineer and buyer contacts, purchasing group, organisation and
 * company, approval workflow state, ten characteristic texts and twenty fbk columns. Each
 * persisted field names its column through @TableField, and @SrmLength gives it a maximum length.
 * participateQuantity is marked exist = false, so it is never read from or written to the table
 * and holds only what code sets on it. Further columns are inherited from BaseHeadEntity.
 */
package com.selbelor.modules.materialDevelop.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@ReadConfig(ReadConfigType.HEAD)
@Data
@Accessors(chain = true)
@TableName("purchase_material_develop_head")
@ApiModel(value = "purchase_material_develop_head对象", description = "采购新物料开发头表")
public class PurchaseMaterialDevelopHead extends BaseHeadEntity{

    /**
     * Java serialization checks this number when reading an object back. An explicit 1L stops the
     * value from being derived from the class shape, so adding or removing fields does not by
     * itself reject previously serialized instances.
     */
    private static final long serialVersionUID = 1L;
    /**关联id*/
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "关联id",position = 2)
    private String relationId;
    /**联查id*/
    @TableField(value = "document_id")
    @SrmLength(max = 65535)
    @ApiModelProperty(value = "联查id",position = 3)
    private Object documentId;
    /**父节点id*/
    @TableField(value = "document_parent_id")
    @SrmLength(max = 65535)
    @ApiModelProperty(value = "父节点id",position = 4)
    private Object documentParentId;
    /**业务账号*/
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "业务账号",position = 5)
    private String busAccount;
    /**模板名称*/
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称",position = 6)
    private String templateName;
    /**模板编码*/
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编码",position = 7)
    private String templateNumber;
    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position = 8)
    private Integer templateVersion;
    /**模板账号*/
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号",position = 9)
    private String templateAccount;
    /**对方账号*/
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "对方账号",position = 10)
    private String toElsAccount;
    /**采购商名称*/
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购商名称",position = 11)
    private String purchaseName;
    /**物料开发单号*/
    @TableField(value = "material_develop_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料开发单号",position = 12)
    @KeyWord
    private String materialDevelopNumber;
    /**物料开发单日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "material_develop_date")
    @ApiModelProperty(value = "物料开发单日期",position = 13)
    private Date materialDevelopDate;
    /**物料开发单状态*/
    @TableField(value = "material_develop_status")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "物料开发单状态",position = 14)
    @Dict(dicCode = "srmMaterialDevelopStatus")
    private String materialDevelopStatus;
    /**工程师*/
    @TableField(value = "engineer")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "工程师",position = 15)
    private String engineer;
    /**工程师电话*/
    @TableField(value = "engineer_tel")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "工程师电话",position = 16)
    private String engineerTel;
    /**工程主管*/
    @TableField(value = "engineer_supervisor")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "工程主管",position = 17)
    private String engineerSupervisor;
    /**工程主管确认时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "engineer_supervisor_confirm_time")
    @ApiModelProperty(value = "工程主管确认时间",position = 18)
    private Date engineerSupervisorConfirmTime;
    /**申请日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "applicant_date")
    @ApiModelProperty(value = "申请日期",position = 19)
    private Date applicantDate;
    /**物料id*/
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "物料id",position = 20)
    private String materialId;
    /**物料编号*/
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料编号",position = 21)
    @KeyWord
    private String materialNumber;
    /**物料名称*/
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料名称",position = 22)
    @KeyWord
    private String materialName;
    /**物料版本*/
    @TableField(value = "material_version")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料版本",position = 23)
    private String materialVersion;
    /**ICT、CMT、AMT*/
    @TableField(value = "bu")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "ICT、CMT、AMT",position = 24)
    private String bu;
    /**物料类别*/
    @TableField(value = "material_class")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "物料类别",position = 25)
    @Dict(dicCode = "srmMaterialClass")
    private String materialClass;
    /**采购员*/
    @TableField(value = "buyer")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购员",position = 26)
    private String buyer;
    /**采购员电话*/
    @TableField(value = "buyer_tel")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购员电话",position = 27)
    private String buyerTel;
    /**采购主管*/
    @TableField(value = "buyer_supervisor")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购主管",position = 28)
    private String buyerSupervisor;
    /**样板预计数量*/
    @TableField(value = "sample_quantity")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "样板预计数量",position = 29)
    private BigDecimal sampleQuantity;
    /**预计反馈时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "estimate_time")
    @ApiModelProperty(value = "预计反馈时间",position = 30)
    private Date estimateTime;
    /**商讨事项*/
    @TableField(value = "review_content")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "商讨事项",position = 31)
    private String reviewContent;
    /**设计图纸*/
    @TableField(value = "design_drawing")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "设计图纸",position = 32)
    private String designDrawing;
    /**是否需要PPAP*/
    @TableField(value = "is_require_ppap")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "是否需要PPAP：0:否、1：是",position = 33)
    @Dict(dicCode = "yn")
    private String requirePpap;
    /**年用量*/
    @TableField(value = "annual_quantity")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "年用量",position = 34)
    private BigDecimal annualQuantity;
    /**项目号*/
    @TableField(value = "project_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "项目号",position = 35)
    private String projectNumber;
    /**特性1*/
    @TableField(value = "characteristic1")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "特性1",position = 36)
    private String characteristic1;
    /**特性2*/
    @TableField(value = "characteristic2")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "特性2",position = 37)
    private String characteristic2;
    /**特性3*/
    @TableField(value = "characteristic3")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "特性3",position = 38)
    private String characteristic3;
    /**特性4*/
    @TableField(value = "characteristic4")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "特性4",position = 39)
    private String characteristic4;
    /**特性5*/
    @TableField(value = "characteristic5")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "特性5",position = 40)
    private String characteristic5;
    /**特性6*/
    @TableField(value = "characteristic6")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "特性6",position = 41)
    private String characteristic6;
    /**特性7*/
    @TableField(value = "characteristic7")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "特性7",position = 42)
    private String characteristic7;
    /**特性8*/
    @TableField(value = "characteristic8")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "特性8",position = 43)
    private String characteristic8;
    /**特性9*/
    @TableField(value = "characteristic9")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "特性9",position = 44)
    private String characteristic9;
    /**特性10*/
    @TableField(value = "characteristic10")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "特性10",position = 45)
    private String characteristic10;
    /**需方负责人*/
    @TableField(value = "purchase_principal")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "需方负责人",position = 46)
    private String purchasePrincipal;
    /**发布时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @ApiModelProperty(value = "发布时间",position = 47)
    private Date publishTime;
    /**发布人*/
    @TableField(value = "publish_user")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "发布人",position = 48)
    private String publishUser;
    /**备注*/
    @TableField(value = "remark")
    @SrmLength(max = 200)
    @ApiModelProperty(value = "备注",position = 49)
    private String remark;
    /**采购组*/
    @TableField(value = "purchase_group")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组",position = 50)
    private String purchaseGroup;
    /**采购组名称*/
    @TableField(value = "purchase_group_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组名称",position = 51)
    private String purchaseGroupName;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组织",position = 52)
    private String purchaseOrg;
    /**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组织名称",position = 53)
    private String purchaseOrgName;
    /**公司代码*/
    @TableField(value = "company")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "公司代码",position = 54)
    private String company;
    /**公司名称*/
    @TableField(value = "company_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "公司名称",position = 55)
    private String companyName;
    /**审批策略*/
    @TableField(value = "is_audit")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "审批策略：0:否、1：是",position = 56)
    private String audit;
    /**审批状态*/
    @TableField(value = "audit_status")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批",position = 57)
    private String auditStatus;
    /**审批流程编号*/
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "审批流程编号",position = 58)
    private String flowId;
    /**工作流类型*/
    @TableField(value = "work_flow_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "工作流类型",position = 59)
    private String workFlowType;
    /**当前处理人*/
    @TableField(value = "current_by")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "当前处理人",position = 60)
    private String currentBy;
    /**当前处理人ID*/
    @TableField(value = "current_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "当前处理人ID",position = 61)
    private String currentById;
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk1",position = 62)
    private String fbk1;
    /**
     * fbk2 takes position 63 in that sequence. A field inserted into this run without renumbering
     * the ones after it would share a position with an existing property in the generated API
     * model.
     */
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk2",position = 63)
    private String fbk2;
    /**
     * The max = 100 declared here applies to every fbk field alike, so a 101-character value
     * placed in fbk3 or any sibling exceeds the declared limit.
     */
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk3",position = 64)
    private String fbk3;
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk4",position = 65)
    private String fbk4;
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk5",position = 66)
    private String fbk5;
    /**
     * By the same rule, fbk6 lands at 61 + 6 = 67, and this holds for the whole run.
     */
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk6",position = 67)
    private String fbk6;
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk7",position = 68)
    private String fbk7;
    /**
     * Like every fbk field, fbk8 is a String, so numbers or dates placed here are stored and
     * compared as text. In a string ordering, for example, "9" sorts after "10".
     */
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk8",position = 69)
    private String fbk8;
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk9",position = 70)
    private String fbk9;
    /**
     * fbk10 marks the midpoint of the run at position 71 (61 + 10).
     */
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk10",position = 71)
    private String fbk10;
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk11",position = 72)
    private String fbk11;
    /**
     * The chained setter generated for fbk12 returns this entity, so several of these columns can
     * be filled in one expression, for example setFbk11(a).setFbk12(b).setFbk13(c).
     */
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk12",position = 73)
    private String fbk12;
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk13",position = 74)
    private String fbk13;
    /**
     * fbk14 follows the same pattern: column fbk14, position 75, a 100 limit, and no dictionary
     * translation.
     */
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk14",position = 75)
    private String fbk14;
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk15",position = 76)
    private String fbk15;
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk16",position = 77)
    private String fbk16;
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk17",position = 78)
    private String fbk17;
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk18",position = 79)
    private String fbk18;
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk19",position = 80)
    private String fbk19;
    /**
     * fbk20 closes the run at position 81 (61 + 20), and extendField below continues the numbering
     * at 82. The fields after extendField use positions outside this ascending run, for example
     * participateQuantity at 88.
     */
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk20",position = 81)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "扩展字段",position = 82)
    private String extendField;
    /**参与数量*/
    @ApiModelProperty(value = "参与数量",position = 88)
    @TableField(exist = false)
    private Integer participateQuantity;
    /**是否已转询价*/
    @TableField(value = "is_to_enquiry")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "是否已转询价：0:否、1：是",position = 33)
    @Dict(dicCode = "yn")
    private String toEnquiry;
    /**基本单位*/
    @TableField(value = "base_unit")
    @ApiModelProperty(value = "基本单位",position = 31)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String baseUnit;
    /**物料描述*/
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述",position = 18)
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;
    /**数量单位*/
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "数量单位",position = 27)
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**工厂代码*/
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码",position = 13)
    @SrmLength(max = 100)
    private String factory;
    /**物料组编码*/
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组编码",position = 8)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;
    /**物料分类编码*/
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 12)
    @KeyWord
    @SrmLength(max = 100)
    private String cateCode;
    /**退回原因*/
    @ApiModelProperty(value = "退回原因",position = 10)
    @TableField(value = "return_reason")
    @SrmLength(max = 500)
    private String returnReason;
}
