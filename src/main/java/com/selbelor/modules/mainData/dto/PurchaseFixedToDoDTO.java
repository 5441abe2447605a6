/*
 * Holds one meeting to-do item as plain fields plus template details and a list of attachment
 * records. Lombok generates getters and chaining setters that return the object, while the two
 * hand-written setters return this subtype so a chain keeps this class's setters in reach.
 */
package com.selbelor.modules.mainData.dto;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * @Description: 定期会议专题待办
 */
@Data
@Accessors(chain = true)
public class PurchaseFixedToDoDTO extends BaseEntity {
    /**
     * Fixes the serialization version so changes to the class's code do not alter it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务主键headId
     */
    private String headId;
    /**
     * 所属定期会议专题编号
     */
    private String fixedMeetNumber;
    /**
     * 待办事项描述
     */
    private String toDoDesc;
    /**
     * 责任部门
     */
    private String dept;
    /**
     * 决策人
     */
    private String decisionMaker;
    /**
     * 责任人
     */
    private String personResponsible;
    /**
     * 计划完成时间
     */
    private String completeData;
    /**
     * 重要程度
     */
    @Dict(dicCode = "questionLevel")
    private String questionLevel;
    /**
     *  上传文件
     */
    private String attachmentName;
    /**
     * createById
     */
    @Override
    public PurchaseFixedToDoDTO setCreateById(String createById) {
        // Lombok generates no setter where one already exists, so this body assigns the field
        // declared in this class.
        this.createById = createById;
        // Returning this, typed as this class, lets a chain go on to setters such as setToDoDesc.
        return this;
    }

    /**
     * updateById
     */
    @Override
    public PurchaseFixedToDoDTO setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    private String createById;

    private String updateById;

    /**
     * Ten unannotated string slots, each given a plain getter and chaining setter.
     */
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
    /**
     * 所属模板编号
     */
    private String templateNumber;
    /**
     * 所属模板名称
     */
    private String templateName;
    /**
     * 所属模板版本
     */
    private Integer templateVersion;
    /**
     * 所属模板 申请人账户
     */
    private String templateAccount;
    /**
     * 附件
     */
    private  List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
