/*
 * Maps one row of the sale_material_flow_head table to a Java object through MyBatis-Plus, with
 * each persisted field bound to its column by an explicit @TableField name. Fields inherited from
 * BaseEntity are also part of the object but are declared elsewhere. Many fields hold raw codes
 * tagged with a @Dict dictionary code or query, so the stored value is a code rather than display
 * text. participateQuantity is flagged exist = false, so it is carried on the object but never
 * read from or written to the table. starDate and endDate are written and read by Jackson as
 * yyyyMMdd strings with no time part.
 */
package com.selbelor.modules.materialFlow.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName("sale_material_flow_head")
public class SaleMaterialFlowHead extends BaseEntity implements Serializable {
    /**
     * exist = false tells MyBatis-Plus there is no column for this constant, so it is never added
     * to generated SELECT or INSERT column lists.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;
    /**
     * 关联ID
     */
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * 接收供应商ID
     */
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * 接收供应商编号
     */
    @TableField(value = "bus_account")
    private String busAccount;

    /**
     * 物料流转单模板编号
     */
    @TableField(value = "template_number")
    private String templateNumber;

    /**
     * 物料流转单模板名称
     */
    @TableField(value = "template_name")
    private String templateName;

    /**
     * 物料流转单模板版本
     */
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 模板所属账号
     */
    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * 单据Id
     */
    @TableField(value = "document_id")
    private String documentId;

    /**
     * 单据父Id
     */
    @TableField(value = "document_parent_id")
    private String documentParentId;

    /**
     * 数据版本
     */
    @TableField(value = "data_version")
    private Integer dataVersion;

    /**
     * 当前操作人
     */
    @TableField(value = "current_by_id")
    private String currentById;

    /**
     * 制单人
     */
    @TableField(value = "purchase_name")
    private String purchaseName;

    /**
     * 采购负责人
     */
    @TableField(value = "purchase_principal")
    private String purchasePrincipal;

    /**
     * 采购负责人名字
     */
    @TableField(value = "purchase_principal_name")
    private String purchasePrincipalName;

    /**
     * 制单人电话
     */
    @TableField(value = "purchase_phone")
    private String purchasePhone;

    /**
     * 子账号
     */
    @TableField(value = "sub_account")
    private String subAccount;

    /**
     * 子账号密码
     */
    @TableField(value = "password")
    private String password;

    /**
     * 再次确认密码
     */
    @TableField(value = "confirm_password")
    private String confirmPassword;

    /**
     * 流转单编号
     */
    @TableField(value = "flow_number")
    @KeyWord
    private String flowNumber;

    /**
     * 供应商编号
     */
    @TableField(value = "supplier_code")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * 所属公司
     */
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'categoryManager'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @KeyWord
    private String company;

    /**
     * 所属公司名称
     */
    @TableField(value = "company_name")
    private String companyName;

    /**
     * 是否显示批号
     */
    @TableField(value = "is_show_batch")
    @Dict(dicCode = "yn")
    private String isShowBatch;

    /**
     * 流转单类型
     */
    @TableField(value = "flow_type")
    @Dict(dicCode = "srmMaterialFlowType")
    private String flowType;

    /**
     * 是否启用批号审核
     */
    @TableField(value = "is_batch_number_audit")
    @Dict(dicCode = "yn")
    private Integer isBatchNumberAudit;

    /**
     * 开始日期
     */
    @TableField(value = "star_date")
    @JsonFormat(pattern = "yyyyMMdd")
    private Date starDate;

    /**
     * 结束日期
     */
    @TableField(value = "end_date")
    @JsonFormat(pattern = "yyyyMMdd")
    private Date endDate;

    /**
     * 是否显示有效期
     */
    @TableField(value = "is_show_expired_time")
    @Dict(dicCode = "yn")
    private Integer isShowExpiredTime;

    /**
     * 操作节点
     */
    @Dict(dicCode = "srmMaterialFlowStatus")
    @TableField(value = "flow_status")
    private String flowStatus;

    /**
     * 发布状态
     */
    @TableField(value = "publish_status")
    @Dict(dicCode = "srmSendStatus")
    private String publishStatus;

    /**
     * 创建者
     */
    @TableField(value = "creator_company")
    private String creatorCompany;

    /**
     * 修改者
     */
    @TableField(value = "updater_company")
    private String updaterCompany;

    /**
     * 是否需要审核
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_audit")
    private Integer isAudit;

    /**
     * 审批状态
     */
    @Dict(dicCode = "srmAuditStatus")
    @TableField(value = "audit_status")
    private String auditStatus;

    /**
     * 是否显示采购价
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_show_purchase_price")
    private String isShowPurchasePrice;

    /**
     * 费用类型
     */
    @TableField(value = "fees_type")
    @Dict(dicCode = "srmMaterialFlowFeesType")
    private String feesType;

    /**
     * 流转单ID
     */
    @TableField(value = "flow_id")
    private String flowId;

    /**
     * 审批流类型
     */
    @TableField(value = "work_flow_type")
    private String workFlowType;

    /**
     * 真实姓名
     */
    @TableField(value = "realname")
    private String realname;

    /**
     * Although is_all uses the yn dictionary like isAudit and isBatchNumberAudit, it is typed
     * String while those are Integer. Code that sets or compares these flags has to use the
     * matching Java type, because a String "1" and an Integer 1 are not equal.
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_all")
    private String isAll;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    private Integer participateQuantity;

    /**
     * The explicit column name matters here. The usual camel-case to underscore mapping would turn
     * isSubAccount into is_sub_account, but the column is is_subaccount. Dropping or renaming this
     * value would make queries refer to a column that does not exist.
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_subaccount")
    private String isSubAccount;

    /**
     * 申请人，制单人
     */
    @TableField(value = "applicant")
    private String applicant;

    /**
     * 选择公司
     */
    @TableField(value = "select_company")
    private String selectCompany;

    /**
     * Only the raw code is stored in query_method, and it is checked against nothing here. Its
     * allowed values live in the srmFlowQueryMethod dictionary, in the same way that flowType and
     * feesType depend on their own dictionary codes.
     */
    @TableField(value = "query_method")
    @Dict(dicCode = "srmFlowQueryMethod")
    private String queryMethod;
}
