/*
 * Turns natural-language requests into AI answers and business documents for the logged-in
 * account. runChat enriches a request with the app configuration, examples and model
 * configuration, hands it to a strategy chosen by the app's run-strategy code, and logs the
 * question and answer. runAiOrderCreationChat resumes or creates a dialog session and resolves a
 * data model. It gets a condition JSON either from the session default or from runChat, then
 * corrects, maps and checks it through the business RPC service and stores the outcome as an AI
 * session. execAiOrderCreation later reads that stored AI session's last condition to close the
 * session, preview data or create documents.
 */
package com.selbelor.modules.ai.core;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.core.modelStrategy.AiLogicRunStrategy;
import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.entity.AiChatResultLog;
import com.selbelor.modules.ai.pojo.AiChatAppPojo;
import com.selbelor.modules.ai.pojo.AiChatExamplarPojo;
import com.selbelor.modules.ai.pojo.AiChatModelConfigPojo;
import com.selbelor.modules.ai.pojo.AiChatPojo;
import com.selbelor.modules.ai.pojo.AiOrderCreationFiledSchemaPojo;
import com.selbelor.modules.ai.pojo.AiOrderCreationPojo;
import com.selbelor.modules.ai.pojo.LlmRequestPojo;
import com.selbelor.modules.ai.pojo.LlmResponsePojo;
import com.selbelor.modules.ai.pojo.QuestionInfoPojo;
import com.selbelor.modules.ai.service.AiChatAppService;
import com.selbelor.modules.ai.service.AiChatExamplarService;
import com.selbelor.modules.ai.service.AiChatModelConfigService;
import com.selbelor.modules.ai.service.AiChatResultLogService;
import com.selbelor.modules.ai.mapping.CorrectConditionMapping;
import com.selbelor.modules.ai.mapping.DictConditionMapping;
import com.selbelor.modules.ai.mapping.FiledConditionMapping;
import com.selbelor.modules.ai.mapping.FiledRequiredConditionMapping;
import com.selbelor.modules.ainpl.core.SessionBuilder;
import com.selbelor.modules.ainpl.core.nlp.OrderCreationModelMatchingService;
import com.selbelor.modules.ainpl.core.nlp.QuestionAnalysisService;
import com.selbelor.modules.ainpl.entity.AiOrderCreationDialogAiSession;
import com.selbelor.modules.ainpl.entity.AiOrderCreationModelHead;
import com.selbelor.modules.ainpl.entity.AiOrderCreationModelItem;
import com.selbelor.modules.ainpl.enums.AiOrderCreationSessionStatus;
import com.selbelor.modules.ainpl.service.AiOrderCreationDialogAiSessionService;
import com.selbelor.modules.ainpl.service.AiOrderCreationModelHeadService;
import com.selbelor.modules.ainpl.service.AiOrderCreationModelItemService;
import com.selbelor.modules.ainpl.vo.AiOrderCreationCurrentSession;
import com.selbelor.modules.ainpl.vo.AiOrderCreationRequestDTO;
import com.selbelor.modules.ainpl.vo.AiOrderCreationRunDTO;
import com.selbelor.modules.ainpl.vo.AiOrderCreationSessionDTO;
import com.selbelor.modules.ainpl.vo.AiOrderCreationUnCompletedSession;
import com.selbelor.modules.system.rpc.service.BaseInvokeAiChatRpcService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class AiRequestService {
	/**
	 * runChat declares a local variable with the same name, so inside that method the name refers
	 * to the result-log entity rather than this logger.
	 */
	private static final Logger log = LoggerFactory.getLogger(AiRequestService.class);
	
	@Resource
	private AiChatAppService aiChatAppService;
	
	@Resource
	private AiChatExamplarService aiChatExamplarService;
	
	@Resource
	private AiChatResultLogService aiChatResultLogService;
	
	@Resource
	private AiChatModelConfigService aiChatModelConfigService;
	
	/**
	 * Owns session lookup, permission checks, question-schema building and persistence of user and
	 * AI sessions for order creation.
	 */
	@Autowired
	private SessionBuilder sessionBuilder;
	/**
	 * Resolves the business RPC service from a bean name taken from the session or the model head;
	 * that service performs both the check and the run.
	 */
	@Autowired
	private BaseInvokeAiChatRpcService baseInvokeAiChatRpcService;
	@Autowired
	private AiOrderCreationModelHeadService aiOrderCreationModelHeadService;
	@Autowired
	private AiOrderCreationDialogAiSessionService aiOrderCreationDialogAiSessionService;
	@Autowired
	private AiOrderCreationModelItemService aiOrderCreationModelItemService;
	@Autowired
	private QuestionAnalysisService questionAnalysisService;
	@Autowired
	private OrderCreationModelMatchingService orderCreationModelMatchingService;
	
    /**
     * 业务集成方法
     */
    @Transactional(rollbackFor = Exception.class)
    public LlmResponsePojo runChat(LlmRequestPojo llmRequest) {
    	//step.1 基本设置
    	AiChatPojo chatDto = llmRequest.getAiChatPojo();
    	// A missing chat object is rejected before any lookup; the message reports an empty app
    	// code.
    	if (null == chatDto) {
    		throw new ELSBootException("调用的APP编码不允许为空");
    	}
    	// The app is looked up with the login user's account, but later lookups for examples and
    	// model configuration use the account stored on the returned app configuration.
    	AiChatAppPojo chatAppConfig = aiChatAppService.loadAiChatAppByCode(
    			chatDto.getAppCode(), SysUtil.getLoginUser().getElsAccount());
    	// Language and current date are overwritten on every call, so values supplied by the
    	// caller are ignored.
    	chatDto.setLanguage("zh");
    	chatDto.setCurrentDate(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
    	QuestionInfoPojo questionInfo = chatDto.getQuestion();
    	// An empty question falls back to the question configured on the app; questionInfo itself
    	// must not be null.
    	if (CharSequenceUtil.isEmpty(questionInfo.getQuestion())) {
    		questionInfo.setQuestion(chatAppConfig.getQuestion());
    	}
    	
    	//step.2 加载Examplers
    	List<AiChatExamplarPojo> chatExamplers = aiChatExamplarService.
    			loadExamplersByCode(chatDto.getAppCode(), chatAppConfig.getElsAccount());
    	
    	// The request now carries the chat object, app configuration and examples, so the strategy
    	// receives everything through one object.
    	llmRequest.setAiChatPojo(chatDto);
    	llmRequest.setAiChatAppPojo(chatAppConfig);
    	llmRequest.setChatExamplers(chatExamplers);
    	
    	//step.3 AiChatModeConfig
    	AiChatModelConfigPojo aiChatModelConfigDto = aiChatModelConfigService.loadModelConfigByProvider(
    			chatAppConfig.getModelProvider(), chatAppConfig.getModelName(), chatAppConfig.getElsAccount());
    	// The model configuration is attached to the app configuration rather than to the request,
    	// so the strategy reaches it through getAiChatAppPojo.
    	chatAppConfig.setAiChatModelConfigPojo(aiChatModelConfigDto);
    	
    	//step.4 执行 当前逻辑
    	AiLogicRunStrategy runStrategy = AiBeanFactory.getAiLogicRunStrategy(chatAppConfig.getModelRunStrategy());
    	// The strategy is picked by the app's run-strategy code, so the same request can run
    	// through different model logic per app.
    	LlmResponsePojo result = runStrategy.generate(llmRequest); 
    	// The returned result reports the final question, which may be the app's default question
    	// rather than the caller's text.
    	result.setQuestion(questionInfo.getQuestion());
    	
    	//step.5 AI响应内容保存
    	AiChatResultLog log = new AiChatResultLog();
    	log.setElsAccount(SysUtil.getLoginUser().getElsAccount());
    	log.setBusinessId(questionInfo.getBusinessId());
    	log.setBusinessNumber(questionInfo.getBusinessNumber());
    	log.setBusinessType(questionInfo.getBusinessType());
    	log.setBusinessName(questionInfo.getBusinessName());
    	log.setQuestionInput(result.getQuestionInput());
    	log.setQuestionResult(result.getResultText());
    	log.setAppCode(chatDto.getAppCode());
    	// The log is written inside the same transaction, so a failure here rolls back the whole
    	// call.
    	aiChatResultLogService.add(log);
    	return result;
    }
    
    /**
     * AI创建单据请求
     */
    @Transactional(rollbackFor = Exception.class)
    public AiOrderCreationSessionDTO runAiOrderCreationChat(AiOrderCreationRequestDTO requestDTO) {
    	//step.0 基本设置
    	requestDTO.setUserId(SysUtil.getLoginUser().getId());
    	// This check sits outside the try block, so its exception is not rewrapped.
    	if (CharSequenceUtil.isEmpty(requestDTO.getSessionId())) {
    		throw new ELSBootException("会话ID不能为空");
    	}
    	// Every failure below, including business exceptions, is rethrown as a new
    	// ELSBootException with the same message and the original cause, which also rolls back the
    	// transaction.
    	try {
    	//step.1 获取或者创建会话
    		sessionBuilder.getOrSaveOrUpdateSession(requestDTO);    
    	//step.2 未指定模型时根据问题匹配模型
			if (CharSequenceUtil.isEmpty(requestDTO.getDataModelId())) {
				// The model is matched from the raw query text; an empty match is rejected by the
				// next check.
				String matchModelId = orderCreationModelMatchingService.matchModel(requestDTO.getQueryText());
				requestDTO.setDataModelId(matchModelId);
			}
			if (CharSequenceUtil.isEmpty(requestDTO.getDataModelId())) {
				throw new ELSBootException("未识别到数据模型，请更换需求问题或者手动选择模型");
			}
        //step.3  数据权限判断
			sessionBuilder.permissionCheck(requestDTO.getDataModelId());
	    //step.4 检查会话是否存在未结束的会话
			AiOrderCreationUnCompletedSession unCompletedSession = 
					sessionBuilder.findUnCompletedSessionByRequest(requestDTO);
	    //step.5 会话内容构建(即用户的问题、问题上下文信息构建)
			AiOrderCreationCurrentSession currentSession = sessionBuilder.buildNewSessionByRequest(requestDTO, unCompletedSession);
			
	    //step.6 构建AI分析请求
	    	LlmRequestPojo llmRequest = new LlmRequestPojo();
	    	// The question comes from the built session's query text, not directly from the
	    	// request.
	    	QuestionInfoPojo questionInfo = new QuestionInfoPojo();
	    	questionInfo.setQuestion(currentSession.getQueryText());
	    	
	    //step.7 分析问题相关性(总体首先进行分词相关性分析)
	    	//提取字段schema
	    	Map<String,String> questionSchemaMap = new HashMap<>();
	    	// buildQuestionSchema fills the map; the "questionSchema" entry is removed and becomes
	    	// the main schema, so the map keeps only the remaining entries, and the main schema is
	    	// null if that key was absent.
	    	sessionBuilder.buildQuestionSchema(currentSession,unCompletedSession,questionSchemaMap);	    	
	    	questionInfo.setQuestionSchema(questionSchemaMap.remove("questionSchema"));
	    	questionInfo.setQuestionSchemaMap(questionSchemaMap);	    
	    	questionInfo.setBusinessType(currentSession.getBusinessType());
	    
	    	AiChatPojo chatChatConfig = new AiChatPojo();
	    	// This fixed app code decides which app configuration, examples and model runChat
	    	// loads.
	    	chatChatConfig.setAppCode("AiOrderCreation");
	    	chatChatConfig.setQuestion(questionInfo);
	    	llmRequest.setAiChatPojo(chatChatConfig);
	    	
	    	List<AiOrderCreationFiledSchemaPojo> schemaList = currentSession.getSchemaList();
	    	// Relevance is checked before any model call; an irrelevant question is saved as an
	    	// invalid session and returned without calling runChat.
	    	boolean relevant = questionAnalysisService.isQuestionRelevant(schemaList, currentSession.getModelExtendItems(),questionInfo.getQuestion());
	    	if (!relevant) {
	    		//buildInvalidAiSession
	    		return buildInvalidAiSession(currentSession, unCompletedSession);
	    	}

	    	//step.7 AI系统进行分析
	    	String thought = "当前会话无需AI分析，不存在思考过程";
	    	String resultText;
	    	// Condition status "0" uses the session's default condition JSON, so the thought keeps
	    	// its placeholder text and no model is called.
	    	if ("0".equals(currentSession.getConditionStatus())) {
	    		//无需AI提取条件，直接使用默认条件
	    		resultText = currentSession.getDefaultConditionJson();
	    	}else {
	    		// Being a self-call, this bypasses the Spring proxy, so runChat runs inside this
	    		// method's transaction and its result log is rolled back together with it.
	    		LlmResponsePojo llmResponsePojo = this.runChat(llmRequest);
	    		resultText = llmResponsePojo.getResultText();
	    		thought = llmResponsePojo.getThought();
	    	}
	    	//step.8 查询结果语句的纠偏解析
	    	CorrectConditionMapping conditionMapping = new CorrectConditionMapping();
	    	// This step and the two mappings after it sit outside the inner try, so unparsable
	    	// model output aborts the whole request instead of producing a failed check.
	    	JSONObject correctCondition = conditionMapping.mapping(JSON.parseObject(resultText) , currentSession.getSchemaList());
	    	// queryResult stores the model's thought, while the corrected condition goes to
	    	// finalCondition.
	    	currentSession.setQueryResult(thought);
	    	currentSession.setFinalCondition(correctCondition.toString());
	    	//step.9 映射此条件
	    	FiledConditionMapping filedConditionMapping = new FiledConditionMapping();
	    	// The field mapping produces a readable form of the corrected condition, stored
	    	// separately as finalConditionText.
	    	JSONObject mappingConditionText = filedConditionMapping.mapping(correctCondition,currentSession.getSchemaList());
	    	currentSession.setFinalConditionText(mappingConditionText.toString());
	    //step.10 保存会话内容
	    	sessionBuilder.saveUserSession(currentSession, unCompletedSession);
	    //step.11 进行数据检测
	    	AiOrderCreationPojo creationCheckPojo;
	    	// Any failure in dictionary mapping, the required-field check or the RPC check becomes
	    	// a failed check result instead of an exception, so the AI session is still saved.
	    	try {
	    	//step.11.1 根据字段映射规则进行固定值转换(配置)
	    		DictConditionMapping dictConditionMapping = new DictConditionMapping();
	    		JSONObject condition = dictConditionMapping.mapping(correctCondition,currentSession.getSchemaList());
	    		// This dictionary-mapped condition is what execAiOrderCreation later parses; if
	    		// the mapping throws, it is not set in this call.
	    		currentSession.setLastFinalCondition(condition.toString());
	    	//step.11.2 进行必填字段限制
	    		FiledRequiredConditionMapping requiredMapper = new FiledRequiredConditionMapping();
	    		// Missing required fields are joined with commas, so ["a","b"] gives the message
	    		// "a,b必填", which the catch below turns into the check message.
	    		List<String> requiredList = requiredMapper.mapping(condition, currentSession.getSchemaList());
	    		if(CollectionUtil.isNotEmpty(requiredList)) {
	    			throw new ELSBootException(requiredList.stream().collect(Collectors.joining(","))+"必填");
	    		}
	    	//step.11.3 执行单据数据检测
	    		AiOrderCreationPojo checkRequestDTO = new AiOrderCreationPojo();
	    		checkRequestDTO.setBusinessType(currentSession.getBusinessType());
	    		checkRequestDTO.setElsAccount(SysUtil.getLoginUser().getElsAccount());
	    		checkRequestDTO.setCondition(condition);
	    		checkRequestDTO.setSchemaList(currentSession.getSchemaList());
	    		// The RPC implementation is chosen by the session's bean name.
	    		creationCheckPojo = baseInvokeAiChatRpcService.getAiOrderCreationRpcService(currentSession.getBeanImpl()).check(checkRequestDTO);
	    	}catch(Exception e) {
	    		// Only the message is logged; the stack trace is dropped.
	    		log.error("AI创建单据数据检测报错:{}",e.getMessage());
	    		String message = e.getMessage(); 
	    		creationCheckPojo = new AiOrderCreationPojo();
	    		creationCheckPojo.setCheckPass(false);
	    		// A failed check reports a count of zero, and the exception message becomes the
	    		// check message.
	    		creationCheckPojo.setCount(0);
	    		creationCheckPojo.setCheckMessage(message);
	    	}
	    //step.12 保存AI结果
	    	AiOrderCreationDialogAiSession aiSession = sessionBuilder.saveAiSession(currentSession,creationCheckPojo);
	    	AiOrderCreationSessionDTO result = new AiOrderCreationSessionDTO();
	    	BeanUtils.copyProperties(aiSession, result);
	    	// The schema list is set explicitly after the property copy.
	    	result.setSchemaList(currentSession.getSchemaList());
	    	return result;
    	}catch(Exception e) {
	    	 // Wrapping keeps the message, so callers see the same text whether the error came
	    	 // from a business check or elsewhere.
	    	 throw new ELSBootException(e.getMessage(),e);
       }
    }
    /**
     * Records an irrelevant question. The explanatory text replaces the condition fields, the
     * session is marked INVALID, and a failed check is stored with it. Unlike the normal path, the
     * returned DTO carries no schema list.
     */
    private AiOrderCreationSessionDTO buildInvalidAiSession(AiOrderCreationCurrentSession currentSession, AiOrderCreationUnCompletedSession unCompletedSession) {
    	String resultText = "用户输入的问题在["+currentSession.getDataModelName()+"]中没匹配到有效的模型字段，如果自动识别模型有误，请手动更换模型再进行询问！";
    	String thought = "当前会话内容由分词引擎进行判断，不存在AI思考过程";
    	currentSession.setQueryResult(thought);
    	currentSession.setFinalCondition(resultText);
    	currentSession.setFinalConditionText(resultText);
    	sessionBuilder.saveUserSession(currentSession, unCompletedSession);
    	// This is set after the user session is saved and before the AI session is saved; it is
    	// plain text, not JSON.
    	currentSession.setLastFinalCondition(resultText);
    	AiOrderCreationPojo creationCheckPojo = new AiOrderCreationPojo();
    	creationCheckPojo.setCheckPass(false);
    	creationCheckPojo.setCount(0);
    	creationCheckPojo.setCheckMessage("无效会话，未匹配到有效的模型字段");
    	// The INVALID status makes execAiOrderCreation refuse both preview and creation for this
    	// session.
    	currentSession.setStatus(AiOrderCreationSessionStatus.INVALID.getCode());
    	AiOrderCreationDialogAiSession aiSession = sessionBuilder.saveAiSession(currentSession,creationCheckPojo);
    	AiOrderCreationSessionDTO result = new AiOrderCreationSessionDTO();
    	BeanUtils.copyProperties(aiSession, result);
    	return result;
    }
    
    /**
     * Acts on a stored AI session. It closes the session when neither operate nor preview is "1",
     * previews data when preview is "1", and otherwise creates documents and marks the session
     * completed.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    public AiOrderCreationRunDTO execAiOrderCreation(AiOrderCreationRunDTO runDTO) {
    	// Only the preview path fills this object; close and create return it empty.
    	AiOrderCreationRunDTO returnData = new AiOrderCreationRunDTO();
    //step.1 获取模型
    	//是否有模型管理的数据权限
    	sessionBuilder.permissionCheck(runDTO.getDataModelId());
    	// The model head is loaded only after the permission check passes.
    	AiOrderCreationModelHead modelHead = aiOrderCreationModelHeadService.getById(runDTO.getDataModelId());
    	if(null == modelHead) {
    		throw new ELSBootException("数据模型不存在");
    	} 
    //step.2 AI会话
    	AiOrderCreationDialogAiSession aiSession = aiOrderCreationDialogAiSessionService.getById(runDTO.getAiSessionId());
    	if(null == aiSession) {
    		throw new ELSBootException("AI分析结果不存在");
    	}
    //step.3 查询模型子项
    	List<AiOrderCreationModelItem> modelItems = aiOrderCreationModelItemService.selectByMainId(runDTO.getDataModelId());
    	// A model without items is rejected even when the request only closes the session.
    	if(CollectionUtil.isEmpty(modelItems)) {
    		throw new ELSBootException("数据模型字段不存在");
    	}
    //step.5 发送创建单据信息
    	if(!"1".equals(runDTO.getOperate()) && !"1".equals(runDTO.getPreView())) {
    		//关闭会话记录(不创建单据)
    		aiSession.setStatus(AiOrderCreationSessionStatus.CLOSE.getCode());
        	// Closing skips all status checks, so even a completed or invalid session can be set
        	// to closed.
        	aiOrderCreationDialogAiSessionService.updateById(aiSession);
    	}else {
    		// INVALID is always rejected, while COMPLETED or CLOSE is rejected only when not
    		// previewing; for example, a preview of a completed session passes, but operate "1"
    		// with preview "0" on a closed session throws.
    		if(AiOrderCreationSessionStatus.INVALID.getCode().equals(aiSession.getStatus()) || (!"1".equals(runDTO.getPreView())
    				&& (AiOrderCreationSessionStatus.COMPLETED.getCode().equals(aiSession.getStatus()) || AiOrderCreationSessionStatus.CLOSE.getCode().equals(aiSession.getStatus())))) {
    			throw new ELSBootException("当前会话已结束或无效，不能执行");
    		}
    		// The condition comes from the stored lastFinalCondition and not from the request, so
    		// creation uses what the analysis saved.
    		JSONObject condition = JSON.parseObject(aiSession.getLastFinalCondition());
    		// The schema is rebuilt from the current model items with only name, code, type and
    		// required flag, so the required check follows the model's present definition.
    		List<AiOrderCreationFiledSchemaPojo> schemaList = modelItems.stream().map(x->{
    			AiOrderCreationFiledSchemaPojo schemaDTO = new AiOrderCreationFiledSchemaPojo();
    			schemaDTO.setFieldName(x.getModelFieldName());
        		schemaDTO.setFieldCode(x.getModelFieldCode());
        		schemaDTO.setFieldType(x.getModelFieldType());
        		schemaDTO.setFieldRequired(x.getFieldRequired());
        		return schemaDTO;
    		}).collect(Collectors.toList());
    		//进行必填字段限制
    		FiledRequiredConditionMapping requiredMapper = new FiledRequiredConditionMapping();
    		List<String> requiredList = requiredMapper.mapping(condition, schemaList);
    		if(CollectionUtil.isNotEmpty(requiredList)) {
    			throw new ELSBootException(requiredList.stream().collect(Collectors.joining(","))+"必填");
    		}
    		//请求创建单据
    		AiOrderCreationPojo requestDTO = new AiOrderCreationPojo();
    		requestDTO.setBusinessType(modelHead.getBusinessType());
    		requestDTO.setElsAccount(SysUtil.getLoginUser().getElsAccount());
    		requestDTO.setCondition(condition);
    		requestDTO.setSchemaList(schemaList);
    		// The preview flag is passed to the RPC service, which decides whether to only return
    		// data.
    		requestDTO.setPreView("1".equals(runDTO.getPreView()));
    		AiOrderCreationPojo creationPojo = baseInvokeAiChatRpcService
    				.getAiOrderCreationRpcService(modelHead.getBeanImpl()).run(requestDTO);
    		// Preview leaves the session status unchanged, so a preview can be repeated before
    		// creation.
    		if("1".equals(runDTO.getPreView())) {
    			returnData.setDataModelId(runDTO.getDataModelId());
    			returnData.setBusinessType(modelHead.getBusinessType());
    			returnData.setPreViewPath(modelHead.getPreViewPath());
    			returnData.setPreViewMax(modelHead.getPreViewMax());
    			returnData.setDataList(creationPojo.getDataList());
    		}else {
    			//关闭会话记录以及创建单据
        		aiSession.setStatus(AiOrderCreationSessionStatus.COMPLETED.getCode());
            	// The created document numbers are logged before the session is saved as
            	// completed, and later creation requests for this session are then rejected.
            	sessionBuilder.saveOrderLog(aiSession,creationPojo.getNumberList());
        		aiOrderCreationDialogAiSessionService.updateById(aiSession);
    		}
    	}
		return returnData;
    }

}
