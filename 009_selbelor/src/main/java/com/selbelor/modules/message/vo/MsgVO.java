/*
 * Carries the inputs for sending one message: the template item, the target sub-account, the
 * logged-in user, the business type and its operation, free-form parameters and a URL parameter.
 */
package com.selbelor.modules.message.vo;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.system.entity.ElsSubAccount;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * The Lombok toString includes the Object superclass output before the fields.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class MsgVO implements Serializable {
    /**
     * 序列化版本
     */
    private static final long serialVersionUID = 1L;

    //模板
    private ElsMsgConfigItem elsMsgConfigItem;
    //账号
    private ElsSubAccount account;
    //当前系统登陆用户
    private LoginUser loginUser;
    //业务类型
    private String businessType;
    //业务类型下的操作
    private String operateType;
    //消息参数
    private Object params;
    //消息中的URL参数
    private String urlParam;
}
