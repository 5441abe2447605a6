/*
 * Handles comments on knowledge records: creating one, listing all of a record's comments, and
 * paging a record's root comments. Comments form a tree through parentId and rootId. A top-level
 * comment has parentId "0" and a rootId equal to its own id, and comment() enforces this before
 * saving. Creating a comment sends the same asynchronous KNOWLEDGE_VOLUME_REFRESH used by
 * collects, so counts are recomputed outside the request.
 */
package com.selbelor.modules.knowledge.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.event.AsyncEventNotifier;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.knowledge.entity.KnowledgeComment;
import com.selbelor.modules.knowledge.event.SupplierAsyncEventType;
import com.selbelor.modules.knowledge.service.KnowledgeCommentService;
import com.selbelor.modules.knowledge.vo.KnowledgeCommentVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 资料评论
 */
@Tag(name = "采购资料库")
@RestController
@RequestMapping("/knowledge/knowledgeComment")
public class PurchaseKnowledgeCommentController extends BaseController<KnowledgeComment, KnowledgeCommentService> {

    /**
     * Used for saving comments and for both the full and the paged comment queries.
     */
    @Autowired
    private KnowledgeCommentService knowledgeCommentService;


    /**
     * 评论
     *
     * @param purchaseKnowledgeComment
     * @return
     */
    @SrmValidated
    @AutoLog(value = "资料评论-添加")
    @Operation(summary = "评论", description = "评论")
    @PostMapping(value = "/comment")
    @RequiresPermissions("knowledge#knowledgeComment:comment")
    public Result<?> comment(@RequestBody KnowledgeComment purchaseKnowledgeComment) {
        // The id is assigned before saving because a top-level comment needs it as its own rootId.
        purchaseKnowledgeComment.setId(IdWorker.getIdStr());
        // An empty parentId marks a top-level comment. For example, a new id "175" gets parentId
        // "0" and rootId "175". Such a comment then has a rootId, so the second branch below does
        // not fire.
        if (CharSequenceUtil.isEmpty(purchaseKnowledgeComment.getParentId())) {
            //如果父评论id为空，那么赋值为顶级评论
            purchaseKnowledgeComment.setParentId("0");
            purchaseKnowledgeComment.setRootId(purchaseKnowledgeComment.getId());
        }
        // The tenant comes from the context and replaces any value sent in the body.
        purchaseKnowledgeComment.setElsAccount(TenantContext.getTenant());
        //如果父评论不为空 并且顶级评论为空，那么修改为0，自己为顶级评论
        if (CharSequenceUtil.isNotEmpty(purchaseKnowledgeComment.getParentId())
                && CharSequenceUtil.isEmpty(purchaseKnowledgeComment.getRootId())) {
            // A reply that names a parent but no root is turned into a top-level comment: parent
            // "123" with an empty root becomes parent "0" and root set to its own id. A reply
            // therefore stays nested only if the client sends both ids.
            purchaseKnowledgeComment.setParentId("0");
            purchaseKnowledgeComment.setRootId(purchaseKnowledgeComment.getId());
        }
        knowledgeCommentService.save(purchaseKnowledgeComment);
        // Sent only after the save, so the refresh sees the new comment.
        AsyncEventNotifier.notify(purchaseKnowledgeComment.getKnowledgeId(), SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);
        // Returns the saved entity, including its generated id and the normalized parent and root.
        return Result.ok(purchaseKnowledgeComment);
    }

    /**
     * 列出资料所有评论
     *
     * @param knowledgeId
     * @return
     */
    @AutoLog(value = "资料评论-查看所有评论")
    @Operation(summary = "列出资料所有评论", description = "列出资料所有评论")
    @PostMapping(value = "/list/{knowledgeId}")
    @RequiresPermissions("knowledge#knowledgeComment:list")
    public Result<?> listComment(@PathVariable("knowledgeId") String knowledgeId) {
        // Returns every comment of the record without paging, even though it is mapped as POST.
        List<KnowledgeCommentVo> puchaseKnowledgeCommentVoList = knowledgeCommentService.listCommentByKnowledgeId(knowledgeId);
        return Result.ok(puchaseKnowledgeCommentVoList);
    }

    /**
     * 分页列表查询资料库
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary = "分页列表查询采购资料库", description = "分页列表查询采购资料库")
    @GetMapping(value = "/page/{knowledgeId}")
    @RequiresPermissions("knowledge#knowledgeComment:list")
    public Result<?> queryPurchasePageList(@PathVariable("knowledgeId") String knowledgeId,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // pageNo defaults to 1. The page is typed on the entity while the result holds VOs built
        // by the service.
        Page<KnowledgeComment> page = new Page<KnowledgeComment>(pageNo, pageSize);
        // The same service call supplies the first page in PurchaseKnowledgeCollectController's
        // detail view.
        IPage<KnowledgeCommentVo> pageList = knowledgeCommentService.pageRootTreeCommentByKnowledgeId(knowledgeId, page);
        return Result.ok(pageList);

    }
}
