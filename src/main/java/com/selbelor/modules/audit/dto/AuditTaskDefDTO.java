/*
 * Carries one approval step into the OA to-do push: the task, process and business it belongs to,
 * its title, the action taken, the submitter, and either the next approvers or the user it is
 * transferred to.
 */
package com.selbelor.modules.audit.dto;

import com.selbelor.api.dto.BaseDTO;
import com.pangubpm.combination.user.entity.UcUser;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class AuditTaskDefDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;


    private String taskId;


    private String businessId;


    private String businessType;


    private String processId;


    private String taskTitle;


    private String userId;


    private String subAccount;


    private String action;


    private String submitUser;


    /**
     * sendTaskToOA splits each entry on "_" and reads part 1 as the target account and part 2 as
     * the task ID.
     */
    private List<String> nextAuditUserList;


    private UcUser usersInfo;
}
