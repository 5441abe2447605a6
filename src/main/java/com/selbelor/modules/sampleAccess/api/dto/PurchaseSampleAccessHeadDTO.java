/*
 * Carries the head record of a purchase sample-access document between layers as a plain Lombok
 * data object extending BaseDTO, with no logic of its own. Each business field is tagged with
 * @FieldDescribe holding a snake_case name, and coded fields also carry @Dict. Status, type and
 * yes/no fields name a dictionary code. The organization fields (department, purchase group,
 * purchase organization, company, factory, storage location) instead give a condition on
 * purchase_organization_info that embeds the field's own value through a ${...} placeholder, plus
 * a display text that joins code and name with an underscore.
 */
package com.selbelor.modules.sampleAccess.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseSampleAccessHeadDTO extends BaseDTO {

    /**
     * Fixed version identifier used by Java serialization. Keeping it at 1L lets earlier
     * serialized instances still match after compatible field additions, while changing it makes
     * previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**关联ID*/
    @FieldDescribe(name="relation_id")
    private String relationId;

    /**业务账号*/
    @FieldDescribe(name="bus_account")
    private String busAccount;

    /**模板名称*/
    @FieldDescribe(name="template_name")
    private String templateName;

    /**模板编号*/
    @FieldDescribe(name="template_number")
    private String templateNumber;

    /**模板版本号*/
    @FieldDescribe(name="template_version")
    private Integer templateVersion;

    /**模板账号*/
    @FieldDescribe(name="template_account")
    private String templateAccount;

    /**送样单号*/
    @FieldDescribe(name="sample_number")
    private String sampleNumber;

    /**送样类型*/
    @FieldDescribe(name="sample_type")
    @Dict(dicCode="srmSampleType")
    private String sampleType;

    /**送样主题*/
    @FieldDescribe(name="sample_subject")
    private String sampleSubject;

    /**项目编号*/
    @FieldDescribe(name="projects_number")
    private String projectsNumber;

    /**项目名称*/
    @FieldDescribe(name="projects_name")
    private String projectsName;

    /**物料编号*/
    @FieldDescribe(name="products_number")
    private String productsNumber;

    /**物料名称*/
    @FieldDescribe(name="products_name")
    private String productsName;

    /**物料描述*/
    @FieldDescribe(name="products_desc")
    private String productsDesc;

    /**样品日期*/
    @FieldDescribe(name="sample_date")
    private Date sampleDate;

    /**申请日期*/
    @FieldDescribe(name="apply_date")
    private Date applyDate;

    /**申请部门*/
    @FieldDescribe(name="apply_dept")
    @Dict(dicCode="org_code = '${applyDept}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String applyDept;

    /**申请人*/
    @FieldDescribe(name="applicant")
    private String applicant;

    /**交货地址*/
    @FieldDescribe(name="delivery_address")
    private String deliveryAddress;

    /**收样联系人*/
    @FieldDescribe(name="receive_contact")
    private String receiveContact;

    /**收样电话*/
    @FieldDescribe(name="receive_phone")
    private String receivePhone;

    /**申请截止时间*/
    @FieldDescribe(name="apply_end_time")
    private Date applyEndTime;

    /**单据状态*/
    @FieldDescribe(name="sample_status")
    @Dict(dicCode="srmSampleStatus")
    private String sampleStatus;

    /**是否必须明确物料编码*/
    @FieldDescribe(name="is_must_material_number")
    @Dict(dicCode="yn")
    private String mustMaterialNumber;

    /**是否发布新供应商*/
    @FieldDescribe(name="is_publish_new_supplier")
    @Dict(dicCode="yn")
    private String publishNewSupplier;

    /**发布时间*/
    @FieldDescribe(name="publish_time")
    private Date publishTime;

    /**发布人*/
    @FieldDescribe(name="publish_user")
    private String publishUser;

    /**是否发布审核*/
    @FieldDescribe(name="is_publish_audit")
    @Dict(dicCode="yn")
    private String publishAudit;

    /**审核状态*/
    @FieldDescribe(name="audit_status")
    @Dict(dicCode="srmAuditStatus")
    private String auditStatus;

    /**流程ID*/
    @FieldDescribe(name="flow_id")
    private String flowId;

    /**采购组*/
    @FieldDescribe(name="purchase_group")
    @Dict(dicCode="org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    /**采购组织*/
    @FieldDescribe(name="purchase_org")
    @Dict(dicCode="org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /**公司*/
    @FieldDescribe(name="company")
    @Dict(dicCode="org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**工厂*/
    @FieldDescribe(name="factory")
    @Dict(dicCode="org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /**库存地点*/
    @FieldDescribe(name="storage_location")
    @Dict(dicCode="org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String storageLocation;

    /**采购负责人*/
    @FieldDescribe(name="purchase_principal")
    private String purchasePrincipal;

    /**备注*/
    @FieldDescribe(name="remark")
    private String remark;

    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;

    /**扩展字段*/
    private String extendField;
}
