package com.selbelor.modules.inquiry.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.inquiry.mapper.PurchaseAwardOpinionMapper;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of PurchaseAwardOpinion: the rows hang on their head by head_id.
 */
@Service
public class PurchaseAwardOpinionServiceImpl extends ServiceImpl<PurchaseAwardOpinionMapper, PurchaseAwardOpinion> implements PurchaseAwardOpinionService {

    @Override
    public List<PurchaseAwardOpinion> selectByMainId(String mainId) {
        // A null mainId builds head_id = NULL, which matches no rows in SQL, so the result is an
        // empty list.
        return list(new QueryWrapper<PurchaseAwardOpinion>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // remove's boolean is dropped, so deleting a head that has no rows passes silently.
        remove(new QueryWrapper<PurchaseAwardOpinion>().eq("head_id", mainId));
    }
}
