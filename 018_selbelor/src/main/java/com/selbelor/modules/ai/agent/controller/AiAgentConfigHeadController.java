/*
 * Serves the REST endpoints for agent configurations. Each configuration is a head record with
 * four child item lists: data-collect, data-clean, app and result items. The add and edit
 * endpoints copy the head's fields out of the VO and hand the head and all four lists to the
 * service in one call. The queryById endpoint does the reverse, rebuilding the VO from the head
 * and four lookups keyed by the same id. The chat endpoint first takes a Redis lock keyed by agent
 * code, business type and business id. It then loads the agent's configuration by code and runs
 * the request through collect, clean, run and vote, each stage consuming the previous stage's
 * output together with its own item list.
 */
package com.selbelor.modules.ai.agent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.ai.agent.core.DataAppRunner;
import com.selbelor.modules.ai.agent.core.DataCleanRunner;
import com.selbelor.modules.ai.agent.core.DataCollectRunner;
import com.selbelor.modules.ai.agent.core.DataResultRunner;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.dto.AgnetCommonRequestDto;
import com.selbelor.modules.ai.agent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentConfigHead;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.agent.service.AiAgentAppConfigItemService;
import com.selbelor.modules.ai.agent.service.AiAgentConfigHeadService;
import com.selbelor.modules.ai.agent.service.AiAgentDataCleanConfigItemService;
import com.selbelor.modules.ai.agent.service.AiAgentDataCollectConfigItemService;
import com.selbelor.modules.ai.agent.service.AiAgentResultConfigItemService;
import com.selbelor.modules.ai.agent.vo.AiAgentConfigHeadVO;
import com.selbelor.modules.ai.core.AiRequestService;
import com.selbelor.modules.ai.core.pojo.AiChatPojo;
import com.selbelor.modules.ai.core.pojo.LlmResponsePojo;
import com.selbelor.modules.ai.core.pojo.QuestionInfoPojo;
import com.selbelor.modules.system.rpc.service.BaseInvokeAiChatRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: agent基本信息
 */
@RestController
@RequestMapping("/ai/aiAgentConfigHead")
@Api(tags = "agent基本信息")
public class AiAgentConfigHeadController extends BaseController<AiAgentConfigHead, AiAgentConfigHeadService> {
    private static final Logger log = LoggerFactory.getLogger(AiAgentConfigHeadController.class);

    @Autowired
    private AiAgentConfigHeadService aiAgentConfigHeadService;

    @Autowired
    private AiAgentDataCollectConfigItemService aiAgentDataCollectConfigItemService;

    @Autowired
    private AiAgentDataCleanConfigItemService aiAgentDataCleanConfigItemService;

    @Autowired
    private AiAgentAppConfigItemService aiAgentAppConfigItemService;

    @Autowired
    private AiAgentResultConfigItemService aiAgentResultConfigItemService;

    @Resource
    private AiRequestService aiRequestService;

    @Autowired
    private BaseInvokeAiChatRpcService baseInvokeAiChatRpcService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Namespace passed with the per-request key to tryGetDistributedLock, so chat locks are
     * grouped under one prefix.
     */
    private static final String AI_CHAT = "srm:ai_agent_chat:";

    /**
     * Expiry value of 30000 handed to tryGetDistributedLock together with the lock key.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

    /**
     * 分页列表查询
     *
     * @param aiAgentConfigHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(AiAgentConfigHead aiAgentConfigHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the query conditions from the bound entity's fields plus the raw request
        // parameter map, so filters can come from either source.
        QueryWrapper<AiAgentConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(aiAgentConfigHead, req.getParameterMap());
        // With no paging parameters this asks for page 1 with 10 rows, per the request param
        // defaults.
        Page<AiAgentConfigHead> page = new Page<AiAgentConfigHead>(pageNo, pageSize);
        IPage<AiAgentConfigHead> pageList = aiAgentConfigHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param aiAgentConfigHeadPage
     * @return
     */
    @AutoLog(busModule = "agent基本信息", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody AiAgentConfigHeadVO aiAgentConfigHeadPage) {
        AiAgentConfigHead aiAgentConfigHead = new AiAgentConfigHead();
        // Only properties with matching names and types are copied to the head, so the child lists
        // travel to the service as separate arguments.
        BeanUtils.copyProperties(aiAgentConfigHeadPage, aiAgentConfigHead);
        aiAgentConfigHeadService.saveMain(aiAgentConfigHead, aiAgentConfigHeadPage.getAiAgentDataCollectConfigItemList(),aiAgentConfigHeadPage.getAiAgentDataCleanConfigItemList()
                ,aiAgentConfigHeadPage.getAiAgentAppConfigItemList(),aiAgentConfigHeadPage.getAiAgentResultConfigItemList());
        // Returns the same head instance that was passed to saveMain, so the response carries
        // whatever values the service set on it during saving.
        return Result.ok(aiAgentConfigHead);
    }

