/*
 * Serializable bean recording one hand-over of a business record: who transferred it and when,
 * which business it was, to what object and entity, its transfer type and a logical-delete flag.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ElsBusinessTransferHisDTO implements Serializable {

    /**
     * Fixed at 1 so the serialized form's version does not change with each recompile.
     */
    private static final long serialVersionUID = 1L;


    /**
     * ELS账号ID
     */
    private String elsAccount;

    /**
     * ID
     */
    private String id;

    /**
     * 转交人
     */
    private String transferBy;

    /*
     * 转交时间
     */
    private Date transferTime;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 被转交的业务编号
     */
    private String businessTransferNumber;

    /**
     * 被转交的业务名称
     */
    private String businessTransferName;

    /**
     * 转交人对象
     */
    private String transferObject;

    /**
     * 转交人实体
     */
    private String transferEntity;

    /**
     * 转交类型
     */
    private String transferType;

    /**
     * 逻辑删除标识
     */
    private Integer deleted;

}
