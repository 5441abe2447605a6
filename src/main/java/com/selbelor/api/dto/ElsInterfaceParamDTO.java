package com.selbelor.api.dto;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 接口参数设置：一个外部接口同步时用的时间窗、分页、更新策略、查询条件、转换配置和结果解析方式。
 * 与接口参数实体字段同名，保存时按属性复制回实体。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ElsInterfaceParamDTO extends BaseDTO {

    /**
     * With callSuper false, equals and hashCode use only the fields declared here, so two settings
     * that differ only in id or elsAccount compare equal. The wrapper types let each field be null
     * when unset, and responseCodeOkValue, being an Object, compares by its own equals.
     */
    private static final long serialVersionUID = 1L;

    /**接口代码*/
    private String interfaceCode;

    /**起始时间*/
    private Date startTime;

    /**结束时间*/
    private Date endTime;

    /**起始时间偏移量*/
    private Integer startTimeOffset;

    /**当前分页*/
    private Integer pageNo;

    /**分页记录数*/
    private Integer pageSize;

    /**忽略锁*/
    private Boolean ignoreLock;

    /**是否使用外部id作为srm的id*/
    private Boolean useExternalId;

    /**更新策略(ignore：忽略；update：更新；replace：替换)*/
    private String updateStrategy;

    /**更新时检查的字段*/
    private String updateCheckFields;

    /**更新时不覆盖的字段*/
    private String updateIgnoreFields;

    /**更新时检查的条件*/
    private String updateCheckCondition;

    /**附加条件*/
    private String extraCondition;

    /**执行语句*/
    private String execSql;

    /**查询字段*/
    private String searchField;

    /**表单ID*/
    private String formId;

    /**查询字段*/
    private String fieldKeys;

    /**过滤条件*/
    private String filterString;

    /**排序*/
    private String orderString;

    /**转换配置代码*/
    private String convertConfig;

    /**保存方法对象*/
    private String handlerBean;

    /** 结果字段名 */
    private String resultParam;

    /** 响应码字段名 */
    private String responseCode;

    /** 响应成功时的响应码值 */
    private Object responseCodeOkValue;

    /** 响应消息字段名 */
    private String responseMsgParam;

    /** 响应结果类型 */
    private String responseType;
}
