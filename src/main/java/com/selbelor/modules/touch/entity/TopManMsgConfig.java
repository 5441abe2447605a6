/*
 * MyBatis-Plus entity mapped to table mcn_top_man_msg_config that holds one message setup for an
 * employee's sub-account: department, platform, touch type, template id, message type and content,
 * plus a sort order. Lombok's @Data generates the accessors, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this so calls can be chained. msgType carries
 * the dictionary code autoTouchMsgType. The Swagger positions order the fields in the API docs,
 * and platform, remark, sortNum, touchType and templateId have no ApiModelProperty, so they appear
 * there without a description.
 */
package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 达人消息配置
 */
@Data
@Accessors(chain = true)
@TableName("mcn_top_man_msg_config")
@ApiModel(value = "mcn_top_man_msg_config对象", description = "达人消息配置")
public class TopManMsgConfig extends BaseEntity {

    /**
     * Fixed id used by Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号
     */
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField("sub_account")
    private String subAccount;
    /**
     * 员工姓名
     */
    @ApiModelProperty(value = "员工姓名", position = 3)
    @TableField("employee_name")
    private String employeeName;
    /**
     * 员工工号
     */
    @ApiModelProperty(value = "员工工号", position = 4)
    @TableField("employee_no")
    private String employeeNo;
    /**
     * 部门编号
     */
    @ApiModelProperty(value = "部门编号", position = 5)
    @TableField("dept_no")
    private String deptNo;
    /**
     * 部门名称
     */
    @ApiModelProperty(value = "部门名称", position = 6)
    @TableField("dept_name")
    private String deptName;
    /**
     * 消息类型
     */
    @ApiModelProperty(value = "消息类型", position = 7)
    @TableField("msg_type")
    @Dict(dicCode = "autoTouchMsgType")
    private String msgType;
    /**
     * 消息内容
     */
    @ApiModelProperty(value = "消息内容", position = 8)
    @TableField("msg_content")
    private String msgContent;

    /**
     * 平台
     */
    @TableField("platform")
    private String platform;

    /**
     * 备注
     */
    @TableField("remark")
    private String remark;

    /**
     * 排序
     */
    @TableField("sort_num")
    private Integer sortNum;
    /**
     * 触达类型
     */
    @TableField("touch_type")
    private String touchType;

    /**
     * 模版ID
     */
    @TableField("template_id")
    private String templateId;

}
