/*
 * Maps one row of els_knowledge_account_perm through MyBatis-Plus, pairing a knowledge or question
 * id with an account.
 */
package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@TableName("els_knowledge_account_perm")
@Data
public class KnowledgeAccountPerm implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * Leaves id null so that the database's auto-increment assigns it on insert.
     */
    public KnowledgeAccountPerm(String knowledgeId, String account) {
        this.knowledgeId = knowledgeId;
        this.account = account;
    }

    /**
     * 知识/问题id
     */
    @TableField(value = "knowledge_id")
    @SrmLength(max = 50)
    private String knowledgeId;


    @SrmLength(max = 50)
    @TableField(value = "account")
    private String account;

    /**
     * IdType.AUTO relies on the table's auto-increment column instead of an id generated in Java.
     */
    @TableId(type = IdType.AUTO)
    private Long id;
}
