/*
 * Prepares and saves the state for one turn of an AI-assisted order-creation dialog, scoped to the
 * logged-in user. Its methods build a current-session DTO from the request and data model, fill a
 * question-schema map from the model's fields and extended config, and persist the user question,
 * the AI result, the dialog session and created order numbers. The user session item id minted in
 * buildNewSessionByRequest is the shared key. It becomes the user-session row's id, is bound onto
 * the AI-session row, and is how a later turn finds the previous question. Every lookup and saved
 * row carries the login user's id.
 */
package com.selbelor.modules.ai.orderCreation.core;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.dto.AiOrderCreationDto;
import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;
import com.selbelor.modules.ai.dto.AiOrderCreationModelExtendItemDto;
import com.selbelor.modules.ai.dto.AiOrderCreationCurrentSessionDto;
import com.selbelor.modules.ainpl.vo.AiOrderCreationFiledSchemaExtendDTO;
import com.selbelor.modules.ai.orderCreation.dto.AiOrderCreationRequestDto;
import com.selbelor.modules.ai.orderCreation.dto.AiOrderCreationUnCompletedSessionDto;
import com.selbelor.modules.ainpl.entity.AiOrderCreationDefaultCondition;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSession;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSessionOrderLog;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogSession;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogUserSession;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelExtendItem;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelHead;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelItem;
import com.selbelor.modules.ai.orderCreation.enums.AiOrderCreationSessionStatus;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationDialogAiSessionOrderLogMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDefaultConditionService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDialogAiSessionService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDialogSessionService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDialogUserSessionService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelExtendItemService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelHeadService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelItemService;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 会话构造器
 * 除了封装会话管理外，核心功能是会话前置基础条件构造，包括问答生成快照、解析及构造下一次问答的输入参数等
 */

@Component
public class SessionBuilder {

    /**
     * Reads and writes the AI result rows. Rows here with RUNNING status are what
     * findUnCompletedSessionByRequest treats as an unfinished order.
     */
    @Autowired
    private AiOrderCreationDialogAiSessionService aiOrderCreationDialogAiSessionService;

    @Autowired
    private AiOrderCreationDialogUserSessionService aiOrderCreationDialogUserSessionService;

    @Autowired
    private AiOrderCreationDefaultConditionService aiOrderCreationDefaultConditionService;

    @Autowired
    private AiOrderCreationModelHeadService aiOrderCreationModelHeadService;

    @Autowired
    private AiOrderCreationModelItemService aiOrderCreationModelItemService;

    @Autowired
    private AiOrderCreationModelExtendItemService aiOrderCreationModelExtendItemService;

    @Autowired
    private AiOrderCreationDialogSessionService aiOrderCreationDialogSessionService;

    /**
     * Used directly as a mapper rather than through a service, and only by saveOrderLog.
     */
    @Autowired
    private AiOrderCreationDialogAiSessionOrderLogMapper aiOrderCreationDialogAiSessionOrderLogMapper;


