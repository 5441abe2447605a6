package com.selbelor.modules.system.vo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * SRM请求对象
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString(callSuper = true)
public class SRMRequestBaseVO {

    /**
     * 租户号 例如S01
     */
    private String elsAccount;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 业务单据ID
     */
    private String businessNumber;
    /**
     * 调用人
     */
    private String callPerson;
    /**
     * 数据json
     */
    private String data;
    /**
     * 备注
     */
    private String remark;


}
