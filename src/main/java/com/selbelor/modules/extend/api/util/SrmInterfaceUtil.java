/*
 * Links SRM approval workflow to an external OA system through the shared interface platform. call
 * wraps any body with the tenant and interface code, invokes the platform, and returns the
 * non-blank result string or throws ELSBootException. oaSendTodo and oaSendTodoDone each find the
 * newest Flowable task of a process instance and read that task's row in A1_FLOW_TASK_TRAJECTORY
 * through the SQL runner to choose the OA model id. They then look up people by account, build the
 * OA message and pass it to call, turning its exceptions into Result.error. getOutUrl is a
 * separate static helper that joins a configured service address with a path.
 */
package com.selbelor.modules.extend.api.util;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.URLUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.api.service.SqlRunnerRpcService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.api.enumerate.GipParamEnum;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.extend.api.vo.OaSendTodoDoneVO;
import com.selbelor.modules.extend.api.vo.OaSendTodoVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.flowable.engine.TaskService;
import org.flowable.task.api.Task;
import org.flowable.task.api.TaskQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("extendApiUtilSrmInterfaceUtil")
public class SrmInterfaceUtil {

    private static final Logger log = LoggerFactory.getLogger(SrmInterfaceUtil.class);

    private static final Logger logger = LoggerFactory.getLogger(SrmInterfaceUtil.class);

    /**
     * Turns submitter and approver ids into accounts whose work numbers identify people to OA.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * Flowable task service, used here only to find the newest task of a process instance.
     */
    @Resource
    private TaskService taskService;

    /**
     * Runs SQL text remotely and returns rows as a JSON array string; all three trajectory lookups
     * in this class read it this way.
     */
    @Autowired
    private SqlRunnerRpcService sqlRunnerRpcService;

    private static String INTERFACE_PLATFORM_KEY = "sys:thirdAuth:interfaceToken:";
    private static String INTERFACE_PLATFORM_URL = "/els/openApi/invoke";

    /**
     * 调用时获取返回的数据
     */
    public String call(InterfaceCodeEnum interfaceCodeEnum, Object obj) {
        JSONObject param = new JSONObject();
        //获取当前的采购方帐号
        String elsAccount = purchaseAccount;
        param.put("body", obj);
        // The request is tagged with the current tenant as bus_account, not with the injected
        // purchase account.
        param.put("bus_account", TenantContext.getTenant());
        param.put("srm_interface_code", interfaceCodeEnum.getValue());

        logger.info("接口【" + interfaceCodeEnum.getDesc() + "】请求入参：" + JSONObject.toJSONString(param));
        JSONObject result = interfaceUtil.callInterface("1664299", "", param, "");
        logger.info("接口【" + interfaceCodeEnum.getDesc() + "】返回接口：" + JSONObject.toJSONString(result));
        // A missing success flag counts as failure, and so does success with a null or blank
        // result; both cases throw with the whole reply serialized into the message.
        Boolean success = result.getBoolean("success");
        if (null != success && success) {
            String interfaceResult = result.getString("result");
            if (null != interfaceResult && !StringUtils.isBlank(interfaceResult)) {
                return interfaceResult;
            } else {
                throw new ELSBootException("接口【" + interfaceCodeEnum.getDesc() + "】报错，【请联系OA系统管理员】！！！返回的错误信息为》=" + JSONObject.toJSONString(result));
            }
        } else {
            //OA调用接口错误
            throw new ELSBootException("接口【" + interfaceCodeEnum.getDesc() + "】报错，【请联系OA系统管理员】！！！返回的错误信息为》=" + JSONObject.toJSONString(result));
        }
    }