    /**
     * 编辑
     *
     * @param aiAgentConfigHeadPage
     * @return
     */
    @AutoLog(busModule = "agent基本信息", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody AiAgentConfigHeadVO aiAgentConfigHeadPage) {
        AiAgentConfigHead aiAgentConfigHead = new AiAgentConfigHead();
        BeanUtils.copyProperties(aiAgentConfigHeadPage, aiAgentConfigHead);
        aiAgentConfigHeadService.updateMain(aiAgentConfigHead, aiAgentConfigHeadPage.getAiAgentDataCollectConfigItemList(),aiAgentConfigHeadPage.getAiAgentDataCleanConfigItemList()
                ,aiAgentConfigHeadPage.getAiAgentAppConfigItemList(),aiAgentConfigHeadPage.getAiAgentResultConfigItemList());
        // Unlike add, edit answers with a generic success result rather than the saved entity.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "agent基本信息", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        aiAgentConfigHeadService.deleteMain(id);
        // Deletion is delegated entirely to deleteMain with the raw id, and the response is a
        // generic success result.
        return commonSuccessResult(4);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If no head exists for the id, getById yields null and the following Spring
        // copyProperties call rejects a null source with an IllegalArgumentException.
        AiAgentConfigHead aiAgentConfigHead = aiAgentConfigHeadService.getById(id);
        AiAgentConfigHeadVO aiAgentConfigHeadVO = new AiAgentConfigHeadVO();
        BeanUtils.copyProperties(aiAgentConfigHead, aiAgentConfigHeadVO);
        // Child items are looked up by the head id passed in the request, so the four lists come
        // from four separate service calls rather than from the head entity.
        List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList = aiAgentDataCollectConfigItemService.selectByMainId(id);
        aiAgentConfigHeadVO.setAiAgentDataCollectConfigItemList(aiAgentDataCollectConfigItemList);
        List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList = aiAgentDataCleanConfigItemService.selectByMainId(id);
        aiAgentConfigHeadVO.setAiAgentDataCleanConfigItemList(aiAgentDataCleanConfigItemList);
        List<AiAgentAppConfigItem> aiAgentAppConfigItemList = aiAgentAppConfigItemService.selectByMainId(id);
        aiAgentConfigHeadVO.setAiAgentAppConfigItemList(aiAgentAppConfigItemList);
        List<AiAgentResultConfigItem> aiAgentResultConfigItemList = aiAgentResultConfigItemService.selectByMainId(id);
        aiAgentConfigHeadVO.setAiAgentResultConfigItemList(aiAgentResultConfigItemList);
        return Result.ok(aiAgentConfigHeadVO);
    }

    /**
     * ai通用问答请求api
     * @param agnetCommonRequestDto
     * @param request
     * @return
     * @throws Exception
     */
    @PostMapping(value = "/chat")
    public Result<?> agentQuery(@RequestBody AgnetCommonRequestDto agnetCommonRequestDto, HttpServletRequest request) throws Exception {
        // Identifies one business document per agent. For example, agent code A1, business type
        // order and business id 42 give A1_order_42, and any missing part appears as the text
        // null.
        String redisKey = agnetCommonRequestDto.getAgentCode() + "_" + agnetCommonRequestDto.getBusinessType() + "_" + agnetCommonRequestDto.getBusinessId();
        // A second request with the same key fails to get the lock, which prevents the same
        // document from being processed twice at the same time.
        boolean success = redisUtil.tryGetDistributedLock(AI_CHAT, redisKey, LOCK_EXPIRE_TIME);
        if (!success) {
            // Stops the request before any pipeline work is done, with a translated message and a
            // fallback text.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36", "当前单据正在执行中，无需重复操作！"));
        }
        // 1.问题构建
        AgentLlmRequestPojo llmRequest = new AgentLlmRequestPojo();
        // Copies the question, its schema and the business identifiers from the request into the
        // question object that every pipeline stage receives through llmRequest.
        QuestionInfoPojo questionInfo = new QuestionInfoPojo();
        questionInfo.setQuestion(agnetCommonRequestDto.getQuestion());
        questionInfo.setQuestionSchema(agnetCommonRequestDto.getQuestionSchema());
        questionInfo.setBusinessId(agnetCommonRequestDto.getBusinessId());
        questionInfo.setBusinessNumber(agnetCommonRequestDto.getBusinessNumber());
        questionInfo.setBusinessType(agnetCommonRequestDto.getBusinessType());
        AiChatPojo chatChatConfig = new AiChatPojo();
        chatChatConfig.setQuestion(questionInfo);
        chatChatConfig.setFileList(agnetCommonRequestDto.getFileList());
        llmRequest.setAiChatPojo(chatChatConfig);

        // 2.agent配置加载
        AiAgentConfigHeadVO agentVo = aiAgentConfigHeadService.getByAgentCode(agnetCommonRequestDto.getAgentCode());

        // 3.数据采集
        List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList = agentVo.getAiAgentDataCollectConfigItemList();
        // The collect stage's JSON result is the only data source handed on to the clean stage.
        JSONObject collectDataMap = DataCollectRunner.collect(llmRequest, aiAgentDataCollectConfigItemList);

        // 4.数据清洗
        List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList = agentVo.getAiAgentDataCleanConfigItemList();
        // Cleaning turns the collected JSON into a map of string keys to string values, which the
        // app stage uses as its question schemas.
        Map<String, String> questionSchemaMap = DataCleanRunner.clean(llmRequest, collectDataMap, aiAgentDataCleanConfigItemList);

        // 5.应用执行
        List<AiAgentAppConfigItem> aiAgentAppConfigItemList = agentVo.getAiAgentAppConfigItemList();
        // Each app configuration can contribute a response, gathered into a map keyed by string.
        Map<String, LlmResponsePojo> responsePojoMap = DataAppRunner.run(llmRequest, questionSchemaMap, aiAgentAppConfigItemList);

        // 6.结果处理
        List<AiAgentResultConfigItem> aiAgentResultConfigItemList = agentVo.getAiAgentResultConfigItemList();
        // Voting reduces the map of app responses to the single response returned to the caller,
        // following the result configuration items.
        LlmResponsePojo llmResponsePojo = DataResultRunner.vote(llmRequest, responsePojoMap, aiAgentResultConfigItemList);

        // The client receives only the voted response, not the intermediate collected or cleaned
        // data.
        return Result.ok(llmResponsePojo);
    }
}
