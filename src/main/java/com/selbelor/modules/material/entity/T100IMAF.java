package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Row of the T100 ERP table imaf_t (columns under their T100 names; ENT is the enterprise).
 */
@Data
@TableName("imaf_t")
public class T100IMAF implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Enterprise number, the first argument of every T100IMAFService query.
     */
    @TableField("imafent")
    private Integer IMAFENT;

    @TableField("imaf001")
    private String IMAF001;

    /**
     * The site is part of the row, so several rows can share one IMAF001; selectByIMAA001 returns
     * a list.
     */
    @TableField("imafsite")
    private String IMAFSITE;

    @TableField("imae114")
    private String IMAE114;

    @TableField("imaf143")
    private String IMAF143;

    @TableField("imaf144")
    private String IMAF144;

    @TableField("imaf166")
    private String IMAF166;

    @TableField("imaf172")
    private String IMAF172;

    @TableField("imafcrtdt")
    private Date IMAFCRTDT;

    @TableField("imafmoddt")
    private Date IMAFMODDT;
}