    /**
     * 查找未完成的会话信息
     *
     * @param request 当前请求参数
     * @return 未完成会话信息实体<{@link AiOrderCreationUnCompletedSessionDto}>
     */
    public AiOrderCreationUnCompletedSessionDto findUnCompletedSessionByRequest(AiOrderCreationRequestDto request) {
        // The login user's id is part of the query, so the lookup only returns rows belonging to
        // the current user.
        String userId = SysUtil.getLoginUser().getId();
        LambdaQueryWrapper<AiOrderCreationDialogAiSession> wrapper = Wrappers.lambdaQuery();
        // Only RUNNING rows of the same dialog session and data model qualify. A row saved with
        // any other status is ignored here.
        wrapper
            .eq(AiOrderCreationDialogAiSession::getSessionId, request.getSessionId())
            .eq(AiOrderCreationDialogAiSession::getUserId, userId)
            .eq(AiOrderCreationDialogAiSession::getStatus, AiOrderCreationSessionStatus.RUNNING.getCode())
            .eq(AiOrderCreationDialogAiSession::getDataModelId, request.getDataModelId());
        // Highest id first, so the record taken at index 0 below is the match with the greatest
        // id.
        wrapper.orderByDesc(AiOrderCreationDialogAiSession::getId);
        List<AiOrderCreationDialogAiSession> oldSessionList = aiOrderCreationDialogAiSessionService.list(wrapper);

        // 得到上一次创单会话信息，未完成的订单信息
        if (CollectionUtil.isEmpty(oldSessionList)) return null;
        // The null and status re-checks make the method return null instead of building a DTO from
        // an unusable row.
        AiOrderCreationDialogAiSession session = oldSessionList.get(0);
        if (null == session) return null;
        if (!AiOrderCreationSessionStatus.RUNNING.getCode().equals(session.getStatus())) return null;

        // 从user session拿到问答等信息
        AiOrderCreationUnCompletedSessionDto unCompletedSession = new AiOrderCreationUnCompletedSessionDto();
        unCompletedSession.setUserSessionItemId(session.getUserSessionItemId()); // 设置未完成提问项会话id
        unCompletedSession.setDataModelId(request.getDataModelId());
        unCompletedSession.setUserId(userId);
        // The AI row stores only the question item's id. The question text lives on the
        // user-session row that saveUserSession saved under that same id. Without that row the
        // method returns null.
        AiOrderCreationDialogUserSession userSession = aiOrderCreationDialogUserSessionService.getById(session.getUserSessionItemId());
        if(null == userSession) return null;
        unCompletedSession.setQueryText(userSession.getQueryText()); // 设置上一次用户問話
        // finalCondition is the JSON result that buildQuestionSchema later sends as
        // lastQueryResult.
        unCompletedSession.setFinalCondition(session.getFinalCondition()); //设置上一次结果json
        unCompletedSession.setQueryResult(session.getQueryResult()); // 设置上一次结果文本
        // Raw input holds the text of earlier turns, so buildNewSessionByRequest can append the
        // new question to it.
        unCompletedSession.setRawInput(session.getRawInput()); // 设置上一次原始输入
        return unCompletedSession;
    }

    /**
     * 构造问题快照
     *
     * @param currentSession 当前会话信息
     * @param unCompletedSession 未完成会话信息
     * @param questionSchemaMap 问题快照参数
     */
    public void buildQuestionSchema(AiOrderCreationCurrentSessionDto currentSession, AiOrderCreationUnCompletedSessionDto unCompletedSession,
                                      Map<String, String> questionSchemaMap) {
        // A null map is replaced by a local one so the puts below don't throw. In that case only
        // currentSession carries results back to the caller.
        if (null == questionSchemaMap) questionSchemaMap = new HashMap<>();
        String dataModelId = currentSession.getDataModelId();
        AiOrderCreationModelHead modelHead = aiOrderCreationModelHeadService.getById(dataModelId);
        if (null == modelHead) throw new ELSBootException("数据模型不存在");
        // Only a model whose status is "1" may be used. Any other value, including null, is
        // rejected.
        if (!"1".equals(modelHead.getStatus())) throw new ELSBootException("数据模型不可用");
        // Overwrites the business type set by buildNewSessionByRequest with the value from the
        // same model head.
        currentSession.setBusinessType(modelHead.getBusinessType());

        List<AiOrderCreationModelItem> modelItems = aiOrderCreationModelItemService.selectByMainId(dataModelId);
        // An empty or null field list aborts the turn, since the schema would have nothing to
        // describe.
        if (CollectionUtil.isEmpty(modelItems)) throw new ELSBootException("数据模型字段不存在");
        // Fields whose bringValue is "1" are left out of the schema, so every kept DTO has another
        // bringValue. For example, items with bringValue "1", "0" and null yield two schema
        // entries.
        List<AiOrderCreationFiledSchemaDto> schemaList = modelItems.stream().filter(x -> !"1".equals(x.getBringValue())).map(
                x -> {
                    AiOrderCreationFiledSchemaDto schemaDTO = new AiOrderCreationFiledSchemaDto();
                    schemaDTO.setFieldName(x.getModelFieldName());
                    schemaDTO.setFieldCode(x.getModelFieldCode());
                    // Aliases are stored as one comma-separated string. "qty,amount" becomes
                    // ["qty","amount"], and an empty or null value becomes an empty list. Parts
                    // are not trimmed, so "qty, amount" keeps the leading space.
                    schemaDTO.setFieldAlias(CharSequenceUtil.isEmpty(x.getModelFieldAlias()) ? Lists.newArrayList() : Arrays.stream(x.getModelFieldAlias().split(",")).toList());
                    schemaDTO.setFieldType(x.getModelFieldType());
                    schemaDTO.setFieldDictCode(x.getModelFieldDict());
                    schemaDTO.setDictFuzzySegmentation(x.getDictFuzzySegmentation());
                    schemaDTO.setFieldRequired(x.getFieldRequired());
                    schemaDTO.setAssociationSplit(x.getAssociationSplit());
                    schemaDTO.setBringValue(x.getBringValue());
                    schemaDTO.setAssociationColumn(x.getAssociationColumn());
                    schemaDTO.setDependentFiled(x.getDependentFiled());
                    schemaDTO.setDependentSqlFilter(x.getDependentSqlFilter());
                    return schemaDTO;
                }
        ).collect(Collectors.toList());
        // The schema is passed on as a JSON string under "questionSchema", and the same list
        // object is also kept on currentSession.
        questionSchemaMap.put("questionSchema", JSON.toJSONString(schemaList));
        currentSession.setSchemaList(schemaList);

        List<AiOrderCreationModelExtendItem> modelExtendItems = aiOrderCreationModelExtendItemService.selectByMainId(dataModelId);
        // Extended items are mapped to name, code and value triples and sent as
        // "questionSchemaSideInfo". An empty list serializes as "[]".
        List<AiOrderCreationFiledSchemaExtendDTO> schemaExtendList = modelExtendItems.stream().map(
                x -> {
                    AiOrderCreationFiledSchemaExtendDTO schemaDTO = new AiOrderCreationFiledSchemaExtendDTO();
                    schemaDTO.setFieldName(x.getModelFiledConfigName());
                    schemaDTO.setFieldCode(x.getModelFiledConfigCode());
                    schemaDTO.setFieldValue(x.getModelFiledConfigValue());
                    return schemaDTO;
                }
        ).collect(Collectors.toList());
        questionSchemaMap.put("questionSchemaSideInfo", JSON.toJSONString(schemaExtendList));
        // A bean copy of the raw extend entities is also stored on the session, separate from the
        // mapped side-info list.
        currentSession.setModelExtendItems(BeanUtil.copyToList(modelExtendItems, AiOrderCreationModelExtendItemDto.class));

        // 对话环境构造问题快照
        if (null == unCompletedSession) {
            questionSchemaMap.put("lastQuestion", "");
            questionSchemaMap.put("lastQueryResult", "");
        } else {
            questionSchemaMap.put("lastQuestion", unCompletedSession.getQueryText());
            questionSchemaMap.put("lastQueryResult", unCompletedSession.getFinalCondition());
        }
    }

