/*
 * Turns a user's natural-language request into structured conditions through a language model, and
 * uses them to check, preview or create business orders. runChat loads the app, examples and model
 * configuration, runs the chosen strategy and logs the result. runAiOrderCreationChat builds a
 * dialog session, then gets conditions from the model or from a default. It corrects, binds and
 * checks those conditions and saves both the user turn and the AI turn through SessionBuilder.
 * execAiOrderCreation later reads a saved AI session's lastFinalCondition, so it needs a session
 * produced earlier by runAiOrderCreationChat.
 */
package com.selbelor.modules.ai.core;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.core.modelStrategy.AiLogicRunStrategy;
import com.selbelor.modules.ai.core.nlp.QuestionAnalysisService;
import com.selbelor.modules.ainpl.core.nlp.OrderCreationModelMatchingService;
import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.dto.AiChatModelConfigDto;
import com.selbelor.modules.ai.dto.AiOrderCreationDto;
import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;
import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.dto.QuestionInfoDto;
import com.selbelor.modules.ai.modelConfig.entity.AiChatResultLog;
import com.selbelor.modules.ai.modelConfig.service.AiChatAppService;
import com.selbelor.modules.ai.modelConfig.service.AiChatExamplarService;
import com.selbelor.modules.ai.modelConfig.service.AiChatModelConfigService;
import com.selbelor.modules.ai.modelConfig.service.AiChatResultLogService;
import com.selbelor.modules.ai.mapping.CorrectConditionMapping;
import com.selbelor.modules.ai.mapping.DictConditionMapping;
import com.selbelor.modules.ai.mapping.FiledConditionMapping;
import com.selbelor.modules.ai.mapping.FiledRequiredConditionMapping;
import com.selbelor.modules.ai.orderCreation.core.SessionBuilder;
import com.selbelor.modules.ai.dto.AiOrderCreationCurrentSessionDto;
import com.selbelor.modules.ai.orderCreation.dto.AiOrderCreationRequestDto;
import com.selbelor.modules.ai.orderCreation.dto.AiOrderCreationRunDto;
import com.selbelor.modules.ai.orderCreation.dto.AiOrderCreationSessionDto;
import com.selbelor.modules.ai.orderCreation.dto.AiOrderCreationUnCompletedSessionDto;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSession;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelHead;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelItem;
import com.selbelor.modules.ai.orderCreation.enums.AiOrderCreationSessionStatus;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDialogAiSessionService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelHeadService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelItemService;
import com.selbelor.modules.ai.rpc.service.InvokeAiChatRpcService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stateless Spring component; every request's data travels in DTOs and session entities persisted
 * by the injected services.
 */
@Slf4j
@Component
public class AiRequestService {
    @Resource
    private AiChatAppService aiChatAppService;
    @Resource
    private AiChatExamplarService aiChatExamplarService;
    @Resource
    private AiChatResultLogService aiChatResultLogService;
    @Resource
    private AiChatModelConfigService aiChatModelConfigService;
    /**
     * Finds, builds, permission-checks and saves dialog sessions and builds their field schema;
     * most of the order-creation flow runs through it.
     */
    @Autowired
    private SessionBuilder sessionBuilder;
    /**
     * Resolves the order-creation RPC service by the bean name stored on the session or the model
     * head.
     */
    @Autowired
    private InvokeAiChatRpcService invokeAiChatRpcService;
    @Autowired
    private AiOrderCreationModelHeadService aiOrderCreationModelHeadService;
    @Autowired
    private AiOrderCreationDialogAiSessionService aiOrderCreationDialogAiSessionService;
    @Autowired
    private AiOrderCreationModelItemService aiOrderCreationModelItemService;
    @Autowired
    private QuestionAnalysisService questionAnalysisService;
    /**
     * Picks a data model id from free query text when the request names no model.
     */
    @Autowired
    private OrderCreationModelMatchingService modelInfoMatchingService;

