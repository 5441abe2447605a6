package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsSubaccountPost;

import java.util.List;

/**
 * 子账号岗位
 */
public interface ElsSubaccountPostService extends IService<ElsSubaccountPost> {

    /**
     * 新增
     */
    void saveElsSubaccountPost(ElsSubaccountPost elsSubaccountPost);

    /**
     * 编辑
     */
    void updateElsSubaccountPost(ElsSubaccountPost elsSubaccountPost);

    /**
     * 根据id删除
     */
    void delElsSubaccountPost(String id);

    /**
     * 根据id批量删除
     */
    void delBatchElsSubaccountPost(List<String> idList);
}
