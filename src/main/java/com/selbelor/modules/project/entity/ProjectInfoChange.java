/*
 * Holds one project change request as a row of the bp_project_info_change table, mapped by
 * MyBatis-Plus through the TableName and TableField annotations. Lombok's Data annotation
 * generates the getters, equals, hashCode and toString. Every setter is written out by hand, so
 * Lombok generates none of its own, and each one returns this so calls can be chained, as in new
 * ProjectInfoChange().setProjectId(p).setAuditStatus("0"). The before, after and field data are
 * kept as raw JSON strings, and nothing in this class parses or checks them. Because callSuper is
 * false, equality compares only the fields declared here, so two objects that differ only in
 * inherited fields count as equal.
 */
package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: bp_project_info_change
 */
@Data
@TableName("bp_project_info_change")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="bp_project_info_change对象", description="项目变更单")
public class  ProjectInfoChange extends BaseHeadEntity {
	/**
	 * Fixed version for Java serialization; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**变更单号*/
    @ApiModelProperty(value = "变更单号", position = 2)
    @TableField(value = "change_number")
    private String  changeNumber;
    /**项目id*/
    @ApiModelProperty(value = "项目id", position = 3)
    @TableField(value = "project_id")
    private String  projectId;
    /**项目编号*/
    @ApiModelProperty(value = "项目编号", position = 4)
    @TableField(value = "project_number")
    private String  projectNumber;
    /**项目名称*/
    @ApiModelProperty(value = "项目名称", position = 5)
    @TableField(value = "project_name")
    @KeyWord
    private String  projectName;
    /**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 6)
    @TableField(value = "template_number")
    private String  templateNumber;
    /**版本*/
    @ApiModelProperty(value = "版本", position = 7)
    @TableField(value = "template_version")
    private String  templateVersion;
    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 8)
    @TableField(value = "template_account")
    private String  templateAccount;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 9)
    @TableField(value = "template_name")
    private String  templateName;
    /**修改前的数据json*/
    @ApiModelProperty(value = "修改前的数据json", position = 10)
    @TableField(value = "before_data")
    private String  beforeData;
    /**修改后的数据json*/
    @ApiModelProperty(value = "修改后的数据json", position = 11)
    @TableField(value = "after_data")
    private String  afterData;
    /**修改的字段数据json*/
    @ApiModelProperty(value = "修改的字段数据json", position = 12)
    @TableField(value = "field_data")
    private String  fieldData;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
    @Dict(dicCode = "srmAuditStatus")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 13)
    @TableField(value = "audit_status")
    private String  auditStatus;
    /**流程id*/
    @ApiModelProperty(value = "流程id", position = 14)
    @TableField(value = "flow_id")
    private String  flowId;
    /**工作流类型*/
    @ApiModelProperty(value = "工作流类型", position = 15)
    @TableField(value = "work_flow_type")
    private String  workFlowType;
    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID", position = 16)
    @TableField(value = "create_by_id")
    private String  createById;
    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID", position = 17)
    @TableField(value = "update_by_id")
    private String  updateById;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 18)
    @TableField(value = "fbk1")
    private String  fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 19)
    @TableField(value = "fbk2")
    private String  fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 20)
    @TableField(value = "fbk3")
    private String  fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 21)
    @TableField(value = "fbk4")
    private String  fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 22)
    @TableField(value = "fbk5")
    private String  fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 23)
    @TableField(value = "fbk6")
    private String  fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 24)
    @TableField(value = "fbk7")
    private String  fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 25)
    @TableField(value = "fbk8")
    private String  fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 26)
    @TableField(value = "fbk9")
    private String  fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 27)
    @TableField(value = "fbk10")
    private String  fbk10;
    /**参与人数*/
    @TableField(exist = false)
    private Integer participateQuantity;

    /**
     * Stores the change number unchanged; no format or uniqueness rule is enforced here, so any
     * such rule must be kept by the caller.
     */
    public ProjectInfoChange setChangeNumber(String changeNumber){
        this.changeNumber = changeNumber;
        return this;
    }

    /**
     * The project id, number and name are set separately, and nothing here keeps them consistent
     * with each other or with an existing project.
     */
    public ProjectInfoChange setProjectId(String projectId){
        this.projectId = projectId;
        return this;
    }

    public ProjectInfoChange setProjectNumber(String projectNumber){
        this.projectNumber = projectNumber;
        return this;
    }

    public ProjectInfoChange setProjectName(String projectName){
        this.projectName = projectName;
        return this;
    }

    /**
     * The template number, version, account and name are stored as plain strings; the version is
     * not parsed or compared here.
     */
    public ProjectInfoChange setTemplateNumber(String templateNumber){
        this.templateNumber = templateNumber;
        return this;
    }

    public ProjectInfoChange setTemplateVersion(String templateVersion){
        this.templateVersion = templateVersion;
        return this;
    }

    public ProjectInfoChange setTemplateAccount(String templateAccount){
        this.templateAccount = templateAccount;
        return this;
    }

    public ProjectInfoChange setTemplateName(String templateName){
        this.templateName = templateName;
        return this;
    }

    /**
     * The before snapshot, the after snapshot and the changed-field JSON are three independent
     * setters, so a change row is only as complete as the calls the caller makes; a missing one
     * simply stays null.
     */
    public ProjectInfoChange setBeforeData(String beforeData){
        this.beforeData = beforeData;
        return this;
    }

    public ProjectInfoChange setAfterData(String afterData){
        this.afterData = afterData;
        return this;
    }

    public ProjectInfoChange setFieldData(String fieldData){
        this.fieldData = fieldData;
        return this;
    }

    /**
     * Accepts any string, including null. Nothing here limits the value to the codes 0 to 4 listed
     * on the field, so a value such as "5" is stored as given.
     */
    public ProjectInfoChange setAuditStatus(String auditStatus){
        this.auditStatus = auditStatus;
        return this;
    }

    /**
     * The flow id and the workflow type are stored as given; this class does not start or look up
     * any workflow.
     */
    public ProjectInfoChange setFlowId(String flowId){
        this.flowId = flowId;
        return this;
    }

    public ProjectInfoChange setWorkFlowType(String workFlowType){
        this.workFlowType = workFlowType;
        return this;
    }

    /**
     * The creator and updater ids are filled only through these setters; nothing in this class
     * sets them automatically on insert or update.
     */
    public ProjectInfoChange setCreateById(String createById){
        this.createById = createById;
        return this;
    }

    public ProjectInfoChange setUpdateById(String updateById){
        this.updateById = updateById;
        return this;
    }

    /**
     * Each of the ten fbk setters writes to the column of the same name and stores the value
     * unchanged.
     */
    public ProjectInfoChange setFbk1(String fbk1){
        this.fbk1 = fbk1;
        return this;
    }

    public ProjectInfoChange setFbk2(String fbk2){
        this.fbk2 = fbk2;
        return this;
    }

    public ProjectInfoChange setFbk3(String fbk3){
        this.fbk3 = fbk3;
        return this;
    }

    public ProjectInfoChange setFbk4(String fbk4){
        this.fbk4 = fbk4;
        return this;
    }

    public ProjectInfoChange setFbk5(String fbk5){
        this.fbk5 = fbk5;
        return this;
    }

    public ProjectInfoChange setFbk6(String fbk6){
        this.fbk6 = fbk6;
        return this;
    }

    public ProjectInfoChange setFbk7(String fbk7){
        this.fbk7 = fbk7;
        return this;
    }

    public ProjectInfoChange setFbk8(String fbk8){
        this.fbk8 = fbk8;
        return this;
    }

    public ProjectInfoChange setFbk9(String fbk9){
        this.fbk9 = fbk9;
        return this;
    }

    public ProjectInfoChange setFbk10(String fbk10){
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Because this field is marked exist = false, MyBatis-Plus leaves it out of inserts, updates
     * and selects. The value lives only on this object and is lost when the row is read again;
     * being an Integer, it is null until set.
     */
    public ProjectInfoChange setParticipateQuantity(Integer participateQuantity) {
        this.participateQuantity = participateQuantity;
        return this;
    }
}