    /**
     * OA创建待办
     *
     */
    public Result<?> oaSendTodo(GipParamEnum paramEnum, String businessId, String creatorId, String targetId,String json,String processRootId, String auditStatus,String  step) {

        logger.info("审批待办入参：" + paramEnum + " " + businessId + " " + creatorId + " " + targetId+" "+ processRootId );
        // Tasks of processRootId are sorted newest first, so index 0 is the most recently created
        // task; an empty list throws instead of returning Result.error.
        List<Task> taskList = taskService.createTaskQuery()
                .processInstanceId(processRootId)
                .orderByTaskCreateTime()
                .desc()
                .list();

        if (CollectionUtils.isEmpty(taskList)) {
            throw new ELSBootException("数据异常，当前审批不存在对应task");
        }

        Task task = taskList.get(0);
        if (task == null) {
            throw new ELSBootException("数据异常，当前审批任务列表的第一个任务为null");
        }

        // modelId starts as the current task id and is replaced only in the skip case below, while
        // nodeRunId keeps the task id for the trajectory lookup.
        String modelId = task.getId();
        String nodeRunId = task.getId();
        log.info("Fetching pre_node_id and status for nodeRunId: " + nodeRunId);
        // Fetch both pre_node_id and status
        JSONObject preNodeIdAndStatus = queryPreNodeIdAndStatus(nodeRunId);
        if (preNodeIdAndStatus != null) {
            String preNodeId = preNodeIdAndStatus.getString("pre_node_id");
            String status = preNodeIdAndStatus.getString("status");

            // Check if status is null or empty
            if (StringUtils.isNotBlank(preNodeId) && StringUtils.isBlank(status) && "startCallBack".equals(step)) {
                log.info("Status is null or empty, checking status for preNodeId: " + preNodeId + ", step: " + step);
                // First step: Check the status to determine if it is 'skip'
                String firstStepStatus = queryStatusByNodeId(preNodeId);
                if ("skip".equals(firstStepStatus)) {
                    modelId = preNodeId;
                }
            }
        } else {
            log.warn("No pre_node_id found for nodeRunId: " + nodeRunId);
        }

        ElsSubAccountDTO submiterDto = null;
        // A creator id with exactly one underscore, such as X_Y, is looked up by its second part
        // within the current tenant. Any other form, such as X_Y_Z or X_ (split drops the trailing
        // empty part), is treated as an account id.
        if(creatorId.split("_").length==2){
            submiterDto = invokeAccountRpcService.getAccount(TenantContext.getTenant(), creatorId.split("_")[1]);
        } else {
            submiterDto = invokeAccountRpcService.getAccountById(creatorId);
        }
        ElsSubAccountDTO targetsDto = invokeAccountRpcService.getAccountById(targetId);
        JSONObject jsonObject = JSONObject.parseObject(json);

        String needdEncode = "?taskId="+jsonObject.get("taskId")+"&businessType="+jsonObject.get("businessType")+"&businessId="+jsonObject.get("businessId")+"&processInstanceId="+jsonObject.get("rootProcessInstanceId")+"";
        String encodeStr  = URLUtil.encodeAll(needdEncode);
        String param = paramEnum.geLink()+encodeStr;
        // The link embeds paramEnum.geLink() followed by processRootId, with &amp; escaped for an
        // XML or HTML context.
        String link =
                "/jlb/jlb_address_change/srmSsoAction.do?method=send&amp;redirectUrl=" + paramEnum.geLink() + processRootId;
        // Both accounts are checked here, before their work numbers are read below.
        Assert.isNotNull(submiterDto, "提交人不存在！");
        Assert.isNotNull(targetsDto, "审批人不存在！");
        // 创建OaSendTodoVO对象
        OaSendTodoVO oaSendTodoVO = new OaSendTodoVO();

        JSONObject docCreator = new JSONObject();
        JSONObject targets = new JSONObject();
        docCreator.put("PersonNo", submiterDto.getWorkNo());
        targets.put("PersonNo", targetsDto.getWorkNo());

        oaSendTodoVO.setAppName("SRM");
        oaSendTodoVO.setCreateTime(DateUtils.date2Str(DateUtils.getDate(), DateUtils.getDatetimeFormat().get()));
        oaSendTodoVO.setLevel(paramEnum.getlevel());
        oaSendTodoVO.setModelId(modelId);
        oaSendTodoVO.setModelName(paramEnum.getModelName());
        // 添加submiterDto真实姓名
        oaSendTodoVO.setSubject("请审批" + submiterDto.getRealname() + "提交的流程:" + paramEnum.getBizName());
        oaSendTodoVO.setType(paramEnum.getType());
        // Creator and targets are each sent as the JSON text of one object {"PersonNo": workNo},
        // whereas oaSendTodoDone sends targets as an array of such objects.
        oaSendTodoVO.setDocCreator(docCreator.toJSONString());
        oaSendTodoVO.setTargets(targets.toJSONString());
        oaSendTodoVO.setLink(link);

        Result<JSONObject> finalResult = new Result<>();

        JSONObject body = new JSONObject();

        body.put("arg0", oaSendTodoVO);
        try {
            //  调用OA接口赋值给result
            Object result = call(InterfaceCodeEnum.OA_SEND_TODO, body);
            if (ObjectUtils.isEmpty(result)) {
                return Result.error("推送OA待办失败");
            }

            // 把result转成resultObj
            JSONObject resultObj = JSONObject.parseObject(result.toString());
            finalResult.setResult(resultObj);
            finalResult.setSuccess(true);
            return finalResult;
        } catch (ELSBootException e) {
            logger.info("接口平台调用失败 接口编码【" + InterfaceCodeEnum.OA_SEND_TODO.getValue() + InterfaceCodeEnum.OA_SEND_TODO.getDesc() + "】");
            return Result.error("推送OA待办失败");
        }
    }

