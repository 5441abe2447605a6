/*
 * A view object for a knowledge entry shown as a tree node. It combines the node fields (key,
 * title, leaf flag) with the entry's content, counters, audit and permission fields, and collect
 * and like flags. Fields marked @Dict carry the dictionary code named in the annotation.
 */
package com.selbelor.modules.knowledge.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.knowledge.entity.KnowledgeComment;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class KnowledgeBaseTreeVo extends BaseDTO {

    /**
     * The node key, paired with title and isLeaf in the same shape KnowledgeTreeBuilder gives
     * catalogue nodes.
     */
    private String key;

    //标题
    private String title;

    /**
     * This is a Boolean wrapper, so it stays null until set, unlike collect and like, which
     * default to false.
     */
    private Boolean isLeaf;


    /**知识类型id*/
    private String knowledgeType;

    /**知识目录id*/
    private String knowledgeCatalogue;


    /**知识来源类型*/
    private String knowledgeSourceType;


    /**关键词*/
    private String knowledgeKeyword;


    /**详情*/
    private String knowledgeDetail;

    /**缩略图*/
    private String knowledgeThumbnail;

    /**附件*/
    private String knowledgeAttachment;

    /**知识状态*/
    @Dict("knowledgeStatus")
    private String status;


    /**访问量*/
    private Integer visitorVolume;

    /**收藏量*/
    private Integer collectVolume;


    /**点赞量*/
    private Integer likeVolume;

    /**评论量*/
    private Integer commentVolume;


    /**流程id*/
    private String flowId;

    /**审核状态*/
    @Dict("srmAuditStatus")
    private String auditStatus;

    /**是否需要审核*/
    @Dict("yn")
    private String needAudit ;


    /**可见权限*/
    @Dict("knowledgeVisitorPerm")
    private String visitorPerm;

    /**是否允许下载*/
    @Dict("yn")
    private String allowDown;

    /**是否标星*/
    @Dict("yn")
    private String stared;

    /**是否锁定*/
    @Dict("yn")
    private String locked;

    /**可见供应商*/
    private List<String> visitorPermElsAccount;

    /**是否收藏*/
    private boolean collect;


    /**是否点赞*/
    private boolean like;

    /**评论*/
    private List<KnowledgeComment> commentListList;
}
