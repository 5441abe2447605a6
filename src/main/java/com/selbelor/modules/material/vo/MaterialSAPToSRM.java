/*
 * Holds one material record as it arrives in JSON. Fastjson maps uppercase keys such as MATNR,
 * MAKTX and MSTAE onto the fields, while the bookkeeping fields (id, account, creator, timestamps,
 * template and audit data) carry no JSON name and so travel under their Java names. Every field is
 * a mutable property with a plain getter and setter, and nothing is validated, converted or
 * derived, so values stay exactly as set. Several codes arrive as text, including the creation
 * date and the unit conversion factors, and callers must parse them themselves.
 */
package com.selbelor.modules.material.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Has no constructor beyond the default and no toString, equals or hashCode of its own, so logging
 * shows Object's identity string and two records with equal fields are not equal.
 */
public class MaterialSAPToSRM implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Carries no JSON name, so fastjson reads and writes it under the key id; the same holds for
     * every field below that has no JSONField annotation.
     */
    @ApiModelProperty(value = "id", position = 1)
    private String id;
    @ApiModelProperty(value = "elsAccount", position = 1)
    private String elsAccount;
    /**物料号*/
    @JSONField(name = "MATNR")
    @ApiModelProperty(value = "物料号", position = 1)
    private String materialNumber;
    /**物料描述*/
    @JSONField(name = "MAKTX")
    @ApiModelProperty(value = "物料描述", position = 2)
    private String materialDesc;
    /**物料类型*/
    @JSONField(name = "MTART")
    @ApiModelProperty(value = "物料类型", position = 3)
    private String materialType;
    /**基本计量单位*/
    @JSONField(name = "MEINS")
    @ApiModelProperty(value = "基本计量单位", position = 4)
    private String baseUnit;
    /**物料组*/
    @JSONField(name = "MATKL")
    @ApiModelProperty(value = "物料组", position = 5)
    private String materialGroup;
    /**物料组描述*/
    @JSONField(name = "WGBEZ")
    @ApiModelProperty(value = "物料组描述", position = 6)
    private String materialGroupName;
    /**物种大类*/
    @JSONField(name = "ZWLDL")
    @ApiModelProperty(value = "物种大类", position = 7)
    private String fbk4;
    /**物种种类*/
    @JSONField(name = "ZWLZL")
    @ApiModelProperty(value = "物种种类", position = 8)
    private String fbk3;
    /**物种小类*/
    @JSONField(name = "ZWLXL")
    @ApiModelProperty(value = "物种小类", position = 9)
    private String fbk2;
    /**物种细类*/
    @JSONField(name = "ZWLSL")
    @ApiModelProperty(value = "物种细类", position = 10)
    private String fbk1;
    /**创建日期*/
    @JSONField(name = "ERSDA")
    @ApiModelProperty(value = "创建日期", position = 11)
    private String fbk5;
    /**转换为基本计量单位的分母*/
    @JSONField(name = "UMREN")
    @ApiModelProperty(value = "转换为基本计量单位的分母", position = 88)
    private String fbk6;
    /**基本计量单位转换分子*/
    @JSONField(name = "UMREZ")
    @ApiModelProperty(value = "基本计量单位转换分子", position = 89)
    private String fbk7;
    /**冻结状态*/
    @JSONField(name = "MSTAE")
    @ApiModelProperty(value = "冻结状态", position = 12)

    private String freeze;
    /**来源系统*/
    private String sourceSystem;
    /**返回状态*/
    private String returnState;

    @ApiModelProperty(value = "createBy", position = 1)
    private String createBy;

    @ApiModelProperty(value = "updateBy", position = 1)
    private String updateBy;

    /**
     * Jackson writes this date as yyyy-MM-dd in GMT+8 and drops the time of day. For example, an
     * instant at 20:00 UTC is 04:00 the next day in GMT+8, so the written date is one day after
     * the UTC date. DateTimeFormat lets Spring bind a request parameter given in the same pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date createTime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date updateTime;

    /**
     * TableField names the column this field binds to when MyBatis-Plus maps the class; the
     * JSON-keyed fields above carry no such column mapping.
     */
    @ApiModelProperty(value = "模板编号",position = 2)
    @TableField(value = "template_number")
    private String templateNumber;

    @ApiModelProperty(value = "模板名称",position = 3)
    @TableField(value = "template_name")
    private String templateName;

    /**
     * Boxed, so an unset version stays null and is distinct from version 0.
     */
    @ApiModelProperty(value = "模板版本",position = 4)
    @TableField(value = "template_version")
    private Integer templateVersion;

    @ApiModelProperty(value = "集团级删除", position = 4)
    @TableField(value = "bloc_del")
    private String blocDel;

    @ApiModelProperty(value = "物料编码", position = 4)
    @TableField(value = "material_name")
    private String materialName;

    /**
     * Kept as a string, so the codes listed in the label must be compared as text, for example
     * "2", never as the integer 2.
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 20)
    private String auditStatus;

    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    private String templateAccount;




    /**
     * UMREN arrives as text and is stored unparsed. A caller doing unit arithmetic must parse it
     * and handle a blank or zero value itself, since nothing here rejects one.
     */
    public String getFbk6() {
        return fbk6;
    }

    public void setFbk6(String fbk6) {
        this.fbk6 = fbk6;
    }

    /**
     * Pairs with fbk6 as the UMREZ text; neither setter checks the other, so the two can be set
     * independently.
     */
    public String getFbk7() {
        return fbk7;
    }

    public void setFbk7(String fbk7) {
        this.fbk7 = fbk7;
    }

    /**
     * Returns the MSTAE code as received; this class attaches no meaning to its values.
     */
    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }


    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public String getMaterialGroupName() {
        return materialGroupName;
    }

    public void setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
    }

    /**
     * The fbk1 to fbk4 numbering runs opposite to the key order: fbk1 takes ZWLSL, fbk2 ZWLXL,
     * fbk3 ZWLZL and fbk4 ZWLDL.
     */
    public String getFbk1() {
        return fbk1;
    }

    public void setFbk1(String fbk1) {
        this.fbk1 = fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public void setFbk2(String fbk2) {
        this.fbk2 = fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public void setFbk3(String fbk3) {
        this.fbk3 = fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public void setFbk4(String fbk4) {
        this.fbk4 = fbk4;
    }

    /**
     * Holds the ERSDA value as a string, so unlike createTime it gets no date pattern or time zone
     * handling and keeps whatever format the sender used.
     */
    public String getFbk5() {
        return fbk5;
    }

    public void setFbk5(String fbk5) {
        this.fbk5 = fbk5;
    }

    /**
     * sourceSystem and returnState have no JSON name and no column mapping, so they appear in JSON
     * under their Java names and otherwise hold only what a caller sets.
     */
    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getReturnState() {
        return returnState;
    }

    public void setReturnState(String returnState) {
        this.returnState = returnState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getElsAccount() {
        return elsAccount;
    }

    public void setElsAccount(String elsAccount) {
        this.elsAccount = elsAccount;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public void setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }


    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public void setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
    }

    public String getBlocDel() {
        return blocDel;
    }

    public void setBlocDel(String blocDel) {
        this.blocDel = blocDel;
    }
}
