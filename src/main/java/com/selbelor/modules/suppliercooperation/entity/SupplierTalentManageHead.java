/*
 * Maps one row of mcn_supplier_talent_manage_head for MyBatis-Plus. Lombok generates accessors,
 * setters that return this so calls can be chained, and equals/hashCode that also compare the
 * BaseEntity fields. The plain String fields are columns. The fields marked exist = false are left
 * out of every generated SQL statement and are only filled in memory.
 */
package com.selbelor.modules.suppliercooperation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * mcn_supplier_talent_manage_head表数据实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("mcn_supplier_talent_manage_head")
@Accessors(chain = true)
@ApiModel(value="mcn_supplier_talent_manage_head对象", description="供应商达人合作管理头信息")
public class SupplierTalentManageHead extends BaseEntity {

	private static final long serialVersionUID = 1L;
    private String toElsAccount;

    private String cooperateBillStatus;

    /**
     * Not a column, so it is null on every entity loaded from the table until a caller sets it.
     */
    @TableField(exist = false)
    private Integer quantity;
    /**
     * Filled by SupplierTalentManageHeadServiceImpl.queryById with the child rows whose head_id
     * equals this head's id and whose els_account is the current tenant. It stays null after a
     * plain select or page query.
     */
    @TableField(exist = false)
    private List<SupplierTalentPotencyItem> potencyItems;

    @TableField(exist = false)
    private List<SupplierTalentSampleItem> sampleItems;

    @TableField(exist = false)
    private List<SupplierTalentScheduleItem> scheduleItems;

    @TableField(exist = false)
    private List<SupplierTalentWorksItem> worksItems;

    private String topmanId;

    private String billNumber;

    private String flowId;

    private String isNeedAudit;

    private String auditStatus;

    private String submitStatus;

    private String subAccount;

    private String realname;

    private String platform;

    private String brand;

    private String talent;

    private String topmanSex;

    private String topmanRegion;

    private String phone;

    private String wechatNumber;

    private String address;

    private String projectPerson;

    private String billStatus;

    private String topManAccount;

}