    /**
     * Rolls back on any exception, checked ones included. runAiOrderCreationChat calls this method
     * on the same object, so with Spring's proxy-based transactions it runs inside the caller's
     * transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public LlmResponseDto runChat(LlmRequestDto llmRequest) {
        AiChatDto chatDto = llmRequest.getAiChatPojo();
        // The message says the app code is missing, but the check is only on the chat DTO being
        // null.
        if(null == chatDto){
            throw new ELSBootException("调用的APP编码不允许为空");
        }
        // The app is looked up under the login user's account; examples and model configuration
        // below use the account on the loaded app instead.
        AiChatAppDto chatAppConfig = aiChatAppService.loadAiChatAppByCode(chatDto.getAppCode(), SysUtil.getLoginUser().getElsAccount());
        // Language and timestamp are overwritten on every call, in 24-hour year-month-day
        // hour:minute:second form.
        chatDto.setLanguage("zh");
        chatDto.setCurrentDate(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        QuestionInfoDto questionInfo = chatDto.getQuestion();
        // An empty question falls back to the app's default question; the question object itself
        // must be non-null.
        if(CharSequenceUtil.isEmpty(questionInfo.getQuestion())){
            questionInfo.setQuestion(chatAppConfig.getQuestion());
        }
        List<AiChatExamplarDto> chatExamplers = aiChatExamplarService.loadExamplersByCode(chatDto.getAppCode(), chatAppConfig.getElsAccount());
        llmRequest.setAiChatPojo(chatDto);
        llmRequest.setAiChatAppPojo(chatAppConfig);
        llmRequest.setChatExamplers(chatExamplers);
        AiChatModelConfigDto aiChatModelConfigDto = aiChatModelConfigService.loadModelConfigByProvider(chatAppConfig.getModelProvider(), chatAppConfig.getModelName(), chatAppConfig.getElsAccount());
        // The model configuration hangs off the app DTO, so the strategy reaches it through
        // aiChatAppPojo on the request.
        chatAppConfig.setAiChatModelConfigPojo(aiChatModelConfigDto);
        // The strategy bean is chosen by the app's modelRunStrategy value, so apps sharing a model
        // can run different logic.
        AiLogicRunStrategy runStrategy = AiBeanFactory.getAiLogicRunStrategy(chatAppConfig.getModelRunStrategy());
        LlmResponseDto result = runStrategy.generate(llmRequest);
        // Reports the question actually used, which may be the app default set above.
        result.setQuestion(questionInfo.getQuestion());
        // The log row is written in the same transaction, so a later failure in a calling method
        // also rolls it back.
        AiChatResultLog log = new AiChatResultLog();
        log.setElsAccount(SysUtil.getLoginUser().getElsAccount());
        log.setBusinessId(questionInfo.getBusinessId());
        log.setBusinessNumber(questionInfo.getBusinessNumber());
        log.setBusinessType(questionInfo.getBusinessType());
        log.setBusinessName(questionInfo.getBusinessName());
        log.setQuestionInput(result.getQuestionInput());
        log.setQuestionResult(result.getResultText());
        log.setAppCode(chatDto.getAppCode());
        aiChatResultLogService.add(log);
        return result;
    }

    /**
     * AI订单大模型智能创建单据
     * @param requestDTO
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public AiOrderCreationSessionDto runAiOrderCreationChat(AiOrderCreationRequestDto requestDTO) {
        // The user id always comes from the login user, whatever the client sent, before any
        // session lookup uses it.
        requestDTO.setUserId(SysUtil.getLoginUser().getId());
        if(CharSequenceUtil.isEmpty(requestDTO.getSessionId())){
            throw new ELSBootException("会话ID不能为空");
        }
        // Every exception below, including ELSBootException, is rewrapped with the same message
        // and its cause.
        try{
            //检查会话ID是否存在
            sessionBuilder.getOrSaveOrUpdateSession(requestDTO);
            //如果未设置模型ID,查询一次
            if(CharSequenceUtil.isEmpty(requestDTO.getDataModelId())){
                // If the matcher returns an empty id, the next check rejects the request.
                String matchModelId = modelInfoMatchingService.matchModel(requestDTO.getQueryText());
                requestDTO.setDataModelId(matchModelId);
            }
            //没有模型，抛异常
            if(CharSequenceUtil.isEmpty(requestDTO.getDataModelId())){
                throw new ELSBootException("未识别到数据模型，请更换需求问题或者手动选择模型");
            }
            //检测权限
            sessionBuilder.permissionCheck(requestDTO.getDataModelId());
            //查询原始未完整会话
            AiOrderCreationUnCompletedSessionDto unCompletedSession = sessionBuilder.findUnCompletedSessionByRequest(requestDTO);
            //生成本次会话
            AiOrderCreationCurrentSessionDto currentSession = sessionBuilder.buildNewSessionByRequest(requestDTO, unCompletedSession);
            //生产LLM大模型入参
            LlmRequestDto llmRequest = new LlmRequestDto();
            QuestionInfoDto questionInfo = new QuestionInfoDto();
            questionInfo.setQuestion(currentSession.getQueryText());
            //生成本次filed
            Map<String, String> questionSchemaMap = new HashMap<>();
            // The builder fills the map; the "questionSchema" entry is taken out as the main
            // schema and the rest stay as per-key schemas.
            sessionBuilder.buildQuestionSchema(currentSession, unCompletedSession, questionSchemaMap);
            questionInfo.setQuestionSchema(questionSchemaMap.remove("questionSchema"));
            questionInfo.setQuestionSchemaMap(questionSchemaMap);
            //设置业务类型
            questionInfo.setBusinessType(currentSession.getBusinessType());
            // The fixed app code makes runChat load the "AiOrderCreation" app configuration for
            // the user's account.
            AiChatDto chatChatConfig = new AiChatDto();
            chatChatConfig.setAppCode("AiOrderCreation");
            chatChatConfig.setQuestion(questionInfo);
            llmRequest.setAiChatPojo(chatChatConfig);
            //分析新加入的问题是否属于当前模板字段
            List<AiOrderCreationFiledSchemaDto> schemaList = currentSession.getSchemaList();
            // A question that matches no schema field or extend item is saved as an invalid
            // session without any model call.
            boolean relevant = questionAnalysisService.isQuestionRelevant(schemaList, currentSession.getModelExtendItems(), questionInfo.getQuestion());
            //如果无效，直接返回
            if(!relevant){
                return buildInvalidAiSession(currentSession, unCompletedSession);
            }
            //调用大模型
            String thought ="当前会话无需AI分析，不存在思考过程";
            // This placeholder thought survives only when the default-condition branch is taken.
            String resultText;
            //调用大模型，或直接使用默认条件
            if("0".equals(currentSession.getConditionStatus())){
                // When conditionStatus is "0", the session's default condition JSON stands in for
                // model output and no result log is written.
                resultText = currentSession.getDefaultConditionJson();
            }else{
                // Goes through the full runChat path, including its result log row.
                LlmResponseDto llmResponsePojo = runChat(llmRequest);
                resultText = llmResponsePojo.getResultText();
                thought = llmResponsePojo.getThought();
            }
            //大模型返回条件校正
            CorrectConditionMapping conditionMapping = new CorrectConditionMapping();
            // The result text must parse as a JSON object; otherwise the parse error is wrapped by
            // the outer catch.
            JSONObject correctCondition = conditionMapping.mapping(JSON.parseObject(resultText), currentSession.getSchemaList());
            //将模型绑定字段写入条件
            JSONObject modelBindJson = currentSession.getModelBindJson();
            if(null != modelBindJson && !modelBindJson.isEmpty()){
                // Bound values overwrite same-named keys: binding {"a":1} onto {"a":2,"b":3} gives
                // {"a":1,"b":3}.
                for(String flied : modelBindJson.keySet()){
                    correctCondition.put(flied, modelBindJson.get(flied));
                }
            }
            //生成初步最终条件
            currentSession.setQueryResult(thought);
            // finalCondition keeps the corrected JSON before dictionary mapping;
            // finalConditionText keeps the field-mapped text form.
            currentSession.setFinalCondition(correctCondition.toString());
            //条件文本转换
            FiledConditionMapping filedConditionMapping = new FiledConditionMapping();
            JSONObject mappingConditionText = filedConditionMapping.mapping(correctCondition, currentSession.getSchemaList());
            currentSession.setFinalConditionText(mappingConditionText.toString());
            //保存更新用户会话
            sessionBuilder.saveUserSession(currentSession, unCompletedSession);
            //调用数据校验逻辑
            AiOrderCreationDto creationCheckPojo;
            // The user session is already saved, and any failure in mapping, the required check or
            // the RPC check becomes a failed check result. The AI session is therefore still saved
            // with the error message.
            try{
                //字典映射
                DictConditionMapping dictConditionMapping = new DictConditionMapping();
                JSONObject condition = dictConditionMapping.mapping(correctCondition, currentSession.getSchemaList());
                // execAiOrderCreation later parses this dictionary-mapped condition.
                currentSession.setLastFinalCondition(condition.toString());
                //必填字段确认
                FiledRequiredConditionMapping requiredMapper = new FiledRequiredConditionMapping();
                List<String> requiredList = requiredMapper.mapping(condition, currentSession.getSchemaList());
                // Missing fields are joined into one message, e.g. names A and B give "A,B必填".
                if(CollectionUtil.isNotEmpty(requiredList)){
                    throw new ELSBootException(requiredList.stream().collect(Collectors.joining(",")) + "必填");
                }
                AiOrderCreationDto checkRequestDTO = new AiOrderCreationDto();
                checkRequestDTO.setBusinessType(currentSession.getBusinessType());
                checkRequestDTO.setElsAccount(SysUtil.getLoginUser().getElsAccount());
                checkRequestDTO.setCondition(condition);
                checkRequestDTO.setSchemaList(currentSession.getSchemaList());
                // The service is chosen by the session's bean name, and the same name is also
                // passed as the only element of the array.
                creationCheckPojo = invokeAiChatRpcService
                        .getAiOrderCreationRpcService(currentSession.getBeanImpl())
                        .check(checkRequestDTO, new String[]{currentSession.getBeanImpl()});
            }catch (Exception e){
                // Only the message is logged; the stack trace is dropped.
                log.error("AI创建单据数据检测报错:{}", e.getMessage());
                String message = e.getMessage();
                creationCheckPojo = new AiOrderCreationDto();
                creationCheckPojo.setCheckPass(false);
                creationCheckPojo.setCount(0);
                creationCheckPojo.setCheckMessage(message);
            }
            //保存AI回话
            AiOrderCreationDialogAiSession aiSession = sessionBuilder.saveAiSession(currentSession, creationCheckPojo);
            //赋值返回会话
            AiOrderCreationSessionDto result = new AiOrderCreationSessionDto();
            // Properties with matching names are copied from the saved entity; the schema list is
            // attached separately for the caller.
            BeanUtils.copyProperties(aiSession, result);
            result.setSchemaList(currentSession.getSchemaList());
            return result;
        }catch (Exception e){
            throw new ELSBootException(e.getMessage(),e);
        }
    }

    /**
     * 构建无效会话（当前问题未匹配到有效的模型字段）
     * @param currentSession
     * @return
     */
    private AiOrderCreationSessionDto buildInvalidAiSession(AiOrderCreationCurrentSessionDto currentSession, AiOrderCreationUnCompletedSessionDto unCompletedSession){
        // This same text is stored as finalCondition, finalConditionText and lastFinalCondition,
        // so it is not JSON. execAiOrderCreation rejects INVALID sessions before it would parse
        // it.
        String resultText = "用户输入的问题在["+ currentSession.getDataModelName() +"]中没匹配到有效的模型字段，如果自动识别模型有误，请手动更换模型再进行询问！";
        String thought = "当前会话内容由分词引擎进行判断，不存在AI思考过程，如果分词识别有误，请使用主谓宾的语法完善句式";
        //保存会话问题
        currentSession.setQueryResult(thought);
        currentSession.setFinalCondition(resultText);
        currentSession.setFinalConditionText(resultText);
        sessionBuilder.saveUserSession(currentSession, unCompletedSession);
        //保存AI回话
        currentSession.setLastFinalCondition(resultText);
        AiOrderCreationDto creationCheckPojo = new AiOrderCreationDto();
        creationCheckPojo.setCheckPass(false);
        creationCheckPojo.setCount(0);
        // Count 0 and checkPass false match the shape of a failed check in the normal path.
        creationCheckPojo.setCheckMessage("无效会话，未匹配到有效的模型字段，如果匹配有误，请使用主谓宾的语法完善句式");
        //设置无效会话
        currentSession.setStatus(AiOrderCreationSessionStatus.INVALID.getCode());
        AiOrderCreationDialogAiSession aiSession = sessionBuilder.saveAiSession(currentSession, creationCheckPojo);
        AiOrderCreationSessionDto result = new AiOrderCreationSessionDto();
        BeanUtils.copyProperties(aiSession, result);
        // Unlike the valid path, no schema list is attached to the result.
        return result;
    }

