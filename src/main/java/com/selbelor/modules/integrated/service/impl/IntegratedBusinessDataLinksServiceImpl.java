/*
 * Stores and removes link rows that tie an integrated record id to a business id, a module, a data
 * type, an account and an optional parent business id. Plain CRUD goes through the inherited
 * baseMapper. Deletions by business id go through the separately injected mapper's own statements.
 * The save method fans a comma-separated parent id string out into one link row per parent, so the
 * table holds one row per child and parent pair.
 */
package com.selbelor.modules.integrated.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.integrated.entity.IntegratedBusinessDataLinks;
import com.selbelor.modules.integrated.mapper.IntegratedBusinessDataLinksMapper;
import com.selbelor.modules.integrated.service.IntegratedBusinessDataLinksService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 集成平台基础数据关系表
 */
@Service
public class IntegratedBusinessDataLinksServiceImpl extends BaseServiceImpl<IntegratedBusinessDataLinksMapper, IntegratedBusinessDataLinks> implements IntegratedBusinessDataLinksService {

    /**
     * Same mapper type as baseMapper, used here only for the custom delete-by-business-id
     * statements.
     */
    @Resource
    private IntegratedBusinessDataLinksMapper integratedBusinessDataLinksMapper;

    @Override
    public void add(IntegratedBusinessDataLinks integratedBusinessDataLinks) {
        this.baseMapper.insert(integratedBusinessDataLinks);
    }

    @Override
    public void edit(IntegratedBusinessDataLinks integratedBusinessDataLinks) {
        int count = this.baseMapper.updateById(integratedBusinessDataLinks);
        // updateById returns the affected row count. A count of 0 means no row with that id exists
        // any more, and Assert.isTrue then throws IllegalArgumentException carrying the translated
        // message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * 删除业务id对应的父级关系
     * @param id
     */
    @Override
    public void deleteByBusinessId(String id) {
        this.integratedBusinessDataLinksMapper.deleteByBusinessId(id);
    }

    /**
     * 批量删除业务ID
     * @param id
     */
    @Override
    public void deleteByBusinessIdList(List<String> id) {
        this.integratedBusinessDataLinksMapper.deleteByBusinessIdList(id);
    }

    /**
     * 批量删除业务类型
     * @param id id
     * @param type 类型
     */
    @Override
    public void deleteByBusinessIdList(List<String> id, String type) {
        // Each incoming entry may itself hold several ids joined by commas, and they are flattened
        // into one list: ["a,b", "c"] becomes [a, b, c].
        List<String> arrayList = new ArrayList<>();
        id.forEach(i -> {
            List<String> list = Arrays.stream(i.split(",")).collect(Collectors.toList());
            arrayList.addAll(list);
        });
        // Skips the delete when the flattened list is empty. That happens when the input list is
        // empty or every entry is only commas, since ",".split(",") yields no elements.
        if (!CollectionUtils.isEmpty(arrayList)) {
            this.integratedBusinessDataLinksMapper.deleteByBusinessIdTypeList(arrayList, type);
        }
    }


    /**
     * 保存集成业务数据关系
     *
     * @param elsAccount elsAccount
     * @param module 模块
     * @param type 类型
     * @param id id
     * @param parentId 父id
     * @param childId 子id
     */
    @Override
    public void saveIntegratedBusinessDataLinks(String elsAccount, String module, String type, String id, String parentId, String childId){
        ArrayList<IntegratedBusinessDataLinks> dataLinks = new ArrayList<>();
        // A non-blank parentId is split on commas and gives one row per parent, all sharing
        // childId, id, module, type and account. For example, "p1,p2" yields two rows with parents
        // p1 and p2, written in one saveBatch call, while "," yields no row at all.
        if (StrUtil.isNotBlank(parentId)){
            List<String> collect = Arrays.stream(parentId.split(",")).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(collect)){
                for (String s : collect) {
                    IntegratedBusinessDataLinks integratedBusinessDataLinks = new IntegratedBusinessDataLinks();
                    integratedBusinessDataLinks.setBusinessId(childId);
                    integratedBusinessDataLinks.setIntegratedId(id);
                    integratedBusinessDataLinks.setBusinessType(module);
                    integratedBusinessDataLinks.setBusinessParentId(s);
                    integratedBusinessDataLinks.setBusinessDataType(type);
                    integratedBusinessDataLinks.setElsAccount(elsAccount);
                    dataLinks.add(integratedBusinessDataLinks);
                }
            }
            this.saveBatch(dataLinks);
        }else {
            IntegratedBusinessDataLinks integratedBusinessDataLinks = new IntegratedBusinessDataLinks();
            integratedBusinessDataLinks.setBusinessId(childId);
            integratedBusinessDataLinks.setIntegratedId(id);
            integratedBusinessDataLinks.setBusinessType(module);
            integratedBusinessDataLinks.setBusinessParentId(parentId);
            integratedBusinessDataLinks.setBusinessDataType(type);
            integratedBusinessDataLinks.setElsAccount(elsAccount);
            this.save(integratedBusinessDataLinks);
        }
    }

}
