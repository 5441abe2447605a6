/*
 * Holds one project-detail record read from or written as JSON with fastjson, where each
 * @JSONField name sets the JSON key and the Java field name does not. Renaming a Java field keeps
 * the wire format unchanged, but editing a name attribute changes which key is read or written.
 * Most roles come as three fields: a plain value plus an ID and a Name. The MANAGER and PRJ_MGR
 * keys land in separate fields even though both carry the same comment. Every value except page
 * stays a String, so dates and flags such as BUDGET_CONTROL_ON are kept exactly as received and
 * never parsed or checked here. page is an Integer, so it stays null when the key is absent rather
 * than defaulting to zero.
 */
package com.selbelor.modules.extend.api.dto.ifs.result.item;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class IFSGetProjectDetailResultDTO implements Serializable {
    //公司
    @JSONField(name = "COMPANY")
    private String company;
    /**项目编号*/
    @JSONField(name = "PROJECT_ID")
    private String projectId;
    //项目名称
    @JSONField(name = "PROJECT_NAME")
    private String projectName;
    //计划开始日
    @JSONField(name = "Plan_Start")
    private String planStart;
    //计划完成日
    @JSONField(name = "PLAN_END")
    private String planEnd;
    //实际完成日
    @JSONField(name = "Plan_Finish")
    private String planFinish;
    //项目经理
    @JSONField(name = "MANAGER")
    private String manager;
    //采购经理
    @JSONField(name = "PUR_MGR")
    private String purMgr;
    //采购经理ID
    @JSONField(name = "PUR_MGR_ID")
    private String purMgrId;

    //采购经理Name
    @JSONField(name = "PUR_MGR_NAME")
    private String purMgrName;
    //预算负责人
    @JSONField(name = "BUDG_OPR")
    private String budgOpr;
    //预算负责人ID
    @JSONField(name = "BUDG_OPR_ID")
    private String budgOprId;
    //预算负责人Name
    @JSONField(name = "BUDG_OPR_NAME")
    private String budgOprName;
    /**预算是否控制*/
    @JSONField(name = "BUDGET_CONTROL_ON")
    private String budgetControlOn;
    /**客户*/
    @JSONField(name = "CUSTOMER_ID")
    private String customerId;
    /**销售牌号*/
    @JSONField(name = "CATEGORY1_ID")
    private String category1Id;
    /**阶段*/
    @JSONField(name = "STATE")
    private String state;
    //项目经理
    @JSONField(name = "PRJ_MGR")
    private String projectManager;
    //项目经理ID
    @JSONField(name = "PRJ_MGR_ID")
    private String projectManagerId;
    //项目经理Name
    @JSONField(name = "PRJ_MGR_NAME")
    private String projectManagerName;
    //项目技术经理
    @JSONField(name = "PRJ_TEC_MGR")
    private String projectTecManager;
    //项目技术经理ID
    @JSONField(name = "PRJ_TEC_MGR_ID")
    private String projectTecManagerId;
    //项目技术经理Name
    @JSONField(name = "PRJ_TEC_MGR_NAME")
    private String projectTecManagerName;
    //项目生产经理
    @JSONField(name = "PRJ_PRD_MGR")
    private String projectProManager;
    //项目生产经理ID
    @JSONField(name = "PRJ_PRD_MGR_ID")
    private String projectProManagerId;
    //项目生产经理Name
    @JSONField(name = "PRJ_PRD_MGR_NAME")
    private String projectProManagerName;
    //项目商务经理
    @JSONField(name = "PRJ_COM_MGR")
    private String projectComManager;
    //项目商务经理ID
    @JSONField(name = "PRJ_COM_MGR_ID")
    private String projectComManagerId;
    //项目商务经理Name
    @JSONField(name = "PRJ_COM_MGR_NAME")
    private String projectComManagerName;
    //项目质量经理
    @JSONField(name = "PRJ_QUA_MGR")
    private String projectQuaManager;
    //项目质量经理ID
    @JSONField(name = "PRJ_QUA_MGR_ID")
    private String projectQuaManagerId;
    //项目质量经理Name
    @JSONField(name = "PRJ_QUA_MGR_NAME")
    private String projectQuaManagerName;
    //项目业务经理
    @JSONField(name = "PRJ_BUS_MGR")
    private String projectBusManager;
    //项目总监
    @JSONField(name = "PRJ_DIR")
    private String projectDirector;
    //项目总监ID
    @JSONField(name = "PRJ_DIR_ID")
    private String projectDirectorId;
    //项目总监Name
    @JSONField(name = "PRJ_DIR_NAME")
    private String projectDirectorName;
    //单项目总监
    @JSONField(name = "SIG_PRJ_DIR_MGR")
    private String singleProjectDirector;
    //单项目总监ID
    @JSONField(name = "SIG_PRJ_DIR_ID")
    private String singleProjectDirectorId;
    //单项目总监Name
    @JSONField(name = "SIG_PRJ_DIR_NAME")
    private String singleProjectDirectorName;
    //当前页码
    @JSONField(name = "page")
    private Integer page;

}
