/*
 * Exposes REST endpoints under /ai/aiAgentConfigHead that maintain agent configurations and run
 * them. Each configuration is a head record plus four child lists: data collect, data clean, app
 * and result items. add and edit copy the head from the VO into an entity and pass the child lists
 * to the head service, queryById rebuilds the VO from the head and each child service, and delete
 * works from the head id alone. The chat endpoint loads a configuration by agent code and sends
 * one request object through four runners in a fixed order (collect, clean, app run, vote), with
 * each stage consuming the previous stage's output. A Redis lock per agent code, business type and
 * business id stops the same document from running twice at once, and each run is logged through
 * AgentMqUtil and a saved result log.
 */
package com.selbelor.modules.ai.flowAgent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceBeanHolder;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.AgnetCommonRequestDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.dto.QuestionInfoDto;
import com.selbelor.modules.ai.flowAgent.core.DataAppRunner;
import com.selbelor.modules.ai.flowAgent.core.DataCleanRunner;
import com.selbelor.modules.ai.flowAgent.core.DataCollectRunner;
import com.selbelor.modules.ai.flowAgent.core.DataResultRunner;
import com.selbelor.modules.ai.vo.AiAgentConfigHeadVO;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.entity.AiAgentConfigHead;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.flowAgent.service.AiAgentAppConfigItemService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentConfigHeadService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentDataCleanConfigItemService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentDataCollectConfigItemService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentResultConfigItemService;
import com.selbelor.modules.ai.modelConfig.entity.AiChatResultLog;
import com.selbelor.modules.ai.modelConfig.service.AiChatResultLogService;
import com.selbelor.modules.ai.orderCreation.listener.AgentMqUtil;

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

    /**
     * Class logger; inside agentQuery a local variable also named log hides it, so log there means
     * the result log entity.
     */
    private static final Logger log = LoggerFactory.getLogger(AiAgentConfigHeadController.class);

    /**
     * Used for paging, id lookup, agent-code lookup, and the saveMain/updateMain/deleteMain calls
     * that also write the child lists.
     */
    @Autowired
    private AiAgentConfigHeadService aiAgentConfigHeadService;
    /**
     * The four child services are only read by queryById, which loads each item list by head id;
     * writes to the children go through the head service.
     */
    @Autowired
    private AiAgentDataCollectConfigItemService aiAgentDataCollectConfigItemService;
    @Autowired
    private AiAgentDataCleanConfigItemService aiAgentDataCleanConfigItemService;
    @Autowired
    private AiAgentAppConfigItemService aiAgentAppConfigItemService;
    @Autowired
    private AiAgentResultConfigItemService aiAgentResultConfigItemService;
    /**
     * Stores one AiChatResultLog per chat that finishes without an exception.
     */
    @Resource
    private AiChatResultLogService aiChatResultLogService;

    /**
     * Source of the distributed lock that guards agentQuery.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Namespace passed with every chat lock key, so chat locks live apart from other locks whose
     * key text could match.
     */
    private final static String AI_CHAT = "srm:ai_agent_chat:";
    /**
     * 分布式锁过期时间 单位(毫秒)
     */
    private final static Long LOCK_EXPIRE_TIME = 30000L;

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
        // Builds conditions from the bound entity fields and the raw request parameters.
        QueryWrapper<AiAgentConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(aiAgentConfigHead, req.getParameterMap());
        // The tenant condition is added to the generated ones, so results stay within the current
        // tenant whatever filters the request sends.
        queryWrapper.lambda().eq(AiAgentConfigHead::getElsAccount, TenantContext.getTenant());
        // Pages start at 1; with the defaults, the request returns rows 1 to 10.
        Page<AiAgentConfigHead> page = new Page<>(pageNo, pageSize);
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
        // Only the head properties land in the entity; the four child lists are handed to saveMain
        // separately.
        BeanUtils.copyProperties(aiAgentConfigHeadPage, aiAgentConfigHead);
        aiAgentConfigHeadService.saveMain(aiAgentConfigHead,
                aiAgentConfigHeadPage.getAiAgentDataCollectConfigItemList(),
                aiAgentConfigHeadPage.getAiAgentDataCleanConfigItemList(),
                aiAgentConfigHeadPage.getAiAgentAppConfigItemList(),
                aiAgentConfigHeadPage.getAiAgentResultConfigItemList());
        // Returns the same instance given to saveMain, so any fields the save fills in appear in
        // the response.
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
        // As in add, the head fields are copied and the child lists go to updateMain as separate
        // arguments.
        BeanUtils.copyProperties(aiAgentConfigHeadPage, aiAgentConfigHead);
        aiAgentConfigHeadService.updateMain(aiAgentConfigHead,
                aiAgentConfigHeadPage.getAiAgentDataCollectConfigItemList(),
                aiAgentConfigHeadPage.getAiAgentDataCleanConfigItemList(),
                aiAgentConfigHeadPage.getAiAgentAppConfigItemList(),
                aiAgentConfigHeadPage.getAiAgentResultConfigItemList());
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
        // Only the head id is passed; removal of the child rows is left to deleteMain.
        aiAgentConfigHeadService.deleteMain(id);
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
        // Looks up the head by primary key, then copies it into the VO that will carry the child
        // lists.
        AiAgentConfigHead aiAgentConfigHead = aiAgentConfigHeadService.getById(id);
        AiAgentConfigHeadVO aiAgentConfigHeadVO = new AiAgentConfigHeadVO();
        BeanUtils.copyProperties(aiAgentConfigHead, aiAgentConfigHeadVO);
        // Each child list is queried by the head id, giving four separate reads, one per stage
        // list.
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
     * agent对话：依次执行数据收集、清洗、处理和结果聚合
     *
     * @return
     */
    @PostMapping(value = "/chat")
    public Result<?> agentQuery(@RequestBody AgnetCommonRequestDto agnetCommonRequestDto, HttpServletRequest request) throws Exception {
        //使用redis锁，检验这个当前是否处于执行中状态
        String redisKey = agnetCommonRequestDto.getAgentCode() + "_" + agnetCommonRequestDto.getBusinessType() + "_" + agnetCommonRequestDto.getBusinessId();//生成key
        // A false result means another request holds the lock for the same key. For example, agent
        // code A, business type B and business id 7 give the key A_B_7. Throwing here, before the
        // try, means the finally never releases a lock this request did not take.
        if (!redisUtil.tryGetDistributedLock(AI_CHAT, redisKey, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36", "当前单据正在执行中，无需重复操作！"));
        }
        // From this point every exit path, normal or exceptional, reaches the finally that
        // releases the lock.
        try {
            // A single llmRequest is built once and passed to all four runners and both log
            // messages; the question fields and file list are wrapped into it through AiChatDto.
            AgentLlmRequestDto llmRequest = new AgentLlmRequestDto();
            QuestionInfoDto questionInfo = new QuestionInfoDto();
            questionInfo.setQuestion(agnetCommonRequestDto.getQuestion());//问题文本输入
            questionInfo.setQuestionQuerySchema(agnetCommonRequestDto.getQuestionQuerySchema());
            questionInfo.setQuestionSchema(agnetCommonRequestDto.getQuestionSchema());
            questionInfo.setBusinessId(agnetCommonRequestDto.getBusinessId());
            questionInfo.setBusinessNumber(agnetCommonRequestDto.getBusinessNumber());
            questionInfo.setBusinessType(agnetCommonRequestDto.getBusinessType());
            AiChatDto chatChatConfig = new AiChatDto();
            chatChatConfig.setQuestion(questionInfo);
            chatChatConfig.setFileList(agnetCommonRequestDto.getFileList());
            llmRequest.setAiChatPojo(chatChatConfig);
            // The VO comes back with its stage lists, which are read below one stage at a time.
            AiAgentConfigHeadVO agentVo = aiAgentConfigHeadService.getByAgentCode(agnetCommonRequestDto.getAgentCode());
            // An unknown agent code is rejected before any log message is sent.
            if (null == agentVo) {
                throw new ELSBootException(agnetCommonRequestDto.getAgentCode() + "不存在");
            }
            // One generated id ties the input log message to the output log message below.
            String logHead = IdWorker.getIdStr();
            //输入参数日志写入
            AgentMqUtil.sendHead(logHead, TenantContext.getTenant(), llmRequest, agentVo, null, false);
            // 数据收集阶段
            List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList = agentVo.getAiAgentDataCollectConfigItemList();
            // Collection produces a JSONObject of gathered data that feeds the clean stage.
            JSONObject collectDataMap = DataCollectRunner.collect(llmRequest, aiAgentDataCollectConfigItemList);
            // 数据清洗阶段
            List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList = agentVo.getAiAgentDataCleanConfigItemList();
            // Cleaning turns the collected data into a map of string keys to string values for the
            // app stage.
            Map<String, String> questionSchemaMap = DataCleanRunner.clean(llmRequest, collectDataMap,aiAgentDataCleanConfigItemList);
            // 数据处理阶段
            List<AiAgentAppConfigItem> aiAgentAppConfigItemList = agentVo.getAiAgentAppConfigItemList();
            // The app stage returns one LlmResponseDto per string key.
            Map<String, LlmResponseDto>  responsePojoMap = DataAppRunner.run(llmRequest, questionSchemaMap, aiAgentAppConfigItemList );
            // 数据结果聚合阶段
            List<AiAgentResultConfigItem> aiAgentResultConfigItemList = agentVo.getAiAgentResultConfigItemList();
            // Voting reduces the per-key responses to the single response that is logged and
            // returned.
            LlmResponseDto llmResponsePojo = DataResultRunner.vote(llmRequest, responsePojoMap, aiAgentResultConfigItemList);
            //保存输出日志
            AgentMqUtil.sendHead(logHead, TenantContext.getTenant(), llmRequest, agentVo, llmResponsePojo, true);
            // Result log record; this local named log hides the class logger.
            AiChatResultLog log = new AiChatResultLog();
            //日志
            log.setElsAccount( SysUtil.getLoginUser().getElsAccount());
            log.setBusinessId(questionInfo.getBusinessId());
            log.setBusinessNumber(questionInfo.getBusinessNumber());
            log.setBusinessType(questionInfo.getBusinessType());
            log.setBusinessName(questionInfo.getBusinessName());
            // The question input and result text come from the voted response, not from the
            // original request.
            log.setQuestionInput(llmResponsePojo.getQuestionInput());
            log.setQuestionResult(llmResponsePojo.getResultText());
            log.setAppCode(agentVo.getAgentCode());
            // Saved only after the output log message has been sent, so a failure here still
            // reaches the catch and the finally.
            aiChatResultLogService.add(log);
            return Result.ok(llmResponsePojo);
        } catch (Exception e) {
            // Every exception is wrapped with its own message, including the not-found and stage
            // errors, so the caller sees the original message text.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Releases the lock taken above, on success and failure alike.
            redisUtil.releaseDistributedLock(AI_CHAT, redisKey);
            // Also runs on every exit path, after the lock release.
            AiEnhanceBeanHolder.remove();
        }
    }

}
