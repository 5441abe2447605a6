package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 子账户BU关系：子账号在某BU下负责的采购组（物料分类）
 */
@TableName("els_subaccount_bu_info")
@Data
@EqualsAndHashCode(callSuper = false)
public class ElsSubAccountBuInfo extends BaseEntity {

    /**
     * Serial version stays 1 when fields change, so data written before a field existed reads back
     * with that field null, for example bu or materialClass.
     */
    private static final long serialVersionUID = 1L;

    /** 用户表ID */
    @TableField("user_id")
    private String userId;

    /** 子账户 */
    @TableField("sub_account")
    private String subAccount;

    /** 子账户姓名 */
    @TableField("realname")
    private String realname;

    /** 采购组 */
    @TableField("material_class")
    private String materialClass;

    /** BU名称 */
    @TableField("bu")
    private String bu;
}
