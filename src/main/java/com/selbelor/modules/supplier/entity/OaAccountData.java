/*
 * Holds one person record from the OA staff-list response; fastjson fills each field from the JSON
 * key named in its @JSONField, and Lombok @Data supplies the accessors, equals, hashCode and
 * toString.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value="用于接收OA获取人员信息列表部分数据",description="用于接收OA获取人员信息列表部分数据")
@Data
public class OaAccountData {

  private static final long serialVersionUID = 1L;

  @ApiModelProperty(value = "编号", position = 1)
  @JSONField(name = "workcode")
  private String workcode;

  @ApiModelProperty(value = "部门id", position = 2)
  @JSONField(name = "departmentid")
  private String departmentid;

  /**
   * The person id is kept apart from workcode and loginid, so code that matches people must pick
   * which of the three keys it compares.
   */
  @ApiModelProperty(value = "人员id", position = 3)
  @JSONField(name = "id")
  private String id;

  @ApiModelProperty(value = "登录", position = 4)
  @JSONField(name = "loginid")
  private String loginid;

  @ApiModelProperty(value = "用于登记异常记录", position = 4)
  @JSONField(name = "errorMessage")
  private String errorMessage;

}
