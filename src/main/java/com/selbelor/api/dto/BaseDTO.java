package com.selbelor.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 传输对象基础公共字段
 *
 * The transfer form of BaseEntity: creator, updater, their times and the delete flag, and the free
 * fields fbk1 to fbk20 that the documents' DTOs share. Setters return this, the ones for id and
 * elsAccount included.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class BaseDTO extends ParentEntityDTO {

    private static final long serialVersionUID = 1L;

    private String createBy;

    private String createById;

    /**
     * Jackson pins the zone to GMT+8 explicitly, while fastjson and request binding use only the
     * pattern. Every form keeps seconds, so milliseconds are dropped.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String updateBy;

    private String updateById;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    /**
     * 删除标识 0-正常 1-已删除
     */
    private Integer deleted;

    /**
     * Free columns fbk1 to fbk20, which each document type uses for its own extra fields.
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

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;

    /**
     * The override narrows the return type to BaseDTO, so chained calls keep this type after
     * setting id or elsAccount. The parent setter's own return value is not used.
     */
    @Override
    public BaseDTO setId(String id) {
        super.setId(id);
        return this;
    }

    @Override
    public BaseDTO setElsAccount(String elsAccount) {
        super.setElsAccount(elsAccount);
        return this;
    }
}
