package com.selbelor.modules.material.service.impl;

import cn.hutool.core.date.DateUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.material.entity.T100IMAF;
import com.selbelor.modules.material.mapper.T100IMAFMapper;
import com.selbelor.modules.material.service.T100IMAFService;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class T100IMAFServiceImpl extends ServiceImpl<T100IMAFMapper, T100IMAF> implements T100IMAFService {

    private QueryWrapper<T100IMAF> ent(Integer ent) {
        // One material can have several rows, so site breaks the tie and keeps page boundaries
        // stable.
        return new QueryWrapper<T100IMAF>().eq("imafent", ent).orderByAsc("imaf001").orderByAsc("imafsite");
    }

    /** created in [from, to): created after the last sync */
    private QueryWrapper<T100IMAF> created(Integer ent, String from, String to) {
        return ent(ent).ge("imafcrtdt", DateUtil.parse(from)).lt("imafcrtdt", DateUtil.parse(to));
    }

    /** changed in [from, to) but created before: rows that already came in */
    private QueryWrapper<T100IMAF> updated(Integer ent, String from, String to) {
        // Rows created on or after `from` are excluded, so a row created and changed in the same
        // half-open window counts once, as a creation.
        return ent(ent).ge("imafmoddt", DateUtil.parse(from)).lt("imafmoddt", DateUtil.parse(to)).lt("imafcrtdt", DateUtil.parse(from));
    }

    @Override
    public long countCreateBetween(Integer ent, String from, String to) {
        return count(created(ent, from, to));
    }

    @Override
    public List<T100IMAF> selectCreatePageBetween(Integer ent, int pageNo, int pageSize, String from, String to) {
        return page(new Page<>(pageNo, pageSize, false), created(ent, from, to)).getRecords();
    }

    @Override
    public long countUpdateBetween(Integer ent, String from, String to) {
        return count(updated(ent, from, to));
    }

    @Override
    public List<T100IMAF> selectUpdatePageBetween(Integer ent, int pageNo, int pageSize, String from, String to) {
        return page(new Page<>(pageNo, pageSize, false), updated(ent, from, to)).getRecords();
    }

    @Override
    public List<T100IMAF> selectByIMAA001(Integer ent, String materialNumber) {
        // Returns every row of the material for the enterprise, ordered by site, or an empty list.
        return list(ent(ent).eq("imaf001", materialNumber));
    }
}