    /**
     * 构造新的会话，主要兼容：当前是新的会话，但是上一次对话未完成
     *
     * @param request 当前请求参数
     * @param unCompletedSession 未完成会话信息
     * @return 当前会话信息实体<{@link AiOrderCreationCurrentSessionDto}>
     */
    public AiOrderCreationCurrentSessionDto buildNewSessionByRequest(AiOrderCreationRequestDto request, AiOrderCreationUnCompletedSessionDto unCompletedSession) {
        AiOrderCreationCurrentSessionDto currentSession = new AiOrderCreationCurrentSessionDto();

        // 解析并设置默认条件
        String defaultConditionId = request.getDefaultConditionId();
        // The preset condition is optional. An id that is given but matches no row fails the whole
        // request rather than being ignored.
        if (CharSequenceUtil.isNotEmpty(defaultConditionId)) {
            AiOrderCreationDefaultCondition condition = aiOrderCreationDefaultConditionService.getById(defaultConditionId);
            if (null == condition) throw new ELSBootException("预设条件不存在ID:{}", new String[]{defaultConditionId});
            currentSession.setDefaultConditionId(defaultConditionId);
            currentSession.setDefaultConditionJson(condition.getConditionData());
            currentSession.setConditionStatus(condition.getConditionStatus());
        }

        // The data model must exist. Its head supplies the id, name, business type and Spring bean
        // name stored on the session.
        AiOrderCreationModelHead model = aiOrderCreationModelHeadService.getById(request.getDataModelId());
        if (null == model) throw new ELSBootException("数据模型不存在");
        currentSession.setSessionId(request.getSessionId()); // 设置当前会话id
        currentSession.setDataModelId(model.getId()); // 设置当前模型id
        currentSession.setDataModelName(model.getModelName()); // 设置当前模型名称
        currentSession.setBusinessType(model.getBusinessType()); // 设置当前业务类型
        currentSession.setBeanImpl(model.getBeanImpl()); // 设置当前spring Bean的name
        currentSession.setQueryText(request.getQueryText()); // 设置当前用户提问内容

        // 设置模型绑定参数
        if (CharSequenceUtil.isNotEmpty(model.getModelBindingJson())) {
            // Binding JSON is parsed with fastjson2, unlike the fastjson used elsewhere here.
            // Malformed JSON makes this call throw and aborts the turn, while an empty string
            // leaves modelBindJson unset.
            com.alibaba.fastjson2.JSONObject modelBindJson = com.alibaba.fastjson2.JSON.parseObject(model.getModelBindingJson());
            currentSession.setModelBindJson(modelBindJson);
        }

        // 拼接原始输入字符串
        StringBuilder input = new StringBuilder("");
        // Raw input builds up across turns. A stored raw input "buy 10 pens" plus a new query
        // "deliver Friday" gives "buy 10 pens\ndeliver Friday". saveAiSession stores this so the
        // next turn can extend it again.
        if (null != unCompletedSession) {
            input.append(unCompletedSession.getRawInput())
                .append("\n")
                .append(request.getQueryText());
        } else {
            input.append(request.getQueryText());
        }
        currentSession.setRawInput(input.toString()); // 设置原始输入
        // A fresh id for this question. saveUserSession uses it as the user-session row id and
        // saveAiSession binds it, so it must be set before either is called.
        currentSession.setUserSessionItemId(IdWorker.getIdStr()); // 设置提问项会话id
        currentSession.setUserId(SysUtil.getLoginUser().getId());
        return currentSession;
    }

