/*
 * Maps one row of els_email_config to a MyBatis-Plus entity, binding each field through
 * @TableField to its column, while Lombok supplies accessors and an equals/hashCode that ignores
 * inherited BaseEntity fields. The errorMsg field is marked exist = false, so it is never selected
 * or written and only carries a message in memory. The status and enabled columns are tagged with
 * the emailConfigStatus and yn dictionary codes.
 */
package com.selbelor.modules.email.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 邮件配置
 */
@Data
@TableName("els_email_config")
@EqualsAndHashCode(callSuper = false)
public class EmailConfig extends BaseEntity {

    /**
     * Kept fixed at 1L so serialized instances stay readable across builds; changing it breaks
     * deserialization of existing data.
     */
    private static final long serialVersionUID = 1L;

	/**邮件服务器地址*/
	@TableField(value = "email_host")
	private String emailHost;
	/**邮件用户名*/
	@TableField(value = "email_username")
	private String emailUsername;
	/**邮件密码*/
	@TableField(value = "email_password")
	private String emailPassword;
	/**抄送人*/
	@TableField(value = "email_cc")
	private String emailCc;
	/**邮件端口*/
	@TableField(value = "email_port")
	private Integer emailPort;
	/**邮件配置状态*/
	@TableField(value = "email_status")
	@Dict("emailConfigStatus")
	private String emailStatus;
	/**邮件协议*/
	@TableField(value = "email_protocol")
	private String emailProtocol;
	/**邮件域名*/
	@TableField(value = "email_domain")
	private String emailDomain;
	/**邮件配置属性*/
	@TableField(value = "email_props")
	private String emailProps;
	/**是否启用*/
	@Dict("yn")
	@TableField(value = "is_enabled")
	private String enabled;
	/**邮件权重*/
	@TableField(value = "email_weight")
	private Integer emailWeight;
	/**邮件排序*/
	@TableField(value = "email_sort")
	private Integer emailSort;
	/**错误信息(非数据库字段)*/
	@TableField(exist = false)
	private String errorMsg;
	/**测试邮件用户名*/
	@TableField(value = "email_test_username")
	private String emailTestUsername;
}
