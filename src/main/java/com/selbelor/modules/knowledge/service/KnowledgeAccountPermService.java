/*
 * Service contract for account permission rows, adding a lookup of the accounts linked to one
 * knowledge id.
 */
package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.entity.KnowledgeAccountPerm;

import java.util.List;

public interface KnowledgeAccountPermService extends IService<KnowledgeAccountPerm> {
    List<String> listAccount(String id);
}
