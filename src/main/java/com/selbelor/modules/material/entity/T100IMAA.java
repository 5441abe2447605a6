package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Row of the T100 ERP table imaa_t (columns under their T100 names; ENT is the enterprise).
 */
@Data
@TableName("imaa_t")
public class T100IMAA implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    @TableField("imaaent")
    private Integer IMAAENT;

    @TableField("imaa001")
    private String IMAA001;

    @TableField("imaa003")
    private String IMAA003;

    @TableField("imaa004")
    private String IMAA004;

    @TableField("imaa006")
    private String IMAA006;

    @TableField("imaa009")
    private String IMAA009;

    @TableField("imaa010")
    private String IMAA010;

    @TableField("imaal003")
    private String IMAAL003;

    @TableField("imaal004")
    private String IMAAL004;

    @TableField("imaacrtid")
    private String IMAACRTID;

    /**
     * The creation and modification times are Dates, while T100IMAAService takes its from/to
     * bounds as Strings.
     */
    @TableField("imaacrtdt")
    private Date IMAACRTDT;

    @TableField("imaamodid")
    private String IMAAMODID;

    @TableField("imaamoddt")
    private Date IMAAMODDT;
}
