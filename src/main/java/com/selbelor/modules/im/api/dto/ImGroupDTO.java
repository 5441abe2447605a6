package com.selbelor.modules.im.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * IM好友分组（im_user_group），新用户开通IM时写入默认分组
 */
@Data
public class ImGroupDTO implements Serializable {

    /**
     * Keep the serial version fixed when fields change, so instances serialized earlier can still
     * be read.
     */
    private static final long serialVersionUID = 1L;

    /** 分组id */
    private String id;

    /** 用户id */
    private String userId;

    /** 分组名称 */
    private String groupname;

    /** 排序 */
    private Integer sort;

    /** 创建人 */
    private String createBy;

    /** 创建时间 */
    private Date createDate;

    /** 更新人 */
    private String updateBy;

    /** 更新时间 */
    private Date updateDate;

    /** 删除标记（0 正常） */
    private String delFlag;
}
