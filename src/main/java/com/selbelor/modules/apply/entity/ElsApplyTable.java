package com.selbelor.modules.apply.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 首页申请：留言、在线演示、免费试用（申请类型见 ElsApplyTypeEnum）。
 */
@Data
@TableName("els_apply_table")
@EqualsAndHashCode(callSuper = true)
public class ElsApplyTable extends BaseEntity {

    /**
     * Fixed at 1L so serialized applications stay readable across recompiles. Change it only when
     * old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /** 申请类型 */
    private String applyType;

    /** 企业名称 */
    private String enterpriseName;

    /** 姓名 */
    private String name;

    /** 电话 */
    private String telephone;

    /** 邮箱 */
    private String email;

    /** 功能需求（JSON：需求名 -> "1"，"其他" -> 文本） */
    private String demand;

    /** 是否上门演示 */
    private String visitDemon;

    /** 留言内容 */
    private String content;
}
