/*
 * Carries the data for an OA workflow creation request: workflow id, name, main-table and
 * detail-table field lists, and the request id that comes back. buildRequestName fills in the
 * name.
 */
package com.selbelor.modules.workflow.dto;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.workflow.Utils.OaUtils;
import com.selbelor.modules.workflow.myenum.OaAuditTypeEnum;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaDoCreateRequestDTO {

    private static final long serialVersionUID = 1L;

    /**
     * oa流程id
     */
    private String workflowId;

    /**
     * oa流程名称
     */
    private String requestName;

    /**
     * 主表数据
     */
    private List<JSONObject> mainData;

    /**
     * 明细数据
     */
    private List<JSONObject> detailData;

    /**
     * 返回oarequestId
     */
    private String requestId;

    /**
     * 创建流程名称
     */
    public void buildRequestName(OaAuditTypeEnum typeEnum) {
        // The name takes the form "<type desc>-<logged-in user's real name>-<yyyy-MM-dd>". It
        // needs a logged-in user, and the date part is never empty because the date is always the
        // current one.
        this.requestName = typeEnum.getDesc() + "-" + SysUtil.getLoginUser().getRealname() + "-" + OaUtils.date2StringYmd(new Date());
    }
}
