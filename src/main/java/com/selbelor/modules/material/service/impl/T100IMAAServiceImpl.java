package com.selbelor.modules.material.service.impl;

import cn.hutool.core.date.DateUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.material.entity.T100IMAA;
import com.selbelor.modules.material.mapper.T100IMAAMapper;
import com.selbelor.modules.material.service.T100IMAAService;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class T100IMAAServiceImpl extends ServiceImpl<T100IMAAMapper, T100IMAA> implements T100IMAAService {

    /**
     * Every query is scoped to one enterprise and ordered by material number, so pages read one
     * after another follow a stable order.
     */
    private QueryWrapper<T100IMAA> ent(Integer ent) {
        return new QueryWrapper<T100IMAA>().eq("imaaent", ent).orderByAsc("imaa001");
    }

    /** created in [from, to): created after the last sync */
    private QueryWrapper<T100IMAA> created(Integer ent, String from, String to) {
        // The window is half-open. A row created exactly at `to` is left for the next window, so
        // back-to-back windows never count it twice.
        return ent(ent).ge("imaacrtdt", DateUtil.parse(from)).lt("imaacrtdt", DateUtil.parse(to));
    }

    /** changed in [from, to) but created before: rows that already came in */
    private QueryWrapper<T100IMAA> updated(Integer ent, String from, String to) {
        // Rows created on or after `from` are excluded, so a row created and then changed in the
        // same window is counted once, as a creation.
        return ent(ent).ge("imaamoddt", DateUtil.parse(from)).lt("imaamoddt", DateUtil.parse(to)).lt("imaacrtdt", DateUtil.parse(from));
    }

    @Override
    public List<T100IMAA> selectPage(Integer ent, int pageNo, int pageSize) {
        // searchCount false skips the count query, so the page total is not filled. MyBatis-Plus
        // page numbers start at 1.
        return page(new Page<>(pageNo, pageSize, false), ent(ent)).getRecords();
    }

    @Override
    public long countCreateBetween(Integer ent, String from, String to) {
        return count(created(ent, from, to));
    }

    @Override
    public List<T100IMAA> selectCreatePageBetween(Integer ent, int pageNo, int pageSize, String from, String to) {
        return page(new Page<>(pageNo, pageSize, false), created(ent, from, to)).getRecords();
    }

    @Override
    public long countUpdateBetween(Integer ent, String from, String to) {
        return count(updated(ent, from, to));
    }

    @Override
    public List<T100IMAA> selectUpdatePageBetween(Integer ent, int pageNo, int pageSize, String from, String to) {
        return page(new Page<>(pageNo, pageSize, false), updated(ent, from, to)).getRecords();
    }

    @Override
    public T100IMAA getOneByIMAA001(Integer ent, String materialNumber) {
        // With no order given, duplicates return an arbitrary first row. When nothing matches, the
        // result is null.
        List<T100IMAA> list = list(new QueryWrapper<T100IMAA>().eq("imaaent", ent).eq("imaa001", materialNumber));
        return list.isEmpty() ? null : list.get(0);
    }
}