    /**
     * 执行大模型生成的单据入库、预览或关闭会话
     * @param runDTO
     * @return
     */
    @SrmTransaction(rollbackFor = Exception.class)
    public AiOrderCreationRunDto execAiOrderCreation(AiOrderCreationRunDto runDTO) {
        // Stays empty unless a preview is requested.
        AiOrderCreationRunDto returnData = new AiOrderCreationRunDto();
        //检测权限
        sessionBuilder.permissionCheck(runDTO.getDataModelId());
        //获取模型
        AiOrderCreationModelHead modelHead = aiOrderCreationModelHeadService.getById(runDTO.getDataModelId());
        if(null == modelHead){
            throw new ELSBootException("数据模型不存在");
        }
        //获取回话记录
        AiOrderCreationDialogAiSession aiSession = aiOrderCreationDialogAiSessionService.getById(runDTO.getAiSessionId());
        // A missing session, another user's session and a model mismatch all give the same
        // message.
        if(null == aiSession || !SysUtil.getLoginUser().getId().equals(aiSession.getUserId()) || !runDTO.getDataModelId().equals(aiSession.getDataModelId())){
            throw new ELSBootException("AI分析结果不存在");
        }
        //获取模型字段
        List<AiOrderCreationModelItem> modelItems = aiOrderCreationModelItemService.selectByMainId(runDTO.getDataModelId());
        if(CollectionUtil.isEmpty(modelItems)){
            throw new ELSBootException("数据模型字段不存在");
        }
        // A value of "1" in either operate or preView runs the conditions; anything else closes
        // the session.
        if("1".equals(runDTO.getOperate()) || "1".equals(runDTO.getPreView())){
            // INVALID is always rejected, while COMPLETED and CLOSE are rejected only outside
            // preview. A completed session with preView "1" can still be previewed.
            if(AiOrderCreationSessionStatus.INVALID.getCode().equals(aiSession.getStatus()) || (!"1".equals(runDTO.getPreView())
                    && (AiOrderCreationSessionStatus.COMPLETED.getCode().equals(aiSession.getStatus()) || AiOrderCreationSessionStatus.CLOSE.getCode().equals(aiSession.getStatus())))){
                throw new ELSBootException("当前会话已结束或无效，不能执行");
            }
            //解析会话条件字段并进行必填校验
            JSONObject condition = JSON.parseObject(aiSession.getLastFinalCondition());
            // The schema is rebuilt from the current model items (name, code, type, required), not
            // from the schema stored during the dialog.
            List<AiOrderCreationFiledSchemaDto> schemaList = modelItems.stream().map(x->{
                AiOrderCreationFiledSchemaDto schemaDTO = new AiOrderCreationFiledSchemaDto();
                schemaDTO.setFieldName(x.getModelFieldName());
                schemaDTO.setFieldCode(x.getModelFieldCode());
                schemaDTO.setFieldType(x.getModelFieldType());
                schemaDTO.setFieldRequired(x.getFieldRequired());
                return schemaDTO;
            }).collect(Collectors.toList());
            //必填字段确认
            FiledRequiredConditionMapping requiredMapper = new FiledRequiredConditionMapping();
            // The required check is repeated, so model items made required after the dialog still
            // block execution.
            List<String> requiredList = requiredMapper.mapping(condition, schemaList);
            if(CollectionUtil.isNotEmpty(requiredList)){
                throw new ELSBootException(requiredList.stream().collect(Collectors.joining(",")) + "必填");
            }
            AiOrderCreationDto requestDTO = new AiOrderCreationDto();
            requestDTO.setBusinessType(modelHead.getBusinessType());
            requestDTO.setElsAccount(SysUtil.getLoginUser().getElsAccount());
            requestDTO.setCondition(condition);
            requestDTO.setSchemaList(schemaList);
            // The same run call serves preview and creation; this flag tells the service which one
            // to do.
            requestDTO.setPreView("1".equals(runDTO.getPreView()));
            // Outside preview, the session is then marked COMPLETED and its returned number list
            // is logged through saveOrderLog before the update. Later run calls are then refused.
            AiOrderCreationDto creationPojo = invokeAiChatRpcService
                    .getAiOrderCreationRpcService(modelHead.getBeanImpl())
                    .run(requestDTO, new String[]{modelHead.getBeanImpl()});
            //返回预览数据
            if("1".equals(runDTO.getPreView())){
                // A preview leaves the session status unchanged and returns what the front end
                // needs to render the data list.
                returnData.setDataModelId(runDTO.getDataModelId());
                returnData.setBusinessType(modelHead.getBusinessType());
                returnData.setPreViewPath(modelHead.getPreViewPath());
                returnData.setPreViewMax(modelHead.getPreViewMax());
                returnData.setDataList(creationPojo.getDataList());
            }else{
                //完成会话
                aiSession.setStatus(AiOrderCreationSessionStatus.COMPLETED.getCode());
                //日志保存
                sessionBuilder.saveOrderLog(aiSession, creationPojo.getNumberList());
                //更新会话
                aiOrderCreationDialogAiSessionService.updateById(aiSession);
            }
        }else{
            //关闭会话
            aiSession.setStatus(AiOrderCreationSessionStatus.CLOSE.getCode());
            // Closing skips the status check and the RPC call, so any session passing the
            // ownership check can be closed.
            aiOrderCreationDialogAiSessionService.updateById(aiSession);
        }
        // Returns an empty DTO for creation and close; only preview fills it.
        return returnData;
    }
}
