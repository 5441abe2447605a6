/*
 * Carries purchase project header data, such as the project number, responsible people, planned
 * dates, company, factory and statuses, between layers as a plain data object. Lombok generates
 * getters, setters, equals, hashCode and toString, and Accessors(chain = true) makes each setter
 * return this so calls can be chained. Each field carries a FieldDescribe display name.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 采购项目前端传输PurchaseProjectHeadDTO
 */
@Data
@ToString
@Accessors(chain = true)
public class PurchaseProjectHeadDTO extends BaseDTO {
    /**
     * Fixed at 1 so the serialized form keeps one version; changing it makes earlier serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    @FieldDescribe(name = "文件传输标识")
    private String projectSign;

    @FieldDescribe(name = "项目号")
    private String projectNum;

    @FieldDescribe(name = "项目定义")
    private String projectDefine;

    @FieldDescribe(name = "利润中心")
    private String profitCenter;

    @FieldDescribe(name = "项目负责人编号")
    private String projectHead;

    @FieldDescribe(name = "项目负责人名称")
    private String projectHeadName;

    @FieldDescribe(name = "项目总监")
    private String projectDirector;

    @FieldDescribe(name = "项目经理")
    private String projectManager;

    @FieldDescribe(name = "采购经理")
    private String purchaseManger;

    @FieldDescribe(name = "生产经理")
    private String produceManager;

    @FieldDescribe(name = "脱硫设计经理")
    private String desulfurizationManager;

    @FieldDescribe(name = "生产处排产负责人")
    private String productionScheduler;

    @FieldDescribe(name = "项目类型")
    private String projectType;

    @FieldDescribe(name = "脱酸设计经理")
    private String denitrationManager;

    /**
     * Start and end are separate Date fields; nothing in this class checks that the start precedes
     * the end.
     */
    @FieldDescribe(name = "计划开始时间")
    private Date scheduledStartTime;

    @FieldDescribe(name = "计划结束时间")
    private Date scheduledEndTime;

    @FieldDescribe(name = "项目创建时间")
    private Date projectCreateTime;

    @FieldDescribe(name = "公司代码")
    private String company;

    @FieldDescribe(name = "工厂")
    private String factory;

    /**
     * Only field tagged with Dict, linking its value to the ProjectStatus dictionary code.
     */
    @FieldDescribe(name = "用户状态")
    @Dict(dicCode = "ProjectStatus")
    private String userStatus;

    @FieldDescribe(name = "系统状态")
    private String systemStatus;

    @FieldDescribe(name = "收货地址")
    private String deliveryAddress;

    @FieldDescribe(name = "项目别名")
    private String projectAlias;

}
