package com.selbelor.modules.employ.vo;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 员工信息导入后记下的一条记录：导入的员工、导入的企业账号、导入人与其令牌
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ELsEmployInfoExcelVO implements Serializable {
    /**
     * Changing this number makes records serialized before the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    private ElsEmployeInfo elsEmployeInfo;

    /**
     * Enterprise account the employee was imported under, kept apart from the employee record.
     */
    private String elsAccount;

    private LoginUser loginUser;

    private String token;
}
