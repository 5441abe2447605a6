/*
 * A serializable value holder that summarizes one module's pending to-do items: its display name,
 * the item count, the page route to open, an icon, and a breakdown by status. Lombok generates the
 * getters and a toString, while the setters and both constructors are hand-written.
 */
package com.selbelor.modules.sample.api.dto;

import lombok.Getter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Getter
@ToString(callSuper = true)
public class TodoCountInfoDTO implements Serializable {
    /**
     * A fixed serial version ID keeps Java serialization from rejecting older streams after
     * compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    /**模块名称(权限配置里的标题)*/
    private String moduleName;
    /**待办事项数量*/
    private Integer countNumber;
    /**跳转页面路径(permission后的数据)*/
    private String pageRoute;
    /**图标*/
    private String icon;
    /**状态明细*/
    private List<TodoStatusDTO> statusList;
    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setCountNumber(Integer countNumber) {
        this.countNumber = countNumber;
    }

    public void setPageRoute(String pageRoute) {
        this.pageRoute = pageRoute;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatusList(List<TodoStatusDTO> statusList) {
        this.statusList = statusList;
    }

    public TodoCountInfoDTO() {
    }

    /**
     * Arguments follow field order, and the status list reference is stored as given, so later
     * changes by the caller remain visible.
     */
    public TodoCountInfoDTO(String moduleName, Integer countNumber, String pageRoute, String icon, List<TodoStatusDTO> statusList) {
        this.moduleName = moduleName;
        this.countNumber = countNumber;
        this.pageRoute = pageRoute;
        this.icon = icon;
        this.statusList = statusList;
    }
}