    /**
     * 持久化用户会话信息
     *
     * @param currentSession 当前会话信息
     * @param unCompletedSession 未完成会话信息
     */
    public void saveUserSession(AiOrderCreationCurrentSessionDto currentSession, AiOrderCreationUnCompletedSessionDto unCompletedSession) {
        // Relies on buildNewSessionByRequest having set the item id and user id. The row's id is
        // the item id, so saving the same currentSession twice reuses the same id.
        AiOrderCreationDialogUserSession userSession = new AiOrderCreationDialogUserSession();
        userSession.setId(currentSession.getUserSessionItemId()); // 提问项会话id
        userSession.setUserId(currentSession.getUserId());
        userSession.setDataModelId(currentSession.getDataModelId());
        userSession.setDataModelName(currentSession.getDataModelName());
        userSession.setSessionId(currentSession.getSessionId()); // 当前会话id
        userSession.setQueryText(currentSession.getQueryText()); // 当前 query
        userSession.setDefaultConditionId(currentSession.getDefaultConditionId());
        // The account is read from the login user at save time, not taken from currentSession.
        userSession.setElsAccount(SysUtil.getLoginUser().getElsAccount());
        // Records the previous question for a continued order, or an empty string when no
        // unfinished session was found.
        if (null != unCompletedSession) {
            userSession.setLastQueryText(unCompletedSession.getQueryText());
        } else {
            userSession.setLastQueryText("");
        }
        aiOrderCreationDialogUserSessionService.save(userSession);
    }

    /**
     * 保存AI会话
     *
     * @param currentSession 当前会话信息
     * @param creationCheckPojo 单据创建校验结果
     * @return AI会话
     */
    public AiOrderCreationDialogAiSession saveAiSession(AiOrderCreationCurrentSessionDto currentSession, AiOrderCreationDto creationCheckPojo) {
        AiOrderCreationDialogAiSession aiSession = new AiOrderCreationDialogAiSession();
        // Each call mints a new id, so every call inserts a new AI row rather than updating the
        // previous one.
        aiSession.setId(IdWorker.getIdStr());
        aiSession.setUserId(currentSession.getUserId());
        aiSession.setDataModelId(currentSession.getDataModelId());
        aiSession.setDataModelName(currentSession.getDataModelName());
        aiSession.setUserSessionItemId(currentSession.getUserSessionItemId()); // 绑定提问项会话id
        aiSession.setSessionId(currentSession.getSessionId()); // 绑定当前会话id
        aiSession.setQueryResult(currentSession.getQueryResult()); // 当前结果文本
        aiSession.setFinalCondition(currentSession.getFinalCondition()); //当前结果json
        aiSession.setFinalConditionText(currentSession.getFinalConditionText()); //用户可编辑最终json
        aiSession.setLastFinalCondition(currentSession.getLastFinalCondition()); // 上一次结果json
        aiSession.setLastFinalConditionText(currentSession.getLastFinalConditionText()); //用户可编辑上一次最终json
        aiSession.setRawInput(currentSession.getRawInput()); // 当前原始输入
        aiSession.setCheckMessage(creationCheckPojo.getCheckMessage()); //检验信息
        // The boolean check outcome is stored as "1" or "0".
        aiSession.setCheckPass(creationCheckPojo.isCheckPass() ? "1" : "0"); // 是否可以创建
        // An empty status defaults to RUNNING, which makes this row a candidate for
        // findUnCompletedSessionByRequest on the next turn. A caller-set status keeps the row out
        // of that lookup unless it equals RUNNING.
        aiSession.setStatus(CharSequenceUtil.isEmpty(currentSession.getStatus()) ? AiOrderCreationSessionStatus.RUNNING.getCode() : currentSession.getStatus()); // 设置会话状态
        aiSession.setElsAccount(SysUtil.getLoginUser().getElsAccount());
        aiOrderCreationDialogAiSessionService.save(aiSession);
        return aiSession;
    }