    /**
     * OA已办
     *
     */
    public Result<?> oaSendTodoDone(GipParamEnum paramEnum, String modelId, String targetId) {
        logger.info("审批已办入参：" + paramEnum +" "+  modelId +" "+ targetId);

        // The approver is resolved first, so an unknown targetId fails before any task or SQL
        // lookup.
        ElsSubAccountDTO targetsDto = invokeAccountRpcService.getAccountById(targetId);
        Assert.isNotNull(targetsDto, "处理人不存在");

        // Here modelId is used as a process instance id, and the trajectory row read is the one
        // for that instance's newest task.
        List<Task> taskList = taskService.createTaskQuery()
                .processInstanceId(modelId)
                .orderByTaskCreateTime()
                .desc()
                .list();

        if (CollectionUtils.isEmpty(taskList)) {
            return Result.error("推送OA已办失败,不存在待办消息");
        }

        Task task = taskList.get(0);
        if (task == null) {
            return Result.error("数据异常，当前审批任务列表的第一个任务为null");
        }

        String nodeRunId = taskList.get(0).getId(); // 获取第一个任务的 ID
        // 从 A1_FLOW_TASK_TRAJECTORY 表中获取信息
        String sql = "SELECT pre_node_id FROM A1_FLOW_TASK_TRAJECTORY WHERE NODE_RUN_ID = '" + nodeRunId + "'";
        // runSql returns the rows as a JSON array string, and only the first row is read.
        String jsonString = sqlRunnerRpcService.runSql(sql, null);
        JSONArray sqlJsonArray = JSON.parseArray(jsonString);
        String preNodeId = null;
        // No OA call is made on any of three failures: no row, a row without the pre_node_id key,
        // or a null or empty pre_node_id; each returns its own Result.error.
        if (CollectionUtil.isNotEmpty(sqlJsonArray)) {
            JSONObject firstObject = sqlJsonArray.getJSONObject(0);
            if (firstObject != null && firstObject.containsKey("pre_node_id")) {
                preNodeId = firstObject.getString("pre_node_id");
                if (preNodeId == null || preNodeId.isEmpty()) {
                    return Result.error("推送OA已办失败");
                }
            } else {
                return Result.error("推送OA已办失败，pre_node_id 不存在");
            }
        } else {
            return Result.error("推送OA已办失败, 不存在待办消息");
        }

        // 创建OaSendTodoDoneVO对象
        OaSendTodoDoneVO oaSendTodoDoneVO = new OaSendTodoDoneVO();
        JSONArray jsonArray = new JSONArray();
        JSONObject targets = new JSONObject();
        targets.put("PersonNo",targetsDto.getWorkNo());
        jsonArray.add(targets);

        oaSendTodoDoneVO.setAppName("SRM");
        oaSendTodoDoneVO.setOptType(1);
        oaSendTodoDoneVO.setModelId(preNodeId);
        oaSendTodoDoneVO.setModelName(paramEnum.getModelName());
        oaSendTodoDoneVO.setTargets(jsonArray.toJSONString());

        Result<JSONObject> finalResult = new Result<>();

        JSONObject body = new JSONObject();

        body.put("arg0", oaSendTodoDoneVO);

        try {
            //  调用OA接口赋值给result
            Object result = call(InterfaceCodeEnum.OA_SET_TODO_DONE, body);
            if (ObjectUtils.isEmpty(result)) {
                return Result.error("推送OA已办失败");
            }
            // 把result转成resultObj
            JSONObject resultObj = JSONObject.parseObject(result.toString());
            finalResult.setResult(resultObj);
            finalResult.setSuccess(true);
            return finalResult;
        } catch (ELSBootException e) {
            logger.info("接口平台调用失败 接口编码【" + InterfaceCodeEnum.OA_SET_TODO_DONE.getValue() + InterfaceCodeEnum.OA_SET_TODO_DONE.getDesc() + "】");
            return Result.error("推送OA已办失败");
        }
    }

