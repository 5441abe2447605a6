package com.selbelor.modules.system.vo.base;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 请求对象的公共字段：租户账号与操作人。由控制器按当前登录信息填写，setter 返回 this 以便链式调用。
 */
@Data
@Accessors(chain = true)
public abstract class BaseRequestVo implements Serializable {

    /**
     * hidden = true keeps these fields out of the API docs. Setters return this, so
     * vo.setElsAccount(a).setCreateBy(u) chains.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "租户账号", hidden = true)
    private String elsAccount;

    @ApiModelProperty(value = "创建人", hidden = true)
    private String createBy;

    @ApiModelProperty(value = "更新人", hidden = true)
    private String updateBy;
}
