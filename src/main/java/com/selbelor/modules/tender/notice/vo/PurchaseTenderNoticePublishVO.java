/*
 * Carries the two ids a notice publish request needs: the notice's own id and a tender task id. It
 * has plain accessors plus Lombok no-arg and all-args constructors.
 */
package com.selbelor.modules.tender.notice.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseTenderNoticePublishVO implements Serializable {
private static final long serialVersionUID = 1L;

/**公告ID*/
@ApiModelProperty("公告ID")
private String id;

/**
 * Lombok's all-args constructor takes id first and this field second, following declaration order.
 */
@ApiModelProperty("任务Id")
    private String tenderTaskId;

public void setId(String id) {
    this.id = id;
}

public void setTenderTaskId(String tenderTaskId) {
    this.tenderTaskId = tenderTaskId;
}

public String getId() {
    return id;
}

public String getTenderTaskId() {
    return tenderTaskId;
}
}