    public static String getOutUrl(ElsSubAccountDTO account, String redirectUri) {
        // The bean is looked up from the Spring context on each call, because a static method
        // cannot use the injected fields.
        Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
        // If service.address is missing, the null makes the StringBuilder constructor throw.
        StringBuilder url = new StringBuilder(config.get("service.address"));
        // Joins the two strings without adding or removing slashes, so a base ending in / and a
        // path starting with / give a double slash.
        url.append(redirectUri);
        return url.toString();
    }

    /**
     * 根据 nodeRunId 查询 pre_node_id 和 status
     */
    private JSONObject queryPreNodeIdAndStatus(String nodeRunId) {
        // Returns the whole first row so the caller can read both pre_node_id and status; when
        // several rows share the node run id, the row the query returns first is used.
        String sql = "SELECT pre_node_id, status FROM A1_FLOW_TASK_TRAJECTORY WHERE NODE_RUN_ID = '" + nodeRunId + "'";
        String jsonString = sqlRunnerRpcService.runSql(sql, null);
        JSONArray sqlJsonArray = JSON.parseArray(jsonString);
        if (CollectionUtil.isNotEmpty(sqlJsonArray)) {
            JSONObject firstObject = sqlJsonArray.getJSONObject(0);
            return firstObject;
        }
        return null;
    }

    /**
     * 根据 nodeId 查询 status
     */
    private String queryStatusByNodeId(String nodeRunId) {
        // The parameter holds a node id and is matched against NODE_RUN_ID; a missing row gives
        // null, which oaSendTodo treats as not skip.
        String sql = "SELECT status FROM A1_FLOW_TASK_TRAJECTORY WHERE NODE_RUN_ID = '" + nodeRunId + "'";
        String jsonString = sqlRunnerRpcService.runSql(sql, null);
        JSONArray sqlJsonArray = JSON.parseArray(jsonString);
        if (CollectionUtil.isNotEmpty(sqlJsonArray)) {
            JSONObject firstObject = sqlJsonArray.getJSONObject(0);
            return firstObject.getString("status");
        }
        return null;
    }
}
