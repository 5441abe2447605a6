/*
 * Implements the history record service by passing each call straight to the mapper inherited from
 * the base service. Of the four methods, only edit checks what the mapper returns.
 */
package com.selbelor.modules.enquiry.oa.service.his.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.enquiry.oa.service.his.entity.OAEnquirySubmitHis;
import com.selbelor.modules.enquiry.oa.service.his.mapper.OAEnquirySubmitHisMapper;
import com.selbelor.modules.enquiry.oa.service.his.service.OAEnquirySubmitHisService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class OAEnquirySubmitHisServiceImpl extends BaseServiceImpl<OAEnquirySubmitHisMapper, OAEnquirySubmitHis> implements OAEnquirySubmitHisService {

    @Override
    public void add(OAEnquirySubmitHis oaEnquirySubmitHis) {
        this.baseMapper.insert(oaEnquirySubmitHis);
    }

    @Override
    public void edit(OAEnquirySubmitHis oaEnquirySubmitHis) {
        int count = this.baseMapper.updateById(oaEnquirySubmitHis);
        // updateById returns the number of rows it changed. Zero means no stored row was updated
        // for this entity, so Spring's Assert throws IllegalArgumentException with the translated
        // message asking the user to refresh and resubmit.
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
}
