/*
 * Carries one formula request and its reply. The template number, template version and business
 * account select a configuration. The triggering field and the row carry the data, ref picks the
 * config group, and sumName is filled in on the way back. FormulaController checks every
 * constrained field through bean validation when it receives the object with @Valid.
 */
package com.selbelor.modules.formula.vo;

import com.google.common.collect.Maps;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Map;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * @desc 公式计算vo
 */
@ApiModel(value = "formula对象", description = "公式计算")
public class FormulaVO implements Serializable {

  /**
   * Together with templateVersion and busAccount, this forms the key that FormulaController passes
   * to the template-config RPC lookup.
   */
  @NotBlank(message = "模板编码不能为空")
  @ApiModelProperty(value = "模板id",position = 1)
  private String templateNumber;

  @NotBlank(message = "模板版本不能为空")
  @ApiModelProperty(value = "模板id",position = 2)
  private String templateVersion;

  @NotBlank(message = "业务账号不能为空")
  @ApiModelProperty(value = "模板id",position = 3)
  private String busAccount;

  /**
   * Names the row field whose change triggered the computation; it reaches the formula service
   * only inside this object.
   */
  @NotBlank(message = "触发公式计算的字段不能为空")
  @ApiModelProperty(value = "触发公式计算的字段",position = 4)
  private String field;

  @NotEmpty(message = "触发公式计算的行不能为空")
  @ApiModelProperty(value = "触发公式计算的行",position = 5)
  private Map<String, Object> row = Maps.newHashMap();

  /**
   * FormulaController compares this with each template item's group code. Items whose code differs
   * and is not blank are left out of the computation.
   */
  @NotBlank(message = "模板行信息分组编码不能为空")
  @ApiModelProperty(value = "模板行信息分组编码",position = 6)
  private String ref;

  /**
   * Has no constraint. The controller sets it to the field name of the first template item whose
   * sum flag is "1", and leaves it null when there is no such item.
   */
  private String sumName;

  public String getTemplateNumber() {
    return this.templateNumber;
  }

  public String getTemplateVersion() {
    return this.templateVersion;
  }

  public String getBusAccount() {
    return this.busAccount;
  }

  public String getField() {
    return this.field;
  }

  public Map<String, Object> getRow() {
    return this.row;
  }

  public String getRef() {
    return this.ref;
  }

  public String getSumName() {
    return this.sumName;
  }

  public void setTemplateNumber(final String templateNumber) {
    this.templateNumber = templateNumber;
  }

  public void setTemplateVersion(final String templateVersion) {
    this.templateVersion = templateVersion;
  }

  public void setBusAccount(final String busAccount) {
    this.busAccount = busAccount;
  }

  public void setField(final String field) {
    this.field = field;
  }

  public void setRow(final Map<String, Object> row) {
    this.row = row;
  }

  public void setRef(final String ref) {
    this.ref = ref;
  }

  public void setSumName(final String sumName) {
    this.sumName = sumName;
  }

  /**
   * The row is printed through the map's own toString, so every row entry appears in log output.
   */
  @Override
  public String toString() {
    return "FormulaVO(templateNumber=" + this.getTemplateNumber()
           + ", templateVersion=" + this.getTemplateVersion()
           + ", busAccount=" + this.getBusAccount()
           + ", field=" + this.getField() + ", row=" + this.getRow()
           + ", ref=" + this.getRef() + ", sumName=" + this.getSumName() + ")";
  }
}
