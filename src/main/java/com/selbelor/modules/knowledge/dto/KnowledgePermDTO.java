/*
 * Carries a visibility setting for a batch of knowledge items: the required ids and permission
 * mode, plus an optional list of account ids that the field comment says is needed when the mode
 * is private.
 */
package com.selbelor.modules.knowledge.dto;

import com.selbelor.common.aspect.annotation.BusinessNumber;

import javax.validation.constraints.NotEmpty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 资料公开权限
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class KnowledgePermDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 资料主键
     */
    @NotEmpty(message = "is required")
    @BusinessNumber
    private List<String> knowledgeId;

    /**
     * 当权限方式为私有时需要填该属性,企业账号主键
     */
    private List<String> visitorPermElsAccount;

    /**
     * 权限方式
     */
    @NotEmpty(message = "is required")
    private String visitorPerm;

}
