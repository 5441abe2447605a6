/*
 * Entity mapped to the supplier_behind_probe_result table that stores the outcome of a probe
 * lookup for a supplier. relationId and relationModule tie a row to a bidding ("ebidding") or
 * enquiry ("enquiry") record, and probeResult holds the response as text.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 查询记录结果
 */
@Data
@TableName("supplier_behind_probe_result")
@EqualsAndHashCode(callSuper = false)
@ToString
@Tag(name = "supplier_behind_probe_result对象", description = "围标探测查询记录结果")
public class ProbeResult extends BaseEntity {

    /**
     * Fixed serialization version; equals and hashCode ignore inherited fields because callSuper
     * is false.
     */
    private static final long serialVersionUID = 1L;

    /**关联ID*/
    @Schema(description = "关联ID")
    @TableField(value = "relation_id")
    private java.lang.String relationId;
    /**关联模块：竞价为ebidding，询价为enquiry*/
    @Schema(description = "关联模块：竞价为ebidding，询价为enquiry")
    @TableField(value = "relation_module")
    private java.lang.String relationModule;
    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    private java.lang.String supplierName;
    /**请求接口结果*/
    @Schema(description = "请求接口结果")
    @TableField("probe_result")
    private java.lang.String probeResult;

}
