/*
 * Maps one row of the els_log_interface_record table to an object through MyBatis-Plus, with each
 * field bound to its column by @TableField. The same fields also drive Excel export (column titles
 * and widths) and Swagger docs (ordered by position). The fields marked @Dict carry a dictionary
 * code, and sendContext and returnContext carry @KeyWord. The two Date fields are written to and
 * read from JSON and form input as yyyy-MM-dd HH:mm:ss, with JSON output in GMT+8. Lombok makes
 * setters return this so calls chain, and equals and hashCode ignore the fields inherited from
 * BaseEntity.
 */
package com.selbelor.modules.record.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_log_interface_record
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_log_interface_record")
@ApiModel(value = "els_log_interface_record对象", description = "接口调用日志记录")
public class InterfaceRecord extends BaseEntity {
    /**
     * Fixed serialization version id, checked whenever an instance is deserialized. It stays the
     * same across recompiles, so adding a field keeps older serialized records readable. Changing
     * the value makes every previously serialized instance fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表单ID
     */
    @Excel(name = "表单ID", width = 15)
    @ApiModelProperty(value = "表单ID", position = 2)
    @TableField(value = "form_id")
	@Dict(dicCode = "fromid")
    private String formId;

    /**
     * 调用方法
     */
    @Excel(name = "调用方法", width = 15)
    @ApiModelProperty(value = "调用方法", position = 3)
    @TableField(value = "method")
	@Dict(dicCode = "KingdeeMethod")
    private String method;

    /**
     * 调用方向    1：ERP-SRM    2:SRM-ERP
     */
    @Excel(name = "调用方向    1：ERP-SRM    2:SRM-ERP", width = 15)
    @ApiModelProperty(value = "调用方向    1：ERP-SRM    2:SRM-ERP", position = 4)
    @TableField(value = "flow_type")
	@Dict(dicCode = "InterfaceRecordFlowType")
    private String flowType;

    /**
     * 调用时长(毫秒)
     */
    @Excel(name = "调用时长(毫秒)", width = 15)
    @ApiModelProperty(value = "调用时长(毫秒)", position = 5)
    @TableField(value = "invok_long")
    private Long invokLong;

    /**
     * 发送报文
     */
    @Excel(name = "发送报文", width = 15)
    @ApiModelProperty(value = "发送报文", position = 6)
    @TableField(value = "send_context")
    @KeyWord
    private String sendContext;

    /**
     * 请求时间
     */
    @Excel(name = "请求时间", width = 20,format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "请求时间", position = 7)
    @TableField(value = "send_time")
    private Date sendTime;

    /**
     * 返回报文
     */
    @Excel(name = "返回报文", width = 15)
    @ApiModelProperty(value = "返回报文", position = 8)
    @TableField(value = "return_context")
    @KeyWord
    private String returnContext;

    /**
     * 返回时间
     */
    @Excel(name = "返回时间", width = 20,format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "返回时间", position = 9)
    @TableField(value = "return_time")
    private Date returnTime;

    /**
     * 内部报错信息
     */
    @Excel(name = "内部报错信息", width = 15)
    @ApiModelProperty(value = "内部报错信息", position = 10)
    @TableField(value = "error_message")
    private String errorMessage;

    /**
     * 状态
     */
    @Excel(name = "状态", width = 15)
    @ApiModelProperty(value = "状态", position = 11)
    @TableField(value = "status")
	@Dict(dicCode = "InterfaceRecordStatus")
    private String status;

    /**
     * 接口类型
     */
    @Excel(name = "接口类型", width = 16)
    @ApiModelProperty(value = "接口类型", position = 12)
    @TableField(value = "interface_type")
    private String interfaceType;

    /**
     * 请求单据
     */
    @Excel(name = "请求单据", width = 16)
    @ApiModelProperty(value = "请求单据", position = 13)
    @TableField(value = "request_number")
    private String requestNumber;

}
