/*
 * Manages knowledge questions and their answers: a paged list, a detail view with answers, adding,
 * editing, deleting and publishing questions, replying, and a paged list of answers. On add and
 * edit, a question is stamped with the caller's account, and add starts it in the NEW status. Edit
 * responds through queryById, so its result passes the same visibility check as a normal detail
 * request. Publish checks the visibility value against KnowledgeQuestionVisitorPermEnum before
 * calling the service. Answers form a tree through parentId, where "0" marks a direct answer to
 * the question.
 */
package com.selbelor.modules.knowledge.controller;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.knowledge.entity.KnowledgeQuestion;
import com.selbelor.modules.knowledge.entity.KnowledgeQuestionAnswer;
import com.selbelor.modules.knowledge.enumerate.KnowledgeQuestionVisitorPermEnum;
import com.selbelor.modules.knowledge.enumerate.KnowledgeStatusEnum;
import com.selbelor.modules.knowledge.service.KnowledgeQuestionAnswerService;
import com.selbelor.modules.knowledge.service.KnowledgeQuestionService;
import com.selbelor.modules.knowledge.vo.KnowledgeQuestionVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Date;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 知识问答
 */
@Tag(name = "知识问答")
@RestController
@RequestMapping("/knowledge/purchaseKnowledgeQuestion")
public class PurchaseKnowledgeQuestionController extends BaseController<KnowledgeQuestion, KnowledgeQuestionService> {

    /**
     * Handles question paging, saving, updating, deleting and publishing.
     */
    @Autowired
    private KnowledgeQuestionService knowledgeQuestionService;

    /**
     * Handles answer listing, saving and paging.
     */
    @Autowired
    private KnowledgeQuestionAnswerService knowledgeQuestionAnswerService;

