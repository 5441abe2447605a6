/*
 * Creates, updates, deletes and reads sale clarification info rows through the MyBatis-Plus base
 * mapper, and builds a dictionary-translated JSON view of one row by id.
 */
package com.selbelor.modules.bidding.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.bidding.entity.SaleClarificationInfo;
import com.selbelor.modules.bidding.mapper.SaleClarificationInfoMapper;
import com.selbelor.modules.bidding.service.SaleClarificationInfoService;
import com.selbelor.modules.bidding.vo.SaleClarificationInfoVO;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售澄清详情
 */

@Service
public class SaleClarificationInfoServiceImpl extends ServiceImpl<SaleClarificationInfoMapper, SaleClarificationInfo> implements SaleClarificationInfoService {

    /**
     * 新增
     * @param saleClarificationInfo
     * @return void
     */
    @Override
    public void saveSaleClarificationInfo(SaleClarificationInfo saleClarificationInfo) {
        this.baseMapper.insert(saleClarificationInfo);
    }

    /**
     * 编辑
     * @param saleClarificationInfo
     * @return void
     */
    @Override
    public void updateSaleClarificationInfo(SaleClarificationInfo saleClarificationInfo) {
        // updateById returns the number of rows changed; zero means no stored row matched, so the
        // call fails with the translated message instead of silently doing nothing.
        int i=this.baseMapper.updateById(saleClarificationInfo);
        if (i == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     * 通过id删除一个
     * @param id
     * @return void
     */
    @Override
    public void delSaleClarificationInfo(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     * @param idList
     * @return void
     */
    @Override
    public void delBatchSaleClarificationInfo(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null when no row has this id; otherwise the view object goes through
        // DictTranslateService.parseJson using default parameters.
        SaleClarificationInfo messageById = getMessageById(id);
        if (messageById == null) {
            return null;
        }
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(messageById, new DictTranslateAspectParam());
    }

    private SaleClarificationInfoVO getMessageById(String id) {
        SaleClarificationInfo head = this.getById(id);
        if (head == null) {
            return null;
        }
        // The view object holds only the properties copied from the entity; no related rows are
        // loaded.
        SaleClarificationInfoVO headVO = new SaleClarificationInfoVO();
        BeanUtils.copyProperties(head, headVO);
        return headVO;
    }
}
