/*
 * Holds one employee's creator-message contact and reply counts. The counts are boxed Integers
 * that may be null, while replyRate is kept as text.
 */
package com.selbelor.modules.industryinfo.dto;

import lombok.Data;

@Data
public class TopManMsgCountRq {

    private String elsAccount;

    private String subAccount;

    private String employeeName;

    private String employeeNo;

    private String deptNo;

    private String deptName;

    private Integer contactsNum;

    private Integer replyNum;

    private String replyRate;

    private Integer maxNum;

    private String content;

}