    /**
     * 分页列表查询知识问答
     *
     * @param knowledgeQuestion
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("knowledgeBase#KnowledgeQuestion:list")
    public Result<?> queryPageList(KnowledgeQuestion knowledgeQuestion,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Combines the bound entity with the raw request parameters, so query-string filters also
        // apply.
        QueryWrapper<KnowledgeQuestion> queryWrapper = QueryGenerator.initQueryWrapper(knowledgeQuestion, req.getParameterMap());
        Page<KnowledgeQuestion> page = new Page<KnowledgeQuestion>(pageNo, pageSize);
        // No user id is passed; the purchase-side scoping of the page is up to the service.
        IPage<KnowledgeQuestion> pageList = knowledgeQuestionService.pagePurchaseQuestion(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询问答详情
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询问答详情", description = "通过id查询问答详情")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("knowledgeBase#KnowledgeQuestion:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Loaded by id alone, with no tenant condition in the query.
        KnowledgeQuestion purchaseKnowledgeQuestion = knowledgeQuestionService.getById(id);

        // A question whose visibility equals IN_ALL and whose account differs from the caller's is
        // rejected with a no-view-permission error. Any other visibility value, or the owner's own
        // account, passes.
        if (KnowledgeQuestionVisitorPermEnum.IN_ALL.getValue().equals(purchaseKnowledgeQuestion.getQuestionPerm()) && !purchaseKnowledgeQuestion.getElsAccount().equals(SysUtil.getLoginUser().getElsAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SmAbW_cca0bf93","无查看权限"));
        }
        //查询回复
        List<KnowledgeQuestionAnswer> knowledgeQuestionAnswerList = knowledgeQuestionAnswerService.listQuestionAnswerByQuestionId(id);
        // Convert copies matching properties into the VO. The answers are attached afterwards from
        // their own query.
        KnowledgeQuestionVo result = Convert.convert(KnowledgeQuestionVo.class,purchaseKnowledgeQuestion);
        result.setAnswerList(knowledgeQuestionAnswerList);
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param purchaseKnowledgeQuestion
     * @return
     */
    @SrmValidated
    @AutoLog(value = "知识问答-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("knowledgeBase#KnowledgeQuestion:add")
    public Result<?> add(@RequestBody KnowledgeQuestion purchaseKnowledgeQuestion) {
        // The account comes from the login user and overrides anything sent in the body.
        purchaseKnowledgeQuestion.setElsAccount(SysUtil.getLoginUser().getElsAccount());
        //设置默认状态
        purchaseKnowledgeQuestion.setStatus(KnowledgeStatusEnum.NEW.getValue());
        // Saving is delegated to the service's own method, not the generic save.
        knowledgeQuestionService.saveKnowledgeQuestion(purchaseKnowledgeQuestion);
        return Result.ok(purchaseKnowledgeQuestion);
    }

    /**
     * 编辑
     *
     * @param purchaseKnowledgeQuestion
     * @return
     */
    @SrmValidated
    @AutoLog(value = "知识问答-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("knowledgeBase#KnowledgeQuestion:edit")
    public Result<?> edit(@RequestBody KnowledgeQuestion purchaseKnowledgeQuestion) {
        // The account is re-stamped from the login user, so the body cannot set a different
        // account.
        purchaseKnowledgeQuestion.setElsAccount(SysUtil.getLoginUser().getElsAccount());
        // An empty or null status falls back to NEW: "" becomes NEW's value, while any non-empty
        // status is kept.
        purchaseKnowledgeQuestion.setStatus(CharSequenceUtil.emptyToDefault(purchaseKnowledgeQuestion.getStatus(), KnowledgeStatusEnum.NEW.getValue()));
        knowledgeQuestionService.updateKnowledgeQuestion(purchaseKnowledgeQuestion);
        String id = purchaseKnowledgeQuestion.getId();
        // The question is re-read after the update, so the response reflects stored state and goes
        // through queryById's visibility check.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "知识问答-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("knowledgeBase#KnowledgeQuestion:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion, including any related answers, is left to the service; no tenant check happens
        // here.
        knowledgeQuestionService.delKnowledgeQuestion(id);
        return commonSuccessResult(4);
    }


    /**
     * 发布
     *
     * @param purchaseKnowledgeQuestion
     * @return
     */
    @SrmValidated
    @AutoLog(value = "知识问答-发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("knowledgeBase#KnowledgeQuestion:publish")
    public Result<?> publish(@RequestBody KnowledgeQuestion purchaseKnowledgeQuestion) {
        //查询提问可见类型是否存在
        KnowledgeQuestionVisitorPermEnum knowledgeQuestionVisitorPermEnum = KnowledgeQuestionVisitorPermEnum.build(purchaseKnowledgeQuestion.getQuestionPerm());
        // A null from build means the value matched no constant. The error message appends the raw
        // value, for example ":9".
        if (null == knowledgeQuestionVisitorPermEnum) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKAPJLmAbWR_2010dd9d","不存在当前资料查看权限值") + ":" + purchaseKnowledgeQuestion.getQuestionPerm());
        }
        // The tenant here comes from TenantContext, whereas add and edit use the login user's
        // account.
        purchaseKnowledgeQuestion.setElsAccount(TenantContext.getTenant());
        knowledgeQuestionService.publish(purchaseKnowledgeQuestion);
        return commonSuccessResult(3);
    }

    /**
     * 问答回复
     *
     * @param purchaseKnowledgeQuestionAnswer
     * @return
     */
    @SrmValidated
    @AutoLog(value = "知识问答-问答回复")
    @Operation(summary = "问答回复", description = "问答回复")
    @PostMapping(value = "/reply")
    @RequiresPermissions("knowledgeBase#KnowledgeQuestion:reply")
    public Result<?> reply(@RequestBody KnowledgeQuestionAnswer purchaseKnowledgeQuestionAnswer) {
        // An empty parentId makes this a direct answer to the question.
        if(CharSequenceUtil.isEmpty(purchaseKnowledgeQuestionAnswer.getParentId())){
            purchaseKnowledgeQuestionAnswer.setParentId("0");
        }
        // The id is cleared so the service receives the answer as a new row, not one bound to a
        // client-supplied id.
        purchaseKnowledgeQuestionAnswer.setId(null);
        // Only the sub-account is stored here, unlike the "elsAccount_subAccount" form used for
        // collects.
        purchaseKnowledgeQuestionAnswer.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        // The author's user id, kept alongside the display value above.
        purchaseKnowledgeQuestionAnswer.setCreateById(SysUtil.getLoginUser().getId());
        purchaseKnowledgeQuestionAnswer.setCreateTime(new Date());
        // The tenant comes from the context and replaces any value sent in the body.
        purchaseKnowledgeQuestionAnswer.setElsAccount(TenantContext.getTenant());
        knowledgeQuestionAnswerService.saveKnowledgeQuestionAnswer(purchaseKnowledgeQuestionAnswer);
        return Result.ok();
    }

    /**
     * 分页查询问答回复
     *
     * @param knowledgeQuestionAnswer
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "知识问答-分页查询问答回复")
    @Operation(summary = "分页查询问答回复", description = "分页查询问答回复")
    @GetMapping(value = "/answerList")
    @RequiresPermissions("knowledgeBase#KnowledgeQuestion:list")
    public Result<?> answerList(KnowledgeQuestionAnswer knowledgeQuestionAnswer,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound answer entity plus the request parameters.
        QueryWrapper<KnowledgeQuestionAnswer> queryWrapper = QueryGenerator.initQueryWrapper(knowledgeQuestionAnswer, req.getParameterMap());
        Page<KnowledgeQuestionAnswer> page = new Page<>(pageNo, pageSize);
        // Uses the service's generic page; this method adds no tenant or user condition beyond
        // what the wrapper holds.
        IPage<KnowledgeQuestionAnswer> pageList = knowledgeQuestionAnswerService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
}