    /**
     * Finds the dialog session by the request's session id and the login user, creating it under
     * the request's id when absent. In both branches the name is reset to the latest question cut
     * to 15 characters, so the name follows the most recent turn.
     */
    public AiOrderCreationDialogSession getOrSaveOrUpdateSession(AiOrderCreationRequestDto requestDTO) {
        String userId = SysUtil.getLoginUser().getId();
        LambdaQueryWrapper<AiOrderCreationDialogSession> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(AiOrderCreationDialogSession::getId, requestDTO.getSessionId())
            .eq(AiOrderCreationDialogSession::getUserId, userId);
        AiOrderCreationDialogSession session = aiOrderCreationDialogSessionService.getOne(wrapper);
        if (null == session) {
            session = new AiOrderCreationDialogSession();
            session.setUserId(userId);
            session.setId(requestDTO.getSessionId());
            session.setSessionName(truncateWithEllipsis(requestDTO.getQueryText(), 15));
            aiOrderCreationDialogSessionService.save(session);
        } else {
            session.setSessionName(truncateWithEllipsis(requestDTO.getQueryText(), 15));
            aiOrderCreationDialogSessionService.updateById(session);
        }
        return session;
    }

    /**
     * Joins the created order numbers into one comma-separated column and links the log to the AI
     * row by its id. For example, ["A1","A2"] gives "A1,A2", and an empty list gives an empty
     * string.
     */
    public void saveOrderLog(AiOrderCreationDialogAiSession aiSession, List<String> numberList) {
        AiOrderCreationDialogAiSessionOrderLog orderLog = new AiOrderCreationDialogAiSessionOrderLog();
        orderLog.setOrderNumber(numberList.stream().collect(Collectors.joining(",")));
        orderLog.setUserId(aiSession.getUserId());
        orderLog.setAiSessionId(aiSession.getId());
        aiOrderCreationDialogAiSessionOrderLogMapper.insert(orderLog);
    }


    /**
     * 字符串截取
     *
     * @param original  源字符串
     * @param maxLength 最大长度
     * @return 结果
     */
    public static String truncateWithEllipsis(String original, int maxLength) {
        // Only strings longer than maxLength are cut, with length counted in UTF-16 chars. A
        // 20-character text with maxLength 15 returns its first 15 characters plus "...", 18 in
        // total. Null, or a string of exactly 15, is returned unchanged.
        if (original != null && original.length() > maxLength) {
            return original.substring(0, maxLength) + "...";
        }
        return original;
    }

    /**
     * 权限验证
     *
     * @param modelId 模型id
     */
    public void permissionCheck(String modelId) {
        // Users whose admin flag is "1" skip the check entirely.
        String adminFlag = AdminFlagUtil.getAdminFlag();
        if("1".equals(adminFlag)){
            return;
        }

        // The check applies only when the login user's company settings have permissionOpt set to
        // "1". A missing user, missing settings or any other value lets the call return without
        // checking.
        boolean optFlag = false;
        LoginUser user = SysUtil.getLoginUser();
        if(user != null){
            JSONObject companySet = user.getCompanySet();
            if (companySet != null) {
                String flag = companySet.getString("permissionOpt");
                if ("1".equals(flag)) {
                    optFlag = true;
                }
            }
        }
        if(!optFlag){
            return ;
        }

        AiOrderCreationModelHead model = aiOrderCreationModelHeadService.getById(modelId);

        // Any exception thrown inside the try, including a missing permission, is rethrown as a
        // business exception that names the model.
        try {
            SecurityUtils.getSubject().checkPermission(model.getBusinessPermission());
        } catch (Exception e) {
            throw new ELSBootException("没有["+ model.getModelName()+"]单据创建权限");
        }
    }
}
